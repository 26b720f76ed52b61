/*
 * Shows the episodes of one favorites collection, optionally in fill mode. Companion.createIntent
 * wraps the collection with Parceler into a Parcelable and stores it, together with the fill-mode
 * flag, in one extras bundle. showFragment reads both back under the same keys, unwraps the
 * collection and passes both values to FavoritedEpisodeListFragment.newInstanceForCollection. The
 * toolbar home item is routed to onBackPressed.
 */
package tv.talnetra.b2c.activity.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.orhanobut.logger.Logger;

import org.parceler.Parcels;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.base.BaseActivity;
import tv.talnetra.b2c.fragment.favorites.FavoritedEpisodeListFragment;
import tv.talnetra.b2c.model.FavoritesCollection;

/**
 * Container activity hosting {@link FavoritedEpisodeListFragment} for a favorites collection.
 */
public final class FavoriteEpisodesContainerActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public static void start(Context context, FavoritesCollection collection, boolean fillMode) {
        Companion.start(context, collection, fillMode);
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

        Parcelable parcel = getIntent().getParcelableExtra("EXTRA_FAVORITES_COLLECTION");
        // getBooleanExtra falls back to false when the flag is absent, so an intent built without
        // it gives the fragment fillMode false.
        boolean fillMode = getIntent().getBooleanExtra("EXTRA_FILL_MODE", false);
        Logger.d("Fill mode - " + fillMode, new Object[0]);

        // Parcels.unwrap returns the FavoritesCollection that Parcels.wrap packed in createIntent;
        // the key read above must match the one used there.
        FavoritesCollection c = Parcels.unwrap(parcel);
        FavoritedEpisodeListFragment.Companion companion = FavoritedEpisodeListFragment.Companion;
        FavoritedEpisodeListFragment fragment = companion.newInstanceForCollection(c, fillMode);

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

        public final void start(Context context, FavoritesCollection collection, boolean fillMode) {
            context.startActivity(createIntent(context, collection, fillMode));
        }

        public final Intent createIntent(Context context, FavoritesCollection collection, boolean fillMode) {
            Intent intent = new Intent(context, FavoriteEpisodesContainerActivity.class);
            Bundle bundle = new Bundle();

            // The collection is wrapped with Parceler because Bundle.putParcelable only accepts a
            // Parcelable, so FavoritesCollection must be a type Parceler can wrap.
            bundle.putParcelable("EXTRA_FAVORITES_COLLECTION", Parcels.wrap(collection));
            // The flag is stored beside the collection so both arrive in one bundle; for example,
            // start(context, collection, true) makes showFragment log "Fill mode - true".
            bundle.putBoolean("EXTRA_FILL_MODE", fillMode);

            intent.putExtras(bundle);

            return intent;
        }
    }
}
