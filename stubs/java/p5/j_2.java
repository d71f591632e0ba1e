// Stand-in for kotlin.UNINITIALIZED_VALUE (internal object) under its renamed name.
package p5;

public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {
    }
}
