// Outcome of the SDK's authentication against the remote configuration.
package app.documents;

/** RemoteConfigState.checkAuthStatus branches on these ordinals. */
public enum AuthStatus {
    UNAUTHENTICATED,
    AUTHENTICATED,
    INVALID_AUTH_KEY,
    CONNECTION_ERROR
}
