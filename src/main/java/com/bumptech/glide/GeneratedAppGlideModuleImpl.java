package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import tv.talnetra.b2c.util.EctvGlideModule;

/**
 * What Glide's annotation processor writes for the app's module (the build runs without
 * annotation processing): Glide finds this class by name, applies EctvGlideModule through it and
 * makes its request managers GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final EctvGlideModule appGlideModule;

    GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new EctvGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
