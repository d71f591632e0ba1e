/*
 * Immutable pair holding a ConfigModel stage and a detector string, both set once.
 */
package app.documents;

public final class TaggedValue {

    public final ConfigModel stage;
    public final String detector;

    public TaggedValue(ConfigModel stage, String detector) {
        this.stage = stage;
        this.detector = detector;
    }
}
