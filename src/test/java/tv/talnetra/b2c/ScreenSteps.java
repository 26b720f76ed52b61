package tv.talnetra.b2c;

import static org.robolectric.Shadows.shadowOf;
import static tv.talnetra.b2c.fragment.schedule.ScheduleFragmentTest.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Retrofit;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.api.TalneTraAuthApi;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.purchase.SessionCookieStore;
import tv.talnetra.b2c.purchase.SubscriptionManager;
import tv.talnetra.b2c.service.DownloadService;

/** Steps the job tests share: a user's taps on lists and action bars, a plan bought, the download service run. */
public final class ScreenSteps {
    private ScreenSteps() {
    }

    /** Sets a standard plan through the app's own setter, as a purchase would. */
    public static void subscribe() {
        TalneTraApp app = (TalneTraApp) RuntimeEnvironment.getApplication();
        TalneTraAuthApi api = new Retrofit.Builder().baseUrl("http://localhost/").build().create(TalneTraAuthApi.class);
        new SubscriptionManager(app, api, new SessionCookieStore(app.preferences)).setMainSubscription("1_month_standard", null, true);
    }

    /** Pulls the list down as a user does and waits until its refresh has ended. */
    public static void pullToRefresh(SwipeRefreshLayout refresh) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> !refresh.isRefreshing());
    }

    /** Opens the first programme of the catalogue (drawer id 7) as a tap on it does, its episodes loaded. */
    public static Activity openFirstProgramme() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Launcher.newIntent(RuntimeEnvironment.getApplication(), 7)).setup().get();
        waitFor(() -> itemCount(main.findViewById(R.id.program_list)) > 0);
        row(main.findViewById(R.id.program_list), 0).performClick();
        Activity programme = startNext(main);
        waitFor(() -> itemCount(programme.findViewById(R.id.item_list)) > 2); // more than its header and preloader
        return programme;
    }

    /** Builds the activity that the given one started last. */
    public static Activity startNext(Activity from) throws Exception {
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static int itemCount(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at the position, the list laid out on a phone screen first. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the action-mode item with the id, as shown in the bar. */
    public static boolean tapActionItem(View view, int id) {
        if (view instanceof ActionMenuItemView && ((ActionMenuItemView) view).getItemData().getItemId() == id) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapActionItem(((ViewGroup) view).getChildAt(i), id)) return true;
            }
        }
        return false;
    }

    /** Hands the download service the next intent the app started for it (Robolectric doesn't deliver it). */
    public static ServiceController<DownloadService> deliver(ServiceController<DownloadService> service) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        while (intent != null && !DownloadService.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedService(); // another service's start (Firebase's measurement service)
        }
        if (service == null) {
            return Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        }
        return service.withIntent(intent).startCommand(0, 1);
    }

    /**
     * A file server that sends a body of the given size slowly (80 KB a second), from the asked Range on; it notes each
     * Range asked and answers once the latch is open.
     */
    public static MockWebServer slowFileServer(int size, List<String> ranges, CountDownLatch open) throws Exception {
        MockWebServer server = new MockWebServer();
        byte[] body = new byte[size];
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                open.await(30, TimeUnit.SECONDS);
                String range = request.getHeader("Range");
                ranges.add(String.valueOf(range));
                int from = range == null ? 0 : Integer.parseInt(range.substring(6, range.length() - 1));
                return new MockResponse().setResponseCode(range == null ? 200 : 206)
                        .setBody(new Buffer().write(body, from, size - from))
                        .throttleBody(4096, 50, TimeUnit.MILLISECONDS);
            }
        });
        server.start();
        return server;
    }
}
