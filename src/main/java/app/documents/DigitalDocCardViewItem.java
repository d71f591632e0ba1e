package app.documents;

import kotlin.jvm.internal.Intrinsics;

/**
 * A card entry made of title and image resource ids plus a click handler. Its state is always
 * VerificationState.DEFAULT and is not stored, yet it appears in the hash and the text.
 */
public final class DigitalDocCardViewItem {
    public final int titleResource;
    public final int imageResource;
    public final kotlin.jvm.functions.Function0 onClick;
    public DigitalDocCardViewItem(int titleResource, int imageResource, kotlin.jvm.functions.Function0 onClick) {
        this.titleResource = titleResource;
        this.imageResource = imageResource;
        VerificationState state = VerificationState.DEFAULT;
        // Two items are equal only if their onClick objects are equal by onClick's own equals, as
        // well as their resource ids.
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DigitalDocCardViewItem)) {
            return false;
        }
        DigitalDocCardViewItem other = (DigitalDocCardViewItem) obj;
        if (this.titleResource != other.titleResource) {
            return false;
        }
        if (this.imageResource == other.imageResource) {
            VerificationState state = VerificationState.DEFAULT;
            if (Intrinsics.areEqual(this.onClick, other.onClick)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash over title, image, the constant DEFAULT and onClick, each step multiplied by 31.
        // The constant term is the same for every item, so it never changes which items collide.
        return this.onClick.hashCode() + ((VerificationState.DEFAULT.hashCode() + ((Integer.hashCode(this.imageResource) + (Integer.hashCode(this.titleResource) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        VerificationState state = VerificationState.DEFAULT;
        // The label reads "tittleResource" exactly as written, so tools that parse this output
        // must match that spelling.
        return "DigitalDocCardViewItem(tittleResource=" + this.titleResource + ", imageResource=" + this.imageResource + ", state=" + state + ", onClick=" + this.onClick + ")";
    }
}
