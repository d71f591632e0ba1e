package app.results;

/** The challenge store as the upload repository is given it (BaseRepository.resultHolder). */
public class MethodResultHolder extends app.documents.ChallengeStore {
}
