/*
 * Lets the state-saving library keep a list of episodes under a bundle key. Parceler wraps the
 * list into one Parcelable to store it and unwraps it to read it back. The library calls the
 * untyped get and put overrides, which forward to the typed read and write, so the value must be
 * written under a key before it is read.
 */
package tv.talnetra.b2c.util.bundle;

import android.os.Bundle;

import com.evernote.android.state.Bundler;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.parceler.Parcels;

import tv.talnetra.b2c.model.Episode;

/**
 * Saves and restores a list of episodes in a {@link Bundle} through Parceler.
 */
public final class EpisodeListBundler implements Bundler {
    public List<Episode> read(String key, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull((Object)key, "key");
        Intrinsics.checkParameterIsNotNull((Object)bundle, "bundle");
        Object object = Parcels.unwrap(bundle.getParcelable(key));
        // Throws if unwrapping gives null, so callers never receive a null list.
        Intrinsics.checkExpressionValueIsNotNull(object, "Parcels.unwrap<List<Epis\u2026celable<Parcelable>(key))");
        return (List)object;
    }

    public void write(String key, List<Episode> value, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull((Object)key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        Intrinsics.checkParameterIsNotNull((Object)bundle, "bundle");
        bundle.putParcelable(key, Parcels.wrap(value));
    }

    @Override
    public Object get(String key, Bundle bundle) {
        return read(key, bundle);
    }

    @Override
    public void put(String key, Object value, Bundle bundle) {
        write(key, (List)value, bundle);
    }
}
