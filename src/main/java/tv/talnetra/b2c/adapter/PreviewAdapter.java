/*
 * Shows previews as rows of title and image and passes row clicks to the one ClickListener given
 * at construction. setPreviews swaps the list and rebinds every row, and the listener can then
 * call getPreview with the reported position to get the clicked item.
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

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.databinding.ItemImageNameBinding;
import tv.talnetra.b2c.model.Preview;
import tv.talnetra.b2c.util.AppUtils;

public final class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.PreviewViewHolder> {
    private Context context;
    private PreviewViewHolder.ClickListener listener;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setPreviews is called.
     */
    private List<Preview> previews;

    public final void setPreviews(List<Preview> list) {
        this.previews = list;
        // The list is kept as given, not copied, and every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PreviewViewHolder previewViewHolder, int i) {
        Preview preview = (Preview) this.previews.get(i);
        TextView textView = previewViewHolder.getBinding().itemName;
        textView.setText(preview.getTitle());
        String image = preview.getImage();
        // A valid URL loads the image and returns early; anything else, including null, falls
        // through to clearing the view, so a recycled row never keeps an old picture.
        if (URLUtil.isValidUrl(image)) {
            AppUtils appUtils = AppUtils.INSTANCE;
            Context context = this.context;
            ImageView imageView = previewViewHolder.getBinding().itemImage;
            appUtils.loadImage(context, image, imageView);
            return;
        }
        AppUtils appUtils2 = AppUtils.INSTANCE;
        Context context2 = this.context;
        ImageView imageView2 = previewViewHolder.getBinding().itemImage;
        appUtils2.clearImage(context2, imageView2);
    }

    @Override
    public int getItemCount() {
        return this.previews.size();
    }

    public final Preview getPreview(int i) {
        // Throws IndexOutOfBoundsException for positions out of range, such as NO_POSITION (-1).
        return (Preview) this.previews.get(i);
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // item_preview is inflated unattached, since RecyclerView attaches it; the view type i is
        // ignored.
        ItemImageNameBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_preview, viewGroup, false);
        return new PreviewViewHolder(binding, this.listener);
    }

    public PreviewAdapter(Context context, PreviewViewHolder.ClickListener clickListener) {
        this.context = context;
        this.listener = clickListener;
        this.previews = new ArrayList();
    }

    /**
     * Forwards a click on the whole row to the listener, with getAdapterPosition() and the holder itself.
     */
    public static final class PreviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemImageNameBinding binding;
        private final ClickListener listener;

        public interface ClickListener {
            void onItemClick(View view, int i, PreviewViewHolder previewViewHolder);
        }

        public PreviewViewHolder(ItemImageNameBinding itemImageNameBinding, ClickListener clickListener) {
            super(itemImageNameBinding.getRoot());
            this.binding = itemImageNameBinding;
            this.listener = clickListener;
            this.binding.getRoot().setOnClickListener(this);
        }

        public final ItemImageNameBinding getBinding() {
            return this.binding;
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition may be NO_POSITION (-1) while the row is being removed, and the
            // listener receives it unchanged.
            this.listener.onItemClick(view, getAdapterPosition(), this);
        }
    }
}
