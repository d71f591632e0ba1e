// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under its obfuscated name.
package s0;

import android.view.View;

import app.recycler.RecyclerViewHolderBase;

public abstract class U_2 extends RecyclerViewHolderBase {
    public U_2(View itemView) {
        super(itemView);
    }
}
