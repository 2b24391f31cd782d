/*
 * Builds an update alert from the given text and link and shows it at once. When force is set,
 * tapping the update button opens the link and the dialog stays on screen.
 */
package com.beltetix.lib_common.utils.manager

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

/** Offers a new version; confirming opens its download link. A forced update can't be put off. */
class UpdateManager(private val context: Context?) {

    fun checkUpdate(content: String, link: String?, force: Boolean) {
        // With no context, nothing is shown.
        val ctx = context ?: return
        val openLink = {
            if (!TextUtils.isEmpty(link)) {
                // FLAG_ACTIVITY_NEW_TASK lets the browser be started even when the context is not
                // an Activity.
                ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        val builder = AlertDialog.Builder(ctx)
            .setTitle("发现新版本")
            .setMessage(content)
            .setCancelable(!force)
            .setPositiveButton("立即更新") { _, _ -> openLink() }
        if (!force) builder.setNegativeButton("以后再说", null)
        val dialog = builder.show()
        // This runs after show() because the button exists only then. Replacing its listener skips
        // the dialog's own dismiss, so the forced dialog cannot be closed this way.
        if (force) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { openLink() }
    }
}
