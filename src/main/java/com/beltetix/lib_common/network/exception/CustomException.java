/*
 * Maps a Throwable to an ApiException that carries a category code and the throwable's own
 * message, so callers can branch on parse, network or unknown failures.
 */
package com.beltetix.lib_common.network.exception;

import com.alibaba.fastjson.JSONException;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

public class CustomException {
    /*
     * UNKNOWN：未知错误
     * NETWORK_ERROR：网络失败，这里可以继续定义
     * PARSE_ERROR：解析错误，这里可以继续定义
     * HTTP_ERROR：请求错误
     * */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        // instanceof also matches subclasses, and parse types are checked first, so a Gson,
        // fastjson or java.text parse failure always becomes PARSE_ERROR (1001).
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ApiException(PARSE_ERROR, e.getMessage());
            return ex;
        } else if(e instanceof ConnectException)
        {
            //均视为网络错误
            ex = new ApiException(NETWORK_ERROR, e.getMessage());
            return ex;

        } else if (e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) {
            //均视为网络错误
            ex = new ApiException(NETWORK_ERROR, e.getMessage());
            return ex;
        }
        else
        {
            // Any other throwable, e.g. an IllegalStateException, gets UNKNOWN (1000), and its
            // message is passed on unchanged even when null.
            ex = new ApiException(UNKNOWN, e.getMessage());
            return ex;
        }
    }
}
