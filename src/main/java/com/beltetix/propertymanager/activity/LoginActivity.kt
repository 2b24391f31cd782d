/*
 * Phone-number and SMS-code login screen. Tapping the code button checks the phone number and the
 * network, then shows a tip dialog; confirming it ticks the agreement checkbox, starts a 60-second
 * countdown and asks the presenter to send a code. The login button checks the phone, the code,
 * the checkbox and the network before asking the presenter to log in. The presenter then calls
 * loginSuccess, which checks storage permissions and passes control to goMain. goMain writes the
 * login fields into UserInfoCons and opens the main screen. getPhone fills userPhone, so each
 * click handler must call it before passing userPhone to the presenter.
 */
package com.beltetix.propertymanager.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.Manifest
import android.app.Dialog
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast

import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.utils.DeviceUtils
import com.beltetix.lib_common.utils.LinkMovementClickMethod
import com.beltetix.lib_common.utils.NetWorkUtils
import com.beltetix.lib_common.utils.PermissionUtils
import com.beltetix.lib_common.utils.TimeUtils
import com.beltetix.lib_common.utils.manager.AppManager
import com.beltetix.lib_common.view.ForbidClickListener
import com.beltetix.lib_common.view.LoginTipDialog
import com.beltetix.propertymanager.R
import com.beltetix.propertymanager.bean.LoginBean
import com.beltetix.propertymanager.contract.LoginContract
import com.beltetix.propertymanager.presenter.LoginPresenter
import kotlinx.android.synthetic.main.activity_login.*

//手机号验证码登陆
@Route(path = ARouterConstant.LoginActivity)
class LoginActivity : BaseMvpActivity<LoginPresenter>(), LoginContract.View {

    //用户手机号
    var userPhone : String? = null

    //退出间隔时间
    private var mBackPressed: Long = 0
    // Window in milliseconds within which a second back press exits; onBackPressed compares it
    // against mBackPressed.
    private val timeExit = 2000

    /**
     * 读写权限
     */
    private var readWritePms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * 倒计时
     */
    private val timer = object : CountDownTimer(60000, 1000) {
        // Runs about once per second; it keeps the button disabled so a new code cannot be
        // requested while the countdown runs.
        override fun onTick(millisUntilFinished: Long) {
            tv_code.text = "剩余" + TimeUtils.formatTime(millisUntilFinished) + "秒"
            tv_code.isEnabled = false
        }

        // After the full 60 seconds the button is enabled again so the user can ask for another
        // code.
        override fun onFinish() {
            tv_code.text = "点击重新获取"
            tv_code.isEnabled = true
        }
    }

    override fun getPresenter(): LoginPresenter {
        return LoginPresenter.create()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_login
    }

