// Stands in for Transferee's NumberIndexIndicator: "n/total" at the top of the viewer.
package com.hitomi.tilibrary.style.index;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NumberIndexIndicator {
    private TextView text;

    public void attach(FrameLayout parent) {
        text = new TextView(parent.getContext());
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(16);
        int pad = (int) (24 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, 0);
        parent.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void onShow(int position, int count) {
        if (text != null) text.setText((position + 1) + "/" + count);
    }
}
