/*
 * Static helpers that put a RecyclerView quick adapter into its empty state. Each one clears the
 * adapter's data list, installs a placeholder view and refreshes the list. Clicks on the
 * placeholder pass through ForbidClickListener to an OnEmptyViewClick callback. The placeholder is
 * either the caller's view or the inflated view_empty layout, optionally with a hint text.
 */
package com.beltetix.lib_common.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetix.lib_common.R;

public class AdapterView {
    public static View setAdapterView(Activity mActivity, int i){
        // A layout id of 0 selects the default view_empty layout; any other id is inflated as
        // given. Inflation uses no parent, so the root's layout params from the XML are not
        // applied.
        return i == 0 ? mActivity.getLayoutInflater().inflate(R.layout.view_empty, null) : mActivity.getLayoutInflater().inflate(i, null);
    }
    public static void setAdapterData(View view, BaseQuickAdapter mRecyclerViewAdapter, OnEmptyViewClick click){
        view.setOnClickListener(new ForbidClickListener() {
            @Override
            public void forbidClick(View v) {
                click.onClick();
            }
        });
        // Data is cleared before the empty view is set so the adapter has zero items and can show
        // it; notifyDataSetChanged then redraws.
        mRecyclerViewAdapter.getData().clear();
        mRecyclerViewAdapter.setEmptyView(view);
        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    public static void setAdapterEmptyData(Activity mActivity, BaseQuickAdapter mRecyclerViewAdapter, OnEmptyViewClick click){
        View view = setAdapterView(mActivity, 0);
        view.setOnClickListener(new ForbidClickListener() {
            @Override
            public void forbidClick(View v) {
                click.onClick();
            }
        });
        mRecyclerViewAdapter.getData().clear();
        mRecyclerViewAdapter.setEmptyView(view);
        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    public static void setAdapterErrorData(Activity mActivity, String hint, BaseQuickAdapter mRecyclerViewAdapter, OnEmptyViewClick click){
        View view = setAdapterView(mActivity, 0);
        TextView tv_empty_str = view.findViewById(R.id.tv_empty_str);
        tv_empty_str.setText(hint);
        view.setOnClickListener(new ForbidClickListener() {
            @Override
            public void forbidClick(View v) {
                click.onClick();
            }
        });
        mRecyclerViewAdapter.getData().clear();
        mRecyclerViewAdapter.setEmptyView(view);
        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    public interface OnEmptyViewClick{
        void onClick();
    }
}
