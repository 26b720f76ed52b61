/*
 * Exercises AppFirebaseMessagingService under AppTestRunner, with BackendRule supplying a backend
 * whose stored JSON the tests inspect. push() builds data messages as Firebase delivers them; they
 * reach the service through a broadcast or straight through handleIntent. waitForNotification
 * takes the single posted notification and clears the shade, and open() starts MainActivity with
 * that notification's saved intent to see which fragment it shows. Delivery and open reports are
 * read from the backend's pushStatuses array, token registration from its pushData and
 * sputnikUsers objects; since the service and backend work asynchronously, the helpers poll with
 * sleeps.
 */
package tv.talnetra.b2c.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import tv.talnetra.b2c.AppTestRunner;
import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.activity.CompetitionStatusActivity;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.activity.container.QuestionAnswerPricingContainerActivity;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.fragment.NewEpisodesListFragment;
import tv.talnetra.b2c.fragment.NewsFragment;
import tv.talnetra.b2c.fragment.PreviewListFragment;
import tv.talnetra.b2c.fragment.PricingFragment;
import tv.talnetra.b2c.fragment.ProgramEpisodesFragment;
import tv.talnetra.b2c.fragment.SavedProgramListFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionListFragment;
import tv.talnetra.b2c.fragment.favorites.FavoritesTabContainerFragment;

