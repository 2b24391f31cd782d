/*
 * Holds the view handed over by attachView and returns it through getView for subclass presenters.
 * As a lifecycle observer it can register itself on a view that is a LifecycleOwner, and it
 * removes itself when that owner emits ON_DESTROY.
 */
package com.beltetix.lib_common.base.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.beltetix.lib_common.base.mvp.callback.IBaseView;
import com.beltetix.lib_common.base.mvp.callback.IPresenter;

/**
 * <pre>
 *     desc   : 公共基Presenter类
 * </pre>
 */
public class BasePresenter<V extends IBaseView> implements IPresenter<V>,
        LifecycleObserver {
    protected  V mRootView;
    public BasePresenter(){
        onStart();
    }
    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {
        // Registration happens only if the attached view is a LifecycleOwner; the constructor
        // calls this before attachView, while mRootView is still null.
        if (mRootView instanceof LifecycleOwner){
            ((LifecycleOwner)mRootView).getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void attachView(V mRootView) {
        this.mRootView = mRootView;
    }

    @Override
    public V getView() {
        return mRootView;
    }
}
