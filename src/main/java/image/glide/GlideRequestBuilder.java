/*
 * Subclass of Glide's j_2 request builder in which every override calls the same-named superclass
 * method and casts the result back to GlideRequestBuilder. A chain of calls therefore stays typed
 * as this class. GlideRequestManager creates these builders in its a(Class) override, passing
 * itself as the manager. Each cast holds only when the superclass call returns an instance of this
 * class; otherwise it fails with ClassCastException at the call site.
 */
package image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import app.option.d_2;

import com.bumptech.glide.h_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;

import java.io.File;

import l.l_2;

import u.g_2;

/**
 * Request builder whose chained calls keep returning this type.
 *
 * @param <TranscodeType> The type of resource this request will load into the target.
 */
public class GlideRequestBuilder<TranscodeType> extends j_2<TranscodeType> {

    /**
     * Arguments go straight to the superclass; the transcode class fixes TranscodeType for every
     * result this builder returns.
     */
    public GlideRequestBuilder(
            @NonNull com.bumptech.glide.c_2 glide,
            @NonNull k_2 requestManager,
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> m0(@Nullable g_2<TranscodeType> listener) {
        // A null listener is allowed by the annotation and passed through unchanged.
        return (GlideRequestBuilder<TranscodeType>) super.m0(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> a(@NonNull u.a_2<?> options) {
        // Accepts options of any a_2 subtype, including GlideRequestOptions, and returns the
        // builder rather than the options.
        return (GlideRequestBuilder<TranscodeType>) super.a(options);
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        // Overrides the covariant return so callers get this class without casting; the superclass
        // decides what the clone shares.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> d(@NonNull Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.d(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> f(@NonNull e.j_2 value) {
        return (GlideRequestBuilder<TranscodeType>) super.f(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> g(@NonNull l_2 value) {
        return (GlideRequestBuilder<TranscodeType>) super.g(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> h(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.h(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> i(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.i(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> j(@NonNull com.bumptech.glide.load.b_2 value) {
        return (GlideRequestBuilder<TranscodeType>) super.j(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> z0(@Nullable Uri uri) {
        // The load-source overrides z0 to D0 take a Uri, File, resource Integer, any Object or a
        // String, each nullable by annotation, and all forward unchanged.
        return (GlideRequestBuilder<TranscodeType>) super.z0(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> A0(@Nullable File file) {
        return (GlideRequestBuilder<TranscodeType>) super.A0(file);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> B0(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // The Integer is marked both @DrawableRes and @RawRes, so lint accepts either resource
        // kind here.
        return (GlideRequestBuilder<TranscodeType>) super.B0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> C0(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.C0(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> D0(@Nullable String string) {
        return (GlideRequestBuilder<TranscodeType>) super.D0(string);
    }

    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> N() {
        // Unlike the other overrides, N carries no @CheckResult, so lint raises no warning when
        // its result is dropped.
        return (GlideRequestBuilder<TranscodeType>) super.N();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> O() {
        return (GlideRequestBuilder<TranscodeType>) super.O();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> P() {
        return (GlideRequestBuilder<TranscodeType>) super.P();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> Q() {
        return (GlideRequestBuilder<TranscodeType>) super.Q();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> W(int width, int height) {
        // Width and height pass through as given; this class checks neither their sign nor their
        // size.
        return (GlideRequestBuilder<TranscodeType>) super.W(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> X(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.X(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> Y(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.Y(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> Z(@NonNull h_2 value) {
        return (GlideRequestBuilder<TranscodeType>) super.Z(value);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestBuilder<TranscodeType> d0(@NonNull d_2<Y> option, @NonNull Y value) {
        // The type parameter Y ties the option to its value, so a d_2<Integer> accepts only an
        // Integer value at compile time.
        return (GlideRequestBuilder<TranscodeType>) super.d0(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> e0(@NonNull c.c_2 value) {
        return (GlideRequestBuilder<TranscodeType>) super.e0(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> f0(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        // The annotation limits the multiplier to 0.0 through 1.0 for lint only; no run-time check
        // is made here.
        return (GlideRequestBuilder<TranscodeType>) super.f0(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> g0(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.g0(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> h0(@NonNull c.h_2<Bitmap> transformation) {
        // Only a c.h_2 over Bitmap is accepted, matching what the superclass method declares.
        return (GlideRequestBuilder<TranscodeType>) super.h0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> l0(boolean flag) {
        // The boolean reaches the superclass unchanged; this override only narrows the return
        // type.
        return (GlideRequestBuilder<TranscodeType>) super.l0(flag);
    }
}
