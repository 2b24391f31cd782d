// Stands in for Transferee's TransferConfig and its builder: the URLs, start index, loader and indicators of the image viewer.
package com.hitomi.tilibrary.transfer;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.loader.ImageLoader;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;

import java.util.ArrayList;
import java.util.List;

public class TransferConfig {
    List<String> sourceUrlList = new ArrayList<>();
    ProgressBarIndicator progressIndicator;
    NumberIndexIndicator indexIndicator;
    ImageLoader imageLoader;
    boolean justLoadHitPage;
    RecyclerView recyclerView;
    int imageId;
    private int nowThumbnailIndex;

    public static Builder build() { return new Builder(); }

    public int getNowThumbnailIndex() { return nowThumbnailIndex; }

    public void setNowThumbnailIndex(int index) { nowThumbnailIndex = index; }

    public static class Builder {
        private final TransferConfig c = new TransferConfig();

        public Builder setSourceUrlList(List<String> urls) { c.sourceUrlList = urls; return this; }

        public Builder setProgressIndicator(ProgressBarIndicator indicator) { c.progressIndicator = indicator; return this; }

        public Builder setIndexIndicator(NumberIndexIndicator indicator) { c.indexIndicator = indicator; return this; }

        public Builder setImageLoader(ImageLoader loader) { c.imageLoader = loader; return this; }

        public Builder enableJustLoadHitPage(boolean enable) { c.justLoadHitPage = enable; return this; }

        /** The thumbnails' list and image id; kept for the caller, the viewer opens without a zoom animation. */
        public TransferConfig bindRecyclerView(RecyclerView rv, int imageId) {
            c.recyclerView = rv;
            c.imageId = imageId;
            return c;
        }
    }
}
