/*
 * Shows quiz questions, each with its answers as a group of radio buttons built in code at bind
 * time. The constructor prepares what every button shares: a color list that is gray when
 * unchecked and the primary color when checked, a pixel padding and margin read from dimension
 * resources, and one layout params object. On each bind the group is emptied, refilled from the
 * question's answers, and its check restored from the question's selected answer id. Selection
 * changes go to an AnswerSelectListener with the question's position and the answer id.
 */
package tv.talnetra.b2c.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.orhanobut.logger.Logger;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.databinding.QuestionBinding;
import tv.talnetra.b2c.model.Answer;
import tv.talnetra.b2c.model.Question;

public final class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
    private Context context;
    private List<Question> questions;
    private QuestionViewHolder.AnswerSelectListener listener;
    private ColorStateList radioColors;
    private final int leftPadding;
    private final int topMargin;
    private final RadioGroup.LayoutParams radioLayoutParams;

    public QuestionAdapter(Context c, QuestionViewHolder.AnswerSelectListener l) {
        context = c;
        listener = l;
        questions = new ArrayList<>();

        // The first state set, the negated state_checked, matches unchecked buttons and the second
        // matches checked ones. The button text and its tint both use this list.
        radioColors = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked},
                        new int[]{android.R.attr.state_checked}
                },
                new int[]{
                        ContextCompat.getColor(context, R.color.grayButton),
                        ContextCompat.getColor(context, R.color.colorPrimary)
                }
        );

        // getDimension returns pixels as a float and the cast drops the fraction, so 12.75 becomes
        // 12.
        leftPadding = (int) context.getResources().getDimension(R.dimen.quiz_radio_left_padding);
        topMargin = (int) context.getResources().getDimension(R.dimen.quiz_radio_top_margin);

        // This single instance is passed to addView for every radio button in every row.
        radioLayoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setQuestions(List<Question> q) {
        questions = q;
        notifyDataSetChanged();
    }

    // setSupportButtonTintList is a restricted API
    @SuppressLint("RestrictedApi")
    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        Logger.d("binding view holder", new Object[0]);

        Question q = questions.get(position);
        holder.getBinding().questionText.setText(q.getQuestion());

        List<Answer> answers = q.getAnswers();
        // Old buttons are removed first because holders are reused. Otherwise a recycled row would
        // also show the previous question's answers.
        holder.getBinding().groupQuestionAnswers.removeAllViews();

        radioLayoutParams.setMargins(0, topMargin, 0, 0);

        for (Answer a: answers) {
            AppCompatRadioButton radio = new AppCompatRadioButton(context);
            // The answer id becomes the view id, which is what check and onCheckedChanged use, so
            // ids must be unique within one question.
            radio.setId(a.getId());
            radio.setText(a.getAnswer());
            // The size is in scaled pixels, so it follows the user's font size setting.
            radio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            radio.setPadding(leftPadding, 0, 0, 0);
            radio.setTextColor(radioColors);
            radio.setSupportButtonTintList(radioColors);

            holder.getBinding().groupQuestionAnswers.addView(radio, radioLayoutParams);
        }

        // clearCheck and check both notify the group's listener, so onAnswerSelected also runs
        // during binding: with -1 after clearCheck and with the stored id after check.
        holder.getBinding().groupQuestionAnswers.clearCheck();
        // A null id means no answer has been chosen yet, and the group stays cleared.
        Integer selectedId = q.getSelectedAnswerId();
        if (selectedId != null)
            holder.getBinding().groupQuestionAnswers.check(selectedId);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        QuestionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_question, viewGroup, false);
        return new QuestionViewHolder(binding, listener);
    }

    public static final class QuestionViewHolder extends RecyclerView.ViewHolder implements RadioGroup.OnCheckedChangeListener {
        private final QuestionBinding binding;
        private final AnswerSelectListener listener;

        public QuestionViewHolder(@NonNull QuestionBinding b, @NonNull AnswerSelectListener l) {
            super(b.getRoot());

            binding = b;
            listener = l;

            binding.groupQuestionAnswers.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) this);
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int answerId) {
            // answerId is -1 when the group is cleared, and the position may be -1 if the holder
            // has no known position.
            listener.onAnswerSelected(radioGroup, getAdapterPosition(), answerId);
        }

        public interface AnswerSelectListener {
            void onAnswerSelected(RadioGroup rg, int questionIndex, int answerId);
        }

        public QuestionBinding getBinding() { return binding; }
    }
}
