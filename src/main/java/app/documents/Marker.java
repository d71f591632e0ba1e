/*
 * Declares no members; implementing it adds nothing but the type itself.
 */
package app.documents;

public interface Marker {
}
