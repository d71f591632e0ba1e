package app.documents;

/** The process-wide ChallengeStore: the integrity check fills it, every session's captures tag their pictures from it. */
public final class ResultStore extends ChallengeStore {
    private static final ResultStore INSTANCE = new ResultStore();

    private ResultStore() {
    }

    public static ResultStore getInstance() {
        return INSTANCE;
    }
}
