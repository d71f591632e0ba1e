// How a document reaches the SDK: as a digital file (PDF) or as a picture of the printed paper.
package app.sharing;

/** Sent by ordinal under "input_type"/"input_types"; PRINTED is 1 as DigitalDocumentUploadFragment writes it. */
public enum InputType {
    DIGITAL,
    PRINTED
}
