package com.brivitra.mobile.aaf.service.charge.repository

import android.text.TextUtils
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

// Joins the uploaded attachment ids with commas and resumes once every file has been uploaded.
internal class AttachmentIdCollector(
    private val continuation: Continuation<String>,
    private val count: Ref.IntRef,
    private val attachmentIdList: Ref.ObjectRef<String>,
    private val files: List<File>
) : (String?) -> Unit {
    private var resumedEmpty = false

    override fun invoke(attachmentId: String?) {
        // The first null id resumes at once with an empty string, without waiting for the remaining files.
        if (attachmentId == null) {
            if (!resumedEmpty) {
                resumedEmpty = true
                continuation.resume("")
            }
            return
        }
        count.element++
        attachmentIdList.element = attachmentIdList.element +
                if (TextUtils.isEmpty(attachmentIdList.element)) {
                    attachmentId
                } else {
                    ",$attachmentId"
                }

        // Resumes only once the count reaches files.size; ids "7" then "9" give "7,9".
        if (count.element != files.size) {
            return
        }

        continuation.resume(attachmentIdList.element)
    }

}
