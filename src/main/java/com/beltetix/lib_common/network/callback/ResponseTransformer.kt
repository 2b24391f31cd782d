/*
 * Turns a stream of Retrofit responses into a stream of their bodies. A successful response passes
 * its body on, and any other becomes an ApiException with code HTTP_ERROR and text such as "HTTP
 * 404 Not Found". All errors, including these, are then handed to HttpResultFunction.
 */
package com.beltetix.lib_common.network.callback

import com.beltetix.lib_common.network.HttpResultFunction
import com.beltetix.lib_common.network.exception.ApiException
import com.beltetix.lib_common.network.exception.CustomException
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import retrofit2.Response

object ResponseTransformer {
    @JvmStatic
    fun <T> handleResult(): ObservableTransformer<Response<T>, T> = ObservableTransformer { upstream ->
        upstream.flatMap { response ->
            val body = response.body()
            // A successful reply whose body is null also goes to the error branch.
            if (response.isSuccessful && body != null) Observable.just(body)
            else Observable.error<T>(ApiException(CustomException.HTTP_ERROR, "HTTP ${response.code()} ${response.message()}"))
        }.onErrorResumeNext(HttpResultFunction<T>())
    }
}
