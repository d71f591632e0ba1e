/*
 * Value object that pairs a required string value with an optional base and an int code, with
 * field-wise equals, hashCode and toString.
 */
package app.documents;

public final class Challenge {
    public final String value;
    public final String base;
    public final int code;

    /**
     * Arguments come in the order value, code, base, which differs from the field order. base may
     * be null.
     */
    public Challenge(String value, int code, String base) {
        C5.i_2.f(value, "value");
        this.value = value;
        this.base = base;
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Challenge)) return false;
        Challenge other = (Challenge) o;
        String value = other.value;
        if (!C5.i_2.a(this.value, value)) return false;
        if (!C5.i_2.a(base, other.base)) return false;
        if (code != other.code) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = value.hashCode() * 31;
        String base = this.base;
        // A null base adds 0, so hash = (value.hashCode() * 31 + baseHash) * 31 + code.
        hash = (hash + (base != null ? base.hashCode() : 0)) * 31;
        return Integer.hashCode(code) + hash;
    }

    @Override
    public final String toString() {
        return "Challenge(value=" + value + ", base=" + base + ", code=" + code + ")";
    }
}
