/*
 * Request manager that converts any options it is given into GlideRequestOptions before storing
 * them, and creates GlideRequestBuilder instances for its requests.
 */
package image.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.k_2;

import r.l_2;
import r.q_2;

import u.h_2;

/** Request manager that hands out {@link GlideRequestBuilder}s and {@link GlideRequestOptions}. */
public class GlideRequestManager extends k_2 {

    public GlideRequestManager(
            @NonNull com.bumptech.glide.c_2 glide,
            @NonNull l_2 connectivityMonitor,
            @NonNull q_2 requestFactory,
            @NonNull Context context) {
        super(glide, connectivityMonitor, requestFactory, context);
    }

    @Override
    public void s(@NonNull h_2 requestOptions) {
        // Other option types are wrapped in GlideRequestOptions first.
        if (requestOptions instanceof GlideRequestOptions) {
            super.s(requestOptions);
        } else {
            // Other options are merged onto a new GlideRequestOptions via a(...), so this method
            // passes only GlideRequestOptions to the superclass.
            super.s(new GlideRequestOptions().a(requestOptions));
        }
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // Passes the inherited fields a and b together with this manager, so each builder refers
        // back to the manager that made it.
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Bitmap> i() {
        // The cast succeeds only if super.i() returns a GlideRequestBuilder.
        return (GlideRequestBuilder<Bitmap>) super.i();
    }
}
