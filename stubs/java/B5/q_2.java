// Stand-in for kotlin.jvm.functions.Function3 under its renamed name, whose invoke is named b.
package B5;

import java.io.Serializable;

import kotlin.jvm.functions.Function3;

public interface q_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    Object b(Object p1, Object p2, Serializable p3);

    @Override
    @SuppressWarnings("unchecked")
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return (R) b(p1, p2, (Serializable) p3);
    }
}
