/*
 * Sends requests to the backend through the service returned by NetWorkManager.getApiService and
 * passes the results to callbacks the caller supplies. Each method runs the same chain: it asks
 * the service for the endpoint's stream, applies ResponseTransformer.handleResult(), then applies
 * the schedulers from SchedulerProvider, and subscribes the callback. Nothing is returned, so
 * results and errors reach the caller only through that callback. Most endpoints take one String
 * of parameters. The two upload overloads take a map of RequestBody fields plus one or several
 * multipart file parts. The companion creates one shared HttpHelper on first use and hands it out
 * through get().
 */
package com.beltetix.lib_common.network

import com.beltetix.lib_common.network.NetWorkManager.getApiService
import com.beltetix.lib_common.network.callback.MyAdverCallBack
import com.beltetix.lib_common.network.callback.MyAdverOperateCallBack
import com.beltetix.lib_common.network.callback.ResponseTransformer
import com.beltetix.lib_common.network.callback.SchedulerProvider
import com.beltetix.lib_common.network.callback.StatusCallBack

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The class has no fields, so its methods share no state between calls. An instance built directly
 * with HttpHelper() behaves the same as the shared one from get().
 */
class HttpHelper {
    /**
     * This is the pattern every method below repeats. If getApiService() gives null, the method
     * returns before subscribing, so the observer gets no callback of any kind and the caller is
     * not told the request never started. The service is then looked up a second time to make the
     * actual call.
     */
    fun getCodeResult(params: String, observer: StatusCallBack<String>) {
        if (getApiService() == null) return
        // The order of the two compose calls matters. handleResult is applied to the raw service
        // stream first, and the scheduler transformer then wraps the already-handled stream, so
        // the threading set by SchedulerProvider covers the whole chain built so far.
        getApiService().getCodeResult(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * Same chain as getCodeResult. The params String goes to the service exactly as given, so any
     * encoding of the login fields must already be done by the caller.
     */
    fun loginResult(params: String, observer: StatusCallBack<String>) {
        if (getApiService() == null) return
        getApiService().loginResult(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * This method subscribes a MyAdverCallBack instead of a StatusCallBack, but the chain is
     * otherwise identical. The same transformed String stream therefore feeds a different callback
     * type.
     */
    fun getAdverResult(params: String, callBack: MyAdverCallBack<String>) {
        if (getApiService() == null) return
        getApiService().getAdverResult(params).compose(
            ResponseTransformer.handleResult()
        )
            .compose(
                SchedulerProvider.getInstance().applySchedulers()
            )
            .subscribe(callBack)
    }

    /**
     * This uses the same callback type as getAdverResult, so one MyAdverCallBack implementation
     * can serve both the single request and the list request. Only the service method differs.
     */
    fun getListAdverResult(params: String, callBack: MyAdverCallBack<String>) {
        if (getApiService() == null) return
        getApiService().getListAdverResult(params).compose(
            ResponseTransformer.handleResult()
        )
            .compose(
                SchedulerProvider.getInstance().applySchedulers()
            )
            .subscribe(callBack)
    }

    /**
     * Show events use MyAdverOperateCallBack, the same type as upAdverClickResult, so one operate
     * callback can handle both reporting calls.
     */
    fun upAdverShowResult(params: String, callBack: MyAdverOperateCallBack<String>) {
        if (getApiService() == null) return
        getApiService().upAdverShowResult(params).compose(
            ResponseTransformer.handleResult()
        )
            .compose(
                SchedulerProvider.getInstance().applySchedulers()
            )
            .subscribe(callBack)
    }

    /**
     * This differs from upAdverShowResult only in the service method it calls. The params string
     * and the callback are passed along in the same way.
     */
    fun upAdverClickResult(params: String, callBack: MyAdverOperateCallBack<String>) {
        if (getApiService() == null) return
        getApiService().upAdverClickResult(params).compose(
            ResponseTransformer.handleResult()
        )
            .compose(
                SchedulerProvider.getInstance().applySchedulers()
            )
            .subscribe(callBack)
    }

    /**
     * This overload carries at most one file part. The part is nullable and is handed to the
     * service unchanged together with the data map, so a call with null sends only the map's
     * fields.
     */
    fun getUpLoadFileResult(
        data: Map<String, RequestBody>,
        part: MultipartBody.Part?,
        observer: StatusCallBack<String>
    ) {
        if (getApiService() == null) return
        // The map and the part go straight to getUpLoadFileResult on the service. Nothing here
        // checks the keys or the part before the request is built.
        getApiService().getUpLoadFileResult(data, part).compose(ResponseTransformer.handleResult())
            .compose(
                SchedulerProvider.getInstance().applySchedulers()
            )
            .subscribe(
                observer
            )
    }

    /**
     * This overload takes a list of file parts. Because both overloads accept a nullable second
     * argument, a call with a bare null literal matches both, and Kotlin rejects it as ambiguous.
     * Give the null a type, for example null as MultipartBody.Part?, to choose an overload.
     */
    fun getUpLoadFileResult(
        data: Map<String, RequestBody>,
        part: List<MultipartBody.Part>?,
        observer: StatusCallBack<String>
    ) {
        if (getApiService() == null) return
        getApiService().getUpLoadFileResult(data, part).compose(ResponseTransformer.handleResult())
            .compose(
                SchedulerProvider.getInstance().applySchedulers()
            )
            .subscribe(
                observer
            )
    }

    /**
     * Same single-String chain. The weather result reaches the observer only after handleResult
     * and the schedulers have been applied.
     */
    fun getWeather(params: String, observer: StatusCallBack<String>) {
        if (getApiService() == null) return
        getApiService().getWeather(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * This follows the same guard and chain. Nothing is returned, so any action based on the
     * result has to happen inside the observer.
     */
    fun upVersion(params: String, observer: StatusCallBack<String>) {
        if (getApiService() == null) return
        getApiService().upVersion(params).compose(ResponseTransformer.handleResult())
            .compose(
                SchedulerProvider.getInstance().applySchedulers()
            )
            .subscribe(
                observer
            )
    }

    /**
     * This only starts the request. The detail arrives asynchronously through the observer, and
     * nothing is stored on this class.
     */
    fun getUserDetail(params: String, observer: StatusCallBack<String>) {
        if (getApiService() == null) return
        getApiService().getUserDetail(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun userFeedback(params: String, observer: StatusCallBack<String>) {
        if (getApiService() == null) return
        getApiService().userFeedback(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * This method only sends the request. It clears no local data itself, so any cleanup after a
     * logoff has to be triggered from the observer.
     */
    fun userLogoff(params: String, observer: StatusCallBack<String>) {
        if (getApiService() == null) return
        getApiService().userLogoff(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * The visitor query and createBuildingVisitor below share the same StatusCallBack<String>
     * chain. Each one differs only in the service method it calls.
     */
    fun queryBuildingVisitorUser(params: String, observer: StatusCallBack<String>) {
        if (getApiService() == null) return
        getApiService().queryBuildingVisitorUser(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun createBuildingVisitor(params: String, observer: StatusCallBack<String>) {
        if (getApiService() == null) return
        getApiService().createBuildingVisitor(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * The name updateURORAInfo is used as it stands on the service. Params go through unchanged.
     */
    fun updateURORAInfo(params: String, observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().updateURORAInfo(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * The building list and the structure, enterprise and default-building calls below all follow
     * the single-String chain. A caller that needs them in sequence must start the next call from
     * the previous observer, because each call returns at once.
     */
    fun queryBuildingList(params:String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryBuildingList(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun queryBuildingStructureView(params:String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryBuildingStructureView(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun queryEnterpriseView(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryEnterpriseView(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * Nothing here records which building was chosen, so the default exists only on the service
     * side once this request completes.
     */
    fun setDefaultBuilding(params:String, observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().setDefaultBuilding(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * The key-list, password and reportKeyData calls all pass their params straight through. No
     * state is kept between them, so any id they share must be carried by the caller in each
     * params string.
     */
    fun queryKeyUserAppKeyList(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryKeyUserAppKeyList(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun getAppKeyPassword(params:String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().getAppKeyPassword(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun reportKeyData(params:String, observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().reportKeyData(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * The three notice calls (list, detail, read) each start an independent request. The order in
     * which their observers fire is not tied to the order the methods were called.
     */
    fun queryBuildingNotice(params:String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryBuildingNotice(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun getBuildingNoticeDetail(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().getBuildingNoticeDetail(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun readBuildingNotice(params: String, observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().readBuildingNotice(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun queryBuildingDevice(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryBuildingDevice(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * Binding and unBindBuildingDeviceId are separate requests with no local record. Calling one
     * twice sends two requests, and whatever happens with duplicates is decided by the service.
     */
    fun bindBuildingDeviceId(params:String,observer:StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().bindBuildingDeviceId(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun unBindBuildingDeviceId(params:String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().unBindBuildingDeviceId(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * The repair-report calls that follow (query, create, detail, dispatch, finish, revoke and the
     * two view lookups) all use the identical chain. Adding a new repair endpoint means adding the
     * service method and copying this shape.
     */
    fun queryMyBuildingRepairReport(params: String, observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryMyBuildingRepairReport(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun queryBuildingRepairReport(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryBuildingRepairReport(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun createBuildingRepairReport(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().createBuildingRepairReport(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun getBuildingRepairReportDetail(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().getBuildingRepairReportDetail(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun dispatchBuildingRepairReport(params:String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().dispatchBuildingRepairReport(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun finishBuildingRepairReport(params:String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().finishBuildingRepairReport(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun queryBuildingRepairKeyUserView(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryBuildingRepairKeyUserView(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun queryBuildingRepairReportStatusView(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryBuildingRepairReportStatusView(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun queryRepairDeviceTypeConfig(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryRepairDeviceTypeConfig(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * Revoking is sent the same way as the other repair actions. A failure surfaces only through
     * the observer, after handleResult has processed the response.
     */
    fun revokeBuildingRepairReport(params:String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().revokeBuildingRepairReport(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * The payment calls below differ only in the service method. Some are queries and some are
     * actions such as confirm or urge, but they are sent the same way, with no local check on the
     * params.
     */
    fun queryMyPayment(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryMyPayment(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun queryPayment(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryPayment(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun uploadPaymentCertificate(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().uploadPaymentCertificate(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun getPaymentDetail(params:String,observer:StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().getPaymentDetail(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun queryPaymentStatusView(params:String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryPaymentStatusView(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun queryPaymentTypeView(params: String,observer: StatusCallBack<String>){
        // This method and the next two compare with getApiService()==null without spaces, but the
        // check and the early return are the same as in the other methods.
        if (getApiService()==null) return
        getApiService().queryPaymentTypeView(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun confirmPayment(params: String,observer: StatusCallBack<String>){
        if (getApiService()==null) return
        getApiService().confirmPayment(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun urgePayment(params: String,observer: StatusCallBack<String>){
        if (getApiService()==null) return
        getApiService().urgePayment(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * The refund calls below, including confirmCollection, repeat the chain. Each observer
     * receives only its own request's outcome.
     */
    fun queryMyRefund(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryMyRefund(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun queryRefund(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryRefund(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun getRefundDetail(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().getRefundDetail(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun confirmRefund(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().confirmRefund(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun confirmCollection(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().confirmCollection(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun queryRefundStatusView(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryRefundStatusView(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * The contract, contract-payment and refund audit calls each come as a query, confirm and
     * detail trio. All nine use the same guard, transformer and scheduler order.
     */
    fun queryContractAudit(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryContractAudit(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun confirmContractAudit(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().confirmContractAudit(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun getContractAuditDetail(params:String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().getContractAuditDetail(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun queryContractPaymentAudit(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryContractPaymentAudit(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun confirmContractPaymentAudit(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().confirmContractPaymentAudit(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun getContractPaymentAuditDetail(params:String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().getContractPaymentAuditDetail(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun queryRefundAudit(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().queryRefundAudit(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun confirmRefundAudit(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().confirmRefundAudit(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * This is the last endpoint wrapper. Any new endpoint added after it should keep the null
     * guard and the handleResult-then-schedulers order so its callbacks behave like the rest.
     */
    fun getRefundAuditDetail(params: String,observer: StatusCallBack<String>){
        if (getApiService() == null) return
        getApiService().getRefundAuditDetail(params).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * The companion holds the one shared HttpHelper that callers reach through get().
     */
    companion object {
        /**
         * This field stays null until the first call to getInstance and is shared by every caller
         * of get().
         */
        private var instance: HttpHelper? = null

        private fun setInstance(helper: HttpHelper) {
            instance = helper
        }

        // Lazily creates the shared instance with double-checked locking
        private fun getInstance(): HttpHelper? {
            // The first check lets calls that come after creation return without taking the lock.
            if (instance == null) {
                // The lock is the HttpHelper class object, so all threads creating the instance
                // contend on the same monitor.
                synchronized(HttpHelper::class.java) {
                    // The second check stops a thread that was waiting on the lock from replacing
                    // an instance another thread created just before.
                    if (instance == null)
                        instance = HttpHelper()
                }
            }
            return instance
        }

        /**
         * getInstance assigns a new HttpHelper whenever the field is null and only then returns
         * it. The only other writer, setInstance, takes a non-null helper, so in the shown code
         * the !! here never meets a null.
         */
        fun get(): HttpHelper {
            return getInstance()!!
        }
    }
}
