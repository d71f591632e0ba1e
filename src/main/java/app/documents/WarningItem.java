/*
 * Holds a warning's title and description as a value, with equality, hashing and a readable string
 * all built from both fields.
 */
package app.documents;

import kotlin.jvm.internal.Intrinsics;

public final class WarningItem {
    public final String title;
    public final String description;

    public WarningItem(String title, String description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WarningItem)) {
            return false;
        }
        WarningItem warningItem = (WarningItem) other;
        // Uses Intrinsics.areEqual, so two items whose titles are both null still compare equal.
        if (!Intrinsics.areEqual(this.title, warningItem.title) || !Intrinsics.areEqual(this.description, warningItem.description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 times the title's hash plus the description's hash, the same
        // scheme a Kotlin data class uses.
        return this.description.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WarningItem(title=" + this.title + ", description=" + this.description + ")";
    }
}
