package app.ui2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.g_2;

import o3.f_2;

import w2.l_2;

import y2.k_2;

/**
 * Each override only narrows the result to this type, so chained calls keep returning
 * GlideRequestOptions.
 */
public final class GlideRequestOptions extends f_2 {
  @Override
  public final o3.a_2 a(o3.a_2<?> other) {
    return (GlideRequestOptions) super.a(other);
  }

  @Override
  public final o3.a_2 b() {
    return (GlideRequestOptions) super.b();
  }

  @Override
  public final o3.a_2 e_4() {
    return (GlideRequestOptions) super.e_4();
  }

  @Override
  public Object clone() {
    // clone() goes through e_4() instead of super.clone(), so both calls share one copy path.
    return (GlideRequestOptions) super.e_4();
  }

  @Override
  public final o3.a_2 o() {
    return (GlideRequestOptions) super.o();
  }

  @Override
  public final o3.a_2 p() {
    return (GlideRequestOptions) super.p();
  }

  @Override
  public final o3.a_2 q() {
    return (GlideRequestOptions) super.q();
  }

  @Override
  public final o3.a_2 s(
      int overrideWidth, int overrideHeight) {
    return (GlideRequestOptions) super.s(overrideWidth, overrideHeight);
  }

  @Override
  public final o3.a_2 t(int priority) {
    return (GlideRequestOptions) super.t(priority);
  }

  @Override
  public final o3.a_2 u(Drawable drawable) {
    return (GlideRequestOptions) super.u(drawable);
  }

  @Override
  public final o3.a_2 v(g_2 priority) {
    return (GlideRequestOptions) super.v(priority);
  }

  @Override
  public final o3.a_2 x(
      w2.g_2 option, Object value) {
    return (GlideRequestOptions) super.x(option, value);
  }

  @Override
  public final o3.a_2 y(w2.f_2 key) {
    return (GlideRequestOptions) super.y(key);
  }

  @Override
  public final o3.a_2 z(boolean skipMemoryCache) {
    return (GlideRequestOptions) super.z(skipMemoryCache);
  }

  @Override
  public final o3.a_2 C(l_2 transformation) {
    // This calls D with true directly and never reaches super.C.
    return (GlideRequestOptions) D(transformation, true);
  }

  @Override
  public final o3.a_2 E(boolean isTransformationRequired) {
    return (GlideRequestOptions) super.E(isTransformationRequired);
  }


  /**
   * GlideRequestManager uses this to merge foreign options into a fresh instance of this type.
   */
  public GlideRequestOptions applyOptions(o3.a_2<?> other) {
    return (GlideRequestOptions) super.a(other);
  }

  @Override
  public final o3.a_2 n() {
    I = true;
    return this;
  }

  @Override
  public final o3.a_2 i(
          int resourceId) {
    return (GlideRequestOptions) super.i(resourceId);
  }

  @Override
  public final o3.a_2 g(k_2 strategy) {
    return (GlideRequestOptions) super.g(strategy);
  }

  @Override
  public o3.a_2 f(Class c) {
    return (GlideRequestOptions) super.f(c);
  }

  @Override
  public o3.a_2 h(f3.k_2 key) {
    return (GlideRequestOptions) super.h(key);
  }
}
