/*
 * Immutable pair holding a ResultStatus stage and a detector string, both set once (ResultWrapper2 and
 * app.result.ResultWrapper at the Kotlin callers, which read the stage as status).
 */
package app.documents;

public final class TaggedValue {

    public final ResultStatus stage;
    public final String detector;

    public TaggedValue(ResultStatus stage, String detector) {
        this.stage = stage;
        this.detector = detector;
    }

    public final ResultStatus getStatus() {
        return stage;
    }
}
