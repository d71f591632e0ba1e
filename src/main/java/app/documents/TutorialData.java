/*
 * An immutable pair of a page list and a title. equals compares both, and the list comparison uses
 * the list's own equals.
 */
package app.documents;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialData {
    public final List pages;
    public final String title;

    public TutorialData(List pages, String title) {
        // Only pages is checked for null; title may arrive null.
        Intrinsics.checkNotNullParameter(pages, "pages");
        this.title = title;
        this.pages = pages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TutorialData)) {
            return false;
        }
        TutorialData other = (TutorialData) obj;
        return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.pages, other.pages);
    }

    @Override
    public final int hashCode() {
        // Example: the hash is title.hashCode() × 31 plus the list's hash (a null title counts as
        // 0), so equal titles and lists give equal hashes.
        return this.pages.hashCode() + ((this.title == null ? 0 : this.title.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "TutorialData(title=" + this.title + ", pages=" + this.pages + ")";
    }
}
