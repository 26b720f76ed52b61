package preloader.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the preloader row adapter the app names but no registry serves: a one-row adapter
 * that shows the given layout (the loading indicator) while a list is being filled.
 */
public class PreloaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int layoutResId;

    public PreloaderAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
