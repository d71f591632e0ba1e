// The documents an onboarding can offer, carried by ordinal in "doc_options".
package app.model;

/** Order of the launchers' switch tables (SwitchMaps.docTypeMap, OnboardingManagerActivity). */
public enum DocType {
    RG,
    CRNM,
    RNE,
    CIN,
    CNH,
    CRLV
}
