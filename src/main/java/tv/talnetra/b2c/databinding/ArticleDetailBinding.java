/*
 * Stores the seven article-screen views as final fields, which a subclass constructor fills in one
 * call.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of activity_article (ArticleActivity); ArticleBinding maps them.
 */
public abstract class ArticleDetailBinding extends ViewDataBinding {
    /**
     * The class only holds references to these views and sets nothing on them.
     */
    public final AppBarLayout appBar;
    public final TextView articleDate;
    public final TextView articleDescription;
    public final ImageView articleImage;
    public final TextView articleName;
    public final ScrollView contentView;
    public final ConstraintLayout imageContainer;

    /**
     * The arguments follow the field names in alphabetical order. articleDate, articleDescription
     * and articleName are all TextViews, so swapping two of them still compiles but shows the text
     * in the wrong view.
     */
    protected ArticleDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appBar, TextView articleDate, TextView articleDescription, ImageView articleImage, TextView articleName, ScrollView contentView, ConstraintLayout imageContainer) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.articleDate = articleDate;
        this.articleDescription = articleDescription;
        this.articleImage = articleImage;
        this.articleName = articleName;
        this.contentView = contentView;
        this.imageContainer = imageContainer;
    }
}
