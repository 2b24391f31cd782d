/*
 * Profile screen fragment. It shows the stored user name and a masked phone number each time it
 * resumes, and it opens two web pages, feedback and about from clicks. It also asks MinePresenter
 * for a version check, whose result arrives in getVersionSuccess and either shows a toast or hands
 * the link to UpdateManager.
 */
package com.beltetix.propertymanager.fragment

import android.os.Bundle
import android.text.TextUtils
import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.mvp.BaseMvpFragment
import com.beltetix.lib_common.bean.VersionUpdateBean
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.utils.manager.UpdateManager
import com.beltetix.moduleuser.bean.GetUserDetailBean
import com.beltetix.propertymanager.R
import com.beltetix.propertymanager.contract.MineContract
import com.beltetix.propertymanager.presenter.MinePresenter
import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : BaseMvpFragment<MinePresenter>(), MineContract.View {

    private var version: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun getPresenter(): MinePresenter {
        return MinePresenter.create()
    }

    override fun initMvpData(savedInstanceState: Bundle?) {
        setTopBarLayout(layout_title)
    }

    // Reading from UserInfoCons on every resume, instead of once in initMvpData, means changes
    // made on other screens show up when the user comes back.
    override fun onResume() {
        super.onResume()
        val mDataCons = UserInfoCons.instance()
        tv_user_name.text = mDataCons.sP_userName
        val mobile = mDataCons.sP_mobile
        if (!TextUtils.isEmpty(mobile)) {
            // Mask the middle digits of the phone number
            tv_user_phone.text = "${mobile.substring(0, 3)}****${mobile.substring(7)}"
        }
    }
    override fun loadData() {

    }

    override fun setListener() {
        tv_user_agreement.setOnClickListener {
            JumpHelper.startWebViewActivity("用户协议","http://www.property.example/user.html")

        }
        tv_private.setOnClickListener {
            JumpHelper.startWebViewActivity("隐私协议","http://www.property.example/privary.html")

        }
        tv_user_back.setOnClickListener {
            JumpHelper.startUserFeedBackActivity()
        }
        tv_about.setOnClickListener {
            JumpHelper.startAboutActivity()
        }
        tv_version_up.setOnClickListener {
            mPresenter.onVersionUpdate()
        }

    }

    override fun getUserInfoSuccess(bean: GetUserDetailBean) {

    }

    override fun getVersionSuccess(bean: VersionUpdateBean) {
        version = bean.versionCode

        val mUpdateManager = UpdateManager(context)
        // If hasNew is 0, a toast says the app is current. If hasNew is 1, updateLevel 1 calls
        // checkUpdate with false and level 3 with true. Any other level or hasNew value does
        // nothing.
        if (bean.hasNew == 0) {
            showToast("当前已是最新版本")
        } else if (bean.hasNew == 1) {
            when (bean.updateLevel) {
                1 -> {
                    mUpdateManager.checkUpdate("!)!)!", bean.link, false)
                }
                3 -> {
                    mUpdateManager.checkUpdate("!)!)!", bean.link, true)
                }
            }
        }
    }


}
