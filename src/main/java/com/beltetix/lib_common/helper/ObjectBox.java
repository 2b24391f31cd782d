/*
 * Holds one process-wide ObjectBox BoxStore and switches it per user. init opens the store named
 * after the saved user name when a token is stored, and otherwise the default-named store.
 * changeBoxStore closes the current store before opening the named one. Before opening, update
 * deletes a store's files once if that store's saved version is below BOX_STORE_VERSION_VALUE.
 */
package com.beltetix.lib_common.helper;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.beltetix.lib_common.constant.UserInfoCons;
import com.beltetix.lib_common.entity.MyObjectBox;
import com.beltetix.lib_common.utils.LogUtils;
import com.beltetix.lib_common.utils.SharedPreferenceUtils;

import io.objectbox.BoxStore;

public class ObjectBox {

  private static BoxStore boxStore;

  //存储下面变量版本号，小于版本号，会清除所有文件
  private static int     BOX_STORE_VERSION_VALUE = 1;
  private static String  BOX_STORE_VERSION_NAME  = "box_store_version_";

  public static void init(Context context) {
    update(context, "objectbox");
    if(!StringUtils.isTrimEmpty(UserInfoCons.instance().getSP_token())) {
      changeBoxStore(context, UserInfoCons.instance().getSP_userName());
    }else{
      LogUtils.d("ObjectBox============未读取到用户数据=================");
      boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
    }
  }

  public static BoxStore get() {
    return boxStore;
  }

  public static void changeBoxStore(Context context, String userId) {
    update(context,userId);
    if(StringUtils.isTrimEmpty(userId)) {
      LogUtils.e("changeBoxStore============userId不能为空=================");
    }else{
      LogUtils.d("changeBoxStore============userId=================" + userId);
    }
    if (null != boxStore) {
      // Closed before reopening so only one store stays open, and any reference taken earlier from
      // get() must be fetched again.
      boxStore.close();
    }
    boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).name(userId).build();
  }

  private static boolean update(Context context, String userId) {
    // The version key is per store name, e.g. "box_store_version_objectbox". Once it is saved as
    // 1, later calls return false and keep the files. Raising BOX_STORE_VERSION_VALUE wipes each
    // store when it is next opened.
    if (SharedPreferenceUtils.getIntData(BOX_STORE_VERSION_NAME + userId) < BOX_STORE_VERSION_VALUE) {
      BoxStore.deleteAllFiles(context, userId);
      SharedPreferenceUtils.saveData(BOX_STORE_VERSION_NAME+userId, BOX_STORE_VERSION_VALUE);
      return true;
    }else{
      return false;
    }
  }

}
