package app.behavior;

/** The documents captured in this SDK session, as the upload repository names them. */
public final class SessionData extends app.documents.CapturedDocuments {
    private SessionData() {
    }
}
