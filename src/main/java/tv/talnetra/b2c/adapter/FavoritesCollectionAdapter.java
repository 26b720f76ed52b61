/*
 * Shows favorites collections by name and image and keeps a position-based selection in a
 * SparseBooleanArray, painting selected rows with the selection color. Each holder reports both
 * click and long click, and the host decides when to call toggleSelection or clearSelection. Each
 * toggle rebinds only the affected row. Selection works by index, like getCollection, so
 * setCollections keeps the selected indexes even when the items at them change.
 */
package tv.talnetra.b2c.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.databinding.WatchedItemBinding;
import tv.talnetra.b2c.model.FavoritesCollection;
import tv.talnetra.b2c.util.AppUtils;

public final class FavoritesCollectionAdapter extends RecyclerView.Adapter<FavoritesCollectionAdapter.CollectionViewHolder> {
    private Context context;
    /**
     * Looked up once from R.color.cardColor in the constructor and used for every row that is not
     * selected.
     */
    private int defaultCardColor;
    private CollectionViewHolder.ClickListener listener;
    private List<FavoritesCollection> collections;
    /**
     * Only true values are stored and deselection deletes the key, so the keys are exactly the
     * selected positions.
     */
    private final SparseBooleanArray selectedPositions;

    public final void clearSelection() {
        // The positions are copied before the array is cleared, because afterwards the array is
        // empty and the rows to refresh would be lost.
        Iterable<Integer> selectedPositions = getSelectedPositions();
        this.selectedPositions.clear();
        for (Integer intValue : selectedPositions) {
            notifyItemChanged(intValue.intValue());
        }
    }

    public final void setCollections(List<FavoritesCollection> favoritesCollections) {
        this.collections = favoritesCollections;
        // Kept by reference; every visible row is rebound, while the selection stays as it was.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CollectionViewHolder collectionViewHolder, int i) {
        FavoritesCollection favoritesCollection = (FavoritesCollection) this.collections.get(i);
        TextView textView = collectionViewHolder.getBinding().itemName;
        textView.setText(favoritesCollection.getCollectionName());
        String collectionImage = favoritesCollection.getCollectionImage();
        // Invalid or null links clear the view, so a recycled row does not keep an earlier
        // collection's picture.
        if (URLUtil.isValidUrl(collectionImage)) {
            AppUtils appUtils = AppUtils.INSTANCE;
            Context context = this.context;
            ImageView imageView = collectionViewHolder.getBinding().itemImage;
            appUtils.loadImage(context, collectionImage, imageView);
        } else {
            AppUtils appUtils2 = AppUtils.INSTANCE;
            Context context2 = this.context;
            ImageView imageView2 = collectionViewHolder.getBinding().itemImage;
            appUtils2.clearImage(context2, imageView2);
        }
        LinearLayout linearLayout = collectionViewHolder.getBinding().itemContainer;
        int color;
        // A color is written on every bind because holders are reused across positions with
        // different selection states.
        if (isSelected(i)) {
            color = ContextCompat.getColor(this.context, R.color.colorCardSelection);
        } else {
            color = this.defaultCardColor;
        }
        linearLayout.setBackgroundColor(color);
    }

    @Override
    public int getItemCount() {
        return this.collections.size();
    }

    public final FavoritesCollection getCollection(int i) {
        // Throws IndexOutOfBoundsException for positions outside the list, including NO_POSITION
        // (-1) from a holder whose item is being removed.
        return this.collections.get(i);
    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // item_favorites_collection is inflated unattached, since RecyclerView attaches it; the
        // view type i is unused.
        WatchedItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_favorites_collection, viewGroup, false);
        return new CollectionViewHolder(binding, this.listener);
    }

    // The keys of the sparse array are the selected positions
    public final List<Integer> getSelectedPositions() {
        ArrayList<Integer> arrayList = new ArrayList<>(this.selectedPositions.size());
        // Indices 0 until size map to keys in ascending order, so toggling 7 and then 3 gives [3,
        // 7].
        Iterator it = RangesKt.until(0, this.selectedPositions.size()).iterator();
        while (it.hasNext()) {
            int index = ((IntIterator) it).nextInt();
            arrayList.add(Integer.valueOf(this.selectedPositions.keyAt(index)));
        }
        return arrayList;
    }

    public final boolean isSelected(int i) {
        // Rebuilds the key list on each call, so every bind scans all selected positions.
        return getSelectedPositions().contains(i);
    }

    public final void toggleSelection(int i) {
        // An absent key reads as false, so the first toggle stores the key and the second deletes
        // it.
        if (this.selectedPositions.get(i, false)) {
            this.selectedPositions.delete(i);
        } else {
            this.selectedPositions.put(i, true);
        }
        // Always rebinds the row, so its background shows the new state at once.
        notifyItemChanged(i);
    }

    public FavoritesCollectionAdapter(Context context, CollectionViewHolder.ClickListener clickListener) {
        this.context = context;
        this.listener = clickListener;
        this.collections = new ArrayList();
        this.selectedPositions = new SparseBooleanArray();
        this.defaultCardColor = ContextCompat.getColor(this.context, R.color.cardColor);
    }

    /**
     * Both click and long click are always registered; each reports getAdapterPosition() and the holder itself to
     * the listener.
     */
    public static final class CollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final WatchedItemBinding binding;
        private final ClickListener listener;

        public interface ClickListener {
            void onItemClick(View view, int i, CollectionViewHolder collectionViewHolder);

            void onItemLongClick(View view, int i, CollectionViewHolder collectionViewHolder);
        }

        public CollectionViewHolder(WatchedItemBinding watchedItemBinding, ClickListener clickListener) {
            super(watchedItemBinding.getRoot());
            this.binding = watchedItemBinding;
            this.listener = clickListener;
            this.binding.getRoot().setOnClickListener(this);
            this.binding.getRoot().setOnLongClickListener(this);
        }

        public final WatchedItemBinding getBinding() {
            return this.binding;
        }

        @Override
        public void onClick(View view) {
            this.listener.onItemClick(view, getAdapterPosition(), this);
        }

        @Override
        public boolean onLongClick(View view) {
            this.listener.onItemLongClick(view, getAdapterPosition(), this);
            // Consuming the long press stops a normal click from also firing.
            return true;
        }
    }
}
