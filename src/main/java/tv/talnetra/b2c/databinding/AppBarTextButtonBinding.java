package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_qa_answer that QuestionAnswerSentActivity reads: the button that closes the
 * screen.
 */
public abstract class AppBarTextButtonBinding extends ViewDataBinding {
    public final Button actionButton;

    protected AppBarTextButtonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }
}
