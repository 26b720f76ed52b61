/*
 * Base binding for a questions screen with a send button, a play button, a RecyclerView of
 * questions, and a header made of an image container, an image and a title. QuestionsBinding
 * extends it, takes each view out of its mapped bindings array and passes it here once.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractQuestionsBinding extends androidx.databinding.ViewDataBinding  { 
    public final Button sendButton;
    public final ConstraintLayout imageContainer;
    public final ImageButton playButton;
    public final RecyclerView questionsList;
    public final ImageView topImage;
    public final TextView topTitle;

    /**
     * Stores each argument unchanged; callers must follow this parameter order, which is not the
     * slot order QuestionsBinding uses.
     */
    protected AbstractQuestionsBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, Button sendButton, ConstraintLayout imageContainer, ImageButton playButton, RecyclerView questionsList, ImageView topImage, TextView topTitle) {
        super(bindingComponent, view, localFieldCount);
        this.sendButton = sendButton;
        this.imageContainer = imageContainer;
        this.playButton = playButton;
        this.questionsList = questionsList;
        this.topImage = topImage;
        this.topTitle = topTitle;  } 
}
