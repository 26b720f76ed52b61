/*
 * Displays a single Preview in the tab container layout. The preview is wrapped with Parceler and
 * put on the intent as "EXTRA_PREVIEW". showFragment unwraps it, builds a PreviewFragment for it
 * and puts that fragment in main_content_frame in place of whatever was there. The toolbar home
 * item acts as back.
 */
package tv.talnetra.b2c.activity.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import org.parceler.Parcels;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.base.BaseActivity;
import tv.talnetra.b2c.fragment.PreviewFragment;
import tv.talnetra.b2c.model.Preview;

/**
 * Container activity hosting {@link PreviewFragment} for the preview passed in the extras.
 */
public final class PreviewContainerActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public static void start(Context context, Preview preview) {
        Companion.start(context, preview);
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

        // putExtra in createIntent writes into the intent's extras bundle, so
        // getExtras().getParcelable finds the preview under the same key. The activity needs those
        // extras, because without them getExtras() is null and this line throws.
        Preview preview = Parcels.unwrap(intent.getExtras().getParcelable("EXTRA_PREVIEW"));
        PreviewFragment.Companion factory = PreviewFragment.Companion;

        PreviewFragment fragment = factory.newInstance(preview);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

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

        public final void start(Context context, Preview preview) {
            context.startActivity(createIntent(context, preview));
        }

        public final Intent createIntent(Context context, Preview preview) {
            Intent intent = new Intent(context, PreviewContainerActivity.class);

            // Parcels.wrap turns the Preview into a Parcelable so it can travel in the intent;
            // showFragment relies on this exact key.
            intent.putExtra("EXTRA_PREVIEW", Parcels.wrap(preview));

            return intent;
        }
    }
}
