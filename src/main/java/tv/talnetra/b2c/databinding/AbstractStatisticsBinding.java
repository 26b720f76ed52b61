/*
 * Base binding for a statistics screen: a header with a decor image, a title and an image
 * container, two body texts separated by two divider views, and a container with total and
 * answered counts, plus a Guideline. StatisticsBinding passes in the eleven views once, and they
 * stay in final fields.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

public abstract class AbstractStatisticsBinding extends androidx.databinding.ViewDataBinding  { 
    public final ImageView decor;
    /**
     * Both dividers are plain View, so the subclass needs no narrower cast for them.
     */
    public final View divider1;
    public final View divider2;
    public final Guideline guideline;
    public final ConstraintLayout imageContainer;
    public final ConstraintLayout statisticsContainer;
    public final TextView text2;
    public final TextView text3;
    public final TextView topTitle;
    public final TextView answeredText;
    public final TextView totalText;

    /**
     * answeredText comes before totalText here, the opposite of their slots 10 and 9 in
     * StatisticsBinding. Both are TextView, so passing them in the wrong order would still
     * compile.
     */
    protected AbstractStatisticsBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, ImageView decor, View divider1, View divider2, Guideline guideline, ConstraintLayout imageContainer, ConstraintLayout statisticsContainer, TextView text2, TextView text3, TextView topTitle, TextView answeredText, TextView totalText) {
        super(bindingComponent, view, localFieldCount);
        this.decor = decor;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.guideline = guideline;
        this.imageContainer = imageContainer;
        this.statisticsContainer = statisticsContainer;
        this.text2 = text2;
        this.text3 = text3;
        this.topTitle = topTitle;
        this.answeredText = answeredText;
        this.totalText = totalText;
    }
}
