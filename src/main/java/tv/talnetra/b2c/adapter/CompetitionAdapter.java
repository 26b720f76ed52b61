/*
 * Lists competitions as cards, each showing a title and a preview image, and reports card taps to
 * a listener. setItems replaces the list and redraws every row. onBindViewHolder sets the title
 * and loads the preview through AppUtils only when it is a valid URL. The listener receives the
 * tapped position, which callers can turn back into a Competition with getItem.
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
import tv.talnetra.b2c.databinding.ItemCardBinding;
import tv.talnetra.b2c.model.Competition;
import tv.talnetra.b2c.util.AppUtils;

public final class CompetitionAdapter extends RecyclerView.Adapter<CompetitionAdapter.CompetitionViewHolder> {
    private Context context;
    private List<Competition> items;
    private CompetitionViewHolder.CompetitionClickListener listener;

    public CompetitionAdapter(Context c, CompetitionViewHolder.CompetitionClickListener l) {
        context = c;
        listener = l;
        items = new ArrayList<>();
    }

    /**
     * Stores the caller's list by reference, so later changes to it show up on the next bind. A
     * null list makes getItemCount throw.
     */
    public void setItems(List<Competition> competitions) {
        items = competitions;
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside the current list, including -1.
     */
    public Competition getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull CompetitionViewHolder holder, int position) {
        Competition competition = items.get(position);

        holder.getBinding().itemName.setText(competition.getTitle());
        String preview = competition.getPreview();
        // isValidUrl is false for null or empty strings. The image is cleared in that case so a
        // recycled card never keeps the previous competition's picture.
        if (URLUtil.isValidUrl(preview))
            AppUtils.INSTANCE.loadImage(context, preview, holder.getBinding().itemImage);
        else
            AppUtils.INSTANCE.clearImage(context, holder.getBinding().itemImage);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public CompetitionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_competition, viewGroup, false);
        return new CompetitionViewHolder(binding, listener);
    }

    public static final class CompetitionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemCardBinding binding;
        private final CompetitionClickListener listener;

        public CompetitionViewHolder(@NonNull ItemCardBinding b, @NonNull CompetitionClickListener l) {
            super(b.getRoot());
            binding = b;
            listener = l;

            View root = binding.getRoot();
            root.setOnClickListener((View.OnClickListener) this);
        }

        @Override
        public void onClick(View view) {
            // The position may be -1 if the card is no longer tied to a known item.
            listener.onItemClick(view, getAdapterPosition(), this);
        }

        public interface CompetitionClickListener {
            void onItemClick(View view, int position, CompetitionViewHolder holder);
        }

        public ItemCardBinding getBinding() { return binding; }
    }
}
