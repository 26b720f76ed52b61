/*
 * A Glide RequestOptions subclass whose chainable methods return GlideRequestOptions, so option
 * chains keep this type. Each override calls the superclass and casts the result. GlideRequests
 * wraps any plain RequestOptions into this class before storing them, so stored options always
 * have this type.
 */
package tv.talnetra.b2c.util;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions signature(Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }
}
