/*
 * Returns Glide's request manager for a context or fragment, cast to GlideRequests so callers get
 * the typed request methods.
 */
package tv.talnetra.b2c.util;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public final class GlideUtils {
    public static GlideRequests withContext(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests withFragment(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
