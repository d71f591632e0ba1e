/*
 * Immutable data for one tutorial page: an icon resource id, a title, a description and whether
 * the image gets a background. equals, hashCode and toString are all based on these values.
 */
package app.documents;

public final class TutorialPageData {
    public final String description;
    public final int iconRes;
    public final boolean showImageBackground;
    public final String title;

    public TutorialPageData(int iconRes, String title, String description, boolean showImageBackground) {
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.showImageBackground = showImageBackground;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TutorialPageData)) {
            return false;
        }
        TutorialPageData tutorialPageData = (TutorialPageData) obj;
        // Title and description are compared by calling equals on this object's values, so a null
        // title or description here throws NullPointerException once the icons match.
        return this.iconRes == tutorialPageData.iconRes && this.title.equals(tutorialPageData.title) && this.description.equals(tutorialPageData.description) && this.showImageBackground == tutorialPageData.showImageBackground;
    }

    public final int hashCode() {
        int e2 = androidx.datastore.preferences.protobuf.q_2.e(androidx.datastore.preferences.protobuf.q_2.e(Integer.hashCode(this.iconRes) * 31, 31, this.title), 31, this.description);
        // The flag adds 1 when true and 0 when false to the combined hash of icon, title and
        // description.
        int i = this.showImageBackground ? 1 : 0;
        return e2 + i;
    }

    public final String toString() {
        // The text form labels iconRes as icon.
        StringBuilder sb = new StringBuilder("TutorialPageData(icon=");
        sb.append(this.iconRes);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", showImageBackground=");
        sb.append(this.showImageBackground);
        sb.append(')');
        return sb.toString();
    }
}
