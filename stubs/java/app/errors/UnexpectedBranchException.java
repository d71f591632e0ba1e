// Stand-in for kotlin.NoWhenBranchMatchedException under a renamed name.
package app.errors;

public final class UnexpectedBranchException extends J2.b_2 {
    public UnexpectedBranchException(int unused) {
        super(unused);
    }
}
