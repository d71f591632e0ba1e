// Stand-in for kotlin.jvm.functions.Function2 under its renamed name.
package B5;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
}
