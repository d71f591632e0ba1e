// The six option cards of the document upload screen, read by position from "doc_options".
package flow;

public enum DocumentOption {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH
}
