/*
 * Shows a full-width dialog with a spaced-out password and a fixed notice beneath it. The password
 * must be set through setPassword before the dialog is first shown. initView copies it into the
 * view only once, during onCreate, so later calls do not change the displayed text.
 */
package com.beltetix.moduleuser.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import com.beltetix.lib_common.view.ShangshabanChangeTextSpaceView
import com.beltetix.moduleuser.R

class GetPasswordDialog(context: Context) : Dialog(context) {

    private var password: String ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_get_password)
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            // The width matches the parent and the height wraps the content. The transparent
            // window background leaves only the layout's own drawing visible.
            it.attributes = window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT //这里修改宽
                height = WindowManager.LayoutParams.WRAP_CONTENT //这里修改高
            }
        }
        // Cancelling by touching outside and by the back button are both disabled, so the close
        // icon is the only way to dismiss the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        initView()
    }

    private fun initView(){
        // The password gets wider letter spacing (10) than the notice (3).
        findViewById<ShangshabanChangeTextSpaceView>(R.id.sctv_psw).setSpacing(10F)
        findViewById<ShangshabanChangeTextSpaceView>(R.id.sctv_psw).setText(password)
        findViewById<ShangshabanChangeTextSpaceView>(R.id.sctv_tips).setSpacing(3F)
        findViewById<ShangshabanChangeTextSpaceView>(R.id.sctv_tips).setText("密码仅当日有效")
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    fun setPassword(psw: String){
        password = psw
    }
}
