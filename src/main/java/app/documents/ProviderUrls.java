/*
 * Value holder for a list of URLs; its equality, hash and text form all come from that list alone.
 */
package app.documents;

import java.util.ArrayList;

public final class ProviderUrls {
    public final ArrayList urls;

    public ProviderUrls(ArrayList urls) {
        this.urls = urls;
    }

    /**
     * Two instances are equal when their lists are equal, which for ArrayList means the same size
     * and equal elements in the same order.
     */
    public final boolean equals(Object t) {
        if (this == t) {
            return true;
        }
        if (!(t instanceof ProviderUrls)) {
            return false;
        }
        ProviderUrls other = (ProviderUrls) t;
        if (this.urls.equals(other.urls)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.urls.hashCode();
    }

    public final String toString() {
        return "ProviderUrls(urls=" + this.urls + ")";
    }
}
