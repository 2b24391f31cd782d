/*
 * Retrofit endpoint declarations, turned into a working implementation by NetWorkManager through
 * retrofit.create. Every method is a POST with an absolute URL, so Retrofit's base URL is not
 * applied to these paths. Most methods send a single String in the jiami_data query parameter, so
 * the payload travels in the request URL rather than the body. Four ad-related methods instead
 * post a String body to a second host on port 9091. Two getUpLoadFileResult overloads send
 * multipart data to the same path, with one part or a list of parts. Each method returns
 * Observable<Response<String>>, which leaves status checking and body parsing to the caller.
 */
package com.beltetix.lib_common.network;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Retrofit2主要的的门面类，通过它你可以定义接口并且对网络请求进行同步或者异步的操作
 *
 */
public interface ApiService {

  /**
   *
   * 获取建筑物列表
   *
   */
  @POST("http://203.0.113.10/appBuilding/queryBuildingList")
  Observable<Response<String>> queryBuildingList(@Query("jiami_data") String jiami_data);


  /**
   * 账户登录
   */
  @POST("http://203.0.113.10/privilege/auth")
  Observable<Response<String>> loginResult(@Query("jiami_data") String jiami_data);

  /**
   * 获取验证码
   */
  @POST("http://203.0.113.10/privilege/captcha")
  Observable<Response<String>> getCodeResult(@Query("jiami_data") String jiami_data);


  /**
   * Device binding call, taking the same single jiami_data string as the query-style methods. It
   * pairs with unBindBuildingDeviceId on the same device path.
   */
  @POST("http://203.0.113.10/device/bindBuildingDeviceId")
  Observable<Response<String>> bindBuildingDeviceId(@Query("jiami_data") String jiami_data);

  /**
   *
   * 获取建筑物设备列表
   *
   */
  @POST("http://203.0.113.10/device/queryBuildingDevice")
  Observable<Response<String>> queryBuildingDevice(@Query("jiami_data") String jiami_data);

  /**
   *
   * 获取建筑物内广告栏信息
   *
   */
  @POST("http://203.0.113.10/notice/queryBuildingNotice")
  Observable<Response<String>> queryBuildingNotice(@Query("jiami_data") String jiami_data);

  /**
   *
   * 设置默认建筑物
   *
   */
  @POST("http://203.0.113.10/appBuilding/setDefaultBuilding")
  Observable<Response<String>> setDefaultBuilding(@Query("jiami_data") String jiami_data);

  /**
   *
   * 账单-账单类型(0：账单费用类型，1：支付方式)
   *
   */
  @POST("http://203.0.113.10/payment/queryPaymentTypeView")
  Observable<Response<String>> queryPaymentTypeView(@Query("jiami_data") String jiami_data);

