// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under a renamed name.
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewHolderBase extends RecyclerView.ViewHolder {
    public RecyclerViewHolderBase(View itemView) {
        super(itemView);
    }
}
