/*
 * Holds the five views of an update screen for a ViewDataBinding subclass; UpdateBinding maps them
 * from its layout and passes them to the constructor once.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Update screen views: the update button, the image container and three text views, including
 * textSendAgain.
 */
public abstract class AbstractUpdateBinding extends androidx.databinding.ViewDataBinding  { 
    public final Button updateButton;
    public final ConstraintLayout imageContainer;
    public final TextView text2;
    public final TextView textSendAgain;
    public final TextView topTitle;

    /**
     * Stores the arguments in this order: button, image container, then text2, textSendAgain and
     * topTitle. The three TextViews can be swapped by a caller without a compile error.
     */
    protected AbstractUpdateBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, Button updateButton, ConstraintLayout imageContainer, TextView text2, TextView textSendAgain, TextView topTitle) {
        super(bindingComponent, view, localFieldCount);
        this.updateButton = updateButton;
        this.imageContainer = imageContainer;
        this.text2 = text2;
        this.textSendAgain = textSendAgain;
        this.topTitle = topTitle;  } 
}
