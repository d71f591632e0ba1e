// Stand-in for kotlin.Triple (final in the stdlib) under its renamed name, as the callers type it: two views and a dialog.
package p5;

import android.app.Dialog;
import android.view.View;

import java.io.Serializable;
import java.util.Objects;

public final class i_2 implements Serializable {
    public final View e;
    public final View f;
    public final Dialog g;

    public i_2(View e, View f, Dialog g) {
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof i_2)) {
            return false;
        }
        i_2 triple = (i_2) other;
        return Objects.equals(e, triple.e) && Objects.equals(f, triple.f) && Objects.equals(g, triple.g);
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(e) * 31 + Objects.hashCode(f)) * 31 + Objects.hashCode(g);
    }

    @Override
    public String toString() {
        return "(" + e + ", " + f + ", " + g + ")";
    }
}
