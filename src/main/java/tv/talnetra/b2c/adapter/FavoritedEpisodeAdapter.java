/*
 * Lists favorited episodes with title and program image, and tracks selected positions in a
 * SparseBooleanArray keyed by position. Selection is shown in one of two ways: in selection mode
 * each row has a checkbox that mirrors isSelected, otherwise the row background switches to a
 * selection color. setSelectionMode has to be called before rows are created, because each view
 * holder reads the mode once in its constructor to choose between checkbox and long-click
 * handling. Selection is changed through toggleSelection and clearSelection. It is tied to
 * indexes, not episodes, so setEpisodes leaves earlier selected indexes in place.
 */
package tv.talnetra.b2c.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import tv.talnetra.b2c.databinding.SelectableEpisodeBinding;
import tv.talnetra.b2c.model.FavoritedEpisode;
import tv.talnetra.b2c.util.AppUtils;

public final class FavoritedEpisodeAdapter extends RecyclerView.Adapter<FavoritedEpisodeAdapter.FavoritedEpisodeViewHolder> {

    private Context context;
    /**
     * Resolved once in the constructor from R.color.cardColor and reused for every unselected row.
     */
    private int defaultCardColor;
    private FavoritedEpisodeViewHolder.ClickListener listener;
    private List<FavoritedEpisode> episodes;
    /**
     * Holds only true values, because toggleSelection deletes a key instead of storing false, so
     * the key set alone describes the selection.
     */
    private final SparseBooleanArray selectedPositions;
    /**
     * Defaults to false. onBindViewHolder reads it on every bind, and onCreateViewHolder reads it
     * once per new holder.
     */
    private boolean selectionMode;

    public final List<FavoritedEpisode> getEpisodes() {
        return this.episodes;
    }

