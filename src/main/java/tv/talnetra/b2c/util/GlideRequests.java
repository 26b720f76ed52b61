/*
 * A Glide RequestManager that hands out GlideRequest builders instead of plain RequestBuilders and
 * stores its default options as GlideRequestOptions. as() and asType() build the typed requests.
 * asBitmap, asDrawable and load(String) narrow the superclass results to the same type. GlideUtils
 * casts Glide.with(...) to this class to reach these methods.
 */
package tv.talnetra.b2c.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Routing through asType makes every request built via as(), including Glide's own
        // asBitmap and asDrawable, a GlideRequest.
        return asType(resourceClass);
    }

    @Override
    public RequestBuilder<Drawable> load(String model) {
        return loadDrawable(model);
    }

    // Plain options are wrapped so the generated options type is always used
    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Options that already have the right type are stored as they are. Any other options are
        // copied into a new GlideRequestOptions.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }

    @SuppressWarnings({"unchecked"})
    public GlideRequest<Drawable> loadDrawable(String model) {
        // The superclass load goes through asDrawable and therefore as(), which returns a
        // GlideRequest, so the cast holds.
        return (GlideRequest<Drawable>) super.load(model);
    }

    public <ResourceType> GlideRequest<ResourceType> asType(Class<ResourceType> resourceClass) {
        return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }
}
