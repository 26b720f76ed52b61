/*
 * Shows saved episodes in a RecyclerView with per-row download state and a multi-select mode.
 * onBindViewHolder derives each row from the SavedEpisode at that position plus the selection set:
 * title, image, watched mark, highlight, progress ring, paused button and formatted size.
 * Selection is stored apart from the episode list as a set of adapter positions. toggleSelection
 * and clearSelections change that set and call notifyItemChanged, so only the affected rows
 * rebind. Each holder sends taps and long presses to the one listener given at construction.
 */
package tv.talnetra.b2c.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.databinding.DonutEpisodeBinding;
import tv.talnetra.b2c.model.SavedEpisode;
import tv.talnetra.b2c.util.AppUtils;
import tv.talnetra.b2c.util.DownloadFileUtils;

public final class SavedEpisodeAdapter extends RecyclerView.Adapter<SavedEpisodeAdapter.SavedEpisodeViewHolder> {
    private Context context;
    private List<SavedEpisode> episodes;
    /**
     * Holds only selected positions, because toggleSelection deletes an entry rather than storing
     * false, so its keys are exactly the selection. Keys are positions, so they name whatever
     * episode sits at that index, and setEpisodes leaves them as they are.
     */
    private final SparseBooleanArray selectedPositions;
    private SavedEpisodeViewHolder.OnEpisodeClickListener listener;
    /**
     * Resolved once here; the selection colour is looked up on every bind instead.
     */
    private int defaultColor;

    public SavedEpisodeAdapter(Context context, SavedEpisodeViewHolder.OnEpisodeClickListener mListener) {
        this.context = context;
        this.listener = mListener;
        episodes = new ArrayList<>();
        selectedPositions = new SparseBooleanArray();
        defaultColor = ContextCompat.getColor(this.context, R.color.cardColor);
    }

    public final List<SavedEpisode> getEpisodes() {
        // Returns the adapter's own list reference, not a copy.
        return episodes;
    }

    public final void setEpisodes(List<SavedEpisode> savedEpisodes) {
        this.episodes = savedEpisodes;
        notifyDataSetChanged();
    }

    @Override
    public SavedEpisodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        DonutEpisodeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_saved_episode, viewGroup, false);
        return new SavedEpisodeViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(SavedEpisodeViewHolder holder, int position) {
        SavedEpisode episode = episodes.get(position);

        holder.getBinding().episodeName.setText(episode.getEpisodeTitle());
        String episodeImage = episode.getEpisodeImage();
        // isValidUrl is false for null or empty strings, so those episodes take the else branch.
        // Both branches run because holders are recycled and the view would otherwise keep the
        // previous row's image.
        if (URLUtil.isValidUrl(episodeImage)) {
            AppUtils.INSTANCE.loadImage(context, episodeImage, holder.getBinding().episodeImage);
        } else {
            AppUtils.INSTANCE.clearImage(context, holder.getBinding().episodeImage);
        }

        // Every flag sets both VISIBLE and GONE so a recycled row never keeps a previous episode's
        // state.
        if (episode.isWatched()) {
            holder.getBinding().watchedCheckMark.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().watchedCheckMark.setVisibility(View.GONE);
        }

        if (isSelected(position)) {
            holder.getBinding().itemContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.colorCardSelection));
        } else {
            holder.getBinding().itemContainer.setBackgroundColor(defaultColor);
        }

        // A paused episode shows both the progress ring and the paused button; when neither flag
        // is set, both are hidden.
        if (episode.isDownloading() || episode.isPaused()) {
            holder.getBinding().donutProgress.setVisibility(View.VISIBLE);
            holder.getBinding().donutProgress.setValue(episode.getPercentDownloaded());
        } else {
            holder.getBinding().donutProgress.setVisibility(View.GONE);
        }

        if (episode.isPaused()) {
            holder.getBinding().btnPaused.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().btnPaused.setVisibility(View.GONE);
        }

        holder.getBinding().episodeSize.setText(DownloadFileUtils.INSTANCE.formatFileSize(episode.getEpisodeSize(), false));
    }


    @Override
    public int getItemCount() {
        return episodes.size();
    }

    /**
     * ViewHolder class represents a one item within the RecyclerView set.
     * It knows about the view within the item layout file and let you assign any data to them.
     */
    public static final class SavedEpisodeViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener,
            View.OnLongClickListener {

        private final DonutEpisodeBinding binding;
        private final OnEpisodeClickListener listener;

        public interface OnEpisodeClickListener {
            void onItemClick(View view, int position, SavedEpisodeViewHolder holder);
            void onItemLongClick(View view, int position, SavedEpisodeViewHolder holder);
        }

        public SavedEpisodeViewHolder(DonutEpisodeBinding binding, OnEpisodeClickListener mListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = mListener;
            binding.getRoot().setOnClickListener(this);
            binding.getRoot().setOnLongClickListener(this);
        }

        public final DonutEpisodeBinding getBinding() {
            return binding;
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(v, getAdapterPosition(), this);
        }

        @Override
        public boolean onLongClick(View v) {
            listener.onItemLongClick(v, getAdapterPosition(), this);
            // Returning true consumes the long press, so no click is also delivered for it.
            return true;
        }
    }

    public final SavedEpisode getEpisode(int position) {
        return episodes.get(position);
    }

    public final void clearSelections() {
        // Positions are copied out before the array is emptied, so each formerly selected row can
        // still be handed to getAdapterPosition() afterwards.
        List<Integer> selections = getSelectedPositions();
        selectedPositions.clear();
        for (Integer i : selections) {
            // Each of these rows rebinds with isSelected now false, so it returns to defaultColor.
            notifyItemChanged(i);
        }
    }

    public final List<Integer> getSelectedPositions() {
        // SparseBooleanArray keeps its keys sorted, so the result lists positions in ascending
        // order. A fresh list is built on every call, and changing it does not affect the
        // selection.
        List<Integer> selections = new ArrayList<>(selectedPositions.size());
        for (int i = 0; i < selectedPositions.size(); i++) {
            selections.add(selectedPositions.keyAt(i));
        }
        return selections;
    }

    public final boolean isSelected(int position) {
        // Same answer as checking whether the key is present, since only true entries are stored;
        // it rebuilds the whole list on each call.
        return getSelectedPositions().contains(position);
    }

    public final void toggleSelection(int position) {
        // An absent key reads as false, so the first toggle selects a position and the second
        // deletes it; the row is redrawn either way.
        if (selectedPositions.get(position, false)) {
            selectedPositions.delete(position);
        } else {
            selectedPositions.put(position, true);
        }
        notifyItemChanged(position);
    }

}
