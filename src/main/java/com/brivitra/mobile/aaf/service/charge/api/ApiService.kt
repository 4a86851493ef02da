/*
 * Declares the back-end endpoints as suspend functions that Retrofit implements when ChargeModule
 * hands the application Retrofit to create. Every relative path here resolves against that
 * Retrofit's base URL. Each call returns retrofit2.Response, so a non-2xx status comes back as a
 * value to inspect, not an exception, while a failed connection is thrown from the suspend call.
 * The calls share no state, and callers supply every ticket, code and id themselves.
 */
package com.brivitra.mobile.aaf.service.charge.api

import com.brivitra.mobile.aaf.service.charge.models.AppVersionDto
import com.brivitra.mobile.aaf.service.charge.models.BindTargetDto
import com.brivitra.mobile.aaf.service.charge.models.ChargerOrderChartList
import com.brivitra.mobile.aaf.service.charge.models.ChargerOrderDto
import com.brivitra.mobile.aaf.service.charge.models.ChargerUserDto
import com.brivitra.mobile.aaf.service.charge.models.ConfirmVerifyCodeDto
import com.brivitra.mobile.aaf.service.charge.models.CountryDto
import com.brivitra.mobile.aaf.service.charge.models.FindMobileOrEmailDto
import com.brivitra.mobile.aaf.service.charge.models.HomeDateDto
import com.brivitra.mobile.aaf.service.charge.models.LoginDto
import com.brivitra.mobile.aaf.service.charge.models.MessageCountDto
import com.brivitra.mobile.aaf.service.charge.models.NotifyCommDto
import com.brivitra.mobile.aaf.service.charge.models.NotifyItemDto
import com.brivitra.mobile.aaf.service.charge.models.OpSuccessDto
import com.brivitra.mobile.aaf.service.charge.models.RegisterUserDto
import com.brivitra.mobile.aaf.service.charge.models.SendVerifyCodeDto
import com.brivitra.mobile.aaf.service.charge.models.ShareDto
import com.brivitra.mobile.aaf.service.charge.models.UploadDto
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The app's back-end calls. Each one posts its arguments as form fields named like the parameters
 * (uploads as multipart) and gets the BriviTraResponse envelope back.
 */
interface ApiService {

    // user

    @FormUrlEncoded
    @POST("aicharging/app/login.json")
    suspend fun login(
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("deviceType") deviceType: String,
        @Field("deviceId") deviceId: String
    ): Response<BriviTraResponse<LoginDto>>

    @FormUrlEncoded
    @POST("aicharging/app/findMobileOrEmail.json")
    suspend fun findMobileOrEmail(
        @Field("reCode") reCode: String?,
        @Field("verifyTarget") verifyTarget: String
    ): Response<BriviTraResponse<FindMobileOrEmailDto>>

    /**
     * Only scence and verifyTarget are always posted; reCode and country are dropped when null,
     * the same way as in findMobileOrEmail.
     */
    @FormUrlEncoded
    @POST("aicharging/app/sendVerifyCode.json")
    suspend fun sendVerifyCode(
        @Field("scence") scence: String,
        @Field("reCode") reCode: String?,
        @Field("country") country: String?,
        @Field("verifyTarget") verifyTarget: String
    ): Response<BriviTraResponse<SendVerifyCodeDto>>

    /**
     * Response.body() holds the ConfirmVerifyCodeDto envelope only for a 2xx status; for any other
     * status the body is null and the reply sits in errorBody().
     */
    @FormUrlEncoded
    @POST("aicharging/app/confirmVerifyCode.json")
    suspend fun confirmVerifyCode(
        @Field("scence") scence: String,
        @Field("reCode") reCode: String?,
        @Field("verifyTarget") verifyTarget: String,
        @Field("verifyTicket") verifyTicket: String,
        @Field("verifyCode") verifyCode: String
    ): Response<BriviTraResponse<ConfirmVerifyCodeDto>>

