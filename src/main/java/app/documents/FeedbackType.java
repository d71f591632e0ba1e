/*
 * Enumerates the outcome screens of a document step. Each constant carries string and drawable
 * resource ids for title, icon, subtitle and description, plus an isFailure flag, and it is
 * parcelled by its name.
 */
package app.documents;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public enum FeedbackType implements Parcelable {
    FEEDBACK_SUCCESS_ALMOST_THERE(2131820820, 2131165312, 2131820821, 2131820819, false),
    FEEDBACK_SUCCESS_FINISH_SINGLE_DOC(2131820822, 2131165335, 2131820825, 2131820824, false),
    /**
     * Shares every value with the single-document finish except the description resource.
     */
    FEEDBACK_SUCCESS_FINISH_MULTI_STEP(2131820822, 2131165335, 2131820825, 2131820823, false),
    /**
     * isFailure is true only for FAIL_TYPE, FAIL_SIZE and the two document-specific failures
     * below; the signal and generic failures keep it false.
     */
    FEEDBACK_FAIL_TYPE(2131820817, 2131165334, 2131820818, 2131820816, true),
    FEEDBACK_FAIL_SIZE(2131820814, 2131165334, 2131820815, 2131820813, true),
    FEEDBACK_FAIL_DOCUMENT_CNH(2131820804, 2131165334, 2131820805, 2131820802, true),
    /**
     * Same title and icon as the CNH failure; only the subtitle and description differ.
     */
    FEEDBACK_FAIL_DOCUMENT_CRLV(2131820804, 2131165334, 2131820806, 2131820803, true),
    FEEDBACK_FAIL_SIGNAL(2131820811, 2131165334, 2131820812, 2131820810, false),
    FEEDBACK_FAIL_GENERIC(2131820808, 2131165334, 2131820809, 2131820807, false)
    ;

    private static final EnumEntries<FeedbackType> entries = EnumEntriesKt.enumEntries(values());
    public static final Parcelable.Creator<FeedbackType> CREATOR = new FeedbackTypeCreator();
    /** The upload screen's name for a finished single-document upload. */
    public static final FeedbackType FEEDBACK_SUCCESS = FEEDBACK_SUCCESS_FINISH_SINGLE_DOC;

    private final int titleRes;
    private final int iconRes;
    private final int subtitleRes;
    private final int descriptionRes;
    private final boolean isFailure;

    FeedbackType(int titleRes, int iconRes, int subtitleRes, int descriptionRes, boolean isFailure) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.subtitleRes = subtitleRes;
        this.descriptionRes = descriptionRes;
        this.isFailure = isFailure;
    }

    public final int getDescriptionRes() {
        return descriptionRes;
    }

    /** The message the upload screen matches an upload error against. */
    public final int getMessageRes() {
        return descriptionRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final boolean isFailure() {
        return isFailure;
    }

    public final int getSubtitleRes() {
        return subtitleRes;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the constant name is written, so renaming a constant changes what createFromParcel
        // can read back, while reordering constants does not.
        out.writeString(name());
    }

    public static final class FeedbackTypeCreator implements Parcelable.Creator<FeedbackType> {
        @Override
        public final FeedbackType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws IllegalArgumentException for a name that matches no constant, and
            // NullPointerException if the parcel yields null.
            return FeedbackType.valueOf(parcel.readString());
        }

        @Override
        public final FeedbackType[] newArray(int size) {
            return new FeedbackType[size];
        }
    }
}
