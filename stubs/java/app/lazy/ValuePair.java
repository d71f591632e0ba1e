// Stand-in for kotlin.Pair under a renamed name (fields from p5.e_2).
package app.lazy;

public final class ValuePair extends p5.e_2 {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