    //账单-账单状态
  @POST("http://203.0.113.10/payment/queryPaymentStatusView")
  Observable<Response<String>> queryPaymentStatusView(@Query("jiami_data") String jiami_data);
    //消防-退款状态
  @POST("http://203.0.113.10/refund/queryRefundStatusView")
  Observable<Response<String>> queryRefundStatusView(@Query("jiami_data") String jiami_data);
    //获取用户详细信息
  @POST("http://203.0.113.10/appUser/getUserDetail")
  Observable<Response<String>> getUserDetail(@Query("jiami_data") String jiami_data);
    //我的账单
  @POST("http://203.0.113.10/payment/queryMyPayment")
  Observable<Response<String>> queryMyPayment(@Query("jiami_data") String jiami_data);
    //我的退款
  @POST("http://203.0.113.10/refund/queryMyRefund")
  Observable<Response<String>> queryMyRefund(@Query("jiami_data") String jiami_data);
    //获取key使用信息
  @POST("http://203.0.113.10/appKey/getAppKeyPassword")
  Observable<Response<String>> getAppKeyPassword(@Query("jiami_data") String jiami_data);
  //上报key数据
  @POST("http://203.0.113.10/appKey/reportKeyData")
  Observable<Response<String>> reportKeyData(@Query("jiami_data") String jiami_data);
    //更新用户信息
  @POST("http://203.0.113.10/appUser/updateURORAInfo")
  Observable<Response<String>> updateURORAInfo(@Query("jiami_data") String jiami_data);
    //用户注销
  @POST("http://203.0.113.10/appUser/userLogoff")
  Observable<Response<String>> userLogoff(@Query("jiami_data") String jiami_data);
    //用户意见反馈
  @POST("http://203.0.113.10/appUser/userFeedback")
  Observable<Response<String>> userFeedback(@Query("jiami_data")String data);
    //获取版本信息（更新）
  @POST("http://203.0.113.10/common/version")
  Observable<Response<String>> upVersion(@Query("jiami_data")String data);
    //设置解绑设备
  @POST("http://203.0.113.10/device/unBindBuildingDeviceId")
  Observable<Response<String>> unBindBuildingDeviceId(@Query("jiami_data")String data);
    //读取建筑物下企业信息
  @POST("http://203.0.113.10/appBuilding/queryEnterpriseView")
  Observable<Response<String>> queryEnterpriseView(@Query("jiami_data")String data);
  //支付凭证上传
  @POST("http://203.0.113.10/payment/uploadPaymentCertificate")
  Observable<Response<String>> uploadPaymentCertificate(@Query("jiami_data")String data);
  //确认支付
  @POST("http://203.0.113.10/payment/confirmPayment")
  Observable<Response<String>> confirmPayment(@Query("jiami_data")String data);
  //查找电梯配置key版本，设备内置key版本
  @POST("http://203.0.113.10/appKey/queryKeyUserAppKeyList")
  Observable<Response<String>> queryKeyUserAppKeyList(@Query("jiami_data")String data);
  //查找建筑物基础设施（包含楼层的电梯、消防、供电等信息）
  @POST("http://203.0.113.10/appBuilding/queryBuildingStructureView")
  Observable<Response<String>> queryBuildingStructureView(@Query("jiami_data")String data);
  //上传单个文件
  @Multipart
  @POST("http://203.0.113.10/common/uploadFile")
  Observable<Response<String>> getUpLoadFileResult(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);
    //上传多个文件
  @Multipart
  @POST("http://203.0.113.10/common/uploadFile")
  Observable<Response<String>> getUpLoadFileResult(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> files);
  //查询账单详情
  @POST("http://203.0.113.10/payment/getPaymentDetail")
  Observable<Response<String>> getPaymentDetail(@Query("jiami_data")String data);
  //合同付款审核-详情
  @POST("http://203.0.113.10/audit/getContractPaymentAuditDetail")
  Observable<Response<String>> getContractPaymentAuditDetail(@Query("jiami_data")String data);
  //维修上报单详情
  @POST("http://203.0.113.10/repair/getBuildingRepairReportDetail")
  Observable<Response<String>> getBuildingRepairReportDetail(@Query("jiami_data")String data);
  //消防-退款详情
  @POST("http://203.0.113.10/refund/getRefundDetail")
  Observable<Response<String>> getRefundDetail(@Query("jiami_data")String data);
  //消防-退款信息确收
  @POST("http://203.0.113.10/refund/confirmCollection")
  Observable<Response<String>> confirmCollection(@Query("jiami_data")String data);
  //消防-退款信息确认
  @POST("http://203.0.113.10/refund/confirmRefund")
  Observable<Response<String>> confirmRefund(@Query("jiami_data")String data);
  //提交维修上报单
  @POST("http://203.0.113.10/repair/createBuildingRepairReport")
  Observable<Response<String>> createBuildingRepairReport(@Query("jiami_data")String data);
    //获取广告页数据
    @POST("http://dsp.example:9091/website/keyApp/queryAdData")
    Observable<Response<String>> getAdverResult(@Body String body);
    //催缴账单
  @POST("http://203.0.113.10/payment/urgePayment")
  Observable<Response<String>> urgePayment(@Query("jiami_data")String data);
    //获取广告页列表数据
  @POST("http://dsp.example:9091/website/keyApp/queryAdDataList")
  Observable<Response<String>> getListAdverResult(@Body String body);
    //上报广告点击数据
  @POST("http://dsp.example:9091/website/keyApp/uploadAppClickStatistic")
  Observable<Response<String>> upAdverClickResult(@Body String body);
    //上报广告展示数据
  @POST("http://dsp.example:9091/website/keyApp/uploadAppStatistic")
  Observable<Response<String>> upAdverShowResult(@Body String body);
  //获取天气
  @POST("http://203.0.113.10/common/getWeather")
  Observable<Response<String>> getWeather(@Query("jiami_data")String data);

  /**
   * Visitor listing under the appUser path. The whole request goes in the jiami_data value, and
   * the reply body comes back unparsed.
   */
  @POST("http://203.0.113.10/appUser/queryBuildingVisitorUser")
  Observable<Response<String>> queryBuildingVisitorUser(@Query("jiami_data")String data);

  /**
   * The Java name drops the User suffix that the path carries (createBuildingVisitorUser), so
   * search by path segment when matching server logs.
   */
  @POST("http://203.0.113.10/appUser/createBuildingVisitorUser")
  Observable<Response<String>> createBuildingVisitor(@Query("jiami_data")String data);
  //获取审核(消防驳回详情)
  @POST("http://203.0.113.10/audit/getRefundAuditDetail")
  Observable<Response<String>> getRefundAuditDetail(@Query("jiami_data")String data);

