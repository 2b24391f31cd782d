// Stands in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter: one layout per row bound by convert, empty view, item/child clicks.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, there are no header or footer views, no load-more footer, no item animations
 * and no multiple item types; every data row uses view type 0.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int EMPTY_VIEW = 0x10000555;
    private final int mLayoutResId;
    private List<T> mData;
    private View mEmptyView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    protected Context mContext;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() { return mData; }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    private boolean showEmpty() { return mEmptyView != null && mData.isEmpty(); }

    @Override
    public int getItemCount() { return showEmpty() ? 1 : mData.size(); }

    @Override
    public int getItemViewType(int position) { return showEmpty() ? EMPTY_VIEW : 0; }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return (K) new BaseViewHolder(box);
        }
        // The holder is always a plain BaseViewHolder cast to K, whereas the library builds the
        // declared holder subclass by reflection.
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = holder.getAdapterPosition();
                if (mOnItemClickListener != null && p != RecyclerView.NO_POSITION) mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, p);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            ViewGroup box = (ViewGroup) holder.itemView;
            if (mEmptyView.getParent() != box) {
                if (mEmptyView.getParent() != null) ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
                box.removeAllViews();
                box.addView(mEmptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return;
        }
        convert(holder, mData.get(position));
    }

    void onChildClick(View v, int position) {
        if (mOnItemChildClickListener != null && position != RecyclerView.NO_POSITION) mOnItemChildClickListener.onItemChildClick(this, v, position);
    }

    public OnItemClickListener getOnItemClickListener() { return mOnItemClickListener; }

    public void setOnItemClickListener(OnItemClickListener listener) { mOnItemClickListener = listener; }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) { mOnItemChildClickListener = listener; }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
