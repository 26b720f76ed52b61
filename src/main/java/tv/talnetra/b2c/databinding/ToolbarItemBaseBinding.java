/*
 * Declares six public final view fields: a decor image, an image container, a button, a secondary
 * text, and a top image and title. The constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding and then stores each view as passed; nothing here finds
 * or binds views.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_competition_over_video (CompetitionOverVideoFragment); LessonIntroBinding maps
 * them. button is the play button.
 */
public abstract class ToolbarItemBaseBinding extends ViewDataBinding {
    public final ImageView decor;
    public final ConstraintLayout imageContainer;
    public final ImageButton button;
    public final TextView text2;
    public final ImageView topImage;
    public final TextView topTitle;

    /**
     * Parameter order is decor, imageContainer, button, text2, topImage, topTitle, and a subclass
     * must pass its views in exactly this order.
     */
    protected ToolbarItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView decor, ConstraintLayout imageContainer, ImageButton button, TextView text2, ImageView topImage, TextView topTitle) {
        super(bindingComponent, root, localFieldCount);
        this.decor = decor;
        this.imageContainer = imageContainer;
        this.button = button;
        this.text2 = text2;
        this.topImage = topImage;
        this.topTitle = topTitle;
    }
}
