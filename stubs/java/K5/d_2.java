// Stand-in for kotlin.text.Regex (final in the stdlib) under its renamed name.
package K5;

import java.io.Serializable;

import kotlin.text.Regex;

public final class d_2 implements Serializable {
    public final Regex regex;

    public d_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    @Override
    public String toString() {
        return regex.toString();
    }
}
