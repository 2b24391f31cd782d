/*
 * A full-width dialog that asks for a reason before a rejection is confirmed and hands the typed
 * text to a listener. onCreate sets the layout and window size, then initView wires the cancel,
 * close and confirm buttons. setOnDialogClickLitener must be called before confirm is tapped,
 * because a null listener is skipped and the text is dropped.
 */
package com.beltetix.moduleaudit.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.beltetix.lib_common.utils.ToastUtils
import com.beltetix.moduleaudit.R

class ReasonDialog(context: Context) : Dialog(context){

    private var mListener: OnDialogClickLitener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_reason)
        val window = window
        if (window != null) {
            // The transparent window background lets the layout's own shape show, and MATCH_PARENT
            // makes the dialog span the screen width.
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window.attributes
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        // Both flags keep the dialog open until a button is pressed; neither outside taps nor the
        // back key close it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_cancle).setOnClickListener {
            this.dismiss()
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            this.dismiss()
        }

        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // Empty input shows a toast and keeps the dialog open. Any other text, even spaces
            // only, goes to the listener. The confirm button does not dismiss the dialog, so the
            // listener has to.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_reason).text.toString())){
                ToastUtils.showToast("请输入不通过原因")
            } else {
                mListener?.OnClick(this, findViewById<EditText>(R.id.et_reason).text.toString())
            }
        }
    }

    fun setOnDialogClickLitener(listener: OnDialogClickLitener) {
        this.mListener = listener
    }

    /**
     * The dialog itself is passed so the caller can dismiss it after using the content.
     */
    interface OnDialogClickLitener {
        fun OnClick(dialog: Dialog, content:String)
    }



}
