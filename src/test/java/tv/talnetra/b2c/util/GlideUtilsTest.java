package tv.talnetra.b2c.util;

import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Glide hands out the app's own request managers, so GlideUtils' casts hold. */
@RunWith(RobolectricTestRunner.class)
public class GlideUtilsTest {
    @Test
    public void requestsComeThroughTheAppsGlideRequests() {
        GlideRequests requests = GlideUtils.withContext(RuntimeEnvironment.getApplication());
        assertTrue(requests.load("https://example.org/a.png") instanceof GlideRequest);
    }
}
