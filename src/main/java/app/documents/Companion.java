// ThemeHolder under the name SelectDocumentFragment uses.
package app.documents;

public abstract class Companion extends ThemeHolder {
}