/** Push messages: delivered as Firebase delivers them, shown per type, opened on their screen; the push token. */
@RunWith(AppTestRunner.class)
public class AppFirebaseMessagingServiceTest {
    /**
     * backend().stored() returns the JSON the app has sent, such as pushStatuses, pushData and
     * sputnikUsers.
     */
    @Rule public BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's shadow of this manager records posted notifications, which waitForNotification
     * reads and clears.
     */
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Firebase's receiver hands the message to the app's service, which shows it and reports it delivered. */
    @Test
    public void aNewsPushFromFirebaseIsShownOpensTheNewsAndIsReportedDelivered() throws Exception {
        // Built and created but never started, so the push reaches it only through the binder
        // registered below.
        AppFirebaseMessagingService service = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();
        // Firebase binds to the app's own service; the host hands it the service's binder
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppFirebaseMessagingService.class),
                service.onBind(new Intent("com.google.firebase.MESSAGING_EVENT")));
        // Limited to the app's package so only its receiver gets the broadcast; es_interaction_id
        // i-1 is the id the delivery report must carry.
        app.sendBroadcast(push("news", "newsId", "5", "es_interaction_id", "i-1").setPackage(app.getPackageName()));

        Notification notification = waitForNotification();
        assertEquals("title news", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString()); // es_title over es_content
        assertEquals("content news", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        // Delivery is reported once the push is shown, before the notification is opened.
        assertEquals("i-1 DELIVERED", status(waitForStatuses(1).get(0)));
        Fragment shown = open(intent);
        assertTrue(shown instanceof NewsFragment);
        // The push's newsId arrives as the EXTRA_ID_TO_OPEN argument of the news screen.
        assertEquals("5", shown.getArguments().getString("EXTRA_ID_TO_OPEN"));
    }

    /** A new token reaches both servers and the eSputnik id is kept; an opened push is reported opened. */
    @Test
    public void aNewTokenRegistersThePushDataAndTheEsputnikContactAndAnOpenedPushIsReported() throws Exception {
        // A known ANDROID_ID lets the registered contact be found below under device-1.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1"); // as a device has
        AppFirebaseMessagingService service = Robolectric.setupService(AppFirebaseMessagingService.class);
        // A NEW_TOKEN action with a token extra announces a new push token.
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));
        // Polls up to 100 times at 50 ms until both the kept contact id and the token's pushData
        // entry exist; either may finish first.
        for (int i = 0; i < 100 && (PreferenceManager.getDefaultSharedPreferences(app).getString("PREF_ESPUTNIK_ID", null) == null
                || !backend.backend().stored().getAsJsonObject("pushData").has("token-1")); i++) { // two calls, in parallel
            Thread.sleep(50);
        }
        JsonObject stored = backend.backend().stored();
        JsonObject pushData = stored.getAsJsonObject("pushData").getAsJsonObject("token-1");
        // A new token is registered with both kinds of notification enabled.
        assertTrue(pushData.get("generalNotificationsEnabled").getAsBoolean());
        assertTrue(pushData.get("contestNotificationsEnabled").getAsBoolean());
        JsonObject user = stored.getAsJsonObject("sputnikUsers").getAsJsonObject("device-1");
        assertEquals("token-1", user.get("token").getAsString());
        assertEquals("android", user.get("os").getAsString());
        // The sputnik_id the backend gave the contact is the one kept under PREF_ESPUTNIK_ID.
        assertEquals(user.get("sputnik_id").getAsString(),
                PreferenceManager.getDefaultSharedPreferences(app).getString("PREF_ESPUTNIK_ID", null));

        service.handleIntent(push("bookmarks", "es_interaction_id", "i-2"));
        Intent intent = shadowOf(waitForNotification().contentIntent).getSavedIntent();
        // Waiting for the delivery report first ensures the open report is the second entry in
        // pushStatuses.
        waitForStatuses(1);
        open(intent);
        assertEquals("i-2 OPENED", status(waitForStatuses(2).get(1)));
    }

    /** Each type opens its screen; qaPricing opens the Q&A with its pricing; a competition opens its status over the list. */
    @Test
    public void eachPushTypeOpensItsScreen() throws Exception {
        AppFirebaseMessagingService service = Robolectric.setupService(AppFirebaseMessagingService.class);
        // Pairs of push type and the fragment MainActivity is expected to show for it.
        Object[][] screens = {{"pricing", PricingFragment.class}, {"news", NewsFragment.class},
                {"competitionList", CompetitionListFragment.class}, {"questions", ProgramEpisodesFragment.class},
                {"bookmarks", FavoritesTabContainerFragment.class}, {"offline", SavedProgramListFragment.class},
                {"main", PreviewListFragment.class}, {"newEpisodes", NewEpisodesListFragment.class}};
        for (Object[] screen : screens) {
            // Pushes go one at a time; waitForNotification clears the shade after each, so each
            // check sees only the newest.
            service.handleIntent(push((String) screen[0]));
            Intent intent = shadowOf(waitForNotification().contentIntent).getSavedIntent();
            assertEquals(screen[0], intent.getStringExtra("EXTRA_PUSH_TYPE"));
            assertEquals(screen[0].toString(), screen[1], open(intent).getClass());
        }

        // update opens no in-app screen: opening it starts an activity whose URI has the market
        // scheme.
        service.handleIntent(push("update"));
        open(shadowOf(waitForNotification().contentIntent).getSavedIntent());
        assertEquals("market", shadowOf(app).getNextStartedActivity().getData().getScheme());

        // qaPricing is rewritten as type questions with the SHOULD_OPEN_PRICING_ID marker, so
        // MainActivity shows the Q&A episodes and then starts the pricing container.
        service.handleIntent(push("qaPricing"));
        Intent qa = shadowOf(waitForNotification().contentIntent).getSavedIntent();
        assertEquals("questions", qa.getStringExtra("EXTRA_PUSH_TYPE"));
        assertEquals("SHOULD_OPEN_PRICING_ID", qa.getStringExtra("EXTRA_ID_TO_OPEN"));
        assertTrue(open(qa) instanceof ProgramEpisodesFragment);
        assertEquals(QuestionAnswerPricingContainerActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        service.handleIntent(push("competition", "competitionId", "1"));
        // The competition notification holds two intents: MainActivity on the competition list
        // underneath, then the status activity for competition 1 on top.
        Intent[] stack = shadowOf(waitForNotification().contentIntent).getSavedIntents();
        assertEquals(2, stack.length);
        assertTrue(open(stack[0]) instanceof CompetitionListFragment);
        assertEquals(CompetitionStatusActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals(1, stack[1].getIntExtra("EXTRA_COMPETITION_ID", 0));
        // Started with that intent, the status activity is not finishing after setup, so the
        // competition id it carries is usable.
        assertTrue(!Robolectric.buildActivity(CompetitionStatusActivity.class, stack[1]).setup().get().isFinishing());
    }

    /** PREF_PUSH_ENABLED and PREF_COMPETITION_PUSH_ENABLED hold unless the push is forced. */
    @Test
    public void pushPreferencesHoldUnlessForced() throws Exception {
        // commit writes synchronously; with both switches off, neither push may post a
        // notification.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("PREF_PUSH_ENABLED", false)
                .putBoolean("PREF_COMPETITION_PUSH_ENABLED", false).commit();
        AppFirebaseMessagingService service = Robolectric.setupService(AppFirebaseMessagingService.class);
        service.handleIntent(push("news"));
        service.handleIntent(push("competition", "competitionId", "1"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // forced true overrides the switches; the opened intent carries EXTRA_IDENTIFIER 9 for
        // news.
        service.handleIntent(push("news", "forced", "true"));
        assertEquals(9, shadowOf(waitForNotification().contentIntent).getSavedIntent().getIntExtra("EXTRA_IDENTIFIER", 0));

        // competition pushes off, general pushes on: the competition push opens the list, not its status
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("PREF_PUSH_ENABLED", true).commit();
        service.handleIntent(push("competition", "competitionId", "1"));
        Intent[] intents = shadowOf(waitForNotification().contentIntent).getSavedIntents();
        assertEquals(1, intents.length);
        // A single intent with identifier 15, not the two-intent stack that an allowed competition
        // push gives.
        assertEquals(15, intents[0].getIntExtra("EXTRA_IDENTIFIER", 0));
    }

    /** A data message as Firebase delivers it: its keys are the intent's extras. */
    private static Intent push(String type, String... keysAndValues) {
        // Every push gets type, title, message, es_title and es_content derived from its type,
        // e.g. news gives title news and content news.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("type", type).putExtra("title", "title " + type).putExtra("message", "message " + type)
                .putExtra("es_content", "content " + type).putExtra("es_title", "title " + type);
        // Arguments must come as key, value pairs; an odd count throws on the missing value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        return intent;
    }

    /** The one notification shown (each push replaces the last, id 0), taken off the shade. */
    private Notification waitForNotification() throws InterruptedException {
        // Polls up to 100 times at 50 ms, idling the main looper so posted work runs.
        for (int i = 0; i < 100 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // Exactly one notification is expected; cancelAll then empties the shade so the next push
        // is counted alone.
        assertEquals(1, shown.size());
        notifications.cancelAll();
        return shown.get(0);
    }

    /** Opens MainActivity as the notification does and returns the screen it shows. */
    private Fragment open(Intent intent) {
        // Created, started and resumed with the notification's intent; idling lets the fragment
        // transaction finish before the content frame is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
    }

    private static String status(com.google.gson.JsonElement status) {
        // Formats a status entry as interaction id then status, e.g. i-1 DELIVERED.
        return status.getAsJsonObject().get("interactionId").getAsString() + " " + status.getAsJsonObject().get("status").getAsString();
    }

    /**
     * Polls up to 100 times at 50 ms until pushStatuses has at least count entries, then returns
     * it unchecked; a timeout surfaces when the caller indexes it.
     */
    private JsonArray waitForStatuses(int count) throws InterruptedException {
        for (int i = 0; i < 100 && backend.backend().stored().getAsJsonArray("pushStatuses").size() < count; i++) {
            Thread.sleep(50);
        }
        return backend.backend().stored().getAsJsonArray("pushStatuses");
    }
}
