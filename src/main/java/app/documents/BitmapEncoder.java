/*
 * Declares no members, so implementing it requires no methods.
 */
package app.documents;

public interface BitmapEncoder {
}
