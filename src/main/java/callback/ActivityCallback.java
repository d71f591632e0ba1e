package callback;

/** Marks the activity that hosts the POS7 terminal client. */
public interface ActivityCallback {
}
