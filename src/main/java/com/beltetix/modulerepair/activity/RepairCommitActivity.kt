/*
 * Completion screen shown after a repair is created, with two exits: one opens a fresh repair form
 * and the other opens the repair records. Both finish this screen so it is not left on the back
 * stack. Loading, error and finish hooks are empty, and isShowDialog returns false.
 */
package com.beltetix.modulerepair.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.BaseActivity
import com.beltetix.modulerepair.R
import kotlinx.android.synthetic.main.activity_repair_commit.*

/**
 * description :报修提交完毕界面
 */
@Route(path = ARouterConstant.RepairCommitActivity)
class RepairCommitActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_repair_commit
    }

    override fun initView() {

    }

    override fun setListener() {
        tv_finish.setOnClickListener {
            JumpHelper.startRepairActivity()
            finish()
        }
        tv_record.setOnClickListener {
            JumpHelper.startRepairRecordActivity()
            finish()
        }
    }

    override fun isShowDialog(): Boolean {
        return false
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showNetError(errorMsg: String?) {
    }

    override fun finishActivity() {
    }

}
