/*
 * Lets the state-saving library keep a list of previews under a bundle key. Parceler wraps the
 * list into a single Parcelable on write and unwraps it on read. The library calls get and put,
 * which cast and forward to the typed read and write, so a list must have been stored under the
 * same key before it is read.
 */
package tv.talnetra.b2c.util.bundle;

import android.os.Bundle;

import com.evernote.android.state.Bundler;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.parceler.Parcels;

import tv.talnetra.b2c.model.Preview;

/**
 * Saves and restores a list of previews in a {@link Bundle} through Parceler.
 */
public final class PreviewListBundler implements Bundler {
    public List<Preview> read(String key, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull((Object)key, "key");
        Intrinsics.checkParameterIsNotNull((Object)bundle, "bundle");
        Object object = Parcels.unwrap(bundle.getParcelable(key));
        // Throws when unwrapping yields null instead of returning a null list.
        Intrinsics.checkExpressionValueIsNotNull(object, "Parcels.unwrap<List<Prev\u2026celable<Parcelable>(key))");
        return (List)object;
    }

    public void write(String key, List<Preview> value, Bundle bundle) {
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
