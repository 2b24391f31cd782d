/*
 * Builds a filter popup that inflates the refund layout but otherwise repeats the pay filter's
 * flow. A radio group picks a state, and a three-column grid of type items can be toggled. All
 * wiring runs once in the constructor, and the chosen flags live on the items, so they persist
 * across shows of the same popup. Reset clears them and rechecks rb_all. Confirm maps the checked
 * button to a Short id, gathers the chosen ids and passes both to the listener registered
 * beforehand.
 */
package com.beltetix.modulelifepay.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltetix.lib_common.utils.FilterUtils
import com.beltetix.lib_common.utils.SpacesItemDecoration
import com.beltetix.modulelifepay.R
import com.beltetix.modulelifepay.adapter.PayTypeAdapter
import com.beltetix.modulelifepay.bean.PaymentTypeBean

/**
 * The activity provides the inflater, the resources and the window whose alpha is restored.
 * isStateGone hides the state controls, and dataList feeds the type grid adapter.
 */
class ScreenRefundPoppupWindow(
    private val context: Activity,
    private val isStateGone: Boolean,
    private val dataList: List<PaymentTypeBean.EnumMap>?
) :
    PopupWindow() {

        /**
         * Is null until setPoppupWindowClickListener runs, and a confirm tap before that does
         * nothing.
         */
        private var onPopupWindowClickListener: OnPopupWindowClickListener? = null

        init {
            initView()
        }

        private fun initView() {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_popup_screen_refund, null)
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height is 393 dp in device pixels, so on a density of 3 it is about 1179 px. The
            // width matches the parent.
            height = FilterUtils.dip2px(context, 393f)
            contentView = view
            // A bitmap-less background drawable paints nothing behind the refund layout.
            setBackgroundDrawable(BitmapDrawable(context.resources, null as Bitmap?))
            // Being focusable and outside-touchable lets a touch outside the window close it.
            isFocusable = true
            isOutsideTouchable = true
            popupWindowView(view)
        }

        /**
         * 侧栏弹窗的布局
         * @param view 弹窗视图
         */
        private fun popupWindowView(view: View) {
            //删选例如 缴费状态
            val tvState = view.findViewById<TextView>(R.id.state_title)
            //缴费选择框
            val rgState = view.findViewById<RadioGroup>(R.id.rg_state)
            //重置
            val tvReset = view.findViewById<TextView>(R.id.tv_reset)
            //确定
            val tvSure = view.findViewById<TextView>(R.id.tv_sure)
            //缴费类型 回显recycle
            val recycleType = view.findViewById<RecyclerView>(R.id.rv_pay_type)
            //缴费类型 回显recycle布局管理器设置
            recycleType.layoutManager = GridLayoutManager(context, 3)
            //缴费类型 回显recycle间隔设置
            recycleType.addItemDecoration(SpacesItemDecoration(context.resources.getDimension(R.dimen.dimens_12_dp).toInt()))
            //缴费类型回显recycleAdapter
            val typeAdapter = PayTypeAdapter(R.layout.recycle_pay_type, dataList)
                .apply {
                    // Flips only the tapped item's flag and redraws that single cell, allowing
                    // multiple selections.
                    setOnItemClickListener { adapter, view, position ->
                        val item = adapter.data[position] as PaymentTypeBean.EnumMap
                        item.isChoose = !item.isChoose
                        adapter.notifyItemChanged(position)
                    }
                    recycleType.adapter = this
                }
            //缴费状态 gone
            if (isStateGone) {
                tvState.visibility = View.GONE
                rgState.visibility = View.GONE
            }
            //重置点击监听 -> 缴费状态恢复默认，缴费列表内数据选择状态还原为未选
            tvReset.setOnClickListener {
                // Reset rechecks rb_all, which maps to a null id on confirm, then unflags every
                // item and refreshes the whole grid.
                rgState.check(R.id.rb_all)
                typeAdapter.data.forEach {
                    it.isChoose = false
                }
                typeAdapter.notifyDataSetChanged()
            }
            //确定点击监听 -> 返回所有条件，缴费状态，选中缴费列表
            tvSure.setOnClickListener {
                // Remains null for rb_all or for any unlisted checked id, such as -1 when nothing
                // is checked.
                var typeId: Short? = null
                val typeListId = arrayListOf<Short>()
                when (rgState.checkedRadioButtonId) {
                    //全部
                    R.id.rb_all -> typeId = null
                    //已缴费
                    R.id.rb_already -> typeId = 3
                    //取消缴费
                    R.id.rb_nothing -> typeId = 1
                }
                // Gathers the chosen ids in list order. For example, rb_nothing checked with the
                // item of id 4 chosen yields (1, [4]). A chosen item whose id is null throws
                // NullPointerException.
                typeAdapter.data.forEach {
                    if (it.isChoose) typeListId.add(it.id!!)
                }

                onPopupWindowClickListener?.OnClick(typeId, typeListId)
            }

        }

        /**
         * Registers the listener and immediately sets the host window's alpha to fully opaque.
         */
        override fun setOnDismissListener(onDismissListener: OnDismissListener) {
            super.setOnDismissListener(onDismissListener)
            val attributes = context.window.attributes
            attributes.alpha = 1f
            context.window.attributes = attributes
        }

        /**
         * 设置点击监听接口
         * @param mListener 监听接口
         */
        fun setPoppupWindowClickListener(mListener: OnPopupWindowClickListener) {
            onPopupWindowClickListener = mListener
        }

        /**
         * 弹窗点击事件监听接口
         */
        fun interface OnPopupWindowClickListener {
            /**
             * Because this is a fun interface, a Kotlin lambda can be passed to
             * setPoppupWindowClickListener. It receives null, 3 or 1 and the chosen ids, which may
             * be empty.
             */
            fun OnClick(typeId: Short?, typeListId: ArrayList<Short>)
        }
    }
