// Stand-in for kotlin's lazy {} (SynchronizedLazyImpl) under a renamed name (members from p5.h_2).
package lazy;

import kotlin.jvm.functions.Function0;

public final class Lazy extends p5.h_2<Object> {
    public Lazy(Function0<?> initializer) {
        super(initializer);
    }
}
