// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under its obfuscated name
// (a = getItemCount, c = getItemViewType, d = onBindViewHolder, e = onCreateViewHolder).
package s0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class y_2 extends RecyclerView.Adapter<U_2> {
    public abstract int a();

    public int c(int position) {
        return super.getItemViewType(position);
    }

    public abstract void d(U_2 holder, int position);

    public abstract U_2 e(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public void onBindViewHolder(U_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public U_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent, viewType);
    }
}
