// Stands in for SmartRefreshLayout 1.x: wraps its content; a pull down refreshes, a pull up at the end loads more, with a spinner until finished.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true, mEnableLoadMore, mManualLoadMore, mNoMoreData, mRefreshing, mLoading;
    private final ProgressBar mHeader, mFooter;
    private float mDownY;

    public SmartRefreshLayout(Context context) { this(context, null); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeader = spinner(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mFooter = spinner(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar spinner(int gravity) {
        ProgressBar p = new ProgressBar(getContext());
        p.setVisibility(GONE);
        addView(p, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return p;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != mHeader && c != mFooter) return c;
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Refresh or load-more starts only on release after a move of over 48 dp, for example
            // 144 px at density 3, and no header follows the finger as the library's does.
            float dy = ev.getY() - mDownY, slop = 48 * getResources().getDisplayMetrics().density;
            View c = content();
            if (dy > slop && (c == null || !c.canScrollVertically(-1))) startRefresh();
            else if (dy < -slop && (c == null || !c.canScrollVertically(1))) startLoadMore();
        }
        return handled;
    }

    private void startRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) return;
        mRefreshing = true;
        show(mHeader, true);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mRefreshing || mLoading) return;
        mLoading = true;
        show(mFooter, true);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    private void show(View spinner, boolean on) {
        spinner.setVisibility(on ? VISIBLE : GONE);
        if (on) spinner.bringToFront();
    }

    public void setOnRefreshListener(OnRefreshListener listener) { mRefreshListener = listener; }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) mEnableLoadMore = true;
    }

    public void setEnableRefresh(boolean enabled) { mEnableRefresh = enabled; }

    public void setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
    }

    /**
     * The header hides at once, where the library animates it away.
     */
    public void finishRefresh(boolean success) {
        mRefreshing = false;
        mNoMoreData = false;
        show(mHeader, false);
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() { finishRefresh(true); }
        }, delayed);
    }

    public void finishLoadMore(boolean success) {
        mLoading = false;
        mNoMoreData = false;
        show(mFooter, false);
    }

    /**
     * The footer hides here, while the library keeps it showing that no more data remains.
     */
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        mNoMoreData = true;
    }

    public void resetNoMoreData() { mNoMoreData = false; }

    public void closeHeaderOrFooter() {
        finishRefresh(true);
        mLoading = false;
        show(mFooter, false);
    }
}
