/*
 * Exception that carries an integer error code beside its message, as ResponseTransformer creates
 * for HTTP failures.
 */
package com.beltetix.lib_common.network.exception;

public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
