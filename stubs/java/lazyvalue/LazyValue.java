// Stand-in for kotlin's lazy {} (SynchronizedLazyImpl) under a renamed name (members from p5.h_2).
package lazyvalue;

import kotlin.jvm.functions.Function0;

public final class LazyValue extends p5.h_2<Object> {
    public LazyValue(Function0<?> initializer) {
        super(initializer);
    }
}
