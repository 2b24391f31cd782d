/*
 * Application base class that stores a reference to itself once its base context has been
 * attached.
 */
package com.beltetix.lib_common.base

import android.app.Application
import android.content.Context

open class BaseApplication : Application() {
    var sApplication: BaseApplication? = null
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        sApplication = this
    }
}
