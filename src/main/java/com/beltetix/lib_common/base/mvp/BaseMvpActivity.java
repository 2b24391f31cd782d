/*
 * Gives every presenter-backed screen a shared setup. initView lays a hidden loading spinner over
 * the content, gets the subclass's presenter and attaches this activity to it, and runs the
 * subclass's init. It then checks connectivity and either loads data or shows the error state. The
 * spinner is shared state for showLoading, hideLoading, isShowDialog and onDestroy, so initView
 * must run before any of them. The class also supplies toast text for failed requests and a click
 * throttle whose last-click time is static, so every instance of every subclass shares it.
 */
package com.beltetix.lib_common.base.mvp;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.beltetix.lib_common.base.BaseActivity;
import com.beltetix.lib_common.base.mvp.callback.IPresenter;
import com.beltetix.lib_common.bean.PageState;
import com.beltetix.lib_common.utils.NetWorkUtils;
import com.qmuiteam.qmui.widget.QMUILoadingView;

/**
 * <pre>
 *     desc   : 带p的公共基类
 * </pre>
 */
public abstract class BaseMvpActivity<P extends IPresenter> extends BaseActivity {

    /**
     * Assigned in initView from getPresenter and cleared in onDestroy; it stays null if the
     * subclass returns no presenter.
     */
    public P mPresenter;
    private QMUILoadingView loadView;
    private static final int MIN_DELAY_TIME = 1000;
    /**
     * Static, so a tap in one activity can make a tap in another subclass count as fast within the
     * window.
     */
    private static long lastClickTime;

    public abstract P getPresenter();

    protected abstract void init();

    protected abstract void loadData();

    @Override
    protected void initView() {
        if(loadView == null){
            loadView = new QMUILoadingView(this);
        }
        loadView.setVisibility(View.GONE);
        loadView.setSize(60);
        loadView.setColor(Color.BLACK);
        // MATCH_PARENT with centre gravity puts the spinner in the middle of the window above the
        // layout, because addContentView adds it beside the existing content instead of replacing
        // it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addContentView(loadView,params);
        // The presenter is attached before init so that subclass setup, and the loadData call that
        // follows, can already use mPresenter.
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        init();
        BaseNetWork();
    }

    /**
     * 加载网络//显示ErrorView
     */
    private void BaseNetWork() {
        // With no network, loadData is skipped and only the ERROR state and the ErrorLayout hook
        // run.
        if (NetWorkUtils.isNetworkAvailable()) {
            changePageState(PageState.NORMAL);
            loadData();
        } else {
            changePageState(PageState.ERROR);
            ErrorLayout();
        }
    }

    /**
     * 网络不可用时的回调，子类可重写
     */
    public void ErrorLayout(){}

    /**
     * 获取string字符串
     */
    public String getString(TextView view) {
        if (view != null) {
            // Trims surrounding whitespace; a null view gives an empty string instead of throwing.
            return view.getText().toString().trim();
        } else {
            return "";
        }
    }

    /**
     * 生命周期销毁方法
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
        loadView.stop();
    }

    /**
     * 加载失败toast信息
     */
    @Override
    public void showNetError(String id) {
        // Null or whitespace-only text falls back to a short fixed message; any other text is
        // shown as a long toast.
        if (!StringUtils.isTrimEmpty(id)) {
            ToastUtils.showLong(id);
        } else {
            ToastUtils.showShort("网络不稳定");
        }
    }

    @Override
    public void showLoading() {
        loadView.setVisibility(View.VISIBLE);
        loadView.start();
    }

    @Override
    public void hideLoading() {
        loadView.stop();
        loadView.setVisibility(View.GONE);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * 防止dialog重复弹窗
     */
    @Override
    public boolean isShowDialog() {
        // True while the spinner is not visible on screen, so a caller can skip opening a dialog
        // while loading is in progress.
        return !loadView.isShown();
    }

    /**
     * 防止多次点击
     */
    public boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // Example: the last recorded tap was at 5000 ms and a new tap comes at 5800 ms, giving
        // 800, which is at most 1000. That tap counts as fast and lastClickTime stays 5000. A tap
        // at 6100 ms then gives 1100 and is accepted. A gap of exactly 1000 ms still counts as
        // fast.
        if ((curClickTime - lastClickTime) <= MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }
}
