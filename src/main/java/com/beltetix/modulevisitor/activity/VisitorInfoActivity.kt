/*
 * Collects a visitor's name, phone, ID number and visit reason, lets the user pick a target
 * enterprise and room from bottom popups, and submits them through the presenter. At start the
 * presenter fetches the enterprise list, which getEnterpriseInfoSuccess turns into a popup.
 * Tapping the room field asks for the chosen enterprise's rooms, and getRoomInfoSuccess builds and
 * shows that popup. Submitting validates the form and calls onCreateVisitor; createSuccess then
 * shows the entry and exit passwords. mEnterpriseId and mRoomId carry the selections between these
 * callbacks, and the window is dimmed to 0.4 alpha while a popup is open.
 */
package com.beltetix.modulevisitor.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity

import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.bean.BuildInfoBean
import com.beltetix.lib_common.bean.EnterpriseInfoBean
import com.beltetix.lib_common.bean.params.VisitorInfoParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.utils.DeviceUtils
import com.beltetix.lib_common.view.BuildingPoppupWindow
import com.beltetix.modulevisitor.R
import com.beltetix.modulevisitor.bean.VisitorInfoBean
import com.beltetix.modulevisitor.contract.VisitorInfoContract
import com.beltetix.modulevisitor.presenter.VisitorInfoPresenter
import com.beltetix.modulevisitor.view.EnterprisePoppupWindow
import com.beltetix.modulevisitor.view.VisitorPasswordDialog
import kotlinx.android.synthetic.main.activity_visitor_info.*

@Route(path = ARouterConstant.VisitorInfoActivity)
class VisitorInfoActivity : BaseMvpActivity<VisitorInfoPresenter>(), VisitorInfoContract.View {

    // Stays null until an enterprise list arrives, or when the latest list was null; the
    // enterprise field click checks it before showing.
    private var enterprisePopup: EnterprisePoppupWindow? = null
    private var roomPopup: BuildingPoppupWindow? = null
    // Null means nothing is chosen yet; set from popup clicks and reset to null after a successful
    // submission clears the form.
    var mEnterpriseId: Long? = null
    var mRoomId: Long? = null

    override fun getContentViewId(): Int = R.layout.activity_visitor_info

    override fun getPresenter(): VisitorInfoPresenter {
        return VisitorInfoPresenter.create()
    }

    override fun loadData() {
        // Only enterprises are requested up front, because rooms depend on the selected enterprise
        // and are fetched on demand.
        mPresenter.onGetEnterpriseInfo()
    }

    override fun init() {}

