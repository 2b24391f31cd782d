/*
 * Hosts three audit tabs (contract, payment and refund) in a ViewPager that is bound to a tab
 * strip, and keeps the selected tab's title in bold. All setup happens in init through
 * initViewPager. loadData and setListener are left empty.
 */
package com.beltetix.moduleaudit.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.graphics.Typeface
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.beltetix.lib_common.adapter.TabLayoutPageAdapter
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.moduleaudit.R
import com.beltetix.moduleaudit.contract.AuditManagerContract
import com.beltetix.moduleaudit.fragment.ContractFragment
import com.beltetix.moduleaudit.fragment.PayFragment
import com.beltetix.moduleaudit.fragment.RefundFragment
import com.beltetix.moduleaudit.presenter.AuditManagerPresenter

import kotlinx.android.synthetic.main.activity_audit_manager.*

@Route(path = ARouterConstant.AuditManagerActivity)
class AuditManagerActivity : BaseMvpActivity<AuditManagerPresenter>(), AuditManagerContract.View {
    override fun getContentViewId(): Int {
        return R.layout.activity_audit_manager
    }

    override fun getPresenter(): AuditManagerPresenter {
        return AuditManagerPresenter.create()
    }

    override fun init() {
        initViewPager()
    }

    override fun loadData() {
    }

    override fun setListener() {
    }

    private fun initViewPager() {
        // Removing old listeners first means a repeated call does not stack a second
        // bold-switching listener.
        viewPager.clearOnPageChangeListeners()
        // The title order must match the order in which the fragments are added below, because
        // index i pairs title i with fragment i.
        val mTitles = arrayOf("合同审核", "缴费审核", "退费审核")
        // With three pages and a limit of 3, every fragment stays alive while the user swipes.
        viewPager.offscreenPageLimit = 3
        val fragment = java.util.ArrayList<Fragment>()
        // ContractFragment and RefundFragment are given their own tab index, 0 and 2, while
        // PayFragment is built with no argument.
        fragment.add(ContractFragment.newInstance(0))
        fragment.add(PayFragment())
        fragment.add(RefundFragment.newInstance(2))
        // vp
        val pageAdapter = TabLayoutPageAdapter(supportFragmentManager, fragment, mTitles)
        viewPager.adapter = pageAdapter
        stl_layout.setViewPager(viewPager, mTitles)
        // Tab 0 starts selected, so it is made bold here; the listener below only reacts to later
        // selections.
        stl_layout.getChildAt(0).findViewById<TextView>(R.id.tv_tab_title).typeface = Typeface.DEFAULT_BOLD
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Each tab is set on every change. For example, position 1 makes tab 1 bold and
                // tabs 0 and 2 normal.
                for (i in 0 until stl_layout.tabCount) {
                    if (position == i) {
                        stl_layout.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
                    } else {
                        stl_layout.getTitleView(i).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                }
            }
        })
    }
}
