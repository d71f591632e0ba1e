// Stand-in for an R8 outline of string concatenation (Kotlin string templates) under its renamed name.
package A;

public final class g_2 {
    private g_2() {
    }

    public static String h(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String j(String first, String second) {
        return first + second;
    }
}
