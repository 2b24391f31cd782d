/*
 * Common base for screens that wraps each subclass layout inside a shared root, which also holds
 * an error page. onCreate sets the translucent status bar and the base layout, registers with
 * AppManager, inflates and attaches the subclass content, binds ButterKnife, optionally registers
 * with EventBus, then calls initView and setListener. onDestroy undoes the registration, the
 * binding and the AppManager entry. The class also hides the keyboard on taps outside a focused
 * EditText and drops quick repeated starts of the same target.
 */
package com.beltetix.lib_common.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.beltetix.lib_common.R;
import com.beltetix.lib_common.base.mvp.callback.IBaseView;
import com.beltetix.lib_common.bean.PageState;
import com.beltetix.lib_common.event.EventMessage;
import com.beltetix.lib_common.utils.DeviceUtils;
import com.beltetix.lib_common.utils.LogUtils;
import com.beltetix.lib_common.utils.NetWorkUtils;
import com.beltetix.lib_common.utils.manager.AppManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends RxAppCompatActivity implements IBaseView {
    /**
     * Set in onCreate before initBaseView, because setTopbar reads it to measure the status bar.
     */
    public Activity context;
    private Unbinder bind;
    public BaseLayoutInterface layoutInterface;
    LinearLayout mRootBaseView;
    private View mViewMain;
    private long mActivityJumpTime;
    private String mActivityJumpTag;
    private QMUITopBar errorTitle;
    LinearLayout errorLayout;

    public abstract int getContentViewId();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
    }

    protected abstract void initView();

    protected abstract void setListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.FlymeSetStatusBarLightMode(getWindow(), true);
        // Calls the super version so the shared activity_base layout becomes the window content;
        // subclass content is added into it later.
        super.setContentView(R.layout.activity_base);
        // The portrait lock (value 1) is applied on every API level except 26.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(1);
        }
        AppManager.getAppManager().addActivity(this);
        this.context = this;
        initBaseView();
        // bindEvent must return the same value here and in onDestroy, or registration and
        // unregistration fall out of step.
        if (bindEvent()) {
            EventBus.getDefault().register(this);
        }
        // Both hooks run after ButterKnife has bound, so fields bound from the subclass layout are
        // ready.
        initView();
        setListener();
    }

    public void setTopbar(QMUITopBar topBar) {
        int statusBarHeight = DeviceUtils.getStatusBarHeight(this.context);
        // Padding is added, not replaced, so calling this twice on one bar doubles the status-bar
        // offset.
        topBar.setPadding(topBar.getPaddingLeft(), topBar.getPaddingTop() + statusBarHeight, topBar.getPaddingRight(), topBar.getPaddingBottom());
    }

    private void initBaseView() {
        this.mRootBaseView = findViewById(R.id.activity_base_root);
        this.errorLayout = findViewById(R.id.state_layout_error);
        this.errorTitle = findViewById(R.id.error_title);
        setTopbar(this.errorTitle);
        findViewById(R.id.base_iv_back).setOnClickListener(v -> finish());
        // Inflating with a null parent drops the layout params of the content root; they are
        // replaced by MATCH_PARENT below.
        this.mViewMain = getLayoutInflater().inflate(getContentViewId(), null);
        // The top bar and the back icon are optional in subclass layouts; when present with these
        // ids, they get the status-bar padding and a finish click.
        QMUITopBar topBar = this.mViewMain.findViewById(R.id.qmui_topbar);
        if (topBar != null) {
            setTopbar(topBar);
        }
        ImageView imgView = this.mViewMain.findViewById(R.id.iv_back);
        if (imgView != null) {
            imgView.setOnClickListener(v -> finish());
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (this.mRootBaseView != null) {
            this.mRootBaseView.addView(this.mViewMain, layoutParams);
        }
        // Binding runs after the content is attached, so ButterKnife finds views from both the
        // base and the subclass layout.
        this.bind = ButterKnife.bind(this);
    }

    public void changePageState(PageState pageState) {
        switch (pageState) {
            case ERROR:
                this.mViewMain.setVisibility(View.GONE);
                this.errorTitle.setVisibility(View.VISIBLE);
                this.errorLayout.setVisibility(View.VISIBLE);
                // The click listener is replaced on each ERROR call. A retry happens only with a
                // reload interface set and a network available: the page returns to NORMAL first,
                // then the callback runs. Without a network it only logs, and the error page
                // stays.
                this.errorLayout.setOnClickListener(v -> {
                    if (this.layoutInterface != null) {
                        if (NetWorkUtils.isNetworkAvailable()) {
                            changePageState(PageState.NORMAL);
                            this.layoutInterface.onErrorClickListener();
                            return;
                        }
                        LogUtils.i("dev测试---Base--无网络");
                    }
                });
                return;
            case NORMAL:
                this.errorLayout.setVisibility(View.GONE);
                this.errorTitle.setVisibility(View.GONE);
                this.mViewMain.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    public void setReloadInterface(BaseLayoutInterface reloadInterface) {
        this.layoutInterface = reloadInterface;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Action 0 is ACTION_DOWN, so the check runs once per gesture; the event is still
        // dispatched normally afterwards.
        if (ev.getAction() == 0) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Strict comparisons treat a touch on the border as outside. Example: an EditText at
            // window position (100, 200) sized 300x50 keeps the keyboard only for x between 100
            // and 400 and y between 200 and 250, both exclusive.
            boolean isInEt = event.getX() > ((float) left) && event.getX() < ((float) right) && event.getY() > ((float) top) && event.getY() < ((float) bottom);
            if (isInEt) {
                return false;
            }
            return true;
        }
        // A null or non-EditText focus never hides the keyboard, so dispatchTouchEvent never reads
        // a window token from a null view.
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService("input_method");
            im.hideSoftInputFromWindow(token, 2);
        }
    }

    protected void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    private static String getEmuiVersion() {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getDeclaredMethod("get", String.class);
            String emuiVersion = (String) method.invoke(clz, "ro.build.version.emui");
            return emuiVersion;
        } catch (Exception e) {
            e.printStackTrace();
            // Any reflection failure yields an empty string, so isEmui3_1 returns false instead of
            // throwing.
            return "";
        }
    }

    public static boolean isEmui3_1() {
        return "EmotionUI_3.1".equals(getEmuiVersion());
    }

    public boolean isRunForeground() {
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService("activity");
        String currentPackageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Importance 100 is IMPORTANCE_FOREGROUND, and only a process named exactly like the
            // package counts.
            if (appProcess.processName.equals(currentPackageName) && appProcess.importance == 100) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bindEvent()) {
            EventBus.getDefault().unregister(this);
        }
        if (this.bind != null) {
            this.bind.unbind();
        }
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (startActivitySelfCheck(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    protected boolean bindEvent() {
        return false;
    }

    // Blocks a second start of the same target within 500 ms.
    protected boolean startActivitySelfCheck(Intent intent) {
        String checkTag;
        if (intent.getComponent() != null) {
            checkTag = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            checkTag = intent.getAction();
        } else {
            // Intents with neither a component nor an action are always allowed and leave the
            // stored tag and time unchanged.
            return true;
        }
        boolean jumpNormal = !checkTag.equals(this.mActivityJumpTag) || this.mActivityJumpTime < SystemClock.uptimeMillis() - 500;
        this.mActivityJumpTag = checkTag;
        // The time is refreshed even when a start is refused, so the window slides. Example:
        // target A starts at 1000 ms; A at 1300 is refused (1000 is not below 800) and the time
        // becomes 1300; A at 1900 starts because 1300 is below 1400.
        this.mActivityJumpTime = SystemClock.uptimeMillis();
        return jumpNormal;
    }
}
