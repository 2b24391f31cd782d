/*
 * Checks only the code of a String response on the emitting thread: code 0 calls onSuccess with a
 * fixed text, other codes call onResult, and unparsable input or a missing code goes to onError.
 */
package com.beltetix.lib_common.network.callback;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public abstract class MyAdverOperateCallBack<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        Log.e("MyAdverOperateCallBack","onNext: ");
        try {
            JSONObject jsonObject=new JSONObject(((String)t));
            if (jsonObject.getInt("code")==0){
               onSuccess("上传成功");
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
