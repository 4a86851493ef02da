/*
 * Uploads one file as a multipart part and maps the reply to a BriviTraBffResult. A body code of 0
 * is success, and other codes or non-2xx replies become LocalizedError. Exceptions other than
 * cancellation become serialization or network failures. Each failure goes to ErrorUtils with the
 * repository's notification service and httpError before block receives null, while success hands
 * block the attachment id from the returned data.
 */
package com.brivitra.mobile.aaf.service.charge.repository

import com.brivitra.mobile.aaf.service.charge.ErrorUtils
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffError
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.api.log
import com.brivitra.mobile.aaf.service.charge.models.UploadDto
import logging.DebugLog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import kotlinx.serialization.SerializationException
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/**
 * Uploads one file and, unless cancelled, calls block exactly once, with the new attachment id on success or
 * null on any failure.
 */
internal class UploadFileWork(
    private val block: (String?) -> Unit,
    private val repository: UserRepository,
    private val file: File
) {
    suspend fun run() {
        val response: BriviTraBffResult<UploadDto> = try {
            // The part is named upload and uses the file's own name, and every file is sent as
            // image/png whatever its contents.
            val builder = MultipartBody.Part.createFormData(
                "upload",
                file.name,
                file.asRequestBody("image/png".toMediaType())
            )

            val uploadResponse = repository.service.uploadFeedBack(builder)
            if (uploadResponse.isSuccessful) {
                try {
                    // A 2xx reply without a body throws on the assertion, and the catch turns that
                    // into GeneralError.
                    val feedback = uploadResponse.body()!!
                    // Only code 0 counts as success; any other code is kept with an empty message.
                    if (feedback.code == 0) {
                        BriviTraBffResult.Success(feedback.data)
                    } else {
                        BriviTraBffResult.Failure.LocalizedError(
                            BriviTraBffError("", feedback.code)
                        )
                    }
                } catch (e: Exception) {
                    DebugLog.logError(e)
                    BriviTraBffResult.Failure.GeneralError(e)
                }
            } else {
                try {
                    // The error body text, or an empty string if there is none, is paired with the
                    // HTTP status; an HttpException while reading it falls back to HttpError.
                    BriviTraBffResult.Failure.LocalizedError(
                        BriviTraBffError(uploadResponse.errorBody()?.string() ?: "", uploadResponse.code())
                    )
                } catch (e: HttpException) {
                    BriviTraBffResult.Failure.HttpError(uploadResponse.code())
                }
            }
        } catch (e: Throwable) {
            // Rethrowing lets cancellation stop the coroutine, so block is not called at all in
            // that case.
            if (e is CancellationException) throw e
            DebugLog.logError(e)
            // Parse errors map to SerializationError, any other exception except cancellation to NetworkError.
            val failure: BriviTraBffResult<UploadDto> = when (e) {
                is SerializationException ->
                    BriviTraBffResult.Failure.SerializationError(e)

                else ->
                    BriviTraBffResult.Failure.NetworkError(e)
            }
            log(failure)
            failure
        }

        when (response) {
            is BriviTraBffResult.Success -> {
                block.invoke(response.response.attachmentId)
            }

            is BriviTraBffResult.Failure -> {
                ErrorUtils.notificationError(
                    response,
                    repository.notificationService,
                    repository.httpError
                )
                // null tells the caller this file's upload failed, after the failure has already
                // been passed on for notification.
                block.invoke(null)
            }
        }
    }
}
