/*
 * Shows a full-width dialog with an entry password, an exit password and a fixed note. The back
 * key and outside touches cannot close it. The close icon only calls the registered listener, so
 * the caller has to dismiss the dialog. The text is copied from the fields once, when the dialog
 * is first created, so setEntryPsw and setExportPsw must be called before the dialog is first
 * shown.
 */
package com.beltetix.modulevisitor.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.beltetix.lib_common.view.ShangshabanChangeTextSpaceView
import com.beltetix.modulevisitor.R

class VisitorPasswordDialog(context: Context) : Dialog(context) {

    /** 进出密码 */
    private var entryNumber: String? = null
    private var exportNumber: String? = null// 出门密码
    private var mListener: OnVisitorClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_get_visitor_password)

        val window = window
        if (window != null) {
            // A transparent window background lets the layout's own background show at the edges.
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = window.attributes
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values, so the dialog fills the
            // width and wraps its content in height.
            attributes?.width = -1
            attributes?.height = -2
            window.attributes = attributes
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // initView must run after setContentView, because it looks up views in that layout.
        initView()
    }

    private fun initView() {
        val sctvEntry = findViewById<ShangshabanChangeTextSpaceView>(R.id.sctv_entry_psw)
        sctvEntry.setSpacing(10f)
        // The text is read only here, so a later call to setEntryPsw does not change what is
        // shown.
        findViewById<ShangshabanChangeTextSpaceView>(R.id.sctv_entry_psw).text = entryNumber

        val sctvExport = findViewById<ShangshabanChangeTextSpaceView>(R.id.sctv_export_psw)
        sctvExport.setSpacing(10f)
        findViewById<ShangshabanChangeTextSpaceView>(R.id.sctv_export_psw).setText(exportNumber)

        val sctvTips = findViewById<ShangshabanChangeTextSpaceView>(R.id.sctv_tips)
        sctvTips.setSpacing(3f)
        // The note says the password is valid only on the same day.
        findViewById<ShangshabanChangeTextSpaceView>(R.id.sctv_tips).setText("密码仅当日有效")

        findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The dialog is not dismissed here. Without a listener the icon does nothing, and
                // the user has no other way to close the dialog.
                if (mListener != null) {
                    mListener!!.onClick()
                }
            }
        })
    }

    /**
     * 设置进出密码
     *
     * @param psw 进出密码
     */
    fun setEntryPsw(psw: String) {
        // Takes effect only if called before onCreate runs.
        entryNumber = psw
    }

    /**
     * 设置出门密码
     *
     * @param psw 出门密码
     */
    fun setExportPsw(psw: String) {
        exportNumber = psw
    }

    /**
     * 设置 点击事件
     *
     * @param listener 设置点击事件
     */
    fun setOnVisitorClickListener(listener: OnVisitorClickListener) {
        mListener = listener
    }

    interface OnVisitorClickListener {
        fun onClick()
    }
}
