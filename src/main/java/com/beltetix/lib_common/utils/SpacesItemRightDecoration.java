/*
 * Gives every RecyclerView item a right inset of space pixels; the position-0 branch sets the same
 * value, so the first item gets no different spacing.
 */
package com.beltetix.lib_common.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 右布局间隙
 */

public class SpacesItemRightDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemRightDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;

      if (parent.getChildPosition(view) == 0)
        outRect.right = space;
    }
}
