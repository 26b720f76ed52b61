/*
 * Lists schedule entries, each with a name and a time, in a RecyclerView and marks at most one row
 * as live. Each bind picks its look from two fields, isLive and liveIndex. The live row gets both
 * texts in the red accent and a visible live indicator; every other row gets a gray name, a black
 * time and a hidden indicator. setLiveIndex turns on live mode and redraws only the old and new
 * live rows. The list is replaced whole by setItems or diffed by updateItems, which removes absent
 * items, inserts missing ones and then reorders by equality, with per-item notifications.
 */
package tv.talnetra.b2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.databinding.ProgramTimeBinding;
import tv.talnetra.b2c.model.ScheduleItem;

public final class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder> {

    private Context context;
    private List<ScheduleItem> items;
    private ScheduleViewHolder.OnItemClickListener listener;
    /**
     * Stays false until the first setLiveIndex call, so until then liveIndex's default of 0
     * highlights nothing.
     */
    private boolean isLive;
    private int grayColor;
    private int blackColor;
    /**
     * An adapter position; insertItem, removeItem and moveItem do not adjust it, so afterwards it
     * names the same index, not the same item.
     */
    private int liveIndex;

    public ScheduleAdapter(Context context, ScheduleViewHolder.OnItemClickListener mListener) {
        this.context = context;
        this.listener = mListener;
        items = new ArrayList<>();
        grayColor = ContextCompat.getColor(context, R.color.grayText);
        blackColor = ContextCompat.getColor(context, R.color.blackText);
    }

    public final void setItems(List<ScheduleItem> scheduleItems) {
        this.items = scheduleItems;
        notifyDataSetChanged();
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ProgramTimeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_schedule_program, viewGroup, false);
        return new ScheduleViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        ScheduleItem item = items.get(position);
        holder.getBinding().programName.setText(item.getName());
        holder.getBinding().programTime.setText(item.getDateString());

        int nameColor;
        int timeColor;

        // Example: with isLive true and liveIndex 3, only row 3 turns red and shows the indicator.
        // The else branch resets colours and indicator for every other row, because a recycled
        // holder may last have been the live one.
        if (isLive && liveIndex == position) {

            nameColor = timeColor = ContextCompat.getColor(context, R.color.redAccent);
            holder.getBinding().liveIndicator.setVisibility(View.VISIBLE);
        } else {

            nameColor = grayColor;
            timeColor = blackColor;
            holder.getBinding().liveIndicator.setVisibility(View.GONE);
        }

        holder.getBinding().programName.setTextColor(nameColor);
        holder.getBinding().programTime.setTextColor(timeColor);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ViewHolder class represents a one item within the RecyclerView set.
     * It knows about the view within the item layout file and let you assign any data to them.
     */
    public static final class ScheduleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ProgramTimeBinding binding;
        private final OnItemClickListener listener;

        public interface OnItemClickListener {
            void onItemClick(View view, int position, ScheduleViewHolder holder);
        }

        public ScheduleViewHolder(ProgramTimeBinding binding, OnItemClickListener mListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = mListener;
            binding.getRoot().setOnClickListener(this);
        }

        public final ProgramTimeBinding getBinding() {
            return binding;
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(v, getAdapterPosition(), this);
        }
    }

    public final ScheduleItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Add a single item to the set and notify the adapter.
     */

    public final void insertItem(int position, ScheduleItem model) {
        // position may equal the current size to append; anything larger throws before any
        // notification is sent.
        items.add(position, model);
        notifyItemInserted(position);
    }

    public final ScheduleItem removeItem(int position) {
        ScheduleItem removedItem = items.remove(position);
        notifyItemRemoved(position);
        return removedItem;
    }

    public final void moveItem(int fromPosition, int toPosition) {
        // Remove-then-add matches notifyItemMoved; [A,B,C] moved 2→0 becomes [C,A,B].
        final ScheduleItem model = items.remove(fromPosition);
        items.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    public final void updateItems(List<ScheduleItem> models) {
        // Order matters: after removeAbsent only shared items remain, so addMissing's indexes are
        // in range and reorder only moves. Example: [B,X] to [A,B]: remove X → [B]; insert A at 0
        // → [A,B]; reorder finds nothing to move.
        removeAbsent(models);
        addMissing(models);
        reorder(models);
    }

    /**
     * This is the same as normally removing items from the RecyclerView.
     * Looping backwards to avoid issues with the indexes getting mixed up.
     */

    private void removeAbsent(List<ScheduleItem> models) {
        for (int i = items.size() - 1; i >= 0; i--) {
            final ScheduleItem model = items.get(i);
            // contains relies on ScheduleItem.equals. Walking backwards means a removal only
            // shifts indexes this loop has already passed.
            if (!models.contains(model)) {
                removeItem(i);
            }
        }
    }

    /**
     * This is the same as normally adding items to the RecyclerView.
     */

    private void addMissing(List<ScheduleItem> models) {
        for (int i = 0, count = models.size(); i < count; i++) {
            final ScheduleItem model = models.get(i);
            if (!items.contains(model)) {
                // Inserting at the item's index in models puts it at or near its final slot.
                insertItem(i, model);
            }
        }
    }

    private void reorder(List<ScheduleItem> models) {
        for (int toPosition = models.size() - 1; toPosition >= 0; toPosition--) {
            final ScheduleItem model = models.get(toPosition);
            // Skips items already in place and any that indexOf cannot find (-1).
            final int fromPosition = items.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * isLive is never set back to false. getAdapterPosition() receives the old liveIndex before it is overwritten,
     * then the new one. Assigning first would pass the new index twice.
     */
    public final void setLiveIndex(int liveIndex) {
        this.isLive = true;
        // On the first call liveIndex still holds its default 0, so row 0 is redrawn. If the new
        // index equals the old one, the same row is notified twice.
        notifyItemChanged(this.liveIndex);
        this.liveIndex = liveIndex;
        notifyItemChanged(this.liveIndex);
    }
}
