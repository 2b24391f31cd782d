/*
 * Parses a String response and calls the subclass directly on the emitting thread. Code 0 gives
 * onSuccess with the decrypted data, or with a fixed success text when data is empty, and other
 * codes give onResult.
 */
package com.beltetix.lib_common.network.callback;

import android.text.TextUtils;
import android.util.Log;

import com.beltetix.lib_common.helper.CryptLibHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public abstract class MyAdverCallBack<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        Log.e("MyAdverCallBack","onNext: ");
        try {
            JSONObject jsonObject=new JSONObject(((String)t));
            // A missing code or data key throws JSONException, and the catch hands it to onError,
            // which the subclass must implement.
            if (jsonObject.getInt("code")==0){
                String data=jsonObject.getString("data");
               if (TextUtils.isEmpty(data)){
                   onSuccess("上传成功");
               }else {
                   String decryptData=CryptLibHelper.decryptTjAd(data);
                   Log.e("MyAdverCallBack",decryptData);
                   onSuccess(decryptData);
               }
            }else {
                onResult("未知问题");
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }

    }

    public abstract void onSuccess(String string);
    public abstract void onResult(String string);
}
