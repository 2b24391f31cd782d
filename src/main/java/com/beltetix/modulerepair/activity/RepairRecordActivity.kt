/*
 * Shows the repair records in four tabs (all, waiting, in repair, finished), each a RecordFragment
 * created with index 0 to 3 in tab order. The tab strip is linked to the ViewPager, and a page
 * listener keeps the selected tab's title bold and the other titles normal.
 */
package com.beltetix.modulerepair.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.graphics.Typeface
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.beltetix.lib_common.adapter.TabLayoutPageAdapter
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.moduleRepairRecord.presenter.RepairRecordPresenter
import com.beltetix.modulerepair.R
import com.beltetix.modulerepair.contract.RepairRecordContract
import com.beltetix.modulerepair.fragment.RecordFragment
import kotlinx.android.synthetic.main.activity_repair_record.*

/**
 * 物业维修记录
 */
@Route(path = ARouterConstant.RepairRecordActivity)
class RepairRecordActivity : BaseMvpActivity<RepairRecordPresenter>(), RepairRecordContract.View {

    override fun getContentViewId(): Int {
        return R.layout.activity_repair_record
    }

    override fun getPresenter(): RepairRecordPresenter {
        return RepairRecordPresenter.create()
    }

    override fun init() {
        initViewPager()
    }

    override fun loadData() {

    }

    override fun setListener() {
    }

    /**
     * viewPager
     */
    private fun initViewPager() {
        // Drops any earlier listeners so that a repeated call does not stack a second
        // bold-toggling listener.
        viewPager.clearOnPageChangeListeners()
        val titles = arrayOf("全部", "待维修", "维修中", "维修完成")
        // With four pages, this keeps every fragment alive instead of recreating it on a swipe.
        viewPager.offscreenPageLimit = 4
        val fragments = ArrayList<Fragment>()
        // Each fragment index matches the title at the same position, so index 2 is the in-repair
        // tab.
        fragments.add(RecordFragment.newInstance(0))
        fragments.add(RecordFragment.newInstance(1))
        fragments.add(RecordFragment.newInstance(2))
        fragments.add(RecordFragment.newInstance(3))
        viewPager.adapter = TabLayoutPageAdapter(supportFragmentManager, fragments, titles)
        stl_layout.setViewPager(viewPager, titles)
        //默认选中第一项为加粗字体
        var textView = stl_layout.getChildAt(0).findViewById<TextView>(R.id.tv_tab_title)
        textView.typeface = Typeface.DEFAULT_BOLD
        //监听切换事件改变文字粗细
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Selecting page 2 makes tab 2 bold and tabs 0, 1 and 3 normal.
                for (i in 0 until stl_layout.tabCount) {
                    if (position == i) {
                        textView = stl_layout.getTitleView(position)
                        textView.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        textView = stl_layout.getTitleView(i)
                        textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }
}
