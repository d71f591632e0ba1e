package app.documents;

/** MtdfInfo as the protocol upload builds it from the current challenge. */
public final class ChallengeBody extends MtdfInfo {
    public ChallengeBody(int code) {
        super(code);
    }
}
