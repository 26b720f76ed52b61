/*
 * Registers an AppGlideModule with no overrides, keeping Glide's default configuration.
 */
package tv.talnetra.b2c.util;

import com.bumptech.glide.module.AppGlideModule;

public final class EctvGlideModule extends AppGlideModule {
}
