package app.documents;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final int height;
    public final int width;

    public RoundedOutlineProvider(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        outline.setRoundRect(0, 0, this.width, this.height, view.getResources().getDimension(R.dimen.iw_dp_8));
    }
}
