/*
 * Shows billing items in a RecyclerView, one row per item. onCreateViewHolder inflates a row and
 * gives it the click listener passed to the constructor. onBindViewHolder fills the row's five
 * text fields from the item at that position. Taps on a row go from the holder straight to that
 * listener, along with the holder's adapter position.
 */
package tv.talnetra.b2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.databinding.SubscriptionItemBinding;
import tv.talnetra.b2c.model.BillingItem;

public final class BillingAdapter extends RecyclerView.Adapter<BillingAdapter.BillingViewHolder> {
    private Context context;
    private List<BillingItem> items;
    private BillingViewHolder.BillingItemListener listener;

    public BillingAdapter(Context c, BillingViewHolder.BillingItemListener l) {
        context = c;
        listener = l;
        items = new ArrayList<>();
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row. A null list would make
     * getItemCount throw, so pass an empty list instead.
     */
    public void setItems(List<BillingItem> billingItems) {
        items = billingItems;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BillingViewHolder holder, int position) {
        // Every text field is set on each bind, so a recycled row never shows values left over
        // from the item it held before.
        BillingItem item = items.get(position);

        holder.getBinding().itemName.setText(item.getPackageName());
        holder.getBinding().itemPeriod.setText(item.getHumanReadablePeriod());
        holder.getBinding().itemService.setText(item.getType());
        holder.getBinding().itemAmount.setText(item.getPrice());
        holder.getBinding().itemStart.setText(item.getStartDateHumanReadable());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BillingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        SubscriptionItemBinding binding;

        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_billing, viewGroup, false);

        return new BillingViewHolder(binding, listener);
    }

    /**
     * Holds the inflated binding and forwards taps on the whole row to the listener.
     */
    public static final class BillingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final SubscriptionItemBinding binding;
        private final BillingItemListener listener;

        public BillingViewHolder(@NonNull SubscriptionItemBinding b, @NonNull BillingItemListener l) {
            super(b.getRoot());
            binding = b;
            listener = l;

            View view = binding.getRoot();
            view.setOnClickListener((View.OnClickListener) this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1), for example while the
            // data is being reset, so listeners should check the position before indexing the
            // list.
            listener.onItemClick(view, getAdapterPosition(), this);
        }

        public interface BillingItemListener {
            void onItemClick(View view, int position, BillingViewHolder holder);
        }

        public SubscriptionItemBinding getBinding() { return binding; }
    }
}
