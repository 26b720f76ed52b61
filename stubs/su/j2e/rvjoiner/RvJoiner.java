package su.j2e.rvjoiner;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for su.j2e:rv-joiner's RvJoiner (no registry serves the library): joins the added
 * parts, in order, into one adapter. Each part's view types get joined types of their own, and
 * changes a part reports reach the joined adapter at the part's offset.
 */
public class RvJoiner {
    private final List<Joinable> parts = new ArrayList<>();
    private final List<RecyclerView.AdapterDataObserver> observers = new ArrayList<>();
    /** Joined view type i stands for part types.get(i)[0]'s adapter type types.get(i)[1]. */
    private final List<Object[]> types = new ArrayList<>();
    private final JoinedAdapter joined = new JoinedAdapter();

    public void add(Joinable joinable) {
        final RecyclerView.Adapter adapter = joinable.getAdapter();
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                joined.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                joined.notifyItemRangeChanged(offsetOf(adapter) + start, count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                joined.notifyItemRangeInserted(offsetOf(adapter) + start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                joined.notifyItemRangeRemoved(offsetOf(adapter) + start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                int offset = offsetOf(adapter);
                for (int i = 0; i < count; i++) {
                    joined.notifyItemMoved(offset + from + i, offset + to + i);
                }
            }
        };
        parts.add(joinable);
        observers.add(observer);
        adapter.registerAdapterDataObserver(observer);
        joined.notifyItemRangeInserted(offsetOf(adapter), adapter.getItemCount());
    }

    public void remove(Joinable joinable) {
        int index = parts.indexOf(joinable);
        if (index < 0) {
            return;
        }
        RecyclerView.Adapter adapter = joinable.getAdapter();
        int offset = offsetOf(adapter);
        adapter.unregisterAdapterDataObserver(observers.remove(index));
        parts.remove(index);
        joined.notifyItemRangeRemoved(offset, adapter.getItemCount());
    }

    public RecyclerView.Adapter getAdapter() {
        return joined;
    }

    private int offsetOf(RecyclerView.Adapter adapter) {
        int offset = 0;
        for (Joinable part : parts) {
            if (part.getAdapter() == adapter) {
                break;
            }
            offset += part.getAdapter().getItemCount();
        }
        return offset;
    }

    /** The part holding the joined position, and the position inside it. */
    private Object[] locate(int position) {
        for (Joinable part : parts) {
            int count = part.getAdapter().getItemCount();
            if (position < count) {
                return new Object[]{part.getAdapter(), position};
            }
            position -= count;
        }
        throw new IndexOutOfBoundsException("No joined item at " + position);
    }

    /** Turns a position of the joined adapter into the position inside its own part. */
    public static class RealPositionProvider {
        private final RvJoiner joiner;

        public RealPositionProvider(RvJoiner joiner) {
            this.joiner = joiner;
        }

        public int getRealPosition(int joinedPosition) {
            return (Integer) joiner.locate(joinedPosition)[1];
        }
    }

    private final class JoinedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            Object[] at = locate(position);
            RecyclerView.Adapter adapter = (RecyclerView.Adapter) at[0];
            int type = adapter.getItemViewType((Integer) at[1]);
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i)[0] == adapter && (Integer) types.get(i)[1] == type) {
                    return i;
                }
            }
            types.add(new Object[]{adapter, type});
            return types.size() - 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Object[] type = types.get(viewType);
            return ((RecyclerView.Adapter) type[0]).onCreateViewHolder(parent, (Integer) type[1]);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object[] at = locate(position);
            ((RecyclerView.Adapter) at[0]).onBindViewHolder(holder, (Integer) at[1]);
        }

        @Override
        public int getItemCount() {
            int count = 0;
            for (Joinable part : parts) {
                count += part.getAdapter().getItemCount();
            }
            return count;
        }
    }
}
