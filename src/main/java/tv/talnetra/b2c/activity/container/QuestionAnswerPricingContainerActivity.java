/*
 * Shows the QaPricingFragment screen, which needs no input. start delegates to the Companion
 * singleton, whose createIntent builds a plain explicit intent. onCreate inflates the tab
 * container layout and then calls showFragment, which sets up the toolbar with back navigation and
 * commits a replace of main_content_frame with a new fragment.
 */
package tv.talnetra.b2c.activity.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.base.BaseActivity;
import tv.talnetra.b2c.fragment.QaPricingFragment;

/**
 * Container activity hosting {@link QaPricingFragment}.
 */
public final class QuestionAnswerPricingContainerActivity extends BaseActivity {

    /**
     * The Companion constructor is private, so this is the only instance; both the static start
     * and callers of createIntent go through it.
     */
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

        QaPricingFragment.Companion companion = QaPricingFragment.Companion;

        QaPricingFragment fragment = companion.newInstance();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.main_content_frame, fragment);

        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        // The toolbar home item is handled like the system back key, and the method returns true
        // so the event counts as consumed.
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
            Intent result = new Intent(context, QuestionAnswerPricingContainerActivity.class);

            return result;
        }
    }
}
