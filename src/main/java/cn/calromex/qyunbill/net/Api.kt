/*
 * Declares the Retrofit endpoints the app calls: login, registration, verification codes,
 * account-opening authentication, balance, funds, loans, orders, news, version checks, bank cards,
 * buying, ID card upload and a file download. Each method only builds a Call; nothing is sent
 * until the caller runs execute or enqueue on it. Form-encoded POSTs send each @Field, or each
 * FieldMap entry, as a name-value pair. Every endpoint except downHtongPdf returns its payload
 * inside BaseResult, so callers check respCode before using data. Buying exists as the deprecated
 * invest and as investV2 and investV3, which post to different paths and return ShowZZBean.
 */
package cn.calromex.qyunbill.net

import cn.calromex.qyunbill.bean.AmountChannelBean
import cn.calromex.qyunbill.bean.BankBindRequest
import cn.calromex.qyunbill.bean.BankIdsResult
import cn.calromex.qyunbill.bean.ChannelBankResult
import cn.calromex.qyunbill.bean.ChannelQueryResult
import cn.calromex.qyunbill.bean.CreateZbResult
import cn.calromex.qyunbill.bean.FundResult
import cn.calromex.qyunbill.bean.IndexResult
import cn.calromex.qyunbill.bean.LoanDetailBean
import cn.calromex.qyunbill.bean.MarketResult
import cn.calromex.qyunbill.bean.NewsCenterResult
import cn.calromex.qyunbill.bean.NewsResult
import cn.calromex.qyunbill.bean.NewsTypeResult
import cn.calromex.qyunbill.bean.OrderDetailResult
import cn.calromex.qyunbill.bean.OrderItemResult
import cn.calromex.qyunbill.bean.ShowZZBean
import cn.calromex.qyunbill.bean.Token
import cn.calromex.qyunbill.bean.UpdateBean
import cn.calromex.qyunbill.bean.UserInfoBean
import cn.calromex.qyunbill.bean.WithdrawalBankBean
import cn.calromex.qyunbill.bean.ZbRechargeBean
import cn.calromex.qyunbill.bean.ZbUploadResponseBean

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Without this annotation, Kotlin can compile generic parameters such as Map<String, Any> into
 * Java signatures with wildcard types. Retrofit refuses parameter types that contain wildcards
 * when it builds the service. The annotation keeps the FieldMap and Part parameters below in a
 * form Retrofit accepts. It covers every method in the interface, so new FieldMap methods need no
 * annotation of their own.
 */
@JvmSuppressWildcards
interface Api {
    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("loginPass.shtml")
    fun login(@Field("userName") userName: String, @Field("pass") pass: String): Call<BaseResult<Token>>

    /**
     * 短信登录
     */
    @FormUrlEncoded
    @POST("loginCode.shtml")
    fun loginWithVerify(@Field("phone") phone: String, @Field("verify") verify: String): Call<BaseResult<Token>>

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("register.shtml")
    fun register(@FieldMap map: Map<String, Any>): Call<BaseResult<Any>>

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/updatepass.shtml")
    fun changePassword(
        @Field("oldpass") oldPass: String,
        @Field("newpass") newPass: String,
        @Field("verifypass") verifyPass: String
    ): Call<BaseResult<Any>>

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("sendVerificationCode.shtml")
    fun getVerificationCode(@Field("phone") phone: String, @Field("type") type: String): Call<BaseResult<Any>>

    /**
     * 查询开户认证状态
     */
    @POST("user/zbAuthenticationStatusQuery.shtml")
    fun zbAuthenticationStatusQuery(): Call<BaseResult<ChannelQueryResult>>

    /**
     * 首页数据
     */
    @POST("index.shtml")
    fun index(): Call<BaseResult<IndexResult>>

    /**
     * 余额提现
     */
    @POST("user/withdrawal.shtml")
    fun withdrawal(): Call<BaseResult<WithdrawalBankBean>>

    /**
     * 余额充值
     */
    @POST("user/recharge.shtml")
    fun zbRecharge(): Call<BaseResult<ZbRechargeBean>>

    /**
     * 资金明细
     */
    @FormUrlEncoded
    @POST("user/funds.shtml")
    fun getFunds(@Field("p") p: Int, @Field("limit") limit: Int, @Field("type") type: String):
            Call<BaseResult<FundResult>>

    /**
     * 购买
     */
    @FormUrlEncoded
    @POST("invest/buyBill.shtml")
    @kotlin.Deprecated("过时的  请使用investV2")
    fun invest(@FieldMap map: Map<String, Any>): Call<BaseResult<Any>>

    /**
     * 绑定第三方账户
     */
    @POST("user/bindZBThirdPartyAccount.shtml")
    fun bindZBThirdPartyAccount(): Call<BaseResult<CreateZbResult>>

    /**
     * 开户认证发送短信
     */
    @FormUrlEncoded
    @POST("user/zbAccountOpeningAuthenticationSendSms.shtml")
    fun zbAuthenticationSms(@FieldMap map: Map<String, Any>): Call<BaseResult<Any>>

    /**
     * 开户认证
     */
    @FormUrlEncoded
    @POST("user/zbAccountOpeningAuthentication.shtml")
    fun zbAuthentication(@FieldMap map: Map<String, Any>): Call<BaseResult<Any>>

