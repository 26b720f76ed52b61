/*
 * Builds fixed Preview and Program objects for the built-in live streams and a Q&A entry. Titles
 * and descriptions come from string resources, and every image and stream address passes through
 * address. Setting the talnetra.backend system property therefore moves all of these addresses to
 * one other server at once while keeping their paths. The HD preview carries a four-entry
 * QualityLink list, while the kids and level previews pass null for the list and use a longer
 * constructor form. Each call builds new objects.
 */
package tv.talnetra.b2c.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.model.Preview;
import tv.talnetra.b2c.model.Program;
import tv.talnetra.b2c.model.QualityLink;

public final class PreviewSource {
    public static final PreviewSource instance = new PreviewSource();

    private PreviewSource() {
    }

    /** The given address, or the same path on the server that the talnetra.backend setting names. */
    private static String address(String url) {
        String backend = System.getProperty("talnetra.backend");
        return backend == null ? url : backend + url.replaceFirst("^[a-z]+://[^/]+/", "");
    }

    public static Preview getHdPreview(Context context) {
        QualityLink autoLink = new QualityLink("Auto", address("http://cdn1.stream-host.example:8081/mobile/abr-lq/playlist.m3u8"), 0);
        QualityLink hdLink = new QualityLink("HD", address("http://cdn1.stream-host.example:8081/mobile/abr/playlist.m3u8"), 0);
        QualityLink sdLink = new QualityLink("SD", address("http://cdn1.stream-host.example:8081/mobile/abr-lq/playlist.m3u8"), 0);
        QualityLink lowLink = new QualityLink("360p", address("http://webstream.tv-channel.example:9090/live/catch.stream_360p/playlist.m3u8"), 0);
        // Auto comes first, and CastHelper.selectQualityLink falls back to it when no saved
        // quality matches. The Auto and SD links share one playlist, which is also the preview's
        // own stream address.
        List<QualityLink> linkList = new ArrayList<>();
        linkList.add(autoLink);
        linkList.add(hdLink);
        linkList.add(sdLink);
        linkList.add(lowLink);

        Preview preview = new Preview(
                1,
                context.getResources().getString(R.string.drawer_ectv_hd),
                context.getString(R.string.ectv_product_description),
                address("http://tv-channel.example/wp-content/images/api/preview_products_hd.png"),
                address("http://cdn1.stream-host.example:8081/mobile/abr-lq/playlist.m3u8"),
                context.getResources().getString(R.string.preview_live_stream),
                true,
                true,
                5,
                0L,
                false,
                linkList
        );

        return preview;
    }

    public static Preview getKidsPreview(Context context) {
        // Same argument shape as the two level previews; only the resource strings, addresses and
        // the numeric values differ between them.
        return new Preview(
                2,
                context.getResources().getString(R.string.drawer_kids_stream),
                context.getString(R.string.ectv_kids_product_description),
                address("http://tv-channel.example/wp-content/images/api/preview_products_kids.png"),
                address("https://kids.stream-host.example/Kids/Kids/playlist.m3u8"),
                context.getResources().getString(R.string.preview_live_stream),
                true,
                false,
                6,
                0L,
                false,
                null, 2048, null
        );
    }

    public static Preview getLevelAPreview(Context context) {
        return new Preview(
                3,
                context.getResources().getString(R.string.drawer_level_a),
                context.getString(R.string.level_a_stream_descr),
                address("http://tv-channel.example/wp-content/images/api/banner_stream_levelA.png"),
                address("http://webstream.tv-channel.example:80/level_a/level_a/playlist.m3u8"),
                context.getResources().getString(R.string.preview_live_stream),
                true,
                false,
                12,
                0L,
                false,
                null, 2048, null
        );
    }

    public static Preview getLevelBPreview(Context context) {
        return new Preview(
                4,
                context.getResources().getString(R.string.drawer_level_b),
                context.getString(R.string.level_b_stream_descr),
                address("http://tv-channel.example/wp-content/images/api/banner_stream_levelB.png"),
                address("http://webstream.tv-channel.example:80/level_b/level_b/playlist.m3u8"),
                context.getResources().getString(R.string.preview_live_stream),
                true,
                false,
                13,
                0L,
                false,
                null, 2048, null
        );
    }

    /**
     * Built with the no-argument constructor and setters; only the title, image and description
     * are set, and every other field keeps Program's defaults.
     */
    public static Program getQaProgram(Context context) {
        Program program = new Program();
        program.setTitle(context.getString(R.string.question_answer_title));
        program.setImage(address("http://tv-channel.example/wp-content/images/api/banner_Q&A_640x360.jpg"));
        String qaDescription = context.getString(R.string.qa_description);
        program.setDescription(qaDescription);

        return program;
    }

}
