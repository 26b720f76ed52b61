package su.j2e.rvjoiner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for su.j2e:rv-joiner's JoinableLayout (no registry serves the library): one row made
 * from a layout resource, handed to the callback once inflated.
 */
public class JoinableLayout implements Joinable {
    public interface Callback {
        void onInflateComplete(View view, ViewGroup parent);
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public JoinableLayout(int layoutResId) {
        this(layoutResId, null);
    }

    public JoinableLayout(final int layoutResId, final Callback callback) {
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
                if (callback != null) {
                    callback.onInflateComplete(view, parent);
                }
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        };
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }
}
