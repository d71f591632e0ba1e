package values;

/** A value MetricsDbHelper's name/value list holds next to its name. */
public interface FieldValue {
}
