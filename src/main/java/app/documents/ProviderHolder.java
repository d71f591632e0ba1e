/*
 * Keeps one SdkSession reference, fixed at construction; null is accepted.
 */
package app.documents;

public final class ProviderHolder {

    public final SdkSession provider;

    public ProviderHolder(SdkSession provider) {
        this.provider = provider;
    }
}
