/*
 * Feeds a RecyclerView of program images and tells Glide's list preloader which image request to
 * start for rows ahead of the scroll. The adapter holds a mutable list of Program. setPrograms
 * swaps that list whole and refreshes everything, while updateItems diffs a new list against it by
 * equality in three passes: remove absent items, insert missing ones, then move the rest into
 * order, each step firing its own fine-grained notification. Rows are inflated through data
 * binding, and every holder forwards taps to the one listener given at construction.
 */
package tv.talnetra.b2c.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.databinding.ProgramImageBinding;
import tv.talnetra.b2c.model.Program;
import tv.talnetra.b2c.util.AppUtils;

public final class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder>
        implements ListPreloader.PreloadModelProvider<Program> {
    private Context context;
    /**
     * Starts empty, so getItemCount is 0 before data arrives. setPrograms stores the caller's list
     * reference itself, so insertItem, removeItem and moveItem then change that same list.
     */
    private List<Program> programs;
    private ProgramViewHolder.OnItemClickListener listener;

    public ProgramAdapter(Context context, ProgramViewHolder.OnItemClickListener mListener) {
        this.context = context;
        this.listener = mListener;
        programs = new ArrayList<>();
    }

    public final void setPrograms(List<Program> programs) {
        this.programs = programs;
        notifyDataSetChanged();
    }

    @Override
    public ProgramViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params resolve.
        ProgramImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_program, viewGroup, false);
        return new ProgramViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(ProgramViewHolder holder, int position) {
        Program program = programs.get(position);

        String image = program.getImage();
        // Both branches touch the image view because holders are recycled; without the else branch
        // a row with no image would keep whatever the previous bind left there.
        if (!TextUtils.isEmpty(image)) {
            AppUtils.INSTANCE.loadImage(context, image, holder.getBinding().programImage);
        } else {
            AppUtils.INSTANCE.clearImage(context, holder.getBinding().programImage);
        }
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    @Override
    public List<Program> getPreloadItems(final int position) {
        com.orhanobut.logger.Logger.i("Getting preload items");
        // One model per position: ListPreloader asks for positions ahead of the scroll, then
        // passes each returned item to getPreloadRequestBuilder. A position outside the list
        // throws from List.get.
        return Collections.singletonList(getItem(position));
    }

    @Override
    public RequestBuilder<Drawable> getPreloadRequestBuilder(Program item) {
        return AppUtils.INSTANCE.loadImageRequest(context, item.getImage());
    }

    /**
     * ViewHolder class represents a one item within the RecyclerView set.
     * It knows about the view within the item layout file and let you assign any data to them.
     */
    public static final class ProgramViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ProgramImageBinding binding;
        private final OnItemClickListener listener;

        public interface OnItemClickListener {
            void onItemClick(View view, int position, ProgramViewHolder holder);
        }

        public ProgramViewHolder(ProgramImageBinding binding, OnItemClickListener mListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = mListener;
            binding.getRoot().setOnClickListener(this);
        }

        public final ProgramImageBinding getBinding() {
            return binding;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is being
            // removed, and it is passed on unchanged, so the listener must check it before calling
            // getItem.
            listener.onItemClick(v, getAdapterPosition(), this);
        }
    }

    public final Program getItem(int position) {
        return programs.get(position);
    }

    /**
     * Add a single item to the set and notify the adapter.
     */
    public final void insertItem(int position, Program model) {
        // position may equal the current size to append; anything larger throws before any
        // notification is sent.
        programs.add(position, model);
        notifyItemInserted(position);
    }

    public final Program removeItem(int position) {
        Program removedItem = programs.remove(position);
        notifyItemRemoved(position);
        return removedItem;
    }

    public final void moveItem(int fromPosition, int toPosition) {
        // Remove-then-add leaves the item at toPosition of the resulting list, which is what
        // notifyItemMoved describes; [A,B,C] moved 0→2 becomes [B,C,A].
        final Program model = programs.remove(fromPosition);
        programs.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Order matters: after removeAbsent the list holds only items also in models, so addMissing's
     * insert indexes stay in range and reorder only has to move. Example: [C,A,D] to [A,B,C]:
     * remove D → [C,A]; insert B at 1 → [C,B,A]; reorder moves C 0→2 → [B,A,C], then B 0→1 →
     * [A,B,C].
     */
    public final void updateItems(List<Program> models) {
        removeAbsent(models);
        addMissing(models);
        reorder(models);
    }

    /**
     * This is the same as normally removing items from the RecyclerView.
     * Looping backwards to avoid issues with the indexes getting mixed up.
     */
    private void removeAbsent(List<Program> models) {

        for (int i = programs.size() - 1; i >= 0; i--) {
            final Program model = programs.get(i);
            // contains uses Program.equals. Example: [A,B,C] against [B]: i=2 removes C, i=1 keeps
            // B, i=0 removes A.
            if (!models.contains(model)) {
                removeItem(i);
            }
        }
    }

    /**
     * This is the same as normally adding items to the RecyclerView.
     */
    private void addMissing(List<Program> models) {

        for (int i = 0, count = models.size(); i < count; i++) {
            final Program model = models.get(i);
            if (!programs.contains(model)) {
                // Inserting at the item's index in models places it at or near its final slot,
                // which leaves reorder less to move.
                insertItem(i, model);
            }
        }
    }

    private void reorder(List<Program> models) {

        for (int toPosition = models.size() - 1; toPosition >= 0; toPosition--) {
            final Program model = models.get(toPosition);
            final int fromPosition = programs.indexOf(model);
            // Skips items already in place and any that indexOf cannot find (-1).
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }
}
