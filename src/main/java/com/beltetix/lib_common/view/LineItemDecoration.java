/*
 * Draws a divider drawable, by default shape_line_dddddd, under every visible RecyclerView child,
 * across the list's width inside its horizontal padding.
 */
package com.beltetix.lib_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.lib_common.R;

public class LineItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public LineItemDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.shape_line_dddddd);
    }

    public LineItemDecoration(Context context, int line) {
        mDivider = ContextCompat.getDrawable(context, line);
    }

    /**
     * Drawn in onDrawOver, after the children, so the line sits on top of item content; no item
     * offsets are reserved here.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height: a bottom of 200, margin 4 and height 1 give bounds from 204 to
            // 205.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