    public final void setEpisodes(List<FavoritedEpisode> favoritedEpisodes) {
        // Stored without copying; notifyDataSetChanged rebinds all rows but leaves
        // selectedPositions untouched.
        this.episodes = favoritedEpisodes;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(FavoritedEpisodeViewHolder favoritedEpisodeViewHolder, int i) {
        FavoritedEpisode favoritedEpisode = (FavoritedEpisode) this.episodes.get(i);
        TextView textView = favoritedEpisodeViewHolder.getBinding().episodeName;
        textView.setText(favoritedEpisode.getEpisodeTitle());
        String programImageLink = favoritedEpisode.getProgramImageLink();
        // URLUtil.isValidUrl is false for null or malformed links, which then clear the image
        // instead of loading it.
        if (URLUtil.isValidUrl(programImageLink)) {
            AppUtils appUtils = AppUtils.INSTANCE;
            Context context = this.context;
            ImageView imageView = favoritedEpisodeViewHolder.getBinding().episodeImage;
            appUtils.loadImage(context, programImageLink, imageView);
        } else {
            AppUtils appUtils2 = AppUtils.INSTANCE;
            Context context2 = this.context;
            ImageView imageView2 = favoritedEpisodeViewHolder.getBinding().episodeImage;
            appUtils2.clearImage(context2, imageView2);
        }
        // In selection mode the checkbox shows the state, otherwise the card background does
        if (this.selectionMode) {
            CheckBox checkBox = favoritedEpisodeViewHolder.getBinding().selectIndicator;
            // In selection mode the holder has registered its checked listener, and setChecked
            // calls it when the state actually changes, so binding can emit onItemCheckedChange.
            checkBox.setChecked(isSelected(i));
            // Returning here skips the background code, so in selection mode the container keeps
            // whatever color an earlier bind gave it.
            return;
        }
        LinearLayout linearLayout = favoritedEpisodeViewHolder.getBinding().itemContainer;
        int color;
        // Both branches set a color because a recycled row may still show the selection color of
        // its previous position.
        if (isSelected(i)) {
            com.orhanobut.logger.Logger.d("Selected, setting background color", new Object[0]);
            color = ContextCompat.getColor(this.context, R.color.colorCardSelection);
        } else {
            color = this.defaultCardColor;
        }
        linearLayout.setBackgroundColor(color);
    }

    @Override
    public int getItemCount() {
        return this.episodes.size();
    }

    public final FavoritedEpisode getEpisode(int i) {
        return (FavoritedEpisode) this.episodes.get(i);
    }

    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public FavoritedEpisodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SelectableEpisodeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_favorited_episode, viewGroup, false);
        return new FavoritedEpisodeViewHolder(binding, this.listener, this.selectionMode);
    }

    public final void clearSelection() {
        // Positions are copied out before clearing, since afterwards nothing would be left to
        // notify; each formerly selected row is then rebound to its unselected look.
        Iterable<Integer> selectedPositions = getSelectedPositions();
        this.selectedPositions.clear();
        for (Integer intValue : selectedPositions) {
            notifyItemChanged(intValue.intValue());
        }
    }

    // The keys of the sparse array are the selected positions
    public final List<Integer> getSelectedPositions() {
        // keyAt walks keys in ascending order, so the list comes out sorted; toggling 5 and then 2
        // yields [2, 5].
        ArrayList<Integer> arrayList = new ArrayList<>(this.selectedPositions.size());
        Iterator it = RangesKt.until(0, this.selectedPositions.size()).iterator();
        while (it.hasNext()) {
            int index = ((IntIterator) it).nextInt();
            arrayList.add(Integer.valueOf(this.selectedPositions.keyAt(index)));
        }
        return arrayList;
    }

    public final boolean isSelected(int i) {
        // Builds the full list on every call, so each check takes time in proportion to the number
        // of selected rows.
        return getSelectedPositions().contains(i);
    }

    public final void toggleSelection(int i) {
        // get with a default of false treats an absent position as unselected; toggling the same
        // position twice removes it again.
        if (this.selectedPositions.get(i, false)) {
            this.selectedPositions.delete(i);
        } else {
            this.selectedPositions.put(i, true);
        }
        // In selection mode no rebind is requested, so the row shows whatever state its checkbox
        // already has; otherwise the row is rebound to update its background.
        if (!this.selectionMode) {
            notifyItemChanged(i);
        }
    }

    public FavoritedEpisodeAdapter(Context context, FavoritedEpisodeViewHolder.ClickListener clickListener) {
        this.context = context;
        this.listener = clickListener;
        this.episodes = new ArrayList();
        this.selectedPositions = new SparseBooleanArray();
        // The context must be usable here, because the card color is looked up during
        // construction.
        this.defaultCardColor = ContextCompat.getColor(this.context, R.color.cardColor);
    }

    /**
     * Forwards clicks, long clicks and checkbox changes to the listener, together with getAdapterPosition() and the
     * holder itself.
     */
    public static final class FavoritedEpisodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, CompoundButton.OnCheckedChangeListener {
        private final SelectableEpisodeBinding binding;
        private final ClickListener listener;

        public interface ClickListener {
            void onItemCheckedChange(View view, int i, FavoritedEpisodeViewHolder favoritedEpisodeViewHolder, boolean isChecked);

            void onItemClick(View view, int i, FavoritedEpisodeViewHolder favoritedEpisodeViewHolder);

            void onItemLongClick(View view, int i, FavoritedEpisodeViewHolder favoritedEpisodeViewHolder);
        }

        /**
         * selectionMode is fixed for the holder's life. True hides the play button (8, GONE),
         * shows the checkbox (0, VISIBLE), listens for its changes and skips long-click
         * registration; false registers the long click instead. Row clicks are registered either
         * way.
         */
        public FavoritedEpisodeViewHolder(SelectableEpisodeBinding selectableEpisodeBinding, ClickListener clickListener, boolean selectionMode) {
            super(selectableEpisodeBinding.getRoot());
            this.binding = selectableEpisodeBinding;
            this.listener = clickListener;
            this.binding.getRoot().setOnClickListener(this);
            if (selectionMode) {
                ImageView imageView = this.binding.btnPlay;
                imageView.setVisibility(8);
                CheckBox checkBox = this.binding.selectIndicator;
                checkBox.setVisibility(0);
                this.binding.selectIndicator.setOnCheckedChangeListener(this);
                return;
            }
            this.binding.getRoot().setOnLongClickListener(this);
        }

        public final SelectableEpisodeBinding getBinding() {
            return this.binding;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            this.listener.onItemCheckedChange(compoundButton, getAdapterPosition(), this, isChecked);
        }

        @Override
        public void onClick(View view) {
            this.listener.onItemClick(view, getAdapterPosition(), this);
        }

        @Override
        public boolean onLongClick(View view) {
            this.listener.onItemLongClick(view, getAdapterPosition(), this);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }
}
