// Stands in for the Glide image loader of Transferee: loads the viewer's images with Glide.
package com.vansz.glideimageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hitomi.tilibrary.loader.ImageLoader;

public class GlideImageLoader implements ImageLoader {
    private final Context context;

    private GlideImageLoader(Context context) { this.context = context; }

    public static GlideImageLoader with(Context context) { return new GlideImageLoader(context); }

    @Override
    public void showImage(String url, ImageView view, final Runnable done) {
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Both failure and success only run done, which hides the spinner, so the viewer
                // never learns that a load failed; the library's loader reports a failure status
                // to its callback instead.
                done.run();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                done.run();
                return false;
            }
        }).into(view);
    }
}
