/*
 * Stores the signed-in user's profile and app flags as key–value pairs through
 * SharedPreferenceUtils, with a getter and setter per key. init creates the single shared instance
 * using double-checked locking on the class. instance() only returns that object, so it gives null
 * until init has been called. The Context passed in is not kept, and the object holds nothing but
 * key names, so every read and write goes straight to the preference store.
 */
package com.beltetix.lib_common.constant;

import android.content.Context;

import com.beltetix.lib_common.utils.SharedPreferenceUtils;

/**
 * <pre>
 *     desc   : 用户信息
 * </pre>
 */
public class UserInfoCons {
    public UserInfoCons(Context context) {

    }

    /**
     * Volatile, so a thread that sees a non-null reference also sees a fully constructed object,
     * which double-checked locking relies on.
     */
    private static volatile UserInfoCons instance;

    public static UserInfoCons init(Context context) {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer one from each building an instance.
        if (instance == null) {
            synchronized (UserInfoCons.class) {
                if (instance == null) {
                    instance = new UserInfoCons(context);
                }
            }
        }
        return instance;
    }

    public static UserInfoCons instance(){
        return instance;
    }


    /**
     * 用户交互参数
     */
    String SP_mobile = "mobile";
    /**
     * These strings are the stored keys. Changing one makes any value already saved under the old
     * key unreachable to these getters.
     */
    String SP_token = "token";
    String SP_userId = "userId";
    String SP_userName = "userName";
    String SP_defaultBuildingId = "defaultBuildingId";
    String SP_defaultBuildingName = "defaultBuildingName";
    String SP_avatar = "avatar";
    String SP_accid = "accid";
    String SP_appToken = "appToken";
    String SP_badge = "badge";
    String SP_status = "status";
    String SP_statusName = "statusName";
    String SP_isDeviceConfig = "isDeviceConfig";
    String SP_isPasswordConfig = "isPasswordConfig";
    String SP_keyUserType = "keyUserType";
    String SP_keyUserTypeName = "keyUserTypeName";
    String SP_isBluetoothOpen = "isBluetoothOpen";
    String SP_leaveId = "leaveId";
    /**
     * The stored key differs from the field name: the location and read/write flags are saved
     * under isTipLocationPermission and isTipReadWritePermission.
     */
    String SP_location_pms = "isTipLocationPermission";
    String SP_read_write_pms = "isTipReadWritePermission";
    String SP_privilegeType = "privilegeType";
    String SP_enterpriseId = "enterpriseId";
    String SP_registrationId = "registrationId";

    public String getSP_token() {
        return SharedPreferenceUtils.getStringData(SP_token);
    }

    public void setSP_token(String token) {
        SharedPreferenceUtils.putString(SP_token, token);
    }

    /**
     * Removes the entry through removeString instead of storing an empty value; deleteMobile and
     * deleteRegistrationId work the same way.
     */
    public void deleteToken(){
        SharedPreferenceUtils.removeString(SP_token);
    }

    public String getSP_mobile() {
        return SharedPreferenceUtils.getStringData(SP_mobile);
    }

    public void setSP_mobile(String Mobile) {
        SharedPreferenceUtils.putString(SP_mobile, Mobile);
    }

    public void deleteMobile(){
        SharedPreferenceUtils.removeString(SP_mobile);
    }

    public int getSP_userId() {
        // Passes -1 as the fallback, so a caller can tell that no user id has been saved from any
        // real id that is not -1.
        return SharedPreferenceUtils.getInt(SP_userId,-1);
    }

    public void setSP_userId(int userId) {
        SharedPreferenceUtils.putInt(SP_userId, userId);
    }

    public String getSP_userName() {
        return SharedPreferenceUtils.getStringData(SP_userName);
    }

    public void setSP_userName(String UserName) {
        SharedPreferenceUtils.putString(SP_userName, UserName);
    }

    /**
     * Returned boxed from getLongData; the value for a key that was never set is decided there.
     */
    public Long getSP_defaultBuildingId() {
        return SharedPreferenceUtils.getLongData(SP_defaultBuildingId);
    }

    public void setSP_defaultBuildingId(Long DefaultBuildingId) {
        SharedPreferenceUtils.putLong(SP_defaultBuildingId, DefaultBuildingId);
    }

    public String getSP_defaultBuildingName() {
        return SharedPreferenceUtils.getStringData(SP_defaultBuildingName);
    }

    public void setSP_defaultBuildingName(String DefaultBuildingName) {
        SharedPreferenceUtils.putString(SP_defaultBuildingName, DefaultBuildingName);
    }

    public String getSP_avatar() {
        return SharedPreferenceUtils.getStringData(SP_avatar);
    }

    public void setSP_avatar(String Avatar) {
        SharedPreferenceUtils.putString(SP_avatar, Avatar);
    }

    public String getSP_accid() {
        return SharedPreferenceUtils.getStringData(SP_accid);
    }

