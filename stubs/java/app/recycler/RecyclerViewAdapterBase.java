// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under a renamed name.
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewAdapterBase extends RecyclerView.Adapter<RecyclerViewHolderBase> {
}
