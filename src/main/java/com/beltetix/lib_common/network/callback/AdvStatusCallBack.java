/*
 * Turns each String response from an RxJava stream into one callback: a JSON body with code 0 has
 * its data field decrypted and passed to the subclass's onSimpleResponse, while other codes and
 * parse errors end in onError. onNext wraps the outcome in a Message. sendMessage posts it to a
 * handler on the constructing thread's looper, or handles it inline when that thread had none.
 * handleMessage then routes it by its what-code.
 */
package com.beltetix.lib_common.network.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.internal.$Gson$Types;
import com.beltetix.lib_common.helper.CryptLibHelper;
import com.beltetix.lib_common.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

public abstract class AdvStatusCallBack<T> implements Observer<T> {
    private static final int SUCCESS_MESSAGE = 1024;
    private static final int FAILURE_MESSAGE = 1020;
    public Type mType;
    private Handler handler;
    private Looper looper = null;

    public AdvStatusCallBack() {
        // The field is still null here, so this always takes the constructing thread's looper, and
        // the handler below is bound to it when that thread has one.
        this.looper = looper == null ? Looper.myLooper() : null;
        this.handler = this.looper == null ? null : new AdvStatusCallBack.ResponderHandler(this, this.looper);
        // mType becomes the canonical first type argument of the subclass's direct generic
        // superclass, e.g. String for new AdvStatusCallBack<String>(){}; a superclass that is not
        // parameterized leaves it null.
        Type superClass = this.getClass().getGenericSuperclass();
        if (superClass instanceof Class) {
            this.mType = null;
        } else {
            this.mType = $Gson$Types.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);
        }

    }


    @Override
    public void onSubscribe(Disposable disposable) {

    }


    @Override
    public void onNext(T t) {
        try {
            // A non-String item or malformed JSON lands in the catch below, which reports an error.
            JSONObject object=new JSONObject(((String)t));
            // A body without a code key sends nothing, so neither onSuccess nor onError fires.
            if (object.has("code")){
               int code =object.getInt("code");
               if (code==0){
                   String data="";
                   if (object.has("data")){
                       data=object.getString("data");
                   }

                  // If decryption yields empty text, handleMessage drops the success message and
                  // no callback follows.
                  String decryptData= CryptLibHelper.decryptTjAd(data);

                   if (!Thread.currentThread().isInterrupted()) {
                       sendMessage(obtainMessage(AdvStatusCallBack.SUCCESS_MESSAGE, decryptData));
                   }
               }else {
                   if (!Thread.currentThread().isInterrupted()) {
                       sendMessage(obtainMessage(AdvStatusCallBack.FAILURE_MESSAGE, "未知问题"));
                   }

               }
            }
        } catch (Exception e) {

            e.printStackTrace();
            sendMessage(obtainMessage(AdvStatusCallBack.FAILURE_MESSAGE, e.toString()));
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
            // An empty failure text is dropped here, so onError does not run.
            case FAILURE_MESSAGE:
                response = (String) msg.obj;
                if (!TextUtils.isEmpty(response)) {
                    onError(new Throwable(response));
                }
                break;
        }
    }


    /**
     * When a handler exists and the calling thread is interrupted, the message is skipped; without
     * a handler it is handled at once on the calling thread.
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
    protected Message obtainMessage(int responseMessage,String response) {
        // The Message's target is the handler, which is null when the constructing thread had no
        // looper.
        return Message.obtain(handler, responseMessage, response);
    }


    /**
     * Being static, it holds no implicit outer reference and forwards each message to the callback
     * it was given, on the looper's thread.
     */
    private static class ResponderHandler extends Handler {
        private final AdvStatusCallBack mResponder;

        ResponderHandler(AdvStatusCallBack mResponder, Looper looper) {
            super(looper);
            this.mResponder = mResponder;
        }

        @Override
        public void handleMessage(Message msg) {
            this.mResponder.handleMessage(msg);
        }
    }




    /**
     * onComplete runs before the subclass sees the result; an exception thrown from
     * onSimpleResponse is caught and reported through onException, not onError.
     */
    private void onSuccess(String result) {
        onComplete();
        try {
            LogUtils.d(String.format("http---response----->%s", result));
            onSimpleResponse(result);
        }catch (Exception e) {
            LogUtils.e(String.format("http---response-error--->%s", e.getMessage()));
            onException(e.toString());
        }
    }

    protected abstract void onSimpleResponse(String result);


    /**
     * Default error reporting is a long toast plus a log line, and subclasses can override it.
     */
    protected void onException(String info) {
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
