/*
 * Shows the unsubscribed-competition screen without any input: start and Companion.createIntent
 * produce a plain explicit intent, and onCreate sets the tab container layout and then puts a new
 * CompetitionUnsubscribedFragment into main_content_frame.
 */
package tv.talnetra.b2c.activity.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.base.BaseActivity;
import tv.talnetra.b2c.fragment.competition.CompetitionUnsubscribedFragment;

/**
 * Container activity hosting {@link CompetitionUnsubscribedFragment}.
 */
public final class CompetitionUnsubbedContainerActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public static void start(Context context) {
        Companion.start(context);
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

        CompetitionUnsubscribedFragment unsubscribedFragment = CompetitionUnsubscribedFragment.Companion.newInstance();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // commit only schedules the transaction. Because it runs from onCreate, it happens before
        // any instance state is saved, so it does not hit the state-loss exception that commit
        // raises after onSaveInstanceState.
        transaction.replace(R.id.main_content_frame, unsubscribedFragment);

        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        // Returning true after onBackPressed tells the framework the home item was handled, so it
        // is not passed further.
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
            return new Intent(context, CompetitionUnsubbedContainerActivity.class);
        }
    }
}
