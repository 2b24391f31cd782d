/*
 * Static helpers that build dialogs through CommonDialog.Builder, each from an OnCallDialog that
 * inflates a layout into a Base_Dialog-styled Dialog. The result is attached to the given
 * FragmentManager under a fixed tag. The exit dialog reports a confirm click through
 * IDialogResultListener, and the loading dialog is returned so the caller can dismiss it.
 */
package com.beltetix.lib_common.helper;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.FragmentManager;

import com.beltetix.lib_common.R;
import com.beltetix.lib_common.view.CommonDialog;

public class DialogHelper {

    private static DialogHelper mInstance;
    private static final String TAG_HEAD = DialogHelper.class.getSimpleName();
    /**
     * Tags are built from the simple class name, e.g. "DialogHelper:lode", so each dialog kind can
     * be found with findFragmentByTag.
     */
    private static final String LODE_TAG = TAG_HEAD + ":lode";
    private static final String BACK_APP_TAG = TAG_HEAD + ":back_app";

    // 退出应用
    public static void showAppExitDialog(FragmentManager fragmentManager, IDialogResultListener<String> resultListener, boolean cancelable) {
        // The callback builds the dialog from the context CommonDialog passes in. Cancel only
        // dismisses, while confirm first hands "confirm" to the listener, if one is given, and
        // then dismisses.
        new CommonDialog.Builder(new CommonDialog.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_back_app, null);
                Dialog dialog = new Dialog(context, R.style.Base_Dialog);
                dialog.setContentView(view);
                view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (resultListener != null) resultListener.onDataResult("confirm");
                        dialog.dismiss();
                    }
                });
                return dialog;
            }
        }).setCancelable(cancelable).setShowAnimations(false).setShowAnimations(false).build().show(fragmentManager, BACK_APP_TAG);
    }

    static class MyLodeDialog implements CommonDialog.OnCallDialog {
        @Override
        public Dialog getDialog(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_progress, null);
            Dialog dialog = new Dialog(context, R.style.Base_Dialog);
            if (!dialog.isShowing()) {
                dialog.setContentView(view);
                return dialog;
            }
            return null;
        }
    }

    /**
     * 显示加载状态
     *
     * @param fragmentManager
     *
     * @return Dialog 用于关闭显示
     */
    public static CommonDialog showLodeDialog(FragmentManager fragmentManager, final IDialogResultListener<String[]> listener, boolean cancelable) {
        CommonDialog.OnCallDialog onCallDialog = new MyLodeDialog();
        int version = Build.VERSION.SDK_INT;
        CommonDialog build = new CommonDialog.Builder(onCallDialog).setCancelable(cancelable).setWrapContent(true).setShowAnimations(false)
                .setDimAmount(0.25F).build();
        // commitAllowingStateLoss does not throw when called after the host activity has saved its
        // state, but the added dialog may then be lost when that state is restored.
        fragmentManager.beginTransaction().add(build,LODE_TAG).commitAllowingStateLoss();
        if (fragmentManager == null) build.dismiss();
        return build;
    }

    /**
     * Scales both axes from half to full size over 1000 ms, and JellyInterpolator makes the scale
     * overshoot and then settle.
     */
    private static void progressAnimator(View view) {
        PropertyValuesHolder animX = PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f);
        PropertyValuesHolder animY = PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, animX, animY);
        animator.setDuration(1000);
        animator.setInterpolator(new JellyInterpolator());
        animator.start();
    }

    static class JellyInterpolator extends LinearInterpolator {
        private float factor;

        public JellyInterpolator() {
            // The factor is the sine period in input units, so 0.15 gives about 6.7 cycles across
            // the animation, damped as it goes.
            this.factor = 0.15f;
        }

        @Override
        public float getInterpolation(float input) {
            // Computes 2^(-10t)·sin((t − factor/4)·2π/factor) + 1. At t=0 this is 1·sin(−π/2)+1 =
            // 0. At t=0.1 it is 0.5·sin(2.618)+1 = 1.25, an overshoot. At t=1 the 2^-10 term keeps
            // it within 0.001 of 1.
            return (float) (Math.pow(2.0D, (double) (-10.0F * input)) * Math.sin(
                    (double) (input - this.factor / 4.0F) * 6.283185307179586D / (double) this.factor) + 1.0D);
        }
    }
}
