/*
 * Abstract binding whose constructor copies twelve views into final public fields, one per
 * parameter, after the base ViewDataBinding is built. The four circle images and the four
 * containers are numbered fields rather than arrays, so code that treats them as a group must name
 * each one. OnboardingBinding is the subclass that supplies them from mapped slots.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

/**
 * Views of activity_intro that IntroTabActivity reads: the root, the four flipping top circles,
 * the pager, its indicator and the skip button.
 */
public abstract class OnboardingPagerBinding extends ViewDataBinding {
    public final TextView btnSkip;
    public final ImageView circleImage1;
    public final ImageView circleImage2;
    public final ImageView circleImage3;
    public final ImageView circleImage4;
    public final FrameLayout containerTopCircleIcon;
    public final FrameLayout containerTopCircleIcon2;
    public final FrameLayout containerTopCircleIcon3;
    public final FrameLayout containerTopCircleIcon4;
    public final PageIndicatorView pageIndicatorView;
    /**
     * A public field holding the layout root, set like the others from a constructor argument.
     */
    public final RelativeLayout rootView;
    public final ViewPager viewpager;

    /**
     * Parameters are in alphabetical order of field name, not in layout order, so a caller must
     * match this list exactly.
     */
    protected OnboardingPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView btnSkip, ImageView circleImage1, ImageView circleImage2, ImageView circleImage3, ImageView circleImage4, FrameLayout containerTopCircleIcon, FrameLayout containerTopCircleIcon2, FrameLayout containerTopCircleIcon3, FrameLayout containerTopCircleIcon4, PageIndicatorView pageIndicatorView, RelativeLayout rootView, ViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.btnSkip = btnSkip;
        this.circleImage1 = circleImage1;
        this.circleImage2 = circleImage2;
        this.circleImage3 = circleImage3;
        this.circleImage4 = circleImage4;
        this.containerTopCircleIcon = containerTopCircleIcon;
        this.containerTopCircleIcon2 = containerTopCircleIcon2;
        this.containerTopCircleIcon3 = containerTopCircleIcon3;
        this.containerTopCircleIcon4 = containerTopCircleIcon4;
        this.pageIndicatorView = pageIndicatorView;
        this.rootView = rootView;
        this.viewpager = viewpager;
    }
}