    override fun init() {

        // The two bracketed titles become clickable, coloured ranges inside this sentence.
        val content = "我已阅读并同意《用户协议》和《隐私协议》"
        val spannableBuilder = SpannableStringBuilder(content)
        val textColors = arrayOf("《用户协议》", "《隐私协议》")
        for (text in textColors) {
            // An empty segment stops the loop, and so does any later segment.
            if (TextUtils.isEmpty(text))
                break
            val index = content.indexOf(text)
            val ending = index + text.length
            // A segment not found in content gives index -1; the loop stops before setSpan, which
            // would otherwise get a negative start.
            if (index == -1 || ending == -1)
                break
            //使用了点击事件的TextView需要设置MovementMethod,否则点击没有反应
            //给文本设置超链接
            spannableBuilder.setSpan(object : ClickableSpan() {
                // The span captures its loop segment, so comparing it here decides which agreement
                // page opens.
                override fun onClick(view: View) {
                    if ("《用户协议》" == text) {
                        JumpHelper.startWebViewActivity("用户协议", "http://www.property-app.example/user.html")
                    } else if ("《隐私协议》" == text) {
                        JumpHelper.startWebViewActivity("隐私协议", "http://www.property-app.example/privary.html")
                    }
                }
            }, index, ending, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            // Colours exactly the same range as the click span.
            spannableBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#2E9C8F")), index, ending, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            // Text and movement method are set again on each pass, so after the last pass the view
            // holds every span added so far.
            tv_clause.movementMethod = LinkMovementClickMethod.getInstance()
            tv_clause.text = spannableBuilder
        }
    }

    override fun loadData() {
    }

    override fun setListener() {

        //发送验证码
        tv_code.setOnClickListener {
            // getPhone runs first and writes userPhone; because of short-circuiting, the network
            // check only runs when the number is valid.
            if(getPhone() && NetWorkUtils.isNetworkToast()){
                val loginTipDialog = LoginTipDialog(context, object : LoginTipDialog.OnButtonClickListener {
                    override fun onClick(dialog: Dialog, confirm: Boolean) {
                        // Confirming counts as agreeing to the terms, so the checkbox is ticked
                        // before the countdown starts and the code is requested. Either button
                        // closes the dialog.
                        if (confirm) {
                            cb_clause.isChecked = true
                            timerStart()
                            mPresenter?.getCodeFromNet(userPhone)
                        }
                        dialog.dismiss()
                    }
                })
                loginTipDialog.show()
            }
        }

        //登陆
        btn_commit.setOnClickListener(object : ForbidClickListener() {
            override fun forbidClick(v: View?) {
                // Checks run in order: phone, code, agreement, network. The first one that fails
                // shows its toast and stops the login.
                val code = edit_login_code.text.toString()
                if(getPhone()){
                    if(TextUtils.isEmpty(code)){
                        showToast("请输入手机验证码")
                        return
                    }
                    if(!cb_clause.isChecked){
                        showToast("请勾选同意用户协议、隐私政策后登录")
                        return
                    }
                    if(NetWorkUtils.isNetworkToast()){
                        // userPhone cannot be null here, because getPhone has just assigned it
                        // from the text field.
                        mPresenter?.getLoginFromNet(userPhone!!, code)
                    }
                }
            }
        })
    }

    /**
     * 读取并校验手机号
     */
    fun getPhone() : Boolean {
        // toString on the field never gives null, so the empty check only catches blank input.
        // Other malformed input is left to DeviceUtils.isMobile.
        userPhone = edit_login_phone.text.toString()
        if (TextUtils.isEmpty(userPhone)) {
            showToast("请输入手机号码")
            return false
        }
        if(!DeviceUtils.isMobile(userPhone!!)) {
            showToast("手机号码不正确，请重新输入")
            return  false
        }
        return true
    }

    /**
     * 关闭计时器
     */
    private fun timerCancel(){
        timer.cancel()
    }

    /**
     * 开启计时器
     */
    fun timerStart(){
        timer.start()
    }

    /**
     * 登陆成功回调
     */
    override fun loginSuccess(bean: LoginBean) {

        // Login goes ahead whether the storage permission is granted, refused or fails. Only the
        // stored sP_read_write_pms flag and the toast differ between these outcomes.
        if (PermissionUtils.checkPermissions(context, readWritePms)) {
            //已经打开权限
            goMain(bean)
        } else {
            //申请权限
            PermissionUtils.requestPermission(this, readWritePms,
                    object : PermissionUtils.PermissionsResultListener {
                        override fun onSuccessful() {
                            //已授权
                            UserInfoCons.instance().sP_read_write_pms = false
                            // goMain only runs while isFastClick is false.
                            if (!isFastClick)
                                goMain(bean)
                        }

                        override fun onRefuse() {
                            //拒绝授权
                            UserInfoCons.instance().sP_read_write_pms = false
                            if (!isFastClick) {
                                goMain(bean)
                                showToast("未开启储存权限，请在设置中开启权限")
                            }
                        }

                        override fun onFailure() {
                            //授权失败
                            UserInfoCons.instance().sP_read_write_pms = true
                            if (!isFastClick) {
                                goMain(bean)
                                showToast("未开启储存权限，请在设置中开启权限")
                            }
                        }
                    })
        }

    }

    // Saves the session before opening the main screen, then finishes this activity so it leaves
    // the back stack.
    private fun goMain(bean : LoginBean){
        saveCacheInfo(bean)
        JumpHelper.startMainActivity()
        finish()
    }

    /**
     * 保存缓存
     */
    private fun saveCacheInfo(bean : LoginBean) {

        UserInfoCons.instance().sP_mobile = bean.mobile
        UserInfoCons.instance().sP_token = bean.token
        UserInfoCons.instance().sP_userId = bean.userId
        UserInfoCons.instance().sP_userName = bean.userName
        UserInfoCons.instance().sP_defaultBuildingId = bean.defaultBuildingId
        UserInfoCons.instance().sP_defaultBuildingName = bean.defaultBuildingName
        UserInfoCons.instance().sP_avatar = bean.avatar
        UserInfoCons.instance().sP_accid = bean.accid
        UserInfoCons.instance().sP_appToken = bean.appToken
        UserInfoCons.instance().sP_badge = bean.badge
        // status is stored as a String, while leaveId is always reset to empty instead of being
        // taken from the bean.
        UserInfoCons.instance().sP_status = bean.status.toString()
        UserInfoCons.instance().sP_statusName = bean.statusName
        UserInfoCons.instance().sP_isDeviceConfig = bean.isDeviceConfig
        UserInfoCons.instance().sP_isPasswordConfig = bean.isPasswordConfig
        UserInfoCons.instance().sP_keyUserType = bean.keyUserType
        UserInfoCons.instance().sP_keyUserTypeName = bean.keyUserTypeName
        UserInfoCons.instance().sP_isBluetoothOpen = bean.isBluetoothOpen
        UserInfoCons.instance().sP_leaveId = ""
        UserInfoCons.instance().sP_privilegeType = bean.privilegeType
    }

    override fun onBackPressed() {
        // Example: a first press at 10000 ms toasts and records 10000. A second press at 11500
        // gives 12000 > 11500, so the app exits; at 12500 it toasts again. Because mBackPressed
        // starts at 0, the first press always toasts.
        if (mBackPressed + timeExit > System.currentTimeMillis()) {
            super.onBackPressed()
            // After the default back action, every activity known to AppManager is finished as
            // well.
            AppManager.getAppManager().finishAllActivity()
            return
        } else {
            Toast.makeText(this, "再点击一次返回退出程序", Toast.LENGTH_SHORT).show()
        }
        mBackPressed = System.currentTimeMillis()
    }

    // Cancelling the countdown stops later ticks from writing to tv_code after the activity is
    // gone.
    override fun onDestroy() {
        super.onDestroy()
        //离开也取消
        timerCancel()
    }
}
