/*
 * Shared transformer that subscribes upstream on the IO scheduler and delivers results on the
 * Android main thread; getInstance returns its one instance.
 */
package com.beltetix.lib_common.network.callback

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider private constructor() {
    fun <T> applySchedulers(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private val INSTANCE = SchedulerProvider()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
