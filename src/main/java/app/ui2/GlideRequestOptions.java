/*
 * Glide request options whose chained setters return this subclass: each override calls the parent
 * method and casts the result back, so callers chaining through GlideRequestManager keep a
 * GlideRequestOptions. The casts rely on the parent returning either this object or a copy of it,
 * and Object.clone keeps the runtime class.
 */
package app.ui2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions {
  @Override
  public final RequestOptions apply(BaseRequestOptions<?> other) {
    // apply merges the other options onto this one: values set in other replace the same settings
    // here, and settings other leaves unset stay as they are.
    return (GlideRequestOptions) super.apply(other);
  }

  @Override
  public final RequestOptions autoClone() {
    // After autoClone the object is locked, and each later setter returns a changed copy, so
    // callers must keep the returned value rather than the original.
    return (GlideRequestOptions) super.autoClone();
  }

  @Override
  public final RequestOptions clone() {
    // The copy gets its own option maps and has its lock cleared, so it can be changed even when
    // this object is locked.
    return (GlideRequestOptions) super.clone();
  }

  @Override
  public final RequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public final RequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @Override
  public final RequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  @Override
  public final RequestOptions override(
      int overrideWidth, int overrideHeight) {
    return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
  }

  @Override
  public final RequestOptions placeholder(int priority) {
    return (GlideRequestOptions) super.placeholder(priority);
  }

  @Override
  public final RequestOptions placeholder(Drawable drawable) {
    return (GlideRequestOptions) super.placeholder(drawable);
  }

  @Override
  public final RequestOptions priority(Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  @Override
  public final RequestOptions set(
      com.bumptech.glide.load.Option option, Object value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @Override
  public final RequestOptions signature(com.bumptech.glide.load.Key key) {
    return (GlideRequestOptions) super.signature(key);
  }

  @Override
  public final RequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public final RequestOptions transform(Transformation transformation) {
    // The served library keeps transform(transformation, true) package-private, so this goes
    // through super.transform, which makes that same call.
    return (GlideRequestOptions) super.transform(transformation);
  }

  @Override
  public final RequestOptions useAnimationPool(boolean isTransformationRequired) {
    return (GlideRequestOptions) super.useAnimationPool(isTransformationRequired);
  }


  /**
   * The same merge as apply but typed as GlideRequestOptions, which lets
   * GlideRequestManager.setRequestOptions wrap a plain RequestOptions without an extra cast.
   */
  public GlideRequestOptions applyOptions(BaseRequestOptions<?> other) {
    return (GlideRequestOptions) super.apply(other);
  }

  @Override
  public final RequestOptions lock() {
    // Once the object is locked, a setter on options that are not auto-cloning throws
    // IllegalStateException, so lock only finished options; this returns itself because lock does
    // not copy.
    super.lock();
    return this;
  }

  @Override
  public final RequestOptions error(
          int resourceId) {
    return (GlideRequestOptions) super.error(resourceId);
  }

  @Override
  public final RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public RequestOptions decode(Class c) {
    return (GlideRequestOptions) super.decode(c);
  }

  @Override
  public RequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy key) {
    return (GlideRequestOptions) super.downsample(key);
  }
}
