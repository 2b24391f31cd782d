// Stands in for Transferee: a full-screen pager over the configured image URLs, opened at the given index, closed by a tap or back.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class Transferee {
    private final Context context;
    private TransferConfig config;
    private Dialog dialog;

    private Transferee(Context context) { this.context = context; }

    public static Transferee getDefault(Context context) { return new Transferee(context); }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public void show() {
        if (config == null || (dialog != null && dialog.isShowing())) return;
        final TransferConfig c = config;
        final List<String> urls = c.sourceUrlList;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0xFF000000);
        final ViewPager pager = new ViewPager(context);
        final SparseArray<FrameLayout> pages = new SparseArray<>();
        final View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) { dialog.dismiss(); }
        };
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return urls.size(); }

            @Override
            public boolean isViewFromObject(View view, Object object) { return view == object; }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(context);
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                page.setOnClickListener(close);
                iv.setOnClickListener(close);
                pages.put(position, page);
                container.addView(page);
                if (!c.justLoadHitPage || position == pager.getCurrentItem()) load(c, page, urls.get(position));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                pages.remove(position);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (c.indexIndicator != null) c.indexIndicator.onShow(position, urls.size());
                if (pages.get(position) != null) load(c, pages.get(position), urls.get(position));
            }
        });
        root.addView(pager);
        int start = Math.max(0, Math.min(c.getNowThumbnailIndex(), urls.size() - 1));
        pager.setCurrentItem(start, false);
        if (c.indexIndicator != null) {
            c.indexIndicator.attach(root);
            c.indexIndicator.onShow(start, urls.size());
        }
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.show();
    }

    private static void load(TransferConfig c, FrameLayout page, String url) {
        if (page.getTag() != null || c.imageLoader == null) return;
        page.setTag(url);
        final View progress = c.progressIndicator == null ? null : c.progressIndicator.attach(page);
        c.imageLoader.showImage(url, (ImageView) page.getChildAt(0), new Runnable() {
            @Override
            public void run() { if (progress != null) progress.setVisibility(View.GONE); }
        });
    }
}
