// Stand-in for kotlin.Unit under its renamed name (kotlin.Unit is final, so this is an own singleton).
package p5;

public final class k {
    public static final k a = new k();

    private k() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
