/*
 * Checks the Q&A programme opened as screen 25. A paid video and the ask-question menu each show a
 * purchase prompt whose positive button starts the Q&A pricing screen, and a Q&A campaign code
 * lets the same menu start the question form. The form and the sent screen are built as activities
 * from intents, and their spinner and OK button are checked. assertPromptOpensQaPricing reads the
 * latest dialog, presses its positive button and checks the activity that follows.
 */
package tv.talnetra.b2c.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.talnetra.b2c.fragment.schedule.ScheduleFragmentTest.waitFor;

import android.content.DialogInterface;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.TalneTraApp;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.activity.QuestionAnswerAskActivity;
import tv.talnetra.b2c.activity.QuestionAnswerSentActivity;
import tv.talnetra.b2c.activity.container.QuestionAnswerPricingContainerActivity;
import tv.talnetra.b2c.auth.R;

/** The Q&A programme (id 25) behind its entitlement check, and asking a question. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerProgramTest {
    @Rule public BackendRule backend = new BackendRule();

    private final TalneTraApp app = (TalneTraApp) RuntimeEnvironment.getApplication();

    @Test
    public void unpaidPromptsLeadToQaPricingAndAQaPlanOpensTheQuestionForm() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 25)).setup().get();
        RecyclerView list = main.findViewById(R.id.item_list);
        waitFor(() -> list.getAdapter().getItemCount() == 4); // the programme's header and its three videos
        // A 4000 px tall layout, so that row 3 is bound and its view holder exists.
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);

        // the third video is not free: the Q&A purchase prompt, whose button opens Q&A pricing
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.image_container).performClick();
        assertPromptOpensQaPricing(main, R.string.qa_dialog_purchase_to_watch);

        shadowOf(main).clickMenuItem(R.id.action_ask_question);
        assertPromptOpensQaPricing(main, R.string.qa_buy_question_subscription);

        // With this campaign code set on the app, the menu starts the question form instead of
        // prompting.
        app.setCampaignCode("qa_1_month");
        shadowOf(main).clickMenuItem(R.id.action_ask_question);
        QuestionAnswerAskActivity ask = Robolectric.buildActivity(QuestionAnswerAskActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Spinner types = ask.findViewById(R.id.spinner);
        // The spinner offers every entry of question_types_array and starts on Grammar.
        assertEquals(app.getResources().getStringArray(R.array.question_types_array).length, types.getAdapter().getCount());
        assertEquals("Grammar", types.getSelectedItem().toString());

        // The sent screen is built without an intent, and its OK button finishes it.
        QuestionAnswerSentActivity sent = Robolectric.buildActivity(QuestionAnswerSentActivity.class).setup().get();
        sent.findViewById(R.id.qa_answer_ok).performClick();
        assertTrue(sent.isFinishing());
    }

    private static void assertPromptOpensQaPricing(MainActivity main, int message) {
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(message), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the button's click run before the started activity is read.
        ShadowLooper.idleMainLooper();
        assertEquals(QuestionAnswerPricingContainerActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
