/*
 * Holds a single SdkSession, set once in the constructor without checks.
 */
package app.documents;

public final class SecondProviderHolder {

    public final SdkSession provider;

    public SecondProviderHolder(SdkSession provider) {
        this.provider = provider;
    }
}
