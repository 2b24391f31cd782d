/*
 * Common base for fragments that inflate a layout once, bind ButterKnife, and load data the first
 * time the fragment resumes with its view ready. The order is onCreateView (inflate or reuse the
 * root), onViewCreated (initData, then setListener), onActivityCreated (loading overlay and
 * isViewCreated), then onResume calling prepareFetchData. As a result, loadData runs once per
 * created view.
 */
package com.beltetix.lib_common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.beltetix.lib_common.base.mvp.callback.IBaseView;
import com.beltetix.lib_common.event.EventMessage;
import com.beltetix.lib_common.utils.DeviceUtils;
import com.beltetix.lib_common.utils.ToastUtils;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.trello.rxlifecycle3.components.support.RxFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends RxFragment implements IBaseView {
    public FragmentActivity act;
    protected Context context;
    protected QMUILoadingView loadView;
    protected View mRootView;
    private Unbinder unbinder;
    /**
     * mIsFirstVisible and isViewCreated together gate loadData; onDestroyView resets both, so a
     * recreated view loads again.
     */
    public boolean mIsFirstVisible = true;
    public boolean isViewCreated = false;

    public abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void loadData();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
    }

    protected abstract void setListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup value, Bundle savedInstanceState) {
        // A root kept from an earlier onCreateView is detached from its old parent, since a view
        // can have only one parent, then rebound and returned; act and context keep their first
        // values.
        if (this.mRootView != null) {
            ViewGroup parent = (ViewGroup) this.mRootView.getParent();
            if (parent != null) {
                parent.removeView(this.mRootView);
            }
            this.unbinder = ButterKnife.bind(this, this.mRootView);
            return this.mRootView;
        }
        this.mRootView = inflater.inflate(getLayoutId(), value, false);
        this.act = getActivity();
        this.unbinder = ButterKnife.bind(this, this.mRootView);
        this.context = getActivity();
        return this.mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The overlay is added to the activity content only once per fragment instance. It is
        // centered, 120 in size, and hidden until showLoading.
        if (this.loadView == null) {
            this.loadView = new QMUILoadingView(getActivity());
            this.loadView.setVisibility(View.GONE);
            this.loadView.setSize(120);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            getActivity().addContentView(this.loadView, layoutParams);
        }
        // prepareFetchData does nothing until this flag is set, so loadData always finds the
        // loading overlay in place.
        this.isViewCreated = true;
    }

    protected void setTopBarLayout(ViewGroup topbarLayout) {
        int statusBarHeight = DeviceUtils.getStatusBarHeight(this.act);
        topbarLayout.setPadding(topbarLayout.getPaddingLeft(), topbarLayout.getPaddingTop() + statusBarHeight, topbarLayout.getPaddingRight(), topbarLayout.getPaddingBottom());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the ButterKnife binding in onCreateView, so bound views are available to
        // initData and setListener.
        initData(savedInstanceState);
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume calls this, but the flags limit loading to the first resume after the view
        // is created.
        prepareFetchData();
    }

    @Override
    public void showNetError(String errorMsg) {
    }

    @Override
    public void showLoading() {
        // Before onActivityCreated there is no overlay, and both loading calls do nothing.
        if (this.loadView != null) {
            this.loadView.setVisibility(View.VISIBLE);
            this.loadView.start();
        }
    }

    @Override
    public void hideLoading() {
        if (this.loadView != null) {
            this.loadView.stop();
            this.loadView.setVisibility(View.GONE);
        }
    }

    protected void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void prepareFetchData() {
        // Public so callers can trigger it too; before onActivityCreated, or after the first load,
        // it is a no-op.
        if (this.isViewCreated && this.mIsFirstVisible) {
            loadData();
            this.mIsFirstVisible = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        this.isViewCreated = false;
        this.mIsFirstVisible = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the cached root means onCreateView reuses a view only while this fragment
        // instance lives.
        this.mRootView = null;
    }
}
