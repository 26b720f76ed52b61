/*
 * Drives MainActivity under AppTestRunner with the backend replacement: drawer taps, back presses,
 * the tablet layout, the first-start intro, deep links, recreation and a pricing redirect posted
 * by a closing container. The helpers at the end are shared by every test: start builds the
 * activity and drains the main looper, content reads the fragment in the content frame, tap lays
 * out the drawer list so the wanted row has a view holder and clicks it, and field reads a private
 * field by reflection. Assertions go by the fragment type in the content frame and by back stack
 * counts.
 */
package tv.talnetra.b2c.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import tv.talnetra.b2c.AppTestRunner;
import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.activity.container.CompetitionUnsubbedContainerActivity;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.fragment.NewEpisodesListFragment;
import tv.talnetra.b2c.fragment.NewsFragment;
import tv.talnetra.b2c.fragment.PreviewFragment;
import tv.talnetra.b2c.fragment.PreviewListFragment;
import tv.talnetra.b2c.fragment.PricingFragment;
import tv.talnetra.b2c.fragment.ProgramEpisodesFragment;
import tv.talnetra.b2c.fragment.ProgramListFragment;
import tv.talnetra.b2c.fragment.SettingsFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionListFragment;
import tv.talnetra.b2c.fragment.favorites.FavoritesTabContainerFragment;

/**
 * The main screen as the app starts it: its drawer, back, the intro on the first start, deep links and
 * the pricing redirect that a closing container posts.
 */
@RunWith(AppTestRunner.class)
public class MainActivityNavigationTest {
    /**
     * Each test gets the backend replacement, so the screens load served data.
     */
    @Rule public BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void drawerItemsOpenTheirScreensAndBackClosesTheDrawerThenTheSearch() throws Exception {
        // baseIntent carries no screen id, so the default content, the preview list, shows.
        MainActivity main = start(MainActivity.Launcher.baseIntent(app)).get();
        // The drawer is private to MainActivity, hence the reflection read.
        Drawer drawer = (Drawer) field(main, "mMaterialDrawer");
        List<Long> top = new ArrayList<>();
        for (IDrawerItem<?, ?> item : drawer.getDrawerItems()) top.add(item.getIdentifier());
        // Positions 0, 3 to 7 and the last are pinned by identifier; positions 1 and 2 are the
        // expandable groups, checked by their sub-item counts below.
        assertEquals(Arrays.asList(2L, 11L, 16L, 23L, 9L, 10L, 26L), Arrays.asList(
                top.get(0), top.get(3), top.get(4), top.get(5), top.get(6), top.get(7), top.get(top.size() - 1)));
        assertEquals(9, top.size()); // no update item without remote config
        assertEquals(7, drawer.getDrawerItems().get(1).getSubItems().size());
        assertEquals(4, drawer.getDrawerItems().get(2).getSubItems().size());
        assertTrue(content(main) instanceof PreviewListFragment);

        // A sub-item such as 5 only has an adapter row once its group is expanded, which is why
        // the group is tapped first.
        tap(drawer, drawer.getDrawerItems().get(2).getIdentifier()); // the streams expand
        tap(drawer, 5);
        assertTrue(content(main) instanceof PreviewFragment);
        assertEquals(app.getString(R.string.drawer_ectv_hd), main.getSupportActionBar().getTitle());
        tap(drawer, drawer.getDrawerItems().get(1).getIdentifier()); // the programmes expand
        tap(drawer, 19);
        assertTrue(content(main) instanceof ProgramListFragment);
        // Sub-item 19 opens the programme list filtered by category, handed over as a fragment
        // argument.
        assertEquals("Grammar", content(main).getArguments().getString("EXTRA_PROGRAM_CATEGORY"));
        tap(drawer, 23);
        assertTrue(content(main) instanceof FavoritesTabContainerFragment);
        tap(drawer, 10);
        assertTrue(content(main) instanceof SettingsFragment);
        tap(drawer, 7);
        assertTrue(content(main) instanceof ProgramListFragment);
        // Each of the five content taps (5, 19, 23, 10, 7) added one back stack entry; the two
        // group taps added none.
        assertEquals(5, main.getSupportFragmentManager().getBackStackEntryCount());

        // Opened without animation, so the first back press has only the drawer to close.
        drawer.getDrawerLayout().openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // The drawer closes through a scroller, so the loop moves the clock 50 ms at a time for up
        // to a second and calls computeScroll by hand to apply each step.
        for (int frame = 0; frame < 20; frame++) { // the drawer slides closed
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            drawer.getDrawerLayout().computeScroll();
        }
        assertFalse(drawer.isDrawerOpen());
        // Closing the drawer used up that back press; no screen was popped.
        assertEquals(5, main.getSupportFragmentManager().getBackStackEntryCount());
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // An expanded search view becomes the next thing back collapses.
        search.setIconified(false);
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(search.isIconified());
        // Back collapsed the search instead of popping, so the last tapped screen is still shown.
        assertTrue(content(main) instanceof ProgramListFragment);
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Only this third press pops, back to settings, the screen tapped before id 7.
        assertTrue(content(main) instanceof SettingsFragment);
    }

    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp-land")
    public void onATabletTheDrawerStandsBesideTheContent() throws Exception {
        MainActivity main = start(MainActivity.Launcher.baseIntent(app)).get();
        Drawer drawer = (Drawer) field(main, "mMaterialDrawer");
        // With the sw600dp qualifiers the drawer's slider sits inside drawer_tablet_frame as its
        // first child, and tapping still switches the content.
        ViewGroup frame = main.findViewById(R.id.drawer_tablet_frame);
        assertSame(drawer.getSlider(), frame.getChildAt(0));
        tap(drawer, 9);
        assertTrue(content(main) instanceof NewsFragment);
    }

