/*
 * Lazily creates and caches the ApiService implementation from the Retrofit instance that init
 * takes from RetrofitClient, so init must run before the first getApiService call. If the network
 * is unavailable before a service is cached, getApiService shows a toast and returns null. Once
 * cached, the service is returned whatever the connectivity.
 */
package com.beltetix.lib_common.network;

import com.blankj.utilcode.util.ToastUtils;
import com.beltetix.lib_common.R;
import com.beltetix.lib_common.network.client.RetrofitClient;
import com.beltetix.lib_common.utils.NetWorkUtils;

import okhttp3.Request;

import retrofit2.Retrofit;

public class NetWorkManager {

    private static volatile ApiService apiService;
    private static Retrofit retrofit;

    private static volatile NetWorkManager singleton;

    /**
     * 初始化Retrofit
     */
    public void init() {
        retrofit = RetrofitClient.INSTANCE.getRetrofit();
    }

    public static NetWorkManager getInstance() {
        if (singleton == null) {
            synchronized (NetWorkManager.class) {
                if (singleton == null) {
                    singleton = new NetWorkManager();
                }
            }
        }
        return singleton;
    }

    /**
     * 创建网络请求服务
     */
    public static ApiService getApiService() {
        // Double-checked creation: the volatile field makes the cached service visible to other
        // threads once it is assigned.
        if (apiService == null) {
            synchronized (Request.class) {
                // 网络不可用时提示并返回null
                if (!NetWorkUtils.isNetworkAvailable()) {
                    ToastUtils.showShort(R.string.error_network);
                    return null;
                }
                apiService = retrofit.create(ApiService.class);
            }
        }
        return apiService;
    }
}