    /**
     * Posts no verify code, only securityTicket, password and zone; all three are non-null, so
     * each is always in the form.
     */
    @FormUrlEncoded
    @POST("aicharging/app/registerUser.json")
    suspend fun registerUser(
        @Field("securityTicket") securityTicket: String,
        @Field("password") password: String,
        @Field("zone") zone: String
    ): Response<BriviTraResponse<RegisterUserDto>>

    /**
     * Shares RegisterUserDto with registerUser as its reply type but posts no zone, so the form
     * carries exactly securityTicket and password.
     */
    @FormUrlEncoded
    @POST("aicharging/app/findPassword.json")
    suspend fun findPassword(
        @Field("securityTicket") securityTicket: String,
        @Field("password") password: String
    ): Response<BriviTraResponse<RegisterUserDto>>

    /**
     * Posts the same five field names as confirmVerifyCode and bindTarget, and only the path and
     * reply type differ, so a change to that field set has to be made in all three.
     */
    @FormUrlEncoded
    @POST("aicharging/app/cancelAccount.json")
    suspend fun cancelAccount(
        @Field("scence") scence: String,
        @Field("reCode") reCode: String?,
        @Field("verifyTarget") verifyTarget: String,
        @Field("verifyTicket") verifyTicket: String,
        @Field("verifyCode") verifyCode: String
    ): Response<BriviTraResponse<OpSuccessDto>>

    /**
     * Replies with BindTargetDto, not the OpSuccessDto of cancelAccount, so the two results are
     * read differently even though the forms match.
     */
    @FormUrlEncoded
    @POST("aicharging/app/bindTarget.json")
    suspend fun bindTarget(
        @Field("scence") scence: String,
        @Field("reCode") reCode: String?,
        @Field("verifyTarget") verifyTarget: String,
        @Field("verifyTicket") verifyTicket: String,
        @Field("verifyCode") verifyCode: String
    ): Response<BriviTraResponse<BindTargetDto>>

    /**
     * Both passwords go out as plain form fields as given; nothing here encodes or checks them.
     */
    @FormUrlEncoded
    @POST("aicharging/app/changePassword.json")
    suspend fun changePassword(
        @Field("prePassword") prePassword: String,
        @Field("newPassword") newPassword: String
    ): Response<BriviTraResponse<OpSuccessDto>>

    // A form post needs at least one field, so the calls without arguments are plain posts.
    @POST("aicharging/app/home.json")
    suspend fun home(): Response<BriviTraResponse<HomeDateDto>>

    /**
     * country is an Int, so Retrofit posts its decimal text, for example country=3; all three
     * fields are non-null and always sent.
     */
    @FormUrlEncoded
    @POST("aicharging/app/editUserInfo.json")
    suspend fun editUserInfo(
        @Field("userName") userName: String,
        @Field("country") country: Int,
        @Field("address") address: String
    ): Response<BriviTraResponse<OpSuccessDto>>

    @Multipart
    @POST("aicharging/app/uploadAvatar.json")
    suspend fun uploadAvatar(@Part upload: MultipartBody.Part): Response<BriviTraResponse<UploadDto>>

    /**
     * Both switches are plain Ints with no range check here; passing 1 and 0 posts
     * enableNotify=1&enableWelcome=0.
     */
    @FormUrlEncoded
    @POST("aicharging/app/changeNotifySetting.json")
    suspend fun changeNotifySetting(
        @Field("enableNotify") enableNotify: Int,
        @Field("enableWelcome") enableWelcome: Int
    ): Response<BriviTraResponse<OpSuccessDto>>

    /**
     * versionCode is typed String, so it is posted exactly as the caller formats it, not converted
     * from a number.
     */
    @FormUrlEncoded
    @POST("aicharging/app/appUpdateInfo.json")
    suspend fun appUpdateInfo(
        @Field("app") app: String,
        @Field("version") version: String,
        @Field("versionCode") versionCode: String,
        @Field("platform") platform: String
    ): Response<BriviTraResponse<AppVersionDto>>

    @POST("aicharging/app/countryConfig.json")
    suspend fun countryConfig(): Response<BriviTraResponse<CountryDto>>

