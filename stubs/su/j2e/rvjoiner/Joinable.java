package su.j2e.rvjoiner;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for su.j2e:rv-joiner (published on JCenter only; no registry serves it): a part that
 * {@link RvJoiner} joins, in order, into one adapter.
 */
public interface Joinable {
    RecyclerView.Adapter getAdapter();
}
