// Stands in for Transferee's ImageLoader: loads one image URL into a view and reports when done.
package com.hitomi.tilibrary.loader;

import android.widget.ImageView;

public interface ImageLoader {
    void showImage(String url, ImageView view, Runnable done);
}
