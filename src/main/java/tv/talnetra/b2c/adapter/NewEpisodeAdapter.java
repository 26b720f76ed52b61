/*
 * Shows new episodes with program title, episode title and image, and marks those whose id is in a
 * set of watched ids. Both setEpisodes and setWatchedIds rebind every row, so they can be called
 * in either order and the view stays current. Row clicks go to the one ClickListener given at
 * construction, which can then fetch the episode with getEpisode.
 */
package tv.talnetra.b2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.databinding.TitleBannerBinding;
import tv.talnetra.b2c.model.Episode;
import tv.talnetra.b2c.util.AppUtils;

public final class NewEpisodeAdapter extends RecyclerView.Adapter<NewEpisodeAdapter.EpisodeViewHolder> {
    private Context context;
    private EpisodeViewHolder.ClickListener listener;
    private List<Episode> episodes;
    /**
     * Starts empty, so no episode is marked until setWatchedIds is called; each bind checks it
     * with contains.
     */
    private Set<String> watchedIds;

    public NewEpisodeAdapter(Context context, EpisodeViewHolder.ClickListener clickListener) {
        this.context = context;
        this.listener = clickListener;
        // An empty list makes getItemCount return 0 until setEpisodes supplies data.
        this.episodes = new ArrayList();
        this.watchedIds = SetsKt.emptySet();
    }

    public final void setEpisodes(List<Episode> list) {
        this.episodes = list;
        notifyDataSetChanged();
    }

    public final void setWatchedIds(Set<String> set) {
        this.watchedIds = set;
        // Rebinds all rows, so marks and dimming change immediately when the set is replaced.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder episodeViewHolder, int i) {
        Episode episode = (Episode) this.episodes.get(i);
        TextView textView = episodeViewHolder.getBinding().itemName;
        textView.setText(episode.getProgramTitle());
        TextView textView2 = episodeViewHolder.getBinding().itemSubTitle;
        textView2.setText(episode.getTitle());
        String img = episode.getImg();
        // Null or malformed links fail isValidUrl and clear the image, so no earlier picture stays
        // on a recycled row.
        if (URLUtil.isValidUrl(img)) {
            AppUtils appUtils = AppUtils.INSTANCE;
            Context context = this.context;
            ImageView imageView = episodeViewHolder.getBinding().itemImage;
            appUtils.loadImage(context, img, imageView);
        } else {
            AppUtils appUtils2 = AppUtils.INSTANCE;
            Context context2 = this.context;
            ImageView imageView2 = episodeViewHolder.getBinding().itemImage;
            appUtils2.clearImage(context2, imageView2);
        }
        // Watched episodes get a mark and a dimmed image
        ImageView imageView3;
        // Both branches set mark visibility and image alpha; otherwise a recycled holder would
        // keep the mark and the 0.7 alpha of a previously watched episode.
        if (this.watchedIds.contains(episode.getId())) {
            imageView3 = episodeViewHolder.getBinding().watchedMark;
            imageView3.setVisibility(0);
            imageView3 = episodeViewHolder.getBinding().itemImage;
            imageView3.setAlpha(0.7f);
            return;
        }
        imageView3 = episodeViewHolder.getBinding().watchedMark;
        // 8 is View.GONE, so the hidden mark takes no space, and alpha 1.0 restores full opacity.
        imageView3.setVisibility(8);
        imageView3 = episodeViewHolder.getBinding().itemImage;
        imageView3.setAlpha(1.0f);
    }

    @Override
    public int getItemCount() {
        return this.episodes.size();
    }

    public final Episode getEpisode(int i) {
        // Throws IndexOutOfBoundsException for positions outside the list, including NO_POSITION
        // (-1).
        return (Episode) this.episodes.get(i);
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // item_new_episode is inflated unattached because RecyclerView attaches the row; the view
        // type is ignored.
        TitleBannerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_new_episode, viewGroup, false);
        return new EpisodeViewHolder(binding, this.listener);
    }

    /**
     * Forwards a click on the whole row to the listener, with getAdapterPosition() and the holder itself.
     */
    public static final class EpisodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TitleBannerBinding binding;
        private final ClickListener listener;

        public interface ClickListener {
            void onItemClick(View view, int i, EpisodeViewHolder episodeViewHolder);
        }

        public EpisodeViewHolder(TitleBannerBinding titleBannerBinding, ClickListener clickListener) {
            super(titleBannerBinding.getRoot());
            this.binding = titleBannerBinding;
            this.listener = clickListener;
            this.binding.getRoot().setOnClickListener(this);
        }

        public final TitleBannerBinding getBinding() {
            return this.binding;
        }

        @Override
        public void onClick(View view) {
            // The position can be RecyclerView.NO_POSITION (-1) if the item is being removed.
            this.listener.onItemClick(view, getAdapterPosition(), this);
        }
    }
}
