/*
 * Shows a two-pane picker with repair device types in a vertical list and the selected type's
 * items in a wrapping flex grid. Construction clears every type's isChoose flag, marks the first
 * type and seeds the grid with its items. Tapping a type keeps exactly one type marked and swaps
 * the grid's data. Tapping an item reports its id and name to the listener. The isChoose flags are
 * written straight onto the caller's RepairDeviceTypeConfig objects, so they carry over to any
 * later popup built from the same list.
 */
package com.beltetix.modulerepair.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.beltetix.lib_common.utils.FilterUtils
import com.beltetix.modulerepair.R
import com.beltetix.modulerepair.adapter.PopupRepairItemAdapter
import com.beltetix.modulerepair.adapter.PopupRepairTypeAdapter
import com.beltetix.modulerepair.bean.RepairProjectBean.RepairDeviceTypeConfig

class RepiarProjectPoppupWindow(val context: Activity, val repairList: List<RepairDeviceTypeConfig>) : PopupWindow() {
    private var onPopupWindowClickListener: RepiarPopupWindowClickListener? = null
    /**
     * Holds only the type selected at construction and is used solely to seed the grid. Later taps
     * on types do not update it.
     */
    private var repairBean: RepairDeviceTypeConfig? = null

    init {
        initView()
    }

    private fun initView() {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_popup_repair_project, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = FilterUtils.dip2px(context, 393f)
        contentView = view
        setBackgroundDrawable(BitmapDrawable(context.resources, null as Bitmap?))
        isFocusable = true
        isOutsideTouchable = true
        popupWindowView(view)
    }

    private fun popupWindowView(view: View) {
        // Flags left over from earlier use of the same objects are cleared, so only one type
        // appears selected.
        repairList.forEach {
            it.isChoose = false
        }
        // With an empty list, no type is marked and the item adapter receives null data.
        if (repairList.isNotEmpty()) {
            repairBean = repairList[0]
            repairBean?.isChoose = true
        }

        val typeRecycler = view.findViewById<RecyclerView>(R.id.rv_repair_type)
        typeRecycler.layoutManager = LinearLayoutManager(context)
        val typeAdapter = PopupRepairTypeAdapter(R.layout.recycle_repair_project_title, repairList)
        typeRecycler.adapter = typeAdapter

        val projectRecycler = view.findViewById<RecyclerView>(R.id.rv_repair_project)
        projectRecycler.setHasFixedSize(true)
        // ROW direction with WRAP and FLEX_START makes items flow left to right, wrap onto new
        // lines and align to the start edge.
        val flexBoxManager = FlexboxLayoutManager(context, FlexDirection.ROW)
        flexBoxManager.flexWrap = FlexWrap.WRAP
        flexBoxManager.justifyContent = JustifyContent.FLEX_START
        projectRecycler.layoutManager = flexBoxManager
        val adapter = PopupRepairItemAdapter(R.layout.recycle_repair_project_item,  repairBean?.repairDeviceTypeConfigList)
        projectRecycler.adapter = adapter

        typeAdapter.setOnItemClickListener { _, _, position ->
            val bean = typeAdapter.data[position]
            // Clearing every flag before setting one keeps single selection. For example, tapping
            // the third type unmarks the first and marks the third.
            repairList.forEach {
                it.isChoose = false
            }
            bean.isChoose = true
            adapter.setNewData(bean.repairDeviceTypeConfigList)
            // The whole type list is refreshed because the previously marked row could be anywhere
            // in it.
            typeAdapter.notifyDataSetChanged()
        }

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Either value may be null. The popup stays open after the callback, and if no
            // listener has been set the tap is ignored.
            onPopupWindowClickListener?.OnClick(item.id,item.name)
        }
    }

    override fun setOnDismissListener(onDismissListener: OnDismissListener) {
        super.setOnDismissListener(onDismissListener)
        // 让Activity还原原有的透明度
        val layoutParams: WindowManager.LayoutParams = context.window.attributes
        layoutParams.alpha = 1f
        context.window.attributes = layoutParams
    }


    fun setRepiarPoppupWindowClickListener(mListener: RepiarPopupWindowClickListener) {
        onPopupWindowClickListener = mListener
    }

    interface RepiarPopupWindowClickListener {
        fun OnClick(id: Long?,roomName:String?)
    }
}