    /**
     * 个人中心
     */
    @POST("user/center.shtml")
    @kotlin.Deprecated("过时了，请参考{@link #getNewUserInfo}")
    fun getUserInfo(): Call<BaseResult<UserInfoBean>>

    /**
     * 个人中心
     */
    @POST("user/centerNew.shtml")
    fun getNewUserInfo(): Call<BaseResult<UserInfoBean>>

    /**
     * 媒体中心
     */
    @FormUrlEncoded
    @POST("media/center.shtml")
    fun newsCenter(@Field("newsId") newsId: Int): Call<BaseResult<NewsCenterResult>>

    /**
     * 媒体中心  列表
     */
    @FormUrlEncoded
    @POST("media/list.shtml")
    fun newsList(@Field("p") p: Int, @Field("sid") sid: Int): Call<BaseResult<NewsResult>>

    /**
     * 媒体中心  类型
     */
    @FormUrlEncoded
    @POST("media/getsort.shtml")
    fun newsTypeList(@Field("type") type: Int): Call<BaseResult<NewsTypeResult>>

    /**
     * 检查更新
     */
    @FormUrlEncoded
    @POST("getversion.shtml")
    fun checkAppVersion(@Field("system") systemName: String): Call<BaseResult<UpdateBean>>


    /**
     * 注销账户
     */
    @FormUrlEncoded
    @POST("user/logout.shtml")
    fun deleteAccount(@Field("pwd") pwd: String): Call<BaseResult<Any>>


    /**
     * 获取银行ID
     */
    @POST("getBankId.shtml")
    fun getBankIds(): Call<BaseResult<BankIdsResult>>

    /**
     * 标的列表
     */
    @FormUrlEncoded
    @POST("loan/list.shtml")
    fun getLoans(@FieldMap map: Map<String, Any>): Call<BaseResult<MarketResult>>

    /**
     * 标的详情
     */
    @FormUrlEncoded
    @POST("loan/content.shtml")
    fun getLoanContent(@Field("loanId") loanId: Int): Call<BaseResult<LoanDetailBean>>


    /**
     * Fetches the order list one page at a time, with the same p and limit field names as getFunds
     * plus a keywords field. All three parameters are non-null, so every request carries all three
     * form fields. The reply is an OrderItemResult inside BaseResult.
     */
    @FormUrlEncoded
    @POST("user/myOrder.shtml")
    fun getOrders(@Field("p") p: Int, @Field("limit") limit: Int, @Field("keywords") keywords: String):
            Call<BaseResult<OrderItemResult>>


    /**
     * 渠道下的银行卡
     */
    @FormUrlEncoded
    @POST("user/getTheBankCardUnderTheChannel.shtml")
    fun getTheBankWithChannel(@Field("type") type: Int): Call<BaseResult<ChannelBankResult>>

    /**
     * 提现请求
     */
    @FormUrlEncoded
    @POST("user/cashOut.shtml")
    fun cashOut(@Field("thirdId") thirdId: Int, @Field("money") money: String): Call<BaseResult<Any>>

    /**
     *  订单详情
     */
    @FormUrlEncoded
    @POST("invest/orderDetails.shtml")
    fun getOrderDetail(@Field("iid") iid: Int): Call<BaseResult<OrderDetailResult>>

    /**
     * 获取投资时的验证码
     */
    @FormUrlEncoded
    @POST("sendVerificationCode.shtml")
    fun getInvestVerificationCode(
        @Field("phone") phone: String,
        @Field("type") type: String,
        @Field("iAmount") amount: Double
    ): Call<BaseResult<Any>>


    /**
     * 购买
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("invest/v2/BuyBill.shtml")
    fun investV2(@FieldMap map: Map<String, Any>): Call<BaseResult<ShowZZBean>>


    /**
     * 购买（v3）
     */
    @FormUrlEncoded
    @POST("invest/v3/BuyBill.shtml")
    fun investV3(@FieldMap map: Map<String, Any>): Call<BaseResult<ShowZZBean>>

    /**
     * 实时取现
     */
    @FormUrlEncoded
    @POST("user/initShiShiQuXianReport.shtml")
    fun shiShiQuXian(@Field("money") money: String, @Field("bankid") bankid: Int): Call<BaseResult<Any>>

    /**
     * 短信校验
     */
    @FormUrlEncoded
    @POST("user/initMsgVerifyReport.shtml")
    fun bindInitSingReport(@FieldMap map: Map<String, Any>): Call<BaseResult<Any>>

    /**
     * 签约获取验证码
     */
    @FormUrlEncoded
    @POST("user/initSingReport.shtml")
    fun getInitSingReportCode(@FieldMap map: Map<String, Any>): Call<BaseResult<BankBindRequest>>


    /**
     * 上传身份证图片
     */
    @Multipart
    @POST("user/zbIDCardUpload.shtml")
    fun uploadIDCard(
        @Part parts: List<MultipartBody.Part>,
        @Part("imgType") type: Int?
    ): Call<BaseResult<ZbUploadResponseBean>>

    @POST("user/fundInformationQuery.shtml")
    fun getFundInformation(): Call<BaseResult<AmountChannelBean>>

    @Streaming
    @GET
    fun downHtongPdf(@Url url: String): Call<ResponseBody>


}
