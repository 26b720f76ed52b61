/*
 * Renders episode rows whose controls reflect each episode's state: watched, downloading or paused
 * with progress, downloaded, and favorited. onBindViewHolder derives each control's visibility
 * from the Episode's flags. The holder sends taps on the image, download, favorite and unfavorite
 * controls to four separate methods of one EpisodeActionListener. setEpisodes swaps in a new list
 * and redraws everything, and getEpisode and getEpisodes let callers read back the item behind a
 * reported position.
 */
package tv.talnetra.b2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.databinding.EpisodeBinding;
import tv.talnetra.b2c.model.Episode;
import tv.talnetra.b2c.util.AppUtils;

public final class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {
    private Context context;
    private List<Episode> episodes;
    private EpisodeViewHolder.EpisodeActionListener listener;

    public EpisodeAdapter(Context c, EpisodeViewHolder.EpisodeActionListener l) {
        context = c;
        listener = l;
        episodes = new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference, so getEpisodes returns that same list. A null list
     * makes getItemCount throw.
     */
    public void setEpisodes(List<Episode> items) {
        episodes = items;
        notifyDataSetChanged();
    }

    public Episode getEpisode(int position) {
        return this.episodes.get(position);
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        Episode episode = episodes.get(position);

        holder.getBinding().episodeName.setText(episode.getTitle());

        episode.isFree();

        // The free indicator is always hidden
        holder.getBinding().episodeFreeIndicator.setVisibility(View.GONE);

        String imagePath = episode.getImg();
        if (URLUtil.isValidUrl(imagePath))
            AppUtils.INSTANCE.loadImage(context, imagePath, holder.getBinding().episodeImage);
        else
            AppUtils.INSTANCE.clearImage(context, holder.getBinding().episodeImage);

        // Each state check below sets both the shown and the hidden side, because holders are
        // reused. Setting only one side would leave a recycled row showing the old episode's
        // state.
        if (episode.isWatched()) {
            // Watched episodes dim the picture to 70% opacity and show the check mark.
            holder.getBinding().episodeImage.setAlpha((float) 0.7);
            holder.getBinding().watchedCheckMark.setVisibility(View.VISIBLE);
        }
        else {
            holder.getBinding().episodeImage.setAlpha((float) 1);
            holder.getBinding().watchedCheckMark.setVisibility(View.GONE);
        }

        // The progress ring replaces the play button while downloading and also while paused, so a
        // paused download still shows how far it got.
        if (episode.isDownloading() || episode.isPaused()) {
            holder.getBinding().btnPlay.setVisibility(View.GONE);
            holder.getBinding().donutProgress.setVisibility(View.VISIBLE);

            // The ring takes getDownloadPercentage as is, with no scaling here.
            holder.getBinding().donutProgress.setValue(episode.getDownloadPercentage());
        }
        else {
            holder.getBinding().btnPlay.setVisibility(View.VISIBLE);
            holder.getBinding().donutProgress.setVisibility(View.GONE);
        }

        // The paused marker depends only on the paused flag, so it shows alongside the progress
        // ring from the block above.
        if (episode.isPaused())
            holder.getBinding().btnPaused.setVisibility(View.VISIBLE);
        else
            holder.getBinding().btnPaused.setVisibility(View.GONE);

        if (episode.isDownloaded()) {
            holder.getBinding().btnDownload.setVisibility(View.GONE);
            holder.getBinding().btnDownloadDone.setVisibility(View.VISIBLE);
        }
        else {
            holder.getBinding().btnDownload.setVisibility(View.VISIBLE);
            holder.getBinding().btnDownloadDone.setVisibility(View.GONE);
        }

        if (episode.isFavorited()) {
            holder.getBinding().btnFavorite.setVisibility(View.GONE);
            holder.getBinding().btnFavoriteDone.setVisibility(View.VISIBLE);
        }
        else {
            holder.getBinding().btnFavorite.setVisibility(View.VISIBLE);
            holder.getBinding().btnFavoriteDone.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        EpisodeBinding binding;

        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_episode, viewGroup, false);

        return new EpisodeViewHolder(binding, listener);
    }

    public static final class EpisodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        
        private final EpisodeBinding binding;
        private final EpisodeActionListener listener;

        public EpisodeViewHolder(@NonNull EpisodeBinding b, @NonNull EpisodeActionListener l) {
            super(b.getRoot());
            binding = b;
            listener = l;

            View view = binding.getRoot();
            view.setOnClickListener((View.OnClickListener) this);

            // Besides the root, four child views share this holder as their click listener.
            // onClick tells them apart by view id.
            binding.imageContainer.setOnClickListener((View.OnClickListener) this);
            binding.btnDownload.setOnClickListener((View.OnClickListener) this);
            binding.btnFavorite.setOnClickListener((View.OnClickListener) this);
            binding.btnFavoriteDone.setOnClickListener((View.OnClickListener) this);
        }

        @Override
        public void onClick(View view) {
            // A click whose view id matches none of the four ids does nothing. Each branch passes
            // getAdapterPosition, which may be -1 when the row has no known position.
            if (view.getId() == R.id.btn_download) {
                listener.onDownloadClick(view, getAdapterPosition(), this);
            }
            else if (view.getId() == R.id.btn_favorite) {
                listener.onFavoriteClick(view, getAdapterPosition(), this);
            }
            else if (view.getId() == R.id.btn_favorite_done) {
                listener.onFavoriteDoneClick(view, getAdapterPosition(), this);
            }
            else if (view.getId() == R.id.image_container) {
                listener.onImageClick(view, getAdapterPosition(), this);
            }
        }

        public interface EpisodeActionListener {
            void onDownloadClick(View view, int position, EpisodeViewHolder holder);
            void onFavoriteClick(View view, int position, EpisodeViewHolder holder);
            void onFavoriteDoneClick(View view, int position, EpisodeViewHolder holder);
            void onImageClick(View view, int position, EpisodeViewHolder holder);
        }

        public EpisodeBinding getBinding() { return binding; }
    }
}
