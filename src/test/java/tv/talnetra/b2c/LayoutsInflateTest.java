/*
 * Inflates each layout file found under src/main/res/layout with the app theme applied and
 * collects every failure instead of stopping at the first. A ContextThemeWrapper supplies
 * AppTheme, each file name is mapped to its R.layout id by reflection, and the root tag is read
 * first to decide whether the layout needs attaching to a parent. The test fails with one line per
 * broken layout.
 */
package tv.talnetra.b2c;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import tv.talnetra.b2c.auth.R;

/** Every layout of the app (src/main/res/layout) inflates under the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflatesWithTheAppTheme() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory, so the test must run from the module's
        // root folder.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            // The field lookup sits outside the try, so a file with no matching R.layout field
            // ends the test at once instead of being listed.
            int id = R.layout.class.getField(name).getInt(null);
            try {
                // a <merge> root only inflates into a parent
                XmlResourceParser parser = context.getResources().getLayout(id);
                // Skips the document start and any leading events until the root element's start
                // tag.
                while (parser.next() != XmlPullParser.START_TAG) { }
                // Attaches to the FrameLayout only for a merge root; any other root is inflated
                // with the frame as layout parent but left unattached.
                inflater.inflate(id, new FrameLayout(context), "merge".equals(parser.getName()));
            } catch (Exception | Error e) {
                // Errors are caught as well as exceptions so that one broken layout does not stop
                // the remaining ones from being checked.
                failed.add(name + ": " + e);
            }
        }
        // The message lists every failed layout, one per line.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
