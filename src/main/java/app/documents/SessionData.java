// CapturedDocuments under the name MultiStepVerificationActivity reads (items).
package app.documents;

import java.util.List;

public final class SessionData extends CapturedDocuments {
    public static final List items = entries;

    private SessionData() {
    }
}
