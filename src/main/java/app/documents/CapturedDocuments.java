// The documents captured in this SDK session, in capture order: (DocumentType, InputType) pairs.
package app.documents;

import java.util.ArrayList;

public class CapturedDocuments {
    public static final ArrayList entries = new ArrayList();

    protected CapturedDocuments() {
    }
}
