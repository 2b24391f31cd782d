/*
 * Gives presenter-backed fragments the same shape. initData can register with the default
 * EventBus, attaches this fragment to the subclass's presenter and then hands off to initMvpData.
 * onDestroy undoes this: it cancels pending toasts, tells the presenter to clean up, unregisters
 * from the bus when bindEvent is true and drops the presenter. Failure toasts and a static click
 * throttle follow the same rules as the activity base.
 */
package com.beltetix.lib_common.base.mvp;

import android.os.Bundle;

import com.blankj.utilcode.util.StringUtils;
import com.beltetix.lib_common.base.BaseFragment;
import com.beltetix.lib_common.base.mvp.callback.IPresenter;
import com.beltetix.lib_common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 带p的公共基类
 * </pre>
 */
public abstract class BaseMvpFragment<P extends IPresenter> extends BaseFragment {
    protected P mPresenter;
    public abstract P getPresenter();
    public abstract void initMvpData(Bundle savedInstanceState);
    /**
     * 防止多次点击
     */
    private static final int MIN_DELAY_TIME = 1000;  // 两次点击间隔不能少于1000ms
    /**
     * Static, separate from the activity base's timer but shared by all fragments of every
     * subclass.
     */
    private static long lastClickTime;

    /**
     * Subclasses return true to receive bus events. The same answer decides both registration and
     * unregistration, so it must not change during the fragment's life.
     */
    protected boolean bindEvent(){ return false; }

    @Override
    protected void initData(Bundle savedInstanceState){
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (bindEvent() && !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        mPresenter = getPresenter();
        if (mPresenter != null){
            mPresenter.attachView(this);
        }
        initMvpData(savedInstanceState);
        bindEvent();
    }
    /**
     * 防止弹框出现
     */
    @Override
    public boolean isShowDialog() {
        return !loadView.isShown();
    }

    /**
     * 防止出现内存泄露
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtils.cancel();
        if (mPresenter != null){
            mPresenter.onDestroy();
        }
        if (bindEvent()){
            EventBus.getDefault().unregister(this);
        }
        mPresenter = null;
    }

    /**
     * 显示短暂Toast
     */
    @Override
    protected void showToast(String msg){
        // Goes through the project's own ToastUtils, whose cancel runs in onDestroy. showNetError
        // spells out the library class in full because both classes share a simple name.
        ToastUtils.show(msg);
    }

    /**
     * finish当前页面
     */
    @Override
    public void finishActivity() {
        if (getActivity() != null){
            getActivity().finish();
        }
    }

    /**
     * 网络请求失败提示文案
     */
    @Override
    public void showNetError(String return_msg) {
        if (!StringUtils.isTrimEmpty(return_msg)){
            com.blankj.utilcode.util.ToastUtils.showLong(return_msg);
        }else{
            com.blankj.utilcode.util.ToastUtils.showShort("网络不稳定");
        }
    }


    /**
     * 防止多次点击
     */
    public boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // Same window rule as the activity: a gap of 1000 ms or less is fast and leaves
        // lastClickTime unchanged.
        if ((curClickTime - lastClickTime) <= MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }
}
