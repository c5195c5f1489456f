/*
 * Subclass of Glide's h_2 request options in which every override calls the same-named superclass
 * method and casts the result to GlideRequestOptions, so chained calls stay typed as this class.
 * GlideRequestManager.s wraps any other options in an instance of this class through a(...). Each
 * cast holds only when the superclass returns an instance of this class.
 */
package image.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.option.d_2;

import e.j_2;

import l.l_2;

import u.h_2;

/** Request options whose chained calls keep returning this type. */
public final class GlideRequestOptions extends h_2 {

  @Override
  @NonNull
  public GlideRequestOptions N() {
    // N and b are the two overrides without @CheckResult, so their results may be ignored without
    // a lint warning.
    return (GlideRequestOptions) super.N();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions O() {
    return (GlideRequestOptions) super.O();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions P() {
    return (GlideRequestOptions) super.P();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions Q() {
    return (GlideRequestOptions) super.Q();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions W(int width, int height) {
    // Width and height are passed through with no check here.
    return (GlideRequestOptions) super.W(width, height);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions X(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.X(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions Y(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.Y(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions Z(@NonNull com.bumptech.glide.h_2 value) {
    return (GlideRequestOptions) super.Z(value);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideRequestOptions d0(@NonNull d_2<Y> option, @NonNull Y value) {
    // Y binds the option to its value type, so mismatched pairs fail at compile time.
    return (GlideRequestOptions) super.d0(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions e0(@NonNull c.c_2 value) {
    return (GlideRequestOptions) super.e0(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions f0(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
    // The 0.0 to 1.0 range comes only from the annotation and is checked by lint, not at run time
    // here.
    return (GlideRequestOptions) super.f0(multiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions g0(boolean flag) {
    return (GlideRequestOptions) super.g0(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions h0(@NonNull c.h_2<Bitmap> transformation) {
    return (GlideRequestOptions) super.h0(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions l0(boolean flag) {
    return (GlideRequestOptions) super.l0(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions a(@NonNull u.a_2<?> options) {
    // This is the merge GlideRequestManager.s uses: it takes options of any a_2 subtype and
    // returns the result typed as GlideRequestOptions.
    return (GlideRequestOptions) super.a(options);
  }

  @Override
  @NonNull
  public GlideRequestOptions b() {
    return (GlideRequestOptions) super.b();
  }

  @Override
  @CheckResult
  public GlideRequestOptions clone() {
    // Overriding clone with a covariant return spares callers a cast after copying.
    return (GlideRequestOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions d(@NonNull Class<?> resourceClass) {
    // Takes a class of any type; the wildcard ties it to no type parameter of this class.
    return (GlideRequestOptions) super.d(resourceClass);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions e() {
    return (GlideRequestOptions) super.e();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions f(@NonNull j_2 value) {
    return (GlideRequestOptions) super.f(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions g(@NonNull l_2 value) {
    return (GlideRequestOptions) super.g(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions h(@DrawableRes int resourceId) {
    // h takes a drawable resource id and i a nullable Drawable; both forward unchanged.
    return (GlideRequestOptions) super.h(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions i(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.i(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions j(@NonNull com.bumptech.glide.load.b_2 value) {
    // This class declares no fields, so every override leaves state handling to the superclass.
    return (GlideRequestOptions) super.j(value);
  }
}
