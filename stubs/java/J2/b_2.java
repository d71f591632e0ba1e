// Stand-in for kotlin.NoWhenBranchMatchedException under its renamed name (the int is unused); root of app.errors.UnexpectedBranchException.
package J2;

import kotlin.NoWhenBranchMatchedException;

public class b_2 extends NoWhenBranchMatchedException {
    public b_2(int unused) {
        super();
    }
}
