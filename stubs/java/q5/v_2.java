// Stand-in for kotlin.collections.MapsKt.linkedMapOf(pairs) under its renamed name; takes real kotlin.Pair and renamed p5.e_2 pairs.
package q5;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class v_2 {
    private v_2() {
    }

    public static LinkedHashMap e(Object[] pairs) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>(pairs.length * 2);
        for (Object pair : pairs) {
            if (pair instanceof Pair) {
                map.put(((Pair<?, ?>) pair).getFirst(), ((Pair<?, ?>) pair).getSecond());
            } else {
                p5.e_2 renamed = (p5.e_2) pair;
                map.put(renamed.first, renamed.second);
            }
        }
        return map;
    }
}
