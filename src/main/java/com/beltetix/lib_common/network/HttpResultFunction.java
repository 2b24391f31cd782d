/*
 * RxJava error-resume function, usable with onErrorResumeNext, that replaces any Throwable with an
 * error Observable carrying the exception returned by CustomException.handleException.
 */
package com.beltetix.lib_common.network;

import com.beltetix.lib_common.network.exception.CustomException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 将异常统一转换为CustomException
 */
public class HttpResultFunction<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(CustomException.handleException(throwable));
    }
}
