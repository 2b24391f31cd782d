/*
 * Shows a popup listing repair people for multiple selection and hands back the IDs of the people
 * chosen. Construction inflates the layout, sizes the window and wires the list and the two
 * buttons. The list starts empty; setInfoList fills it later and refreshes the adapter. Tapping a
 * row flips that person's isChoose flag, and the confirm button gathers the keyUserId of every
 * flagged entry in infoList and passes the IDs to the registered listener.
 */
package com.beltetix.modulerepair.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltetix.lib_common.utils.FilterUtils
import com.beltetix.lib_common.utils.SpacesItemDecoration
import com.beltetix.lib_common.utils.ToastUtils
import com.beltetix.modulerepair.R
import com.beltetix.modulerepair.adapter.PopupDispatchAdapter
import com.beltetix.modulerepair.bean.RepairPeopleBean

class DispatchPoppupWindow(val context: Activity) : PopupWindow() {
    /**
     * Declared above the init block because initView reads it. It is cleared and refilled in place
     * rather than reassigned, so the list handed to the adapter stays the one that setInfoList
     * updates.
     */
    private var infoList: MutableList<RepairPeopleBean.BuildingKeyUser> = ArrayList()
    private var onPopupWindowClickListener: RepiarPopupWindowClickListener? = null
    /**
     * Declared above the init block, so its null initializer runs before initView assigns the
     * adapter. If it were declared after init, the initializer would reset it to null.
     */
    private var typeAdapter: PopupDispatchAdapter? = null

    init {
        initView()
    }

    private fun initView() {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_popup_dispatch, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = FilterUtils.dip2px(context, 393f)
        contentView = view
        // A background drawable without a bitmap still counts as a background. PopupWindow needs
        // one on older Android versions before outside touches and the back key will dismiss it.
        setBackgroundDrawable(BitmapDrawable(context.resources, null as Bitmap?))
        isFocusable = true
        isOutsideTouchable = true
        popupWindowView(view)
    }

    private fun popupWindowView(view: View) {
        val closeView = view.findViewById<ImageView>(R.id.iv_close)
        val sureView = view.findViewById<TextView>(R.id.tv_sure)
        val peopleRecycler = view.findViewById<RecyclerView>(R.id.rv_people)
        peopleRecycler.addItemDecoration(SpacesItemDecoration(1))
        peopleRecycler.layoutManager = LinearLayoutManager(context)
        val adapter = PopupDispatchAdapter(R.layout.recycle_dispatch_people, infoList)
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            // Tapping the same row twice clears its selection again.
            bean.isChoose = !bean.isChoose
            adapter.notifyItemChanged(position)
        }
        typeAdapter = adapter
        peopleRecycler.adapter = adapter

        closeView.setOnClickListener {
            dismiss()
        }
        sureView.setOnClickListener {
            // A chosen person whose keyUserId is null is skipped, so choosing only such people
            // still produces the "please select repair personnel" toast.
            val peopleIds = mutableListOf<Long>()
            for (item in infoList) {
                if (item.isChoose) {
                    item.keyUserId?.let { it1 -> peopleIds.add(it1) }
                }
            }
            if (peopleIds.size <= 0) {
                ToastUtils.showToast("请选择维修人员")
            } else {
                // The popup stays open after a confirm; closing it is left to the caller.
                onPopupWindowClickListener?.OnClick(peopleIds)
            }
        }
    }

    override fun setOnDismissListener(onDismissListener: OnDismissListener) {
        super.setOnDismissListener(onDismissListener)
        // 让Activity还原原有的透明度
        val layoutParams: WindowManager.LayoutParams = context.window.attributes
        layoutParams.alpha = 1f
        context.window.attributes = layoutParams
    }

    fun setInfoList(mList: List<RepairPeopleBean.BuildingKeyUser>) {
        infoList.clear()
        infoList.addAll(mList)
        typeAdapter?.notifyDataSetChanged()
    }

    fun setRepiarPoppupWindowClickListener(mListener: RepiarPopupWindowClickListener) {
        onPopupWindowClickListener = mListener
    }

    interface RepiarPopupWindowClickListener {
        fun OnClick(peopleId: MutableList<Long>)
    }
}
