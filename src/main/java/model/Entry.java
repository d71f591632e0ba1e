package model;

/** A value built by MetricsDbHelper's builder role: an int code, a name and a long value. */
public final class Entry {
    public final int code;
    public final String name;
    public final long value;

    public Entry(int code, String name, long value) {
        this.code = code;
        this.name = name;
        this.value = value;
    }
}
