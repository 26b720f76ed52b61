/*
 * Drives ScheduleFragment inside ScheduleContainerActivity under Robolectric, with a MockWebServer
 * serving the guide files through the talnetra.backend system property. It checks two paths: a
 * schedule stamped less than 12 hours ago opens with no requests, and a stale one is fetched as
 * one text file per day and parsed into ScheduleItems. The fragment reads the same
 * ScheduleItemRepository and LAST_UPDATE_DATE preference that the first test seeds before open()
 * builds the activity. waitFor polls because repository saves and downloads complete
 * asynchronously.
 */
package tv.talnetra.b2c.fragment.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import tv.talnetra.b2c.activity.container.ScheduleContainerActivity;
import tv.talnetra.b2c.adapter.DayPagerAdapter;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.model.ScheduleItem;
import tv.talnetra.b2c.storage.ScheduleItemRepository;

/** The TV schedule, seven days around today, from the stored copy or the TV-guide files. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {
    /**
     * Started and shut down around each test; its request count shows whether the fragment
     * downloaded anything.
     */
    private final MockWebServer guide = new MockWebServer();
    /**
     * The same repository class the fragment reads, so rows saved here are the ones it shows.
     */
    private final ScheduleItemRepository repository = new ScheduleItemRepository();
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        guide.start();
        // Set before any activity is built so guide requests reach this server; tearDown clears it
        // so it does not carry into other tests in the same JVM.
        System.setProperty("talnetra.backend", guide.url("/").toString());
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("talnetra.backend");
        guide.shutdown();
    }

    @Test
    public void freshStoredScheduleOpensOnTodayWithEachDayOnItsTab() throws Exception {
        // Start of today in the default zone; the items fall at 07:00 and 21:00 today and 09:00
        // two days back, so today's tab should list two and the tab two days back one.
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        repository.setScheduleItems(Arrays.asList(item("Morning News", today.plusHours(7)),
                item("Evening film", today.plusHours(21)), item("Old show", today.minusDays(2).plusHours(9))));
        // setScheduleItems saves in the background, so this waits for all three rows before the
        // fragment reads them.
        waitFor(() -> repository.getScheduleItems().size() == 3);
        // A stamp of now marks the stored copy as fresh, which is why the guide server gets no
        // request.
        prefs.edit().putLong(ScheduleFragment.LAST_UPDATE_DATE, DateTime.now().getMillis()).apply();

        ScheduleFragment schedule = open();
        ViewPager pager = schedule.getView().findViewById(R.id.viewpager);
        DayPagerAdapter days = (DayPagerAdapter) pager.getAdapter();
        assertEquals(0, guide.getRequestCount()); // younger than 12 hours: no download
        assertEquals(7, days.getCount());
        // Seven tabs with today at index 3: three days before, today, three after; index 1 is two
        // days back, where Old show sits.
        assertEquals(3, pager.getCurrentItem());
        // Today's title is the short weekday name in UK English, e.g. a Monday prints as Mon.
        assertEquals(DateTimeFormat.forPattern("EEE").withLocale(Locale.UK).print(today), days.getPageTitle(3));
        assertEquals(2, shown(days.getDayFragment(3)));

        schedule.onQueryTextChange("news"); // the search ignores case and filters the visible days
        assertEquals(1, shown(days.getDayFragment(3)));
        // Clearing the query restores the full lists, so page 1 below is counted unfiltered.
        schedule.onQueryTextChange("");
        pager.setCurrentItem(1);
        // Runs pending main-thread work so the pager builds the page 1 fragment and its list
        // before it is counted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, shown(days.getDayFragment(1)));
    }

    @Test
    public void staleScheduleIsDownloadedDayByDayAndAMalformedLineIsSkipped() throws Exception {
        DateTime today = LocalDate.now().toDateTimeAtStartOfDay(DateTimeZone.UTC); // local days, UTC times
        // Paths are /tv_programs/ plus the day as dd.MM.yyyy plus .txt; only today and yesterday
        // get bodies, every other day answers 404.
        String todayFile = "/tv_programs/" + today.toString("dd.MM.yyyy") + ".txt";
        String yesterdayFile = "/tv_programs/" + today.minusDays(1).toString("dd.MM.yyyy") + ".txt";
        guide.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Fields are tab-separated, start time first; the extra HD field on the film line
                // is expected to be dropped, leaving the name Film.
                if (request.getPath().equals(todayFile)) return new MockResponse().setBody("06:30\tMorning news\n21:05\tFilm\tHD\n");
                // The line without a tab is expected to be skipped, so yesterday contributes only
                // Quiz.
                if (request.getPath().equals(yesterdayFile)) return new MockResponse().setBody("07:00\tQuiz\nno tab here\n");
                return new MockResponse().setResponseCode(404);
            }
        });

        open();
        // Polls until the fragment has stamped the update and the three parsed items are stored.
        waitFor(() -> prefs.getLong(ScheduleFragment.LAST_UPDATE_DATE, 0) > 0 && repository.getScheduleItems().size() == 3);
        // One request per shown day, the five 404 answers included.
        assertEquals(7, guide.getRequestCount());
        List<ScheduleItem> items = repository.getScheduleItems();
        // Items come back by start time, so yesterday's Quiz is first and today's two follow.
        assertEquals("Quiz", items.get(0).getName());
        items.remove(0);
        assertEquals("Morning news", items.get(0).getName());
        // Times are the file's hour and minute on today's UTC date, e.g. 06:30 is today's UTC
        // midnight plus 6.5 hours.
        assertEquals(today.withHourOfDay(6).withMinuteOfHour(30).getMillis(), items.get(0).getDate());
        assertEquals("Film", items.get(1).getName());
        assertEquals(today.withHourOfDay(21).withMinuteOfHour(5).getMillis(), items.get(1).getDate());
    }

    /**
     * Builds and resumes the container activity, idles the main looper so the fragment transaction
     * and its views complete, then returns the fragment in the main content frame.
     */
    private ScheduleFragment open() {
        ScheduleContainerActivity activity = Robolectric.buildActivity(ScheduleContainerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return (ScheduleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
    }

    /**
     * Row count of the day's list adapter, which reflects the current search query.
     */
    private static int shown(DayOfWeekFragment day) {
        RecyclerView list = day.getView().findViewById(R.id.schedule_item_list);
        return list.getAdapter().getItemCount();
    }

    private static ScheduleItem item(String name, DateTime start) {
        ScheduleItem item = new ScheduleItem();
        item.setName(name);
        item.setDate(start.getMillis());
        return item;
    }

    /**
     * Polls up to 500 times at 20 ms, about ten seconds, idling the main looper each round so
     * posted callbacks run; fails with timed out if the condition still does not hold.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }
}
