/*
 * Robolectric test that opens CompetitionStatusActivity for competition 7 against a MockWebServer
 * whose three queued JSON responses are served in order: a "question" status, an empty reply to
 * the answers post, then a "statistics" status. setUp starts the server, publishes its base URL in
 * the talnetra.backend system property and stores a user uid and email; tearDown clears the
 * property and stops the server. The single test answers the two questions out of order, watches
 * the send button become enabled only once both have an answer, and checks the posted body before
 * the screen switches to statistics. Small static helpers find a row's RadioGroup, build JSON
 * responses and parse recorded request bodies.
 */
package tv.talnetra.b2c.fragment.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.talnetra.b2c.activity.CompetitionStatusActivity;
import tv.talnetra.b2c.auth.R;

import static tv.talnetra.b2c.fragment.schedule.ScheduleFragmentTest.waitFor;

/** A competition in its "question" state; the answers go out once every question has one. */
@RunWith(RobolectricTestRunner.class)
public class CompetitionQuestionsFragmentTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own server and its
     * own queue of responses.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // url("/") yields the base URL with a trailing slash; the app's requests go to paths under
        // it, such as /competition/sendAnswers.
        System.setProperty("talnetra.backend", server.url("/").toString());
        // These values are expected back in the sendAnswers body as "uid" and "email".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("PREF_USER_UID", "u-1").putString("PREF_USER_EMAIL", "ann@example.org").apply();
    }

    @After
    public void tearDown() throws Exception {
        // The property is cleared before shutdown so that no later test in the same JVM finds the
        // address of a stopped server.
        System.clearProperty("talnetra.backend");
        server.shutdown();
    }

    @Test
    public void answersAreSentOnlyWhenEveryQuestionHasOneThenTheStatusIsShownAgain() throws Exception {
        // First response, used for the initial status request: two questions with two answers
        // each; its competitionId of 99 differs from the screen's 7, so the test can tell which id
        // the app sends.
        server.enqueue(json("{\"status\":\"question\",\"data\":{\"competitionId\":99,\"preview\":\"\",\"videoLink\":\"\","
                + "\"questions\":[{\"id\":1,\"question\":\"One?\",\"answers\":[{\"id\":11,\"answer\":\"a\"},{\"id\":12,\"answer\":\"b\"}]},"
                + "{\"id\":2,\"question\":\"Two?\",\"answers\":[{\"id\":21,\"answer\":\"c\"},{\"id\":22,\"answer\":\"d\"}]}]}}"));
        // Answers the sendAnswers post; the body is never read, so an empty object is enough.
        server.enqueue(json("{}"));
        // Answers the status request that follows sending, which moves the screen to statistics.
        server.enqueue(json("{\"status\":\"statistics\",\"data\":{\"message1\":\"Thanks\",\"message2\":\"Results soon\","
                + "\"totalQuestions\":2,\"answeredQuestions\":2}}"));
        CompetitionStatusActivity activity = Robolectric.buildActivity(CompetitionStatusActivity.class,
                CompetitionStatusActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 7)).setup().get();
        // The fragment is swapped in only after the asynchronous status response arrives, so the
        // test polls the content frame.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof CompetitionQuestionsFragment);
        // takeRequest returns null after five seconds without a request, and body() would then
        // throw; the first recorded request is the status call, carrying the id 7 from the intent.
        assertEquals(7, body(server.takeRequest(5, TimeUnit.SECONDS)).get("competitionId").getAsInt());

        RecyclerView questions = activity.findViewById(R.id.questions_list);
        Button send = activity.findViewById(R.id.btn_send_answers);
        // RadioGroup.check takes a view id, so each answer's radio button must carry its answer id
        // (here 22) as its view id; with only question 2 answered, sending stays disabled.
        group(questions, 1).check(22);
        assertFalse(send.isEnabled());
        group(questions, 0).check(11);
        // Both questions now have an answer, which is the condition that enables sending.
        assertTrue(send.isEnabled());

        send.performClick();
        // The second recorded request; MockWebServer records requests in the order they arrived.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/competition/sendAnswers", request.getPath());
        JsonObject sent = body(request);
        assertEquals(7, sent.get("competitionId").getAsInt()); // this screen's id, not the payload's 99
        assertEquals("u-1", sent.get("uid").getAsString());
        assertEquals("ann@example.org", sent.get("email").getAsString());
        // The answers list follows question order (1, then 2) even though 22 was checked before
        // 11.
        assertEquals(new JsonParser().parse("[{\"questionId\":1,\"answerId\":11},{\"questionId\":2,\"answerId\":22}]"),
                sent.get("answers"));
        // The third queued response switches the content frame to the statistics fragment.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof CompetitionStatisticsFragment);
    }

    private static RadioGroup group(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out; both
        // question rows are on screen here.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.group_question_answers);
    }

    private static MockResponse json(String body) {
        // The JSON content type is set on every canned response so the client treats the body as
        // JSON.
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private static JsonObject body(RecordedRequest request) {
        // readUtf8 consumes the recorded body, so call this only once per request.
        return new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject();
    }
}