    /**
     * Same multipart shape and UploadDto reply as uploadAvatar; only the path differs.
     */
    @Multipart
    @POST("aicharging/app/uploadFeedBack.json")
    suspend fun uploadFeedBack(@Part upload: MultipartBody.Part): Response<BriviTraResponse<UploadDto>>

    /**
     * attachmentId is non-null, so the field is always posted and the caller has to pass some
     * string for it.
     */
    @FormUrlEncoded
    @POST("aicharging/app/feedback.json")
    suspend fun feedback(
        @Field("title") title: String,
        @Field("content") content: String,
        @Field("attachmentId") attachmentId: String
    ): Response<BriviTraResponse<OpSuccessDto>>

    // charge records

    @FormUrlEncoded
    @POST("aicharging/app/pileOrders.json")
    suspend fun pileOrders(
        @Field("devSn") devSn: String?,
        @Field("userId") userId: String?,
        @Field("fromDate") fromDate: String?
    ): Response<BriviTraResponse<List<ChargerOrderDto>>>

    /**
     * All four fields are nullable and each one is left out of the form when null; queryType and
     * queryRange are posted as the caller's strings, unchecked.
     */
    @FormUrlEncoded
    @POST("aicharging/app/pileOrdersChart.json")
    suspend fun pileOrdersChart(
        @Field("devSn") devSn: String?,
        @Field("queryType") queryType: String?,
        @Field("queryRange") queryRange: String?,
        @Field("userId") userId: String?
    ): Response<BriviTraResponse<ChargerOrderChartList>>

    /**
     * With a null devSn the form goes out without that field.
     */
    @FormUrlEncoded
    @POST("aicharging/app/pileUsers.json")
    suspend fun pileUsers(@Field("devSn") devSn: String?): Response<BriviTraResponse<List<ChargerUserDto>>>

    // sharing

    @FormUrlEncoded
    @POST("aicharging/app/shareList.json")
    suspend fun shareList(@Field("devSn") devSn: String): Response<BriviTraResponse<List<ShareDto>>>

    /**
     * The sharing calls post deviceSn while the listing calls post devSn, so the two names are not
     * interchangeable.
     */
    @FormUrlEncoded
    @POST("aicharging/app/addSharer.json")
    suspend fun addSharer(
        @Field("deviceSn") deviceSn: String,
        @Field("account") account: String
    ): Response<BriviTraResponse<OpSuccessDto>>

    /**
     * sharerId is posted as a String, the same way readMessage posts its id.
     */
    @FormUrlEncoded
    @POST("aicharging/app/removeSharer.json")
    suspend fun removeSharer(
        @Field("deviceSn") deviceSn: String,
        @Field("sharerId") sharerId: String
    ): Response<BriviTraResponse<OpSuccessDto>>

    // messages

    @POST("aicharging/app/notificationSummary.json")
    suspend fun notificationSummary(): Response<BriviTraResponse<NotifyCommDto>>

    /**
     * notificationType and isRead are always posted; fromDate, tillDate and isAsc are dropped when
     * null, so a null isAsc sends no ordering field.
     */
    @FormUrlEncoded
    @POST("aicharging/app/notificationList.json")
    suspend fun notificationList(
        @Field("notificationType") notificationType: Int,
        @Field("isRead") isRead: Int,
        @Field("fromDate") fromDate: String?,
        @Field("tillDate") tillDate: String?,
        @Field("isAsc") isAsc: Int?
    ): Response<BriviTraResponse<List<NotifyItemDto>>>

    /**
     * notificationType is always posted, and devSn only when it is non-null.
     */
    @FormUrlEncoded
    @POST("aicharging/app/deviceCountMessage.json")
    suspend fun deviceCountMessage(
        @Field("notificationType") notificationType: Int,
        @Field("devSn") devSn: String?
    ): Response<BriviTraResponse<MessageCountDto>>

    /**
     * The envelope's data is typed Any, so its shape is whatever the converter produces; only code
     * and message have a fixed type.
     */
    @FormUrlEncoded
    @POST("aicharging/app/readMessage.json")
    suspend fun readMessage(@Field("id") id: String): Response<BriviTraResponse<Any>>
}
