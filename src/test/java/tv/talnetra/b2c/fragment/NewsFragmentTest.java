/*
 * Covers the news screen, which MainActivity opens for id 9, in two flows. In the first, a launch
 * that carries the news id "n2" opens ArticleActivity. Opening it stores "n2" in the
 * PREF_SEEN_NEWS_IDS set, and the list then greys that row after a pause and resume. A later
 * pull-to-refresh must not open the article again. In the second, a cached article with a recent
 * NEWS_UPDATE_DATE_KEY is shown without a fetch until a pull-to-refresh loads two articles,
 * rewrites the cache and moves the stamp to now.
 */
package tv.talnetra.b2c.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.talnetra.b2c.ScreenSteps.pullToRefresh;
import static tv.talnetra.b2c.fragment.schedule.ScheduleFragmentTest.waitFor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.activity.ArticleActivity;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.model.Article;
import tv.talnetra.b2c.storage.ArticleRepository;

/** News from the API and the article cache; a pushed news id opens its article, which then reads as seen. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * The application context that both tests use to read colours and to build intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The default preferences, which hold the seen-news ids and the time of the last news update.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void pushedNewsIdOpensItsArticleWhichIsThenMarkedSeen() throws Exception {
        // Id 9 with the extras "n2" and "news" asks the screen to open that news item as soon as
        // it loads.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Launcher.newIntentWithExtras(app, 9, "n2", "news", null)).setup();
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        waitFor(() -> ArticleActivity.class.getName().equals(
                shadowOf(main.get()).peekNextStartedActivity().getComponent().getClassName())); // over the intro
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), opened.getComponent().getClassName());
        // Building ArticleActivity from the captured intent loads the article; building it is also
        // what the seen-set check below depends on.
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, opened).setup().get();
        assertEquals("Download lessons for the road", ((TextView) article.findViewById(R.id.article_name)).getText().toString());
        // Only the opened article is recorded as seen; the other news item stays out of the set.
        assertEquals(Collections.singleton("n2"), prefs.getStringSet("PREF_SEEN_NEWS_IDS", null));

        main.pause().resume(); // back from the article: the seen one is grey, the unseen one white
        RecyclerView list = main.get().findViewById(R.id.news_list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // The API returns two news items.
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the unseen item, with a white background; row 1 is "n2", which has been seen
        // and so is grey.
        assertEquals(app.getColor(R.color.colorWhite), background(list, 0));
        assertEquals(app.getColor(R.color.colorGrayBackground), background(list, 1));

        // Clears the queue so that the peek below sees only what the refresh starts.
        shadowOf(main.get()).clearNextStartedActivities();
        pullToRefresh(main.get().findViewById(R.id.refresh_layout)); // the article opened once, not on each refresh
        assertNull(shadowOf(main.get()).peekNextStartedActivity());
    }

    @Test
    public void freshCacheIsShownUntilPullToRefreshFetchesTheNews() throws Exception {
        // Seeds the article cache with a single article dated now.
        new ArticleRepository().setArticles(Collections.singletonList(
                new Article("c1", "Cached article", "", "", DateTime.now().getMillis(), "")));
        // The cache write may not be readable at once, so the test waits until a fresh repository
        // returns it.
        waitFor(() -> new ArticleRepository().getArticles().size() == 1);
        // A last update 11 hours back still counts as fresh here: the screen then shows the cache
        // and does not fetch.
        prefs.edit().putLong("NEWS_UPDATE_DATE_KEY", DateTime.now().minusHours(11).getMillis()).apply();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 9)).setup().get();
        RecyclerView list = main.findViewById(R.id.news_list);
        // Only the cached article is listed, which shows that no fetch ran on open.
        assertEquals(1, list.getAdapter().getItemCount());

        pullToRefresh(main.findViewById(R.id.refresh_layout));
        // The refresh replaces the single cached row with the two articles from the API.
        assertEquals(2, list.getAdapter().getItemCount());
        waitFor(() -> new ArticleRepository().getArticles().size() == 2); // the cache now holds the fetched news
        // The update stamp moves to the time of the refresh, within the last minute.
        assertTrue(prefs.getLong("NEWS_UPDATE_DATE_KEY", 0) > DateTime.now().minusMinutes(1).getMillis());
    }

    /**
     * Reads the background colour of a row's item_container. This needs a prior layout so that the
     * holder exists, and the cast holds only while that background is a ColorDrawable.
     */
    private static int background(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return ((ColorDrawable) row.itemView.findViewById(R.id.item_container).getBackground()).getColor();
    }
}
