/*
 * A Glide RequestManager whose builders are always GlideRequestBuilder and whose stored options
 * are always GlideRequestOptions. as() creates the builder. asBitmap, asDrawable and the load
 * methods go through the parent, which reaches as(), and then cast the result back.
 * setRequestOptions converts any other RequestOptions before storing it.
 */
package app.ui2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestManager addDefaultRequestListener(RequestListener requestListener) {
        // The listener is appended to the default request listeners with no duplicate check, and
        // this is returned for chaining.
        super.addDefaultRequestListener(requestListener);
        return this;
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        // Every builder is created as GlideRequestBuilder; the casts in asBitmap, asDrawable and
        // both load methods depend on it.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    public RequestBuilder load(Object o) {
        // Both load overloads start from asDrawable, so loads default to Drawable results.
        return (GlideRequestBuilder) asDrawable().load(o);
    }

    @Override
    public RequestBuilder load(String url) {
        return (GlideRequestBuilder) asDrawable().load(url);
    }

    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // A plain RequestOptions is merged into a fresh GlideRequestOptions through
            // applyOptions, so every option the caller set is kept while the stored object gains
            // the subclass type.
            super.setRequestOptions(new GlideRequestOptions().applyOptions(requestOptions));
        }
    }
}
