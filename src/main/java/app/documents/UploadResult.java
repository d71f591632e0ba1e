package app.documents;

/** Result of an SDK step: IntegritySuccess (a value) or IntegrityFailure (a message). */
public abstract sealed class UploadResult permits IntegritySuccess, IntegrityFailure {
}
