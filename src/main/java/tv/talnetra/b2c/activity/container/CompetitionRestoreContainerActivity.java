/*
 * Opens the competition restore screen for one competition id. The id travels from
 * Companion.createIntent to showFragment as the int extra "EXTRA_COMPETITION_ID". showFragment
 * builds the CompetitionRestoreFragment from it and places it in main_content_frame. Pressing the
 * toolbar home item runs onBackPressed and consumes the event.
 */
package tv.talnetra.b2c.activity.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.base.BaseActivity;
import tv.talnetra.b2c.fragment.competition.CompetitionRestoreFragment;

/**
 * Container activity hosting {@link CompetitionRestoreFragment} for the competition id passed in the extras.
 */
public final class CompetitionRestoreContainerActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public static void start(Context context, int compId) {
        Companion.start(context, compId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tab_item_container);

        showFragment();
    }

    public final void showFragment() {
        requireToolbar();
        showBackNavigation();

        CompetitionRestoreFragment.Companion companion = CompetitionRestoreFragment.Companion;
        Intent intent = getIntent();

        // The id is read straight from getExtras(), so the activity must be started with an extras
        // bundle like the one createIntent builds; a bundle that lacks the key yields 0.
        CompetitionRestoreFragment fragment =
                companion.newInstance(
                        intent.getExtras().getInt("EXTRA_COMPETITION_ID"));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.main_content_frame, fragment);

        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled here; every other menu item goes to the superclass,
        // whose return value decides whether the item was consumed.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        onBackPressed();

        return true;
    }


    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, int compId) {
            context.startActivity(createIntent(context, compId));
        }

        public final Intent createIntent(Context context, int compId) {
            Intent intent = new Intent(context, CompetitionRestoreContainerActivity.class);

            Bundle extras = new Bundle();
            extras.putInt("EXTRA_COMPETITION_ID", compId);
            intent.putExtras(extras);

            return intent;
        }
    }
}
