package app.sharing;

/** The styleable of DocumentSideOptionView: icon, description and title. */
public final class DocumentSideOptionStyleable {
    public static final int[] attributes = ViewAttrs.threeAttrs;

    private DocumentSideOptionStyleable() {
    }
}
