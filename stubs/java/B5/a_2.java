// Stand-in for kotlin.jvm.functions.Function0 under its renamed name.
package B5;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
}
