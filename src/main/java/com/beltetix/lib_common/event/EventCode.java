/*
 * Integer event codes, numbered in sequence from 10001 to 10015. Each value is distinct, so a new
 * event should take the next unused number to stay unique.
 */
package com.beltetix.lib_common.event;

public interface EventCode {
    /**
     * 事件添加
     */
    int EVENT_ADD = 10001;
    /**
     * 蓝牙连接状态发生变化
     */
    int BLUE_TOOTH_STATE = 10002;
    /**
     * 绑定设备
     */
    int BIND_DEVICE = 10003;
    /**
     * 物理key信息发生变化
     */
    int NO_KEY = 10004;
    /**
     * 物理key信息与服务器同步成功后
     */
    int OPEN_KEY_SUCCESS = 10005;
    /**
     * 蓝牙扫描到的设备信息
     * */
    int BLUETOOTH_INFO = 10006;
    /**
     * app启动
     * */
    int APP_START = 10007;
    /**
     * 账单支付成功后通知刷新
     * */
    int PAYMENT_SUCCESS = 10008;
    /**
     * 选择建筑后通知
     * */
    int CHOOSE_BUSINESS= 10009;
    /**
     * 审核中心，合同付款审核结果
     * */
    int AUDIT_PAY_RESULT = 10010;
    /**
     * 审核中心，消防退款审核结果
     * */
    int AUDIT_REFUND_RESULT = 10011;
    /**
     * 审核中心，合同审核结果
     * */
    int AUDIT_CONTRACT_RESULT = 10012;
    /**
     * 广告页结束后，主页弹出通告
     * */
    int LAUNCHER_ADVER_FINISH_MAIN_POP = 10013;
    /**
     * 上传广告栏数据
     * */
    int UP_SHOW_CLICK_INFO = 10014;

    /**
     * Last code in the sequence, one past UP_SHOW_CLICK_INFO. No other constant shares its value.
     */
    int READ_MESSAGE = 10015;

}
