/*
 * Builds the single Retrofit instance, using plain scalar conversion and RxJava 2 call adapters.
 * Its OkHttp client has a 15 second connect timeout and a 30 second read timeout. An interceptor
 * swaps each request's scheme, host and port before sending, so the base URL's host is never the
 * one contacted.
 */
package com.beltetix.lib_common.network.client

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {
    /**
     * Requests addressed to this host are sent to the adServer property; all other requests go to
     * the main server property.
     */
    private const val AD_HOST = "dsp.example"

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            // Each request goes to the server the system properties name, keeping path and query.
            val request = chain.request()
            // HttpUrl.get throws IllegalArgumentException when the chosen property is not a valid
            // http or https URL.
            val target = HttpUrl.get(
                if (request.url().host() == AD_HOST) System.getProperty("propertymanager.adServer", "http://127.0.0.1:9091")
                else System.getProperty("propertymanager.server", "http://127.0.0.1:8090")
            )
            val url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
        .build()

    /**
     * With only the scalars converter, request and reply bodies are plain strings or primitives
     * rather than parsed objects.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("http://127.0.0.1/")
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
