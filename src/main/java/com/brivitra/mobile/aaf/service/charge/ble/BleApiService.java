/*
 * Declares the Retrofit endpoints the charger code calls, all as POST requests to fixed relative
 * paths. Most calls send the charger serial number devSn as a form field, and mqtt and the two
 * pile message calls also send a message string. Each method takes a Kotlin Continuation and
 * returns Object, which is how a suspend function looks from Java, so callers run them from
 * coroutines. Most replies wrap a typed payload in BriviTraResponse, while the pile message calls
 * return BleMessageDto or a bare BleResult, which BriviTraBffBleUtilsKt maps into
 * BriviTraBffResult.
 */
package com.brivitra.mobile.aaf.service.charge.ble;

import com.brivitra.mobile.aaf.service.charge.api.BriviTraResponse;
import com.brivitra.mobile.aaf.service.charge.models.BindStatus;
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig;
import com.brivitra.mobile.aaf.service.charge.models.ChargerFirmwareDto;
import com.brivitra.mobile.aaf.service.charge.models.ChargerStatus;
import com.brivitra.mobile.aaf.service.charge.models.OCPPUrlDto;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BleApiService {
    @FormUrlEncoded
    @POST("/aicharging/app/get-firmwares.json")
    Object firmwares(@Field("devSn") String devSn, Continuation<? super Response<BriviTraResponse<List<ChargerFirmwareDto>>>> continuation);

    @FormUrlEncoded
    @POST("/aicharging/app/getPileTripleInfo.json")
    Object getPileTripleInfo(@Field("devSn") String devSn, Continuation<? super Response<BriviTraResponse<BindStatus>>> continuation);

    @POST("/aicharging/app/meter-types.json")
    Object meterTypes(Continuation<? super Response<BriviTraResponse<List<String>>>> continuation);

    /**
     * mqtt and responseBleService return BleResult directly, without the BriviTraResponse wrapper.
     * This is the type the reply calls of receiveBriviTraBleBffResult expect.
     */
    @FormUrlEncoded
    @POST("/aicharging/pile/proxy-message-by-mqtt.json")
    Object mqtt(@Field("devSn") String devSn, @Field("message") String message, Continuation<? super Response<BleResult>> continuation);

    /**
     * Also takes no fields; the reply wraps a list of OCPPUrlDto.
     */
    @POST("/aicharging/app/ocpp-urlsV2.json")
    Object ocpp(Continuation<? super Response<BriviTraResponse<List<OCPPUrlDto>>>> continuation);

    @FormUrlEncoded
    @POST("/aicharging/app/pile-config-info.json")
    Object pileConfig(@Field("devSn") String devSn, Continuation<? super Response<BriviTraResponse<ChargerConfig.ChargerConfigDto>>> continuation);

    @FormUrlEncoded
    @POST("/aicharging/app/pile-realtime-info.json")
    Object realtime(@Field("devSn") String devSn, Continuation<? super Response<BriviTraResponse<ChargerStatus.ChargerStatusDto>>> continuation);

    /**
     * Uses the same reply type as realtime, a ChargerStatusDto inside BriviTraResponse.
     */
    @FormUrlEncoded
    @POST("/aicharging/app/power-reset.json")
    Object reboot(@Field("devSn") String devSn, Continuation<? super Response<BriviTraResponse<ChargerStatus.ChargerStatusDto>>> continuation);

    /**
     * Returns BleMessageDto, whose errorCode is a string. This call is the first step of
     * receiveBriviTraBleBffResult.
     */
    @FormUrlEncoded
    @POST("/aicharging/pile/request-message-to-pile.json")
    Object requestBleService(@Field("devSn") String devSn, @Field("message") String message, Continuation<? super Response<BleMessageDto>> continuation);

    /**
     * Takes the same two form fields as requestBleService, but the reply's errorCode is an int
     * that the utils compare with 0.
     */
    @FormUrlEncoded
    @POST("/aicharging/pile/response-message-from-pile.json")
    Object responseBleService(@Field("devSn") String devSn, @Field("message") String message, Continuation<? super Response<BleResult>> continuation);
}
