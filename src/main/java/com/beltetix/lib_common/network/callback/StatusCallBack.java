/*
 * Decrypts each String response with a fixed key and IV, parses it as JSON and turns its code into
 * one outcome. Code 100 stores the server time and delivers the JSON to onSimpleResponse, -100
 * opens login and clears stored info, and any other code reports the msg field through onError.
 * Results pass as Messages to a handler on the constructing thread's looper and are dispatched by
 * handleMessage. Failures in decryption or parsing go through setExceptionError to the same
 * failure path.
 */
package com.beltetix.lib_common.network.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.internal.$Gson$Types;
import com.beltetix.lib_common.arouter.JumpHelper;
import com.beltetix.lib_common.base.BaseResBean;
import com.beltetix.lib_common.helper.CryptLibHelper;
import com.beltetix.lib_common.utils.JsonUtil;
import com.beltetix.lib_common.utils.LogUtils;
import com.beltetix.lib_common.utils.SharedPreferenceUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回调接口
 */
public abstract class StatusCallBack<T> implements Observer<T> {
    private static final int SUCCESS_MESSAGE = 1024;
    private static final int FAILURE_MESSAGE = 1020;
    public Type mType;
    private Handler handler;
    private Looper looper = null;

    public StatusCallBack() {
        // The field is still null here, so the looper is always the constructing thread's own.
        this.looper = looper == null ? Looper.myLooper() : null;
        this.handler = new ResponderHandler(this, this.looper);
        // mType becomes the canonical first type argument of the subclass's direct generic
        // superclass, e.g. String for new StatusCallBack<String>(){}; a superclass that is not
        // parameterized leaves it null.
        Type superClass = this.getClass().getGenericSuperclass();
        if (superClass instanceof Class) {
            this.mType = null;
        } else {
            this.mType = $Gson$Types.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);
        }

    }


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        String response = (String) t;
        try {
            // If decryption throws, response still holds the raw text, which setExceptionError
            // then tries to parse; after a successful decrypt it holds the plaintext.
            response=CryptLibHelper.decryptData(response, "YOUR_DECRYPT_KEY", "YOUR_DECRYPT_IV");
            JSONObject jsonObject=new JSONObject(response);
            // Stays empty when msg is absent; an empty failure payload still reaches
            // onError.
            String message="";
            if (jsonObject.has("msg")){
                message=jsonObject.getString("msg");
            }
            // A body without code produces no callback at all.
            if (jsonObject.has("code")){
                int code=jsonObject.getInt("code");
                if (code==100){
                    // The interrupt check comes before the server time is stored, so an
                    // interrupted thread neither saves it nor reports success.
                    if (!Thread.currentThread().isInterrupted()) {
                        BaseResBean baseResBean = JsonUtil.getResponseObject(response, BaseResBean.class
                        );
                        SharedPreferenceUtils.putLong("servertime", baseResBean.getServertime());
                        // The subclass receives jsonObject re-serialized, so whitespace from the
                        // decrypted text is not kept.
                        sendMessage(obtainMessage(StatusCallBack.SUCCESS_MESSAGE, jsonObject.toString()));
                    }
                }else if (code==-100){
                    JumpHelper.startLoginActivity();
                    SharedPreferenceUtils.clearInfo();
                    ToastUtils.showShort(message);
                } else {
                    if (!Thread.currentThread().isInterrupted()) {
                        sendMessage(obtainMessage(StatusCallBack.FAILURE_MESSAGE, message));
                    }
                }
            }
        } catch (Exception e) {
            setExceptionError(response, e);
            e.printStackTrace();
        }
    }

    //在创建回调的线程的Looper上分发结果
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case SUCCESS_MESSAGE:
                String response = (String) msg.obj;
                if (!TextUtils.isEmpty(response)) {
                    onSuccess(response);
                }
                break;
            case FAILURE_MESSAGE:
                response = (String) msg.obj;
                if (!TextUtils.isEmpty(response)) {
                    onError(new Throwable(response));
                } else {
                    onError(new Throwable());
                }
                break;
        }
    }


    /**
     * When a handler exists and the calling thread is interrupted, the message is dropped; with no
     * handler it is handled at once on the calling thread.
     */
    protected void sendMessage(Message msg) {
        if (handler != null) {
            if (!Thread.currentThread().isInterrupted()) {
                handler.sendMessage(msg);
            }
        } else {
            handleMessage(msg);

        }

    }

    /**
     * Helper method to create Message instance from handler reference
     */
    protected Message obtainMessage(int responseMessage, String response) {
        return Message.obtain(handler, responseMessage, response);
    }
    /**
     * Reads the message key, not msg, and falls back to the exception text. If the text is not
     * JSON, the exception text is delivered.
     */
    private void setExceptionError(String response, Exception error) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message;
            if (jsonObject.has("message")) {
                message = jsonObject.getString("message");
            } else {
                message = error.getMessage();
            }
            if (!Thread.currentThread().isInterrupted()) {

                sendMessage(obtainMessage(StatusCallBack.FAILURE_MESSAGE, message));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            if (!Thread.currentThread().isInterrupted()) {
                sendMessage(obtainMessage(StatusCallBack.FAILURE_MESSAGE, error.getMessage()));
            }
        }
    }

    /**
     * Forwards every message to the callback it holds, on the thread of the looper it was given.
     */
    private static class ResponderHandler extends Handler {
        private final StatusCallBack mResponder;

        ResponderHandler(StatusCallBack mResponder, Looper looper) {
            super(looper);
            this.mResponder = mResponder;
        }

        @Override
        public void handleMessage(Message msg) {
            this.mResponder.handleMessage(msg);
        }
    }




    /**
     * onComplete runs before the subclass is called; an exception from onSimpleResponse becomes
     * onException with the exception's toString text.
     */
    private void onSuccess(String response) {
        onComplete();
        try {
            LogUtils.d(String.format("http---response----->%s", response));
            onSimpleResponse(response);
        }catch (Exception e) {
            LogUtils.e(String.format("http---response-error--->%s", e.getMessage()));
            onException(e.toString());
        }
    }

    protected abstract void onSimpleResponse(String result);


    /**
     * Runs onComplete before the long toast and log; when reached from onError it follows
     * onError's own onComplete call.
     */
    protected void onException(String info) {
        onComplete();
        ToastUtils.showLong(info);
        LogUtils.e(String.format("errorLog--->%s", info));
    }

    @Override
    public void onError(Throwable t) {
        onComplete();
        LogUtils.e(String.format("onError--->%s", t.getMessage()));
        onException(t.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
