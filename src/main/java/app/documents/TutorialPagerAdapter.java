/*
 * Turns a list of layout resource ids into tutorial pages for TutorialDigitalActivity: one page
 * per id, each inflated when its holder is created, with extra wiring only on the first page.
 */
package app.documents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.integrity.ThemeResolver;

import co.galtalor.sdk.documents.digital.presentation.view.tutorial.TutorialDigitalActivity;

import java.util.List;

public final class TutorialPagerAdapter extends RecyclerView.Adapter {
    public final List layouts;
    public final TutorialDigitalActivity activity;

    public TutorialPagerAdapter(List list, TutorialDigitalActivity tutorialDigitalActivity) {
        this.layouts = list;
        this.activity = tutorialDigitalActivity;
    }

    @Override
    public final int getItemCount() {
        return this.layouts.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The position itself is the type value, and onCreateViewHolder treats its int argument as
        // an index into layouts, so each page's type selects its own layout.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        C5.i_2.f(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(
                ((Number) this.layouts.get(i)).intValue(), viewGroup, false);
        Context context = viewGroup.getContext();
        C5.i_2.e(context, "getContext(...)");
        // The theme is resolved from the parent's context and stored in ThemeManager each time a
        // page is created, before the first page reads its text color from it.
        ThemeManager.setTheme(ThemeResolver.isDarkMode(context));
        if (i == 0) {
            TextView textView = (TextView) inflate.findViewById(2131296608);
            textView.setTextColor(ThemeManager.getTheme().textColor);
            textView.setOnClickListener(new ClickActionListener(5, this));
        }
        C5.i_2.c(inflate);
        return new ItemViewHolder(inflate);
    }
}
