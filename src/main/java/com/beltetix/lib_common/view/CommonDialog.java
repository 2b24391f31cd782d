/*
 * A DialogFragment whose dialog comes from an OnCallDialog callback, with window placement, width,
 * dim, animation and cancelability set from a Builder. Builder.build() copies every option into a
 * new instance through newInstance. onCreateDialog then asks the callback for the dialog, onStart
 * reshapes its window each time the fragment starts, and onCancel forwards cancellation to an
 * optional listener. The dialog found in onStart is cached, so isShow() and show() only act after
 * the first start.
 */
package com.beltetix.lib_common.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.beltetix.lib_common.R;

public class CommonDialog extends DialogFragment {
    /**
     * These field defaults hold only for an instance not made through newInstance, which
     * overwrites all of them with the Builder's values; the Builder's dim default is 0.75, not
     * 1.0.
     */
    private float dimAmount = 1.0f;//透明度
    private int gravity = Gravity.CENTER;//位置
    private float widthProportion = 0.7512077f;//屏幕宽度比例
    private boolean isWrapContent = false;//是否自适应内容
    private boolean isAllActivity = false;//是否占满屏幕
    private int windowAnimations = R.style.DatePickerDialogAnim;//动画
    private boolean isShowAnimations = true;//是否有动画
    private boolean cancelable = true;

    private Dialog dialog;
    private OnDialogCancelListener mCancelListener;
    private OnCallDialog mOnCallDialog;

    public interface OnCallDialog {
        Dialog getDialog(Context context);
    }

    public interface OnDialogCancelListener {
        void onCancel();
    }

    public static CommonDialog newInstance(Builder builder) {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.cancelable = builder.cancelable;
        commonDialog.mCancelListener = builder.mCancelListener;
        commonDialog.mOnCallDialog = builder.callDialog;
        commonDialog.gravity = builder.gravity;
        commonDialog.dimAmount = builder.dimAmount;
        commonDialog.isShowAnimations = builder.isShowAnimations;
        commonDialog.isWrapContent = builder.isWrapContent;
        commonDialog.isAllActivity = builder.isAllActivity;
        commonDialog.widthProportion = builder.widthProportion;
        commonDialog.windowAnimations = builder.windowAnimations;
        return commonDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a callback, the stock DialogFragment dialog is used instead of the callback's.
        if (mOnCallDialog == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        // Returns null when there is no activity.
        if (getActivity() != null && mOnCallDialog != null) {
            return mOnCallDialog.getDialog(getActivity());
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the callback for a dialog once more and dismisses whatever it returns, then drops
        // the callback so later calls skip this step.
        if (getActivity() != null && mOnCallDialog != null) {
            mOnCallDialog.getDialog(getActivity()).dismiss();
            mOnCallDialog = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        dialog = getDialog();
        if (dialog != null) {
            // On KITKAT and older, progress and date-picker dialogs get a fully transparent
            // background, a ColorDrawable with color 0.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT && (dialog instanceof ProgressDialog || dialog instanceof DatePickerDialog)) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            Window window = getDialog().getWindow();// 得到对话框窗口
            if (isShowAnimations) {
                window.getAttributes().windowAnimations = windowAnimations;//设置窗口弹出动画
            }
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = gravity;//设置对话框位置
            // Width is widthProportion of the display width, truncated: for example 0.7512077 ×
            // 1080 px gives 811.3, so 811 px. Wrap-content mode keeps the dialog's own width.
            if (!isWrapContent) {
                wl.width = (int) (widthProportion * window.getWindowManager().getDefaultDisplay().getWidth());//设置宽度
            }
            // Runs after the proportional width, so full-screen mode overrides it with
            // MATCH_PARENT in both directions.
            if (isAllActivity) {
                wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            wl.dimAmount = dimAmount;//设置透明度
            window.setAttributes(wl);
        }
        // Reapplied on every start from the Builder's value, which defaults to false.
        setCancelable(cancelable);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCancelListener != null) {
            mCancelListener.onCancel();
        }
    }

    /**
     * Reads the dialog cached in onStart, so this is false before the fragment has first started.
     */
    public boolean isShow(){
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show(){
        // Only shows the cached dialog again when it exists and is hidden; before onStart nothing
        // happens.
        if (dialog != null && !dialog.isShowing()){
            Log.i("CommonDialog", "show: " + dialog.isShowing());
            dialog.show();
        }
    }

    public static class Builder {
        /**
         * Unlike the fragment field, this defaults to false, so a built dialog is not cancelable
         * unless setCancelable(true) is called.
         */
        private boolean cancelable;
        private OnDialogCancelListener mCancelListener;
        private float dimAmount = 0.75f;//透明度
        private int gravity = Gravity.CENTER;//位置
        private float widthProportion = 0.7512077f;//屏幕宽度比例
        private boolean isWrapContent = false;//是否自适应内容
        private boolean isAllActivity = false;//是否占满屏幕
        private int windowAnimations = R.style.DatePickerDialogAnim;//动画
        private boolean isShowAnimations = true;//是否有动画

        /**
         * Required at construction; a null callback makes the fragment fall back to the stock
         * dialog.
         */
        private final OnCallDialog callDialog;

        public Builder(OnCallDialog callDialog) {
            this.callDialog = callDialog;
        }

        public Builder setCancelListener(OnDialogCancelListener cancelListener) {
            this.mCancelListener = cancelListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setWidthProportion(float widthProportion) {
            this.widthProportion = widthProportion;
            return this;
        }

        public Builder setWrapContent(boolean wrapContent) {
            isWrapContent = wrapContent;
            return this;
        }

        public Builder setWindowAnimations(int windowAnimations) {
            this.windowAnimations = windowAnimations;
            return this;
        }

        public Builder setShowAnimations(boolean showAnimations) {
            isShowAnimations = showAnimations;
            return this;
        }

        public Builder setAllActivity(boolean allActivity) {
            isAllActivity = allActivity;
            return this;
        }

        public CommonDialog build() {
            return newInstance(this);
        }
    }
}
