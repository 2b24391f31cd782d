/*
 * Central table of route path strings, one constant per screen or service, so callers share one
 * spelling of each target path. Every value has the form /group/Name with two segments. The first
 * segment (app, user, audit, lifepay, repair, visitor, lib or push) groups the routes. The
 * constants are compile-time strings, so a changed value reaches callers only after they are
 * recompiled.
 */
package com.beltetix.lib_common.arouter;

public class ARouterConstant {
    public static final String AboutActivity = "/user/AboutActivity";
    public static final String AccountCancelActivity = "/user/AccountCancelActivity";
    public static final String AccountNextActivity = "/user/AccountNextActivity";
    /**
     * The audit group holds a manager screen plus contract, pay and refund detail screens.
     */
    public static final String AuditManagerActivity = "/audit/AuditManagerActivity";
    public static final String BuildingActivity = "/app/BuildingActivity";
    public static final String ChooseBusinessActivity = "/lifepay/ChooseBusinessActivity";
    public static final String ContractDetailsActivity = "/audit/ContractDetailsActivity";
    public static final String DeviceActivity = "/user/DeviceActivity";
    public static final String DeviceBindActivity = "/user/DeviceBindActivity";
    /**
     * LaunchActivity and NewLaunchActivity are distinct paths side by side in the app group.
     */
    public static final String LaunchActivity = "/app/LaunchActivity";
    public static final String LauncherAdverActivity = "/app/LauncherAdverActivity";
    public static final String LifeRefundDetailsActivity = "/lifepay/LifeRefundDetailsActivity";
    public static final String LivePayActivity = "/lifepay/LivePayActivity";
    public static final String LivePayDetailsActivity = "/lifepay/LivePayDetailsActivity";
    public static final String LoginActivity = "/app/LoginActivity";
    public static final String MainActivity = "/app/MainActivity";
    public static final String MessageActivity = "/user/MessageActivity";
    public static final String MessageDetailsActivity = "/user/MessageDetailsActivity";
    public static final String MyKeyActivity = "/user/MyKeyActivity";
    public static final String NewLaunchActivity = "/app/NewLaunchActivity";
    /**
     * OperationService sits under the lib group and names a service rather than an activity.
     */
    public static final String OperationService = "/lib/OperationService";
    public static final String PayDetailsActivity = "/audit/PayDetailsActivity";
    public static final String PayManagerActivity = "/lifepay/PayManagerActivity";
    public static final String RefundActivity = "/lifepay/RefundActivity";
    public static final String RefundDetailsActivity = "/audit/RefundDetailsActivity";
    public static final String RefundManagerActivity = "/lifepay/RefundManagerActivity";
    /**
     * The repair group has general, manager and worker variants of the record and detail screens.
     */
    public static final String RepairActivity = "/repair/RepairActivity";
    public static final String RepairCommitActivity = "/repair/RepairCommitActivity";
    public static final String RepairDetailsActivity = "/repair/RepairDetailsActivity";
    public static final String RepairManagerDetailsActivity = "/repair/RepairManagerDetailsActivity";
    public static final String RepairManagerRecordActivity = "/repair/RepairManagerRecordActivity";
    public static final String RepairRecordActivity = "/repair/RepairRecordActivity";
    public static final String RepairWorkerDetailsActivity = "/repair/RepairWorkerDetailsActivity";
    public static final String RepairWorkerRecordActivity = "/repair/RepairWorkerRecordActivity";
    /**
     * SERVICE_PUSH breaks the naming pattern of the other constants: its name is upper case, and
     * its path ends in a lower-case service segment, not a class name.
     */
    public static final String SERVICE_PUSH = "/push/service";
    public static final String UserFeedBackActivity = "/user/UserFeedBackActivity";
    public static final String VisitorInfoActivity = "/visitor/VisitorInfoActivity";
    public static final String VisitorRecordActivity = "/visitor/VisitorRecordActivity";
    public static final String WebViewActivity = "/app/WebViewActivity";
}
