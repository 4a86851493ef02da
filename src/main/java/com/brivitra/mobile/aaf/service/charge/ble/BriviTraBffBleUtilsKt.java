/*
 * Converts Retrofit responses of the charger message calls into BriviTraBffResult values, and
 * catches every exception so none reaches the caller. receiveBriviTraBffBleHttpResult maps a
 * single call that returns BleResult. receiveBriviTraBleBffResult chains two calls: a request call
 * whose BleMessageDto message is serialized with Gson, a caller-supplied resolver that turns that
 * JSON into a reply, and then either a reply call or a fallback call. Both methods treat errorCode
 * 0 (or "0") as success and map every other path to a Failure subtype, with throwables that pass
 * the inner handlers caught and logged through Timber in an outer catch. Each public method has a
 * private $$forInline twin with the same body.
 */
package com.brivitra.mobile.aaf.service.charge.ble;

import android.text.TextUtils;

import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffError;
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult;

import kotlin.Result;
import kotlin.ResultKt;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Turns Retrofit responses for BLE-related calls into BriviTraBffResult values, so callers get a
 * result object instead of a thrown exception.
 */
public final class BriviTraBffBleUtilsKt {
    /**
     * Calls apiCall once and maps the response. A 2xx reply whose body has errorCode 0 gives
     * Success holding the body, and one with any other errorCode gives LocalizedError with an
     * empty message and that code. A non-2xx reply gives LocalizedError with the error body text
     * and the status code. For example, a 404 whose error body reads "not found" becomes
     * LocalizedError("not found", 404).
     */
    public static final Object receiveBriviTraBffBleHttpResult(Function0<Response<BleResult>> apiCall,
            Continuation<? super BriviTraBffResult<BleResult>> continuation) {
        try {
            Result.Companion resultCompanion = Result.Companion;
            // Anything apiCall throws skips the inner handlers and is mapped by the outer catch.
            Response<BleResult> response = apiCall.invoke();
            boolean successful = response.isSuccessful();
            // Stays empty when there is no error body, so the LocalizedError below then has no
            // message text but still carries the HTTP status code.
            String errorMessage = "";
            BriviTraBffResult result;
            if (successful) {
                try {
                    BleResult bleResult = response.body();
                    // A 2xx reply with no body makes checkNotNull throw a NullPointerException,
                    // which the catch below turns into GeneralError.
                    Intrinsics.checkNotNull(bleResult);
                    if (bleResult.getErrorCode() == 0) {
                        BleResult body = response.body();
                        Intrinsics.checkNotNull(body);
                        result = new BriviTraBffResult.Success<>(body);
                    } else {
                        // Example: a 200 reply whose BleResult has errorCode 5 yields
                        // LocalizedError with code 5.
                        int errorCode = bleResult.getErrorCode();
                        BriviTraBffError error = new BriviTraBffError("", errorCode);
                        result = new BriviTraBffResult.Failure.LocalizedError(error);
                    }
                } catch (Exception e) {
                    // Logged before wrapping, so the exception is recorded even though the caller
                    // only gets a result object.
                    Timber.Forest.e(e);
                    result = new BriviTraBffResult.Failure.GeneralError(e);
                }
            } else {
                try {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        // string() reads the whole error body. An IOException from that read is
                        // not an HttpException, so it escapes to the outer catch and becomes
                        // NetworkError.
                        String errorText = errorBody.string();
                        if (errorText != null) {
                            errorMessage = errorText;
                        }
                    }
                    int code = response.code();
                    BriviTraBffError error = new BriviTraBffError(errorMessage, code);
                    result = new BriviTraBffResult.Failure.LocalizedError(error);
                } catch (HttpException e) {
                    // Only an HttpException in the error-body handling ends here; the status code
                    // is kept, but no message.
                    int code = response.code();
                    result = new BriviTraBffResult.Failure.HttpError(code);
                }
            }
            return result;
        } catch (Throwable throwable) {
            Result.Companion resultCompanion = Result.Companion;
            // JsonSyntaxException failures become SerializationError and every other throwable
            // becomes NetworkError.
            Object outcome = ResultKt.createFailure(throwable);
            // createFailure wraps the throwable, and this line unwraps it again so its class can
            // decide the failure kind.
            Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
            if (failure != null) {
                // Logging happens before the mapping, so each throwable that reaches this catch is
                // logged once.
                Timber.Forest.e(failure);
                if (failure instanceof JsonSyntaxException) {
                    outcome = new BriviTraBffResult.Failure.SerializationError(failure);
                } else {
                    outcome = new BriviTraBffResult.Failure.NetworkError(failure);
                }
            }
            return (BriviTraBffResult) outcome;
        }
    }

    /**
     * Performs the same mapping as receiveBriviTraBffBleHttpResult. A change to either method must
     * be made in both.
     */
    private static final Object receiveBriviTraBffBleHttpResult$$forInline(Function0<Response<BleResult>> apiCall,
            Continuation<? super BriviTraBffResult<BleResult>> continuation) {
        try {
            Result.Companion resultCompanion = Result.Companion;
            Response<BleResult> response = apiCall.invoke();
            boolean successful = response.isSuccessful();
            String errorMessage = "";
            BriviTraBffResult result;
            if (successful) {
                try {
                    BleResult bleResult = response.body();
                    Intrinsics.checkNotNull(bleResult);
                    // Only the exact value 0 counts as success; a negative code is a failure too,
                    // so -1 becomes LocalizedError with code -1.
                    if (bleResult.getErrorCode() == 0) {
                        BleResult body = response.body();
                        Intrinsics.checkNotNull(body);
                        result = new BriviTraBffResult.Success<>(body);
                    } else {
                        int errorCode = bleResult.getErrorCode();
                        BriviTraBffError error = new BriviTraBffError("", errorCode);
                        result = new BriviTraBffResult.Failure.LocalizedError(error);
                    }
                } catch (Exception e) {
                    Timber.Forest.e(e);
                    result = new BriviTraBffResult.Failure.GeneralError(e);
                }
            } else {
                try {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        // The error body text is passed on unchanged as the message of the
                        // LocalizedError below.
                        String errorText = errorBody.string();
                        if (errorText != null) {
                            errorMessage = errorText;
                        }
                    }
                    int code = response.code();
                    BriviTraBffError error = new BriviTraBffError(errorMessage, code);
                    result = new BriviTraBffResult.Failure.LocalizedError(error);
                } catch (HttpException e) {
                    int code = response.code();
                    result = new BriviTraBffResult.Failure.HttpError(code);
                }
            }
            return result;
        } catch (Throwable throwable) {
            Result.Companion resultCompanion = Result.Companion;
            Object outcome = ResultKt.createFailure(throwable);
            Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
            if (failure != null) {
                Timber.Forest.e(failure);
                // Example: apiCall throwing JsonSyntaxException returns SerializationError
                // wrapping it, while a SocketTimeoutException returns NetworkError.
                if (failure instanceof JsonSyntaxException) {
                    outcome = new BriviTraBffResult.Failure.SerializationError(failure);
                } else {
                    outcome = new BriviTraBffResult.Failure.NetworkError(failure);
                }
            }
            return (BriviTraBffResult) outcome;
        }
    }

    /**
     * Runs a two-step exchange. requestCall fetches a BleMessageDto, and its message is serialized
     * to JSON and given to messageResolver, whose return value picks the second step. "-1" sends
     * the original JSON to fallbackCall, a null or empty string ends with LocalizedError code 13,
     * and any other string is sent to responseCall. The BleResult of that second call decides the
     * outcome. If the first step fails, neither second call runs.
     */
    public static final Object receiveBriviTraBleBffResult(Function0<Response<BleMessageDto>> requestCall,
            Function1<? super String, Response<BleResult>> responseCall, Function1<? super String, Response<BleResult>> fallbackCall,
            Function1<? super String, String> messageResolver, Continuation<? super BriviTraBffResult<BleResult>> continuation) {
        try {
            Result.Companion resultCompanion = Result.Companion;
            Response<BleMessageDto> response = requestCall.invoke();
            // A non-2xx first step skips to the HttpError at the end, which carries only the
            // status code, so a 500 gives HttpError(500).
            if (response.isSuccessful()) {
                BleMessageDto messageDto = response.body();
                Intrinsics.checkNotNull(messageDto);
                // errorCode is a string on this DTO, so it is compared with "0" and not with 0.
                if (!Intrinsics.areEqual(messageDto.getErrorCode(), "0")) {
                    BleMessageDto failedDto = response.body();
                    Intrinsics.checkNotNull(failedDto);
                    // A null or non-numeric errorCode makes parseInt throw NumberFormatException,
                    // which is not a JsonSyntaxException, so the outer catch reports it as
                    // NetworkError. A code of "9" becomes LocalizedError with code 9.
                    int parseInt = Integer.parseInt(failedDto.getErrorCode());
                    BriviTraBffError error = new BriviTraBffError("", parseInt);
                    return new BriviTraBffResult.Failure.LocalizedError(error);
                }
                Gson serializer = new Gson();
                BleMessageDto requestDto = response.body();
                Intrinsics.checkNotNull(requestDto);
                // The message field is re-encoded as a JSON string with a new Gson, so the
                // resolver receives JSON text rather than the DTO object.
                String requestMessage = serializer.toJson(requestDto.getMessage());
                // The resolver runs inline, and anything it throws goes to the outer catch.
                String resolvedMessage = messageResolver.invoke(requestMessage);
                Response<BleResult> bleResponse;
                // "-1" from the resolver hands the original request message to the fallback call
                if (TextUtils.equals(resolvedMessage, "-1")) {
                    bleResponse = fallbackCall.invoke(requestMessage);
                } else {
                    // TextUtils.isEmpty is true for both null and "", so either result from the
                    // resolver stops the exchange with code 13 before a second call.
                    if (TextUtils.isEmpty(resolvedMessage)) {
                        BriviTraBffError error = new BriviTraBffError("", 13);
                        return new BriviTraBffResult.Failure.LocalizedError(error);
                    }
                    Intrinsics.checkNotNull(resolvedMessage);
                    bleResponse = responseCall.invoke(resolvedMessage);
                }
                BriviTraBffResult result;
                // The same success test as the single-call method, applied to the reply of
                // whichever second call ran.
                if (bleResponse.isSuccessful()) {
                    try {
                        BleResult bleResult = bleResponse.body();
                        Intrinsics.checkNotNull(bleResult);
                        if (bleResult.getErrorCode() == 0) {
                            BleResult body = bleResponse.body();
                            Intrinsics.checkNotNull(body);
                            result = new BriviTraBffResult.Success<>(body);
                        } else {
                            String message = bleResponse.message();
                            BleResult failedResult = bleResponse.body();
                            Intrinsics.checkNotNull(failedResult);
                            // Every non-zero errorCode becomes 15 except 20, which is kept:
                            // errorCode 3 yields 15 and errorCode 20 yields 20. The message is the
                            // HTTP reason phrase from bleResponse.message(), not text from the
                            // body.
                            int errorCode = 20 != failedResult.getErrorCode() ? 15 : 20;
                            BriviTraBffError error = new BriviTraBffError(message, errorCode);
                            result = new BriviTraBffResult.Failure.LocalizedError(error);
                        }
                    } catch (NullPointerException e) {
                        result = new BriviTraBffResult.Failure.SerializationError(e);
                    } catch (JsonSyntaxException e) {
                        result = new BriviTraBffResult.Failure.SerializationError(e);
                    } catch (HttpException e) {
                        result = new BriviTraBffResult.Failure.NetworkError(e);
                    }
                } else {
                    try {
                        // For a non-2xx second call the reason phrase and status code go into
                        // LocalizedError; for example, a 503 with reason "Service Unavailable"
                        // gives LocalizedError("Service Unavailable", 503).
                        String message = bleResponse.message();
                        int code = bleResponse.code();
                        BriviTraBffError error = new BriviTraBffError(message, code);
                        result = new BriviTraBffResult.Failure.LocalizedError(error);
                    } catch (JsonSyntaxException e) {
                        int code = bleResponse.code();
                        result = new BriviTraBffResult.Failure.HttpError(code);
                    }
                }
                return result;
            }
            // Reached only when the first call was not successful.
            int code = response.code();
            return new BriviTraBffResult.Failure.HttpError(code);
        } catch (Throwable throwable) {
            Result.Companion resultCompanion = Result.Companion;
            // Throwables from requestCall, the resolver or either second call all end up in this
            // catch.
            Object outcome = ResultKt.createFailure(throwable);
            Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
            if (failure != null) {
                Timber.Forest.e(failure);
                if (failure instanceof JsonSyntaxException) {
                    outcome = new BriviTraBffResult.Failure.SerializationError(failure);
                } else {
                    outcome = new BriviTraBffResult.Failure.NetworkError(failure);
                }
            }
            return (BriviTraBffResult) outcome;
        }
    }

    /**
     * Performs the same mapping as receiveBriviTraBleBffResult. A change to either method must be
     * made in both.
     */
    private static final Object receiveBriviTraBleBffResult$$forInline(Function0<Response<BleMessageDto>> requestCall,
            Function1<? super String, Response<BleResult>> responseCall, Function1<? super String, Response<BleResult>> fallbackCall,
            Function1<? super String, String> messageResolver, Continuation<? super BriviTraBffResult<BleResult>> continuation) {
        try {
            Result.Companion resultCompanion = Result.Companion;
            Response<BleMessageDto> response = requestCall.invoke();
            // As in the public method, the first call alone decides whether a second call happens
            // at all.
            if (response.isSuccessful()) {
                BleMessageDto messageDto = response.body();
                Intrinsics.checkNotNull(messageDto);
                if (!Intrinsics.areEqual(messageDto.getErrorCode(), "0")) {
                    BleMessageDto failedDto = response.body();
                    Intrinsics.checkNotNull(failedDto);
                    // Example: errorCode "12" returns LocalizedError with code 12 before the
                    // resolver is called.
                    int parseInt = Integer.parseInt(failedDto.getErrorCode());
                    BriviTraBffError error = new BriviTraBffError("", parseInt);
                    return new BriviTraBffResult.Failure.LocalizedError(error);
                }
                Gson serializer = new Gson();
                BleMessageDto requestDto = response.body();
                Intrinsics.checkNotNull(requestDto);
                String requestMessage = serializer.toJson(requestDto.getMessage());
                String resolvedMessage = messageResolver.invoke(requestMessage);
                Response<BleResult> bleResponse;
                // "-1" from the resolver hands the original request message to the fallback call
                if (TextUtils.equals(resolvedMessage, "-1")) {
                    // fallbackCall receives the JSON built from the request, not the resolver's
                    // "-1".
                    bleResponse = fallbackCall.invoke(requestMessage);
                } else {
                    // An empty or null resolver result returns code 13 here, and neither
                    // responseCall nor fallbackCall is invoked.
                    if (TextUtils.isEmpty(resolvedMessage)) {
                        BriviTraBffError error = new BriviTraBffError("", 13);
                        return new BriviTraBffResult.Failure.LocalizedError(error);
                    }
                    Intrinsics.checkNotNull(resolvedMessage);
                    bleResponse = responseCall.invoke(resolvedMessage);
                }
                BriviTraBffResult result;
                if (bleResponse.isSuccessful()) {
                    try {
                        BleResult bleResult = bleResponse.body();
                        Intrinsics.checkNotNull(bleResult);
                        if (bleResult.getErrorCode() == 0) {
                            BleResult body = bleResponse.body();
                            Intrinsics.checkNotNull(body);
                            result = new BriviTraBffResult.Success<>(body);
                        } else {
                            String message = bleResponse.message();
                            BleResult failedResult = bleResponse.body();
                            Intrinsics.checkNotNull(failedResult);
                            // Because of this mapping, callers can tell only code 20 apart from
                            // all other non-zero codes at this step.
                            int errorCode = 20 != failedResult.getErrorCode() ? 15 : 20;
                            BriviTraBffError error = new BriviTraBffError(message, errorCode);
                            result = new BriviTraBffResult.Failure.LocalizedError(error);
                        }
                    } catch (NullPointerException e) {
                        result = new BriviTraBffResult.Failure.SerializationError(e);
                    } catch (JsonSyntaxException e) {
                        result = new BriviTraBffResult.Failure.SerializationError(e);
                    } catch (HttpException e) {
                        result = new BriviTraBffResult.Failure.NetworkError(e);
                    }
                } else {
                    try {
                        String message = bleResponse.message();
                        int code = bleResponse.code();
                        BriviTraBffError error = new BriviTraBffError(message, code);
                        result = new BriviTraBffResult.Failure.LocalizedError(error);
                    } catch (JsonSyntaxException e) {
                        int code = bleResponse.code();
                        result = new BriviTraBffResult.Failure.HttpError(code);
                    }
                }
                return result;
            }
            int code = response.code();
            return new BriviTraBffResult.Failure.HttpError(code);
        } catch (Throwable throwable) {
            Result.Companion resultCompanion = Result.Companion;
            // A NumberFormatException from the first step's errorCode also ends up here and is
            // reported as NetworkError.
            Object outcome = ResultKt.createFailure(throwable);
            Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
            if (failure != null) {
                Timber.Forest.e(failure);
                if (failure instanceof JsonSyntaxException) {
                    outcome = new BriviTraBffResult.Failure.SerializationError(failure);
                } else {
                    outcome = new BriviTraBffResult.Failure.NetworkError(failure);
                }
            }
            return (BriviTraBffResult) outcome;
        }
    }
}
