/*
 * Checks Android runtime permissions and shows dialogs that send the user to this app's system
 * settings page. Every check goes through ActivityCompat.checkSelfPermission only on API 23 and
 * above; below that it reports granted. Two cached dialogs are shared state for the whole object:
 * each is built with the first caller's context and set back to null in its dismiss listener, so
 * the next call rebuilds it with a fresh context. Requests go through RxPermissions.requestEach,
 * which reports each permission on its own, either to a PermissionsResultListener or by showing
 * the generic settings dialog.
 */
package com.beltetix.lib_common.utils

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

import com.tbruyelle.rxpermissions2.RxPermissions

object PermissionUtils {
    private val TAG = PermissionUtils::class.java.simpleName
    /**
     * Built with the context passed in and reused on later calls until it is dismissed.
     */
    private var mPermissionDialog: AlertDialog? = null

    /**
     * Checked only on API 31 (S) and above, where both fine and coarse location must be granted.
     */
    var locationsPermission =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    /**
     * Checked only on S and above, because isBluetoothLimit short-circuits below S.
     */
    val bluetoothPermission = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    /**
     * Fine location alone is what isLocationLimit checks below S.
     */
    var locationPermission = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    var readWritePermiss = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, //读
        Manifest.permission.WRITE_EXTERNAL_STORAGE //写入数据
    )

    /**
     * Returns true only when both storage permissions are granted, so a true result means access
     * is allowed.
     */
    fun isStorageLimit(context: Context) = checkPermissions(context, readWritePermiss)

    /**
     * Example: on S, fine granted but coarse denied gives false; below S the same state gives
     * true.
     */
    fun isLocationLimit(context: Context) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        checkPermissions(context, locationsPermission)
    } else {
        checkPermissions(context, locationPermission)
    }

    /**
     * Below S this returns true without any check; otherwise both scan and connect must be
     * granted.
     */
    fun isBluetoothLimit(context: Context) =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S || checkPermissions(context, bluetoothPermission)

    /**
     * Cached location-only dialog, cleared by its dismiss listener.
     */
    private var mPermissionSettingDialog: AlertDialog? = null

    /**
     * Returns false and shows a dialog when the permission is denied. Example: a denied
     * ACCESS_FINE_LOCATION opens the OK-only location dialog, while any other denied permission
     * opens the dialog that leads to settings.
     */
    fun checkPermission(context: Context, permission: String): Boolean {
        var result = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(context,
                    permission
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                // 定位权限使用单独的提示对话框
                if ((Manifest.permission.ACCESS_COARSE_LOCATION == permission) || (Manifest.permission.ACCESS_FINE_LOCATION == permission)) {
                    showPermissionSettingDialog(context)
                } else
                    showPermissionDialog(context)

                result = false
            }
        }
        return result
    }

    /**
     * Reuses the cached dialog while it exists, so its buttons keep using the context captured
     * when it was first built.
     */
    fun showPermissionDialog(context: Context) {
        if (mPermissionDialog == null) {
            mPermissionDialog = AlertDialog.Builder(context)
                .setMessage("使用该功能，需要开启权限，鉴于您禁用相关权限，请手动设置开启权限")
                .setPositiveButton("设置", DialogInterface.OnClickListener { dialog, which ->
                    cancelPermissionDialog()
                    val packageURI = Uri.parse("package:${context.packageName}")
                    // No FLAG_ACTIVITY_NEW_TASK is set here, unlike getAppDetailSettingIntent, so
                    // the captured context must be able to start an activity directly.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
                    context.startActivity(intent)
                })
                .setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which ->
                    cancelPermissionDialog()
                })
                .setOnDismissListener { mPermissionDialog = null }
                .create()
        }
        mPermissionDialog!!.show()
    }

    /**
     * Any exception while building or showing is caught and printed, so checkPermission still
     * returns false.
     */
    private fun showPermissionSettingDialog(context: Context) {
        try {
            if (mPermissionSettingDialog == null) {
                mPermissionSettingDialog = AlertDialog.Builder(context)
                    .setMessage("使用该功能，需要开启定位权限，鉴于您禁用相关权限，请手动设置开启权限")
                    .setPositiveButton("确定", DialogInterface.OnClickListener { _, _ ->
                        mPermissionSettingDialog!!.cancel()
                    })
                    .setOnDismissListener { mPermissionSettingDialog = null }
                    .create()
            }
            mPermissionSettingDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Precondition: mPermissionDialog must exist, or the !! throws; cancel also fires the dismiss
     * listener, which clears the cache.
     */
    internal fun cancelPermissionDialog() {
        mPermissionDialog!!.cancel()
    }

    /**
     * Only reports the state and shows no dialog; the context must be non-null on API 23 and
     * above.
     */
    fun checkPermissionGranted(context: Context?, permission: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ActivityCompat.checkSelfPermission(context!!,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    /**
     * onSuccessful follows all grants, onRefuse follows a denial where a rationale may still be
     * shown, and onFailure follows a denial with no rationale, meaning "don't ask again".
     */
    interface PermissionsResultListener {
        fun onSuccessful()
        fun onFailure()
        //拒绝
        fun onRefuse()

    }

    /**
     * 请求权限，全部授予后回调 onSuccessful
     * @param activity FragmentActivity
     * @param permissions Array<String>
     * @param listener PermissionsResultListener
     */
    fun requestPermission(
        activity: FragmentActivity,
        permissions: Array<String>,
        listener: PermissionsResultListener
    ) {
        // Countdown of grants. Example: two permissions both granted go 2→1→0, so onSuccessful
        // fires once; if either is denied the count never reaches 0, and a denial callback fires
        // for each denied permission instead.
        var length = permissions.size

        RxPermissions(activity)
            .requestEach(*permissions)
            .subscribe { permission ->
                if (permission.granted) {
                    length--
                    if (length <= 0)
                        listener.onSuccessful()

                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    listener.onRefuse()
                } else {
                    LogUtils.i("dev测试---拒绝该权限,选中『不再询问』")
                    listener.onFailure()
                }
            }
    }

    /**
     * Has no callback: granted and rationale results are ignored, and each permission denied for
     * good calls showPermissionDialog, whose cache keeps it to one visible dialog.
     */
    fun requestPermission(activity: FragmentActivity, permissions: Array<String>) {
        RxPermissions(activity)
            .requestEach(*permissions)
            .subscribe { permission ->
                if (permission.granted) {
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                } else {
                    showPermissionDialog(activity)
                }
            }
    }

    /**
     * Checks every entry with no early exit and returns true for an empty array; a null entry
     * throws via !!.
     */
    fun checkPermissions(context: Context, permissionList: Array<out String?>): Boolean {
        var isAllow = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (permission in permissionList) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        permission!!
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    isAllow = false
                }
            }
        }
        return isAllow
    }

    /**
     * Builds a new, uncached dialog on each call; only the cancel button notifies the listener,
     * and "去开启" opens settings without telling it.
     */
    fun showPermissDialog(context: Context, title: String, content: String, listener: PermissionsDialogListener
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(content)
        builder.setPositiveButton("去开启"
        ) { _, _ -> getAppDetailSettingIntent(context) }
        builder.setNegativeButton("取消"
        ) { dialog, _ ->
            dialog.dismiss()
            listener.onCancle()
        }
        builder.show()
    }

    fun showPermissDialog(context: Context, title: String, content: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(content)
        builder.setPositiveButton("去开启") { _, _ -> getAppDetailSettingIntent(context) }
        builder.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Uses the AppCompat AlertDialog, unlike the other overloads, so the context needs an
     * AppCompat theme.
     */
    fun showPermissDialog(context: Context) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle("相册读取权限")
        builder.setMessage("读取权限将用于用户反馈功能，禁止权限将无法使用此功能")
        builder.setPositiveButton("去开启") { _, _ -> getAppDetailSettingIntent(context) }
        builder.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    fun getAppDetailSettingIntent(context: Context) {
        val intent = Intent()
        // NEW_TASK lets a non-activity context start the settings screen; the action string
        // matches Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    /**
     * Called only from the cancel button of the showPermissDialog overload that takes a listener.
     */
    interface PermissionsDialogListener {
        fun onCancle()
    }

}
