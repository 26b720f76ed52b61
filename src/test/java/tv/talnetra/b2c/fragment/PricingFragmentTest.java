/*
 * Opens MainActivity with id 8 and checks that the content frame holds PricingFragment and that
 * the standard month cell and the unlimited cell are visible.
 */
package tv.talnetra.b2c.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import tv.talnetra.b2c.AppTestRunner;
import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.auth.R;

/** Pricing (drawer id 8) opens, with the Facebook SDK that its logger needs started by its init provider. */
@RunWith(AppTestRunner.class)
public class PricingFragmentTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void pricingOpensFromTheDrawerIdAndShowsItsPlans() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Launcher.newIntent(RuntimeEnvironment.getApplication(), 8)).setup().get();
        // Commits the pending fragment transaction before the content frame is read.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof PricingFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.standard_month).getVisibility());
        // isShown also requires every ancestor to be visible, which is a stricter check than
        // reading the cell's own visibility.
        assertTrue(activity.findViewById(R.id.product_unlimited).isShown());
    }
}
