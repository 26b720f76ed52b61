/*
 * Listens once to a RemoteMediaClient right after CastHelper.castEpisode starts loading media. The
 * first status update opens ExpandedControlsActivity and closes the calling activity if it is the
 * local MediaPlayerActivity. The callback then unregisters itself, so later updates from the same
 * client open nothing more.
 */
package tv.talnetra.b2c.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import tv.talnetra.b2c.activity.ExpandedControlsActivity;
import tv.talnetra.b2c.activity.MediaPlayerActivity;

public final class CastStatusCallback extends RemoteMediaClient.Callback {

    /**
     * Package-private fields; castEpisode supplies both through the package-private constructor.
     */
    final Activity activity;
    final RemoteMediaClient mediaClient;

    CastStatusCallback(Activity activity, RemoteMediaClient mediaClient) {
        this.activity = activity;
        this.mediaClient = mediaClient;
    }

    // Opens the expanded controls on the first status update, then stops listening
    @Override
    public void onStatusUpdated() {
        com.orhanobut.logger.Logger.d("Status updated, can start expanded controls activity", new Object[0]);
        Intent intent = new Intent((Context) this.activity, ExpandedControlsActivity.class);
        this.activity.startActivity(intent);
        if (this.activity instanceof MediaPlayerActivity) {
            // Finishing the local player keeps it from staying in the back stack behind the
            // expanded controls.
            this.activity.finish();
        }
        this.mediaClient.unregisterCallback(CastStatusCallback.this);
        super.onStatusUpdated();
    }
}
