/*
 * Shows the SignInKeyFragment screen in the common container layout. Its intent carries a flag, so
 * if an instance already sits in the task, starting it finishes the activities above that
 * instance. showFragment requires the toolbar but does not call showBackNavigation; if the home
 * item is selected, it still maps to onBackPressed.
 */
package tv.talnetra.b2c.activity.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.base.BaseActivity;
import tv.talnetra.b2c.fragment.SignInKeyFragment;

/**
 * Container activity hosting {@link SignInKeyFragment}.
 */
public final class SignInContainerActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public static void start(Context context) {
        Companion.start(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_item_container);

        showFragment();
    }

    public final void showFragment() {
        requireToolbar();

        SignInKeyFragment.Companion companion = SignInKeyFragment.Companion;
        SignInKeyFragment fragment = companion.newInstance();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.main_content_frame, fragment);

        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        // Returns true so the home item counts as handled once the back action has run.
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
            Intent result;
            // result and intent are the same object, so the flag added below is on the returned
            // intent.
            Intent intent = result = new Intent(context, SignInContainerActivity.class);

            // FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(67108864);

            return result;
        }
    }
}
