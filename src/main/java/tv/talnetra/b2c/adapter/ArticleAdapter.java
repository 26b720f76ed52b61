/*
 * Shows articles as rows with title, date, formatted content and an optional image, and shades
 * rows whose id is in a set of read ids. The host swaps the list with setArticles and the read set
 * with setReadIds. Each bind reads whatever list and set are current at that moment. Row clicks go
 * from each view holder to the one ClickListener given at construction, which can then call
 * getArticle with the reported position.
 */
package tv.talnetra.b2c.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.databinding.ArticleItemBinding;
import tv.talnetra.b2c.model.Article;
import tv.talnetra.b2c.util.AppUtils;

public final class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder> {
    /**
     * Used for image loading and color lookup on every bind, for as long as the adapter lives.
     */
    private Context context;
    private ArticleViewHolder.ClickListener listener;
    /**
     * Starts as an empty list, so getItemCount returns 0 before the first setArticles call.
     */
    private List<Article> articles;
    /**
     * Checked with contains on each bind; starts empty, so no row is shaded until setReadIds is
     * called.
     */
    private Set<String> readIds;

    public ArticleAdapter(Context context, ArticleViewHolder.ClickListener clickListener) {
        this.context = context;
        this.listener = clickListener;
        this.articles = new ArrayList();
        this.readIds = SetsKt.emptySet();
    }

    public final void setArticles(List<Article> list) {
        // The given list is stored as is, not copied; notifyDataSetChanged then rebinds every
        // visible row.
        this.articles = list;
        notifyDataSetChanged();
    }

    public final void setReadIds(Set<String> set) {
        // Does not notify the adapter, so rows already on screen keep their old background until
        // they are bound again, for example after setArticles or a scroll.
        this.readIds = set;
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder articleViewHolder, int i) {
        Article article = (Article) this.articles.get(i);
        TextView textView = articleViewHolder.getBinding().articleName;
        textView.setText(article.getTitle());
        textView = articleViewHolder.getBinding().articleDate;
        textView.setText(article.getDateString());
        textView = articleViewHolder.getBinding().articleDescription;
        textView.setText(article.getFormattedContent());
        // TextUtils.isEmpty is true for null or "", which clears the image; any other string goes
        // to loadImage with no URL check here.
        String image = article.getImage();
        // Both branches write to the image view because holders are recycled, and skipping the
        // clear would leave the previous row's picture in place.
        if (TextUtils.isEmpty(image)) {
            AppUtils appUtils = AppUtils.INSTANCE;
            Context context = this.context;
            ImageView imageView = articleViewHolder.getBinding().articleImage;
            appUtils.clearImage(context, imageView);
        } else {
            AppUtils appUtils2 = AppUtils.INSTANCE;
            Context context2 = this.context;
            ImageView imageView2 = articleViewHolder.getBinding().articleImage;
            appUtils2.loadImage(context2, image, imageView2);
        }
        // Articles that were already read get a gray background
        LinearLayout linearLayout = articleViewHolder.getBinding().itemContainer;
        boolean contains = this.readIds.contains(article.getId());
        Context context3 = this.context;
        // From here i holds a color resource id, not the position; both branches set it so a
        // recycled row never keeps the gray or white of its earlier article.
        if (contains) {
            i = R.color.colorGrayBackground;
        } else {
            i = R.color.colorWhite;
        }
        linearLayout.setBackgroundColor(ContextCompat.getColor(context3, i));
    }

    @Override
    public int getItemCount() {
        return this.articles.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list, such as
     * RecyclerView.NO_POSITION (-1).
     */
    public final Article getArticle(int i) {
        return (Article) this.articles.get(i);
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, since RecyclerView attaches the row itself;
        // the view type i is ignored because every row uses item_article.
        ArticleItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_article, viewGroup, false);
        return new ArticleViewHolder(binding, this.listener);
    }

    public static final class ArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ArticleItemBinding binding;
        private final ClickListener listener;

        public interface ClickListener {
            void onItemClick(View view, int i, ArticleViewHolder articleViewHolder);
        }

        public ArticleViewHolder(ArticleItemBinding articleItemBinding, ClickListener clickListener) {
            super(articleItemBinding.getRoot());
            this.binding = articleItemBinding;
            this.listener = clickListener;
            this.binding.getRoot().setOnClickListener(this);
        }

        public final ArticleItemBinding getBinding() {
            return this.binding;
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed, and it is passed on unchanged.
            this.listener.onItemClick(view, getAdapterPosition(), this);
        }
    }
}
