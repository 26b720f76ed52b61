/*
 * Base type exposing a quiz question's text view and the RadioGroup meant for its answer buttons;
 * both are set once by a subclass constructor, and since this class creates no answer buttons, any
 * are added by callers.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A quiz question and the group its answer buttons are added to.
 */
public abstract class QuestionBinding extends ViewDataBinding {
    public final RadioGroup groupQuestionAnswers;

    public final TextView questionText;

    protected QuestionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RadioGroup groupQuestionAnswers
        , TextView questionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupQuestionAnswers = groupQuestionAnswers;
        this.questionText = questionText;
    }
}
