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

/**
 * Every override here only narrows the return type to GlideRequestOptions, so chained option calls
 * keep this type. Each cast relies on the superclass method returning an instance of this class.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions e() {
        return (GlideRequestOptions) super.e();
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions f() {
        return (GlideRequestOptions) super.f();
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions g() {
        return (GlideRequestOptions) super.g();
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions h() {
        return (GlideRequestOptions) super.h();
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions i() {
        return (GlideRequestOptions) super.i();
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    /**
     * Options merged in from any BaseRequestOptions still come back as this type.
     */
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

    /**
     * The generic Y ties the value's type to the option's declared type, so a mismatched value
     * fails at compile time.
     */
    @SuppressWarnings({"unchecked"})
    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions a(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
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
    public GlideRequestOptions a(boolean flag) {
        return (GlideRequestOptions) super.a(flag);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestOptions b(boolean flag) {
        return (GlideRequestOptions) super.b(flag);
    }

    /**
     * clone returns whatever b() returns, so copying runs through the same narrowed override and
     * never through Object.clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return b();
    }
}
