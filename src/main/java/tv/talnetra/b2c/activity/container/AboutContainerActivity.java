/*
 * Shows the about screen in the shared tab container layout: callers use start or
 * Companion.createIntent, onCreate inflates the layout and then showFragment puts a fresh
 * AboutFragment into main_content_frame, and the toolbar home item is routed to the normal back
 * behaviour.
 */
package tv.talnetra.b2c.activity.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.base.BaseActivity;
import tv.talnetra.b2c.fragment.AboutFragment;

/**
 * Container activity hosting {@link AboutFragment}.
 */
public final class AboutContainerActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public static void start(Context context) {
        Companion.start(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before showFragment because the fragment transaction needs the
        // R.id.main_content_frame container that this layout supplies.
        setContentView(R.layout.activity_tab_item_container);

        showFragment();
    }

    public final void showFragment() {
        requireToolbar();
        showBackNavigation();

        AboutFragment fragment = AboutFragment.Companion.newInstance();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // replace removes whatever fragments are already in that frame, so the frame ends up
        // holding only the new AboutFragment; the transaction is not added to the back stack.
        transaction.replace(R.id.main_content_frame, fragment);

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

        public final void start(Context context) {
            context.startActivity(createIntent(context));
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, AboutContainerActivity.class);
        }
    }
}
