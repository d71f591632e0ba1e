/*
 * Holds the title, subtitle, icon and arrow views of one list row. They are looked up once when
 * the holder is built, so binding a row needs no further searches.
 */
package app.documents;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import co.galtalor.toolkit.R;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentViewHolder extends RecyclerView.ViewHolder {
  public final AppCompatImageView arrowView;
  public final AppCompatImageView iconView;
  public final TextView subtitleView;
  public final TextView titleView;

  public DocumentViewHolder(final View v) {
    super(v);
    final TextView view = v.findViewById(R.id.document_stage_item_title);
    // Each checkNotNullExpressionValue throws if the row layout lacks that ID, so a wrong layout
    // fails when the holder is created rather than later.
    Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
    this.titleView = view;
    final TextView view2 = v.findViewById(R.id.document_stage_item_subtitle);
    Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
    this.subtitleView = view2;
    final AppCompatImageView view3 = v.findViewById(R.id.document_stage_item_icon);
    Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");
    this.iconView = view3;
    final AppCompatImageView view4 = v.findViewById(R.id.document_stage_item_arrow);
    Intrinsics.checkNotNullExpressionValue(view4, "findViewById(...)");
    this.arrowView = view4;
  }
}
