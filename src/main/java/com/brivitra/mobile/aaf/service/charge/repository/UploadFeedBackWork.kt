/*
 * Sends a feedback title and content, first turning any files into an attachment id through the
 * repository, and reports true or false to block. run chooses the attachment id, calls
 * sendFeedback, and on failure passes the error to ErrorUtils before reporting false. sendFeedback
 * maps the service reply to a BriviTraBffResult and rethrows cancellation instead of reporting it.
 */
package com.brivitra.mobile.aaf.service.charge.repository

import android.text.TextUtils
import com.brivitra.mobile.aaf.service.charge.ErrorUtils
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffError
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.api.log
import logging.DebugLog
import retrofit2.HttpException
import kotlinx.serialization.SerializationException
import kotlin.coroutines.cancellation.CancellationException
import java.io.File

internal class UploadFeedBackWork(
    private val files: List<File>,
    private val repository: UserRepository,
    private val block: suspend (Boolean) -> Unit,
    private val title: String,
    private val content: String
) {
    suspend fun run() {
        val attachmentId = when {
            // With no files the feedback goes out with an empty attachment id, and no upload is
            // attempted.
            files.isNullOrEmpty() -> ""
            else -> {
                repository.obtainAttachmentId(files)
                    .takeIf { !TextUtils.isEmpty(it) } ?: run {
                    block.invoke(false)
                    return
                }
            }
        }

        val response = sendFeedback(attachmentId)

        when (response) {
            is BriviTraBffResult.Success -> {
                block.invoke(true)
            }

            is BriviTraBffResult.Failure -> {
                ErrorUtils.notificationError(
                    response,
                    repository.notificationService,
                    repository.httpError
                )
                block.invoke(false)
            }
        }
    }

    private suspend fun sendFeedback(attachmentId: String): BriviTraBffResult<Any?> {
        return try {
            val feedbackResponse = repository.service.feedback(title, content, attachmentId)
            if (feedbackResponse.isSuccessful) {
                try {
                    // A successful reply without a body throws here, and the catch below turns
                    // that into GeneralError.
                    val response = feedbackResponse.body()!!
                    // The body's own code decides: 0 is success, and any other code becomes
                    // LocalizedError with an empty message.
                    if (response.code == 0) {
                        BriviTraBffResult.Success(response.data)
                    } else {
                        BriviTraBffResult.Failure.LocalizedError(
                            BriviTraBffError("", response.code)
                        )
                    }
                } catch (e: Exception) {
                    DebugLog.logError(e)
                    BriviTraBffResult.Failure.GeneralError(e)
                }
            } else {
                try {
                    // A non-2xx reply keeps its error body text, or an empty string, together with
                    // the HTTP status.
                    BriviTraBffResult.Failure.LocalizedError(
                        BriviTraBffError(feedbackResponse.errorBody()?.string() ?: "", feedbackResponse.code())
                    )
                } catch (e: HttpException) {
                    BriviTraBffResult.Failure.HttpError(feedbackResponse.code())
                }
            }
        } catch (e: Throwable) {
            // Cancellation must propagate so the coroutine stops, not be logged as a failure.
            if (e is CancellationException) throw e
            DebugLog.logError(e)
            // Parse failures become SerializationError and every other throwable becomes
            // NetworkError.
            val failure: BriviTraBffResult<Any?> = when (e) {
                is SerializationException ->
                    BriviTraBffResult.Failure.SerializationError(e)

                else ->
                    BriviTraBffResult.Failure.NetworkError(e)
            }
            log(failure)
            failure
        }
    }
}
