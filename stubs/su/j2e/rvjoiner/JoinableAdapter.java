package su.j2e.rvjoiner;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for su.j2e:rv-joiner's JoinableAdapter (no registry serves the library): lets
 * {@link RvJoiner} join an existing adapter. The view types are taken from the adapter itself.
 */
public class JoinableAdapter implements Joinable {
    private final RecyclerView.Adapter adapter;

    public JoinableAdapter(RecyclerView.Adapter adapter, int... types) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }
}
