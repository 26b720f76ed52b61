/*
 * Holds the info screen's title and body text views for a subclass to fill.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_competition_info that CompetitionInfoFragment reads: title and text.
 */
public abstract class BannerBaseBinding extends ViewDataBinding {
    public final TextView text2;
    public final TextView topTitle;

    /**
     * text2 comes before topTitle, and both are TextViews, so a swapped order compiles without any
     * error.
     */
    protected BannerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView text2, TextView topTitle) {
        super(bindingComponent, root, localFieldCount);
        this.text2 = text2;
        this.topTitle = topTitle;
    }
}
