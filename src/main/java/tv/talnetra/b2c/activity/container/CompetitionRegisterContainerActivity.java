/*
 * Opens the competition registration screen for one competition id. Companion.createIntent stores
 * the id as the int extra "EXTRA_COMPETITION_ID". On every onCreate, showFragment reads the id
 * back under the same key and hands it to CompetitionRegisterFragment.newInstance. The toolbar
 * home item is treated as a back press.
 */
package tv.talnetra.b2c.activity.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.orhanobut.logger.Logger;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.base.BaseActivity;
import tv.talnetra.b2c.fragment.competition.CompetitionRegisterFragment;

/**
 * Container activity hosting {@link CompetitionRegisterFragment} for the competition id passed in the extras.
 */
public final class CompetitionRegisterContainerActivity extends BaseActivity {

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

        Intent intent = getIntent();

        // This needs an extras bundle: if the activity is started without one, getExtras() returns
        // null and this call throws. If the bundle lacks the key, getInt yields 0, and 0 is passed
        // on as the id.
        int compId = intent.getExtras().getInt("EXTRA_COMPETITION_ID");
        // Writes the id at the Logger library's debug level; for example, an id of 42 logs
        // "Setting regFragment with compId - 42".
        Logger.d("Setting regFragment with compId - " + compId, new Object[0]);

        CompetitionRegisterFragment regFragment = CompetitionRegisterFragment.Companion.newInstance(compId);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.main_content_frame, regFragment);

        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
            Intent intent = new Intent(context, CompetitionRegisterContainerActivity.class);

            // The key string written here must stay equal to the one read in showFragment, or the
            // fragment receives 0.
            Bundle extras = new Bundle();
            extras.putInt("EXTRA_COMPETITION_ID", compId);
            intent.putExtras(extras);

            return intent;
        }
    }


}
