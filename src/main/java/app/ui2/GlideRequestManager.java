package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.i_2;
import com.bumptech.glide.j_2;

import l3.h_2;
import l3.m;

import o3.f_2;

/**
 * Builders and options handed out here are always this app's own subclasses.
 */
public class GlideRequestManager extends j_2 {

    public GlideRequestManager(
            com.bumptech.glide.c_2 glide,
            h_2 lifecycle,
            m treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public j_2 k(o3.e_2 requestListener) {
        // The listener is appended to x with no duplicate check, and this is returned for
        // chaining.
        x.add(requestListener);
        return this;
    }

    @Override
    public i_2 l(Class resourceClass) {
        // Every builder is created as GlideRequestBuilder; the casts in m, n, p and q depend on
        // it.
        return new GlideRequestBuilder<>(p, this, resourceClass, q);
    }

    @Override
    public i_2 m() {
        return (GlideRequestBuilder) l(Bitmap.class).a(z_3);
    }

    @Override
    public i_2 n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public i_2 p(Object o) {
        return (GlideRequestBuilder) n().N(o);
    }

    @Override
    public i_2 q(String url) {
        return (GlideRequestBuilder) n().O(url);
    }

    @Override
    public void s(f_2 requestOptions) {
        // Foreign options are wrapped so that later casts to GlideRequestOptions hold.
        if (requestOptions instanceof GlideRequestOptions) {
            super.s(requestOptions);
        } else {
            super.s(new GlideRequestOptions().applyOptions(requestOptions));
        }
    }
}