  /**
   * Detail call for contract audits. With confirmContractAudit and queryContractAudit below, it
   * forms a list, detail and confirm set like the refund audit calls.
   */
  @POST("http://203.0.113.10/audit/getContractAuditDetail")
  Observable<Response<String>> getContractAuditDetail(@Query("jiami_data")String data);
  //确认审核（消防驳回）
  @POST("http://203.0.113.10/audit/confirmRefundAudit")
  Observable<Response<String>> confirmRefundAudit(@Query("jiami_data")String data);
  //确认审核（合同付款审核）
  @POST("http://203.0.113.10/audit/confirmContractPaymentAudit")
  Observable<Response<String>> confirmContractPaymentAudit(@Query("jiami_data")String data);
  //获取审核列表(消防驳回)
  @POST("http://203.0.113.10/audit/queryRefundAudit")
  Observable<Response<String>> queryRefundAudit(@Query("jiami_data")String data);

  /**
   * Confirm call of the contract audit set. Its signature matches the read calls exactly, so only
   * the path tells them apart.
   */
  @POST("http://203.0.113.10/audit/confirmContractAudit")
  Observable<Response<String>> confirmContractAudit(@Query("jiami_data")String data);
  /**
   * List call of the contract audit set, with the same single-parameter shape as its detail and
   * confirm calls.
   */
  @POST("http://203.0.113.10/audit/queryContractAudit")
  Observable<Response<String>> queryContractAudit(@Query("jiami_data")String data);
  /**
   * List call for contract payment audits. Its detail and confirm counterparts are
   * getContractPaymentAuditDetail and confirmContractPaymentAudit above.
   */
  @POST("http://203.0.113.10/audit/queryContractPaymentAudit")
  Observable<Response<String>> queryContractPaymentAudit(@Query("jiami_data")String data);
  /**
   * Payment list without the My prefix. It is a separate path from queryMyPayment, which takes the
   * same parameter shape.
   */
  @POST("http://203.0.113.10/payment/queryPayment")
  Observable<Response<String>> queryPayment(@Query("jiami_data")String data);
  /**
   * Refund counterpart of queryPayment, on a separate path from queryMyRefund.
   */
  @POST("http://203.0.113.10/refund/queryRefund")
  Observable<Response<String>> queryRefund(@Query("jiami_data")String data);
  /**
   * Repair report list. queryMyBuildingRepairReport below is the My-prefixed variant, mirroring
   * the payment and refund pairs.
   */
  @POST("http://203.0.113.10/repair/queryBuildingRepairReport")
  Observable<Response<String>> queryBuildingRepairReport(@Query("jiami_data")String data);
  /**
   * My-prefixed repair list. getBuildingRepairReportDetail fetches a single report from the same
   * repair path.
   */
  @POST("http://203.0.113.10/repair/queryMyBuildingRepairReport")
  Observable<Response<String>> queryMyBuildingRepairReport(@Query("jiami_data")String data);
  /**
   * Status view for repair reports, following the same StatusView naming as the payment and refund
   * status calls.
   */
  @POST("http://203.0.113.10/repair/queryBuildingRepairReportStatusView")
  Observable<Response<String>> queryBuildingRepairReportStatusView(@Query("jiami_data")String data);
  /**
   * KeyUserView lookup under the repair path. Because Response<String> carries only the raw body,
   * interpreting the result is up to the caller.
   */
  @POST("http://203.0.113.10/repair/queryBuildingRepairKeyUserView")
  Observable<Response<String>> queryBuildingRepairKeyUserView(@Query("jiami_data")String data);
  /**
   * Device type configuration for repair reports. Like every method here, it is declared as a POST
   * even though its name reads as a query.
   */
  @POST("http://203.0.113.10/repair/queryRepairDeviceTypeConfig")
  Observable<Response<String>> queryRepairDeviceTypeConfig(@Query("jiami_data")String data);
  /**
   * Revoke call for repair reports. finishBuildingRepairReport and dispatchBuildingRepairReport
   * below take the same single jiami_data string.
   */
  @POST("http://203.0.113.10/repair/revokeBuildingRepairReport")
  Observable<Response<String>> revokeBuildingRepairReport(@Query("jiami_data")String data);
  /**
   * Finish call for repair reports. Network-level failures reach subscribers through onError,
   * while HTTP error statuses still arrive as a Response whose code must be checked.
   */
  @POST("http://203.0.113.10/repair/finishBuildingRepairReport")
  Observable<Response<String>> finishBuildingRepairReport(@Query("jiami_data")String data);
  /**
   * Dispatch call for repair reports. Retrofit URL-encodes the jiami_data value into the query
   * string, so callers pass it unencoded.
   */
  @POST("http://203.0.113.10/repair/dispatchBuildingRepairReport")
  Observable<Response<String>> dispatchBuildingRepairReport(@Query("jiami_data")String data);
        //获取消息详情
  @POST("http://203.0.113.10/notice/getBuildingNoticeDetail")
  Observable<Response<String>> getBuildingNoticeDetail(@Query("jiami_data")String data);
        //标记消息已读
  @POST("http://203.0.113.10/notice/readBuildingNotice")
  Observable<Response<String>> readBuildingNotice(@Query("jiami_data")String data);
}