    override fun setListener() {
        iv_visitor_record.setOnClickListener {
            JumpHelper.startVisitorRecordActivity()
        }
        tv_enterprise.setOnClickListener {
            if (enterprisePopup != null) {
                enterprisePopup?.showAtLocation(layout, Gravity.BOTTOM, 0, 0)
                enterprisePopup?.update()
                // Writing the modified attributes back is what makes the 0.4 dimming take effect;
                // the popup's dismiss listener restores alpha to 1.
                window.attributes.apply {
                    alpha = 0.4f
                    window.attributes = this
                }

            } else showToast("暂无企业")
        }
        tv_room.setOnClickListener {
            // Rooms are requested again on every tap, so getRoomInfoSuccess builds a fresh popup
            // for the current enterprise each time.
            if (mEnterpriseId != null) {
                mPresenter.onGetRoomInfo(mEnterpriseId!!)
            } else showToast("请选择到访企业")
        }
        et_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the typed length against 100, e.g. 12 characters gives "12/100"; it only
                // displays the count.
                tv_content_number.text = s?.length.toString() + "/100"
            }
        })
        tv_get_psw.setOnClickListener {
            // Checks run in order: name, then phone, then enterprise, then room, and only the
            // first failure shows a toast. ID number and reason are sent even when empty.
            if (TextUtils.isEmpty(et_name.text.toString())) showToast("请输入访客姓名")
            else if (getPhone()) {
                if (mEnterpriseId == null) showToast("请选择到访企业")
                else if (mRoomId == null) showToast("请选择到访房间")
                else {
                    val visitorInfoParams = VisitorInfoParams().apply {
                        // The account mobile, token and building come from the signed-in user's
                        // stored info, while visitorMobile is the phone typed into the form.
                        val userInfoCons = UserInfoCons.instance()
                        mobile = userInfoCons.sP_mobile
                        token = userInfoCons.sP_token
                        buildingId = userInfoCons.sP_defaultBuildingId
                        name = et_name.text.toString()
                        visitorMobile = et_telephone.text.toString()
                        credit = et_cardId.text.toString()
                        enterpriseId = mEnterpriseId
                        roomId = mRoomId
                        reason = et_content.text.toString()
                    }
                    mPresenter.onCreateVisitor(visitorInfoParams)
                }
            }
        }
    }
    /**
     * 根据弹框改变窗口透明度
     */
    fun upActivity(isShow: Boolean) {
        context.window.attributes.apply {
            // True dims the window to 0.4 while a popup or dialog covers it, and false restores
            // full opacity.
            alpha = if (isShow) 0.4f else 1f
            context.window.attributes = this
        }
    }

    override fun createSuccess(bean: VisitorInfoBean) {
        val visitorPasswordDialog = VisitorPasswordDialog(context)
        // Each password is passed to the dialog only when the server returned it.
        if (bean.enterPassword != null) visitorPasswordDialog.setEntryPsw(bean.enterPassword!!)
        if (bean.exitPassword != null) visitorPasswordDialog.setExportPsw(bean.exitPassword!!)
        visitorPasswordDialog.show()
        // Dismissing the dialog by any route restores full window opacity.
        visitorPasswordDialog.setOnDismissListener{
            upActivity(false)
        }
        visitorPasswordDialog.setOnVisitorClickListener(object : VisitorPasswordDialog.OnVisitorClickListener {
            override fun onClick() {
                visitorPasswordDialog.dismiss()
                // Clears every input and both selections, so the next visitor must pick an
                // enterprise and room again; the enterprise popup is kept for reuse.
                et_name.setText("")
                et_telephone.setText("")
                et_cardId.setText("")
                et_content.setText("")
                tv_enterprise.text = ""
                tv_room.text = ""
                mEnterpriseId = null
                mRoomId = null
            }
        })
    }

    override fun getEnterpriseInfoSuccess(bean: EnterpriseInfoBean) {
        if (bean.enterpriseList != null) {
            // Each call replaces any earlier popup with one built from the new list.
            enterprisePopup = EnterprisePoppupWindow(context, bean.enterpriseList!!).apply {
                setPoppupWindowClickListener(object : EnterprisePoppupWindow.OnPopupWindowClickListener {
                    override fun onClick(name: String?, id: Long?) {
                        // A null id keeps the previous mEnterpriseId while the shown name still
                        // changes. Another enterprise clears the room chosen for the previous one.
                        if (id != mEnterpriseId) {
                            mRoomId = null
                            tv_room.text = ""
                        }
                        if (id != null) mEnterpriseId = id
                        tv_enterprise.text = name
                        dismiss()
                    }
                })
                setOnDismissListener{
                    upActivity(false)
                }
            }
        } else enterprisePopup = null
    }

    override fun getRoomInfoSuccess(bean: BuildInfoBean) {
        if (bean.buildingStructureList != null) {
            roomPopup = BuildingPoppupWindow(context, "请选择到访房间").apply {
                setOnPoppupWindowClickListener(object : BuildingPoppupWindow.OnPopupWindowClickListener {
                    override fun OnClick(roomId: Long?, roomName: String?) {
                        tv_room.text = roomName
                        mRoomId = roomId
                        upActivity(true)
                        dismiss()
                    }
                })
                setOnDismissListener{
                    upActivity(false)
                }
            }
            // The room list is given to the popup as a mutable copy of the response list.
            roomPopup!!.setBuildList(bean.buildingStructureList!!.toMutableList())
        } else roomPopup = null
       // If the new list is null, a popup built by an earlier call is dropped. The toast
       // appears whenever no room list came back.
       if (roomPopup != null) {
           roomPopup?.showAtLocation(layout, Gravity.BOTTOM, 0, 0)
           roomPopup?.update()
           window.attributes.apply {
               alpha = 0.4f
               window.attributes = this
           }
       } else showToast("暂无房间")
    }

    // Returns false after showing its own toast, so the caller only continues on true. An empty
    // field is reported before the format check by DeviceUtils.isMobile.
    private fun getPhone(): Boolean {
        val phone = et_telephone.text.toString()
        return when {
            TextUtils.isEmpty(phone) -> {
                showToast("请输入手机号码")
                false
            }
            !DeviceUtils.isMobile(phone) -> {
                showToast("手机号码不正确，请重新输入")
                false
            }
            else -> true
        }
    }

}
