/*
 * Keeps the question-type spinner as a final field filled by a subclass constructor; no variables
 * are bound here.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_qa_ask_question that QuestionAnswerAskActivity reads: the question-type
 * spinner.
 */
public abstract class AppBarSpinnerFormBinding extends ViewDataBinding {
    /**
     * Set once by the constructor and final, so it stays the same view for the binding's life.
     */
    public final AppCompatSpinner spinner;

    protected AppBarSpinnerFormBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatSpinner spinner) {
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner;
    }
}
