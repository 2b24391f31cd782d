/*
 * One lock log entry kept in public fields: type, time, key, battery, password and error.
 */
package com.brarolia.library.module;

public class LockLog {
    public int logType;
    public long logTime;
    public int keyCode;
    public int keyType;
    public int battery;
    public int privatePwdLength;
    public String privatePwd;
    public int errorCode;
    public int keyOperation;
}
