/*
 * Shows one program's episode list under a toolbar titled with that program's title.
 * Companion.createIntent wraps the program with Parceler under the extra key "program".
 * showFragment unwraps it, sets the toolbar title from getTitle and places a
 * ProgramEpisodesFragment for it in main_content_frame. This activity inflates
 * activity_common_item_container rather than the tab container layout.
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
import tv.talnetra.b2c.fragment.ProgramEpisodesFragment;
import tv.talnetra.b2c.model.Program;

/**
 * Container activity hosting {@link ProgramEpisodesFragment} for the program passed in the extras.
 */
public final class ProgramWithEpisodesContainerActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public static void start(Context context, Program program) {
        Companion.start(context, program);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_item_container);

        showFragment();
    }

    public final void showFragment() {
        requireToolbar();
        showBackNavigation();

        Intent intent = getIntent();

        Program program = Parcels.unwrap(intent.getExtras().getParcelable("program"));

        // The title comes from the unwrapped program. If the activity is started without extras,
        // getExtras() is null and the line above throws before any title or fragment is set.
        setToolbarTitle(program.getTitle());

        ProgramEpisodesFragment.Companion factory = ProgramEpisodesFragment.Companion;
        // The second argument is passed as null, so the program is the only data this activity
        // gives the fragment.
        ProgramEpisodesFragment fragment = factory.newInstance(program, null);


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

        public final void start(Context context, Program program) {
            context.startActivity(createIntent(context, program));
        }

        public final Intent createIntent(Context context, Program program) {
            Intent result;
            // result and intent name the same Intent object, so the extra added below is on the
            // intent that is returned.
            Intent intent = result = new Intent(context, ProgramWithEpisodesContainerActivity.class);

            intent.putExtra("program", Parcels.wrap(program));

            return result;
        }
    }
}
