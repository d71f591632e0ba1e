// The session factory under the name DocumentSideSelectorActivity imports.
package integrity

typealias SessionProvider = app.integrity.SessionProvider
