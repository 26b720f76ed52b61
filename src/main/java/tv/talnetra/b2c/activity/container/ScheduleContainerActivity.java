/*
 * Shows the schedule and gives it the activity's tab layout. showSchedule titles the toolbar with
 * R.string.action_schedule and swaps in a new ScheduleFragment. getTabLayout implements
 * TabLayoutHolder by looking up the TabLayout in the inflated layout. The overridden onBackPressed
 * also serves the toolbar home item.
 */
package tv.talnetra.b2c.activity.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.base.BaseActivity;
import tv.talnetra.b2c.base.TabLayoutHolder;
import tv.talnetra.b2c.fragment.schedule.ScheduleFragment;

/**
 * Container activity hosting {@link ScheduleFragment} and providing its tab layout.
 */
public final class ScheduleContainerActivity extends BaseActivity implements TabLayoutHolder {

    public static final Companion Companion = new Companion();

    public static void start(Context context) {
        Companion.start(context);
    }

    @Override
    public TabLayout getTabLayout() {
        // The view is looked up on every call rather than cached. Before setContentView, or if the
        // layout has no R.id.tab_layout, findViewById returns null and so does this method.
        View view = findViewById(R.id.tab_layout);
        return (TabLayout) view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tab_item_container);

        showSchedule();
    }

    public final void showSchedule() {
        requireToolbar();
        setToolbarTitleResource(R.string.action_schedule);
        showBackNavigation();

        ScheduleFragment fragment = new ScheduleFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.main_content_frame, fragment);

        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // An expanded search in the schedule is closed first instead of leaving the screen
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
        // The activity is left when the frame holds anything other than a ScheduleFragment,
        // including nothing at all (instanceof is false for null), or when that fragment's search
        // is not expanded.
        if (!(fragment instanceof ScheduleFragment)
                || !((ScheduleFragment)fragment).isSearchExpanded()) {
            super.onBackPressed();
        } else {
            ((ScheduleFragment)fragment).clearSearch();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        // Calling onBackPressed rather than finish makes the up button also clear an expanded
        // search first.
        onBackPressed();

        return true;
    }


    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context) {
            context.startActivity(createIntent(context));
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, ScheduleContainerActivity.class);
        }
    }
}
