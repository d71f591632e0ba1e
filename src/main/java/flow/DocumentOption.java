// The six option cards of the document upload screen: CNH, CRLV, RG, CRNM, RNE, CIN (each DocType of "doc_options" maps to its own).
package flow;

public enum DocumentOption {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH
}
