/*
 * Click listener that forwards to forbidClick only when more than 1000 ms have passed since the
 * last forwarded click on this instance; clicks in between are dropped.
 */
package com.beltetix.lib_common.view;

import android.view.View;

public abstract class ForbidClickListener implements View.OnClickListener {

    private static final int MIN_DELAY_TIME = 1000;  // 两次点击间隔不能少于1000ms
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > MIN_DELAY_TIME) {
            lastClickTime = currentTime;
            forbidClick(v);
        }
    }

    public abstract void forbidClick(View v);
}