    public void setSP_accid(String Accid) {
        SharedPreferenceUtils.putString(SP_accid, Accid);
    }

    public String getSP_appToken() {
        return SharedPreferenceUtils.getStringData(SP_appToken);
    }

    public void setSP_appToken(String AppToken) {
        SharedPreferenceUtils.putString(SP_appToken, AppToken);
    }

    public String getSP_badge() {
        return SharedPreferenceUtils.getStringData(SP_badge);
    }

    public void setSP_badge(String badge) {
        SharedPreferenceUtils.putString(SP_badge, badge);
    }

    public String getSP_status() {
        return SharedPreferenceUtils.getStringData(SP_status);
    }

    public void setSP_status(String Status) {
        SharedPreferenceUtils.putString(SP_status, Status);
    }

    public String getSP_statusName() {
        return SharedPreferenceUtils.getStringData(SP_statusName);
    }

    public void setSP_statusName(String StatusName) {
        SharedPreferenceUtils.putString(SP_statusName, StatusName);
    }

    /**
     * Boolean flags are read through getBoolean with no fallback given here, so what an unset flag
     * returns depends on that helper.
     */
    public Boolean getSP_isDeviceConfig() {
        return SharedPreferenceUtils.getBoolean(SP_isDeviceConfig);
    }

    public void setSP_isDeviceConfig(Boolean IsDeviceConfig) {
        SharedPreferenceUtils.putBoolean(SP_isDeviceConfig, IsDeviceConfig);
    }

    public Boolean getSP_isPasswordConfig() {
        return SharedPreferenceUtils.getBoolean(SP_isPasswordConfig);
    }

    public void setSP_isPasswordConfig(Boolean IsPasswordConfig) {
        SharedPreferenceUtils.putBoolean(SP_isPasswordConfig, IsPasswordConfig);
    }

    public int getSP_keyUserType() {
        // Uses the same -1 fallback as the user id.
        return SharedPreferenceUtils.getInt(SP_keyUserType,-1);
    }

    public void setSP_keyUserType(int KeyUserType) {
        SharedPreferenceUtils.putInt(SP_keyUserType, KeyUserType);
    }

    public String getSP_keyUserTypeName() {
        return SharedPreferenceUtils.getStringData(SP_keyUserTypeName);
    }

    public void setSP_keyUserTypeName(String KeyUserTypeName) {
        SharedPreferenceUtils.putString(SP_keyUserTypeName, KeyUserTypeName);
    }

    public Boolean getSP_isBluetoothOpen() {
        return SharedPreferenceUtils.getBoolean(SP_isBluetoothOpen);
    }

    public void setSP_isBluetoothOpen(Boolean IsBluetoothOpen) {
        SharedPreferenceUtils.putBoolean(SP_isBluetoothOpen, IsBluetoothOpen);
    }

    public String getSP_leaveId() {
        return SharedPreferenceUtils.getStringData(SP_leaveId);
    }

    public void setSP_leaveId(String LeaveId) {
        SharedPreferenceUtils.putString(SP_leaveId, LeaveId);
    }

    public Short getSP_privilegeType() {
        // The fallback is the short value 0, parsed from the text "0".
        return SharedPreferenceUtils.getShort(SP_privilegeType,Short.valueOf("0"));
    }

    public void setSP_privilegeType(Short PrivilegeType) {
        // A null argument leaves any stored privilege type unchanged instead of clearing it.
        if (PrivilegeType != null){
            SharedPreferenceUtils.putShort(SP_privilegeType, PrivilegeType);
        }
    }

    public Boolean getSP_location_pms() {
        return SharedPreferenceUtils.getBoolean(SP_location_pms);
    }

    /**
     * These two permission-tip flags take primitive booleans, unlike the Boolean setters above, so
     * null cannot be passed to them.
     */
    public void setSP_location_pms(boolean isGranted) {
        SharedPreferenceUtils.putBoolean(SP_location_pms, isGranted);
    }

    public Boolean getSP_read_write_pms() {
        return SharedPreferenceUtils.getBoolean(SP_read_write_pms);
    }

    public void setSP_read_write_pms(boolean isGranted) {
        SharedPreferenceUtils.putBoolean(SP_read_write_pms, isGranted);
    }

    public String getSP_registrationId() {
        return SharedPreferenceUtils.getStringData(SP_registrationId);
    }

    public void setSP_registrationId(String registrationId){
        SharedPreferenceUtils.putString(SP_registrationId, registrationId);
    }

    public void deleteRegistrationId(){
        SharedPreferenceUtils.removeString(SP_registrationId);
    }

    /**
     * Follows the same long-valued storage path as the default building id, through getLongData
     * and putLong.
     */
    public Long getSP_enterpriseId() {
        return SharedPreferenceUtils.getLongData(SP_enterpriseId);
    }

    public void setSP_enterpriseId(Long enterpriseId) {
        SharedPreferenceUtils.putLong(SP_enterpriseId, enterpriseId);
    }
}
