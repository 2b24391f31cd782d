/*
 * Loads images into ImageViews through Glide. Each public method gets its RequestManager from
 * with, then loads a URL or resource ID with center crop, rounded corners, center inside or a
 * cache-free load, and ends with into(view). Two of the loaders take a RequestListener, so the
 * caller hears whether the load succeeded or failed.
 */
package com.beltetix.lib_common.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.beltetix.lib_common.utils.FilterUtils;

/** The app's Glide calls; each does nothing without a live context or a view. */
public class GlideEngine {

    private static RequestManager with(Context context, ImageView view) {
        if (context == null || view == null) return null;
        // Glide.with throws IllegalArgumentException for a destroyed activity, so finishing or
        // destroyed activities are turned away here first.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return null;
        }
        return Glide.with(context);
    }

    /**
     * No transformation is applied, so the ImageView's own scaleType lays the image out, and
     * listener receives the result.
     */
    public static void LoadAdverLauncherImage(Activity activity, String url, ImageView view, RequestListener<Drawable> listener) {
        RequestManager glide = with(activity, view);
        if (glide != null) glide.load(url).listener(listener).into(view);
    }

    public static void loadCornerImage(Context context, ImageView view, String url, int radius) {
        RequestManager glide = with(context, view);
        if (glide != null) {
            // radius is in dp and converted to pixels. Cropping runs first, so the corners are
            // rounded on the cropped image; for example, radius 8 at density 2 gives 16 px
            // corners.
            glide.load(url).transform(new CenterCrop(), new RoundedCorners(FilterUtils.dip2px(context, radius))).into(view);
        }
    }

    public static void loadIconImage(Context context, ImageView view, String url) {
        RequestManager glide = with(context, view);
        if (glide != null) glide.load(url).centerCrop().into(view);
    }

    public static void loadMessageImage(Context context, ImageView view, String url) {
        RequestManager glide = with(context, view);
        if (glide != null) glide.load(url).centerCrop().into(view);
    }

    public static void loadViewOpenLockBackground(Activity activity, String url, ImageView view) {
        RequestManager glide = with(activity, view);
        if (glide != null) glide.load(url).centerCrop().into(view);
    }

    public static void loadViewOpenLockImage(Activity activity, String url, ImageView view) {
        RequestManager glide = with(activity, view);
        if (glide != null) glide.load(url).centerCrop().into(view);
    }

    public static void loadImageNoMemery(Activity activity, int resId, ImageView view, RequestListener<Drawable> listener) {
        RequestManager glide = with(activity, view);
        if (glide != null) {
            // Neither the memory nor the disk cache is read or written, so every call decodes the
            // resource again.
            glide.load(resId).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).listener(listener).into(view);
        }
    }

    public static void loadInsideImage(Context context, ImageView view, int resId) {
        RequestManager glide = with(context, view);
        // centerInside only scales down and leaves smaller images at their own size.
        if (glide != null) glide.load(resId).centerInside().into(view);
    }
}