    @Test
    public void theBackStackKeepsAtMostSevenScreens() throws Exception {
        MainActivity main = start(MainActivity.Launcher.baseIntent(app)).get();
        Drawer drawer = (Drawer) field(main, "mMaterialDrawer");
        // Ten content taps would make ten entries; the stack is trimmed to seven, and the last
        // tap, 10, stays on top.
        long[] screens = {11, 16, 23, 9, 10, 11, 16, 23, 9, 10};
        for (long id : screens) tap(drawer, id);
        assertEquals(7, main.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(content(main) instanceof SettingsFragment);
    }

    @Test
    public void theIntroSitsOnTheFirstStartOnlyAndItsButtonClosesIt() throws Exception {
        // Robolectric gives each test fresh preferences, so this is the first start and
        // MainActivity starts the intro.
        MainActivity first = start(MainActivity.Launcher.baseIntent(app)).get();
        Intent intro = shadowOf(first).getNextStartedActivity();
        assertEquals(IntroTabActivity.class.getName(), intro.getComponent().getClassName());
        IntroTabActivity introScreen = Robolectric.buildActivity(IntroTabActivity.class, intro).setup().get();
        TextView skip = introScreen.findViewById(R.id.btn_skip);
        assertEquals(app.getString(R.string.intro_button_skip), skip.getText().toString());
        skip.performClick();
        assertTrue(introScreen.isFinishing());

        // A second start in the same test finds the intro already recorded and starts nothing.
        MainActivity second = start(MainActivity.Launcher.baseIntent(app)).get();
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void deepLinksOpenTheirScreens() throws Exception {
        // The manifest must route a browsable VIEW of this URL to MainActivity and to nothing
        // else.
        Uri link = Uri.parse("https://video-lessons.example/?redirectScreen=contests");
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> targets = app.getPackageManager().queryIntentActivities(view, 0);
        assertEquals(1, targets.size());
        assertEquals(MainActivity.class.getName(), targets.get(0).activityInfo.name);

        // A cold start carrying the link; redirectScreen=contests opens the competition list.
        MainActivity started = start(view).get();
        assertTrue(content(started) instanceof CompetitionListFragment);

        // Links delivered to a running main screen arrive through newIntent; each one is followed
        // after the looper is drained.
        ActivityController<MainActivity> running = start(MainActivity.Launcher.baseIntent(app));
        running.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://video-lessons.example/?redirectScreen=new_episodes")));
        ShadowLooper.idleMainLooper();
        assertTrue(content(running.get()) instanceof NewEpisodesListFragment);
        running.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://video-lessons.example/?redirectScreen=qa")));
        ShadowLooper.idleMainLooper();
        assertTrue(content(running.get()) instanceof ProgramEpisodesFragment);
        running.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://video-lessons.example/?redirectScreen=pricing")));
        ShadowLooper.idleMainLooper();
        assertTrue(content(running.get()) instanceof PricingFragment);
        // An unknown redirectScreen value ends with pricing still showing.
        running.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://video-lessons.example/?redirectScreen=other")));
        ShadowLooper.idleMainLooper();
        assertTrue(content(running.get()) instanceof PricingFragment);
    }

    @Test
    public void aRecreatedMainScreenDoesNotOpenTheRequestedScreenAgain() throws Exception {
        // Id 9 opens the news screen, as the tablet test shows.
        ActivityController<MainActivity> main = start(MainActivity.Launcher.newIntent(app, 9));
        int screens = main.get().getSupportFragmentManager().getBackStackEntryCount();
        main.recreate(); // turned, as a device is
        ShadowLooper.idleMainLooper();
        // Restoring must not replay the intent's screen id; a replay would push another back stack
        // entry.
        assertEquals(screens, main.get().getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(content(main.get()) instanceof NewsFragment);
    }

    @Test
    public void aContainerClosedForPricingLeavesTheMainScreenShowingPricing() throws Exception {
        ActivityController<MainActivity> main = start(MainActivity.Launcher.baseIntent(app));
        // With its state saved, the main screen cannot change fragments now, so the redirect has
        // to wait.
        main.pause().stop().saveInstanceState(new Bundle()); // the container covers it
        CompetitionUnsubbedContainerActivity container =
                Robolectric.buildActivity(CompetitionUnsubbedContainerActivity.class).setup().get();
        // The container finishes on the pricing button, while the stopped main screen keeps the
        // preview list.
        container.findViewById(R.id.button_pricing).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(container.isFinishing());
        assertTrue(content(main.get()) instanceof PreviewListFragment);

        // Once it is back in front, the posted redirect is applied and pricing shows.
        main.restart().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(content(main.get()) instanceof PricingFragment);
    }

    /**
     * setup takes the activity through create, start, resume and visible; draining the looper then
     * runs work they posted, such as fragment commits.
     */
    static ActivityController<MainActivity> start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * Null while nothing fills main_content_frame.
     */
    static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
    }

    /** Taps the drawer row of the item with this identifier. */
    static void tap(Drawer drawer, long identifier) {
        int row = drawer.getPosition(identifier);
        RecyclerView rows = drawer.getRecyclerView();
        // Rows get view holders only after measure and layout; a fixed 600 by 4000 pixel size is
        // tall enough for the rows these tests tap, so findViewHolderForAdapterPosition finds one.
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 600, 4000);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The click's fragment change is committed through the looper, so it is drained before
        // callers inspect the content.
        ShadowLooper.idleMainLooper();
    }

    /**
     * getDeclaredField sees only fields declared on the object's own class, not inherited ones.
     */
    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
