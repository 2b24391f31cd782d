/*
 * Shows a full-width popup that lists enterprise id/name entries and lets the user pick one.
 * Construction stores the activity and list, then builds the view at once. The list passed in is
 * the same object the adapter shows and the click handler updates. A tap marks only that row as
 * chosen, redraws the list and reports the row's name and id to the listener, if one is set.
 */
package com.beltetix.modulevisitor.view

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.lib_common.bean.EnterpriseInfoBean
import com.beltetix.lib_common.utils.FilterUtils
import com.beltetix.lib_common.utils.SpacesItemDecoration
import com.beltetix.modulevisitor.R
import com.beltetix.modulevisitor.adapter.PopupEnterpriseAdapter

class EnterprisePoppupWindow(context: Activity, dataList: MutableList<EnterpriseInfoBean.IdName>) : PopupWindow() {

    val context: Activity
    /**
     * The adapter keeps the list it got at construction, but the click loop reads this property,
     * so assigning a new list afterwards splits the two.
     */
    var dataList: MutableList<EnterpriseInfoBean.IdName>
    private var mListener: OnPopupWindowClickListener? = null

    /**
     * Both fields must be set before initView, because building the view reads context and
     * dataList.
     */
    init {
        this.context = context
        this.dataList = dataList
        initView()
    }

    @SuppressLint("NewApi")
    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_popup_enterprise, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is fixed at 393 dp, converted to pixels for this device; the width fills the
        // parent.
        height = FilterUtils.dip2px(context, 393f)
        contentView = view
        // Sets a background drawable that has no bitmap, so the popup has a background that draws
        // nothing.
        setBackgroundDrawable(BitmapDrawable(context.resources, null as Bitmap?))
        // Focusable together with outside-touchable lets a tap outside the popup close it, and the
        // popup receives key events.
        isFocusable = true
        isOutsideTouchable = true
        popupWindowView(view)
    }

    @SuppressLint("ResourceType")
    private fun popupWindowView(view: View) {
        val recycleView = view.findViewById<RecyclerView>(R.id.rv_enterprise)
        recycleView.addItemDecoration(SpacesItemDecoration(1))
        recycleView.layoutManager = LinearLayoutManager(context)
        val adapter = PopupEnterpriseAdapter(R.layout.recycle_enterprise, dataList)
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {

                //设置
                var count = 0
                // Single selection: with four items and position 2, items 0, 1 and 3 get false and
                // item 2 gets true.
                for (item in dataList) {
                        item.isChoose = count == position
                        ++count

                }
                // The whole list is redrawn because both the old and the new chosen rows changed.
                adapter.notifyDataSetChanged()

                val item = adapter.data[position] as EnterpriseInfoBean.IdName
                // With no listener set, the tap still changes the selection but reports nothing.
                if (mListener != null) {
                    mListener!!.onClick(item.name, item.id)
                }
            }
        }
        recycleView.adapter = adapter
    }

    /**
     * The window alpha goes back to 1.0 when a dismiss listener is registered, not when the popup
     * is dismissed.
     */
    override fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener) {
        super.setOnDismissListener(onDismissListener)
        val window = context.window
        val attributes = window.attributes
        attributes.alpha = 1.0f
        context.window.attributes = attributes
    }

    /**
     * choose  时候调用
     */
    interface OnPopupWindowClickListener {
        fun onClick(name: String?, id: Long?)
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    fun setPoppupWindowClickListener(listener: OnPopupWindowClickListener) {
        mListener = listener
    }
}
