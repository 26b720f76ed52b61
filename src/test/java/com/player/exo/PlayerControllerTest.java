/*
 * Checks that the player reports a local file it cannot play to its error listeners instead of
 * failing silently. The test writes a temp file with no media data, builds a PlayerController,
 * registers a listener that collects exceptions, prepares the file and calls play. It then drives
 * Robolectric's main looper until an error arrives or ten seconds pass, releases the player and
 * asserts that at least one error came in.
 */
package com.player.exo;

import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.talnetra.b2c.util.FileDataSourceFactoryProvider;

import static org.robolectric.Shadows.shadowOf;

/** A local file goes through the player; a file that is no media reaches the error listeners. */
@RunWith(RobolectricTestRunner.class)
public class PlayerControllerTest {
    @Test
    public void unplayableLocalFileReachesErrorListener() throws Exception {
        File file = File.createTempFile("episode", ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 4096 zero bytes carry the .mp4 name but no media data.
            out.write(new byte[4096]);
        }
        PlayerController controller = new PlayerController.Builder(RuntimeEnvironment.getApplication()).build();
        List<Exception> errors = new ArrayList<>();
        controller.addErrorListener(e -> { errors.add(e); return Unit.INSTANCE; });
        controller.prepareExtractor(new PlaybackConfig.Builder(Uri.fromFile(file), "test", new FileDataSourceFactoryProvider()).build());
        controller.play();
        // Polls for up to 10 seconds, idling the main looper in 50 ms steps so posted player
        // callbacks run. The sleep gives the player's background thread time between steps.
        for (long end = System.currentTimeMillis() + 10000; errors.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Released before the assertion, so the player is freed whether or not an error arrived.
        controller.release();
        assertTrue(!errors.isEmpty());
    }
}
