/*
 * Collects user feedback (a required title and message, plus up to six compressed gallery images)
 * and sends it through UserViewModel.uploadFeedback. Tapping the attachment label opens an image
 * picker that starts from the current selection. A usable result replaces selectPic and refreshes
 * the count in the label. Tapping send checks both fields and marks any that are empty, then turns
 * each selected image's compressed path into a File and uploads. Success shows a dialog whose
 * button closes the screen, and failure shows a toast; the view model's sessionState drives the
 * loading indicator.
 */
package com.brivitra.mobile.aaf.user.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.LanguageUtil
import com.brivitra.mobile.aaf.charging.utils.Utils
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.domain.user.R
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityAppFeedbackLayoutBinding
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import com.brivitra.mobile.aaf.utils.ui.showToast
import com.obrito.lib.core.util.PreferenceUtils
import com.obrito.lib.core.view.YYAlertDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.language.LocaleTransform
import com.luck.picture.lib.entity.LocalMedia
import dagger.hilt.android.AndroidEntryPoint
import com.luck.picture.lib.listener.OnResultCallbackListener
import app.image.GlideImageEngine
import java.io.File
import java.util.ArrayList
import org.json.JSONArray

@AndroidEntryPoint
class AppFeedbackActivity :
    Hilt_AppFeedbackActivity(R.layout.activity_app_feedback_layout) {

    val binding: ActivityAppFeedbackLayoutBinding by viewBinding(ActivityAppFeedbackLayoutBinding::bind)
    /**
     * Scoped to this activity; it performs the upload and exposes the sessionState that initView
     * collects for loading.
     */
    private val models by viewModels<UserViewModel>()
    /**
     * Passed to the picker as selectionData so it starts from the current picks, and read at send
     * time for each image's compressed path.
     */
    var selectPic = mutableListOf<LocalMedia>()
    private var urlArr: JSONArray? = null
    private var uploadNum = 0
    private fun feedback() {
        // Shown only after a successful upload; its single button dismisses the dialog and
        // finishes the activity.
        YYAlertDialog.Builder(this)
            .setTitleRes(R.string.personal_feedback_alert_title)
            .setMessageRes(R.string.personal_feedback_alert_message)
            .setNegativeButton(getString(R.string.common_ok)) { dialog, which ->
                dialog.dismiss()
                finish()
            }
            .create().show()
    }

    private fun initView() {
        binding.titleView.commonTitle(this)
        binding.sendButton.setOnClickListener {
            uploadFile()
        }
        binding.uploadFileNameText.setOnClickListener {
            selectFile()
        }
        collectLoading(models.sessionState)
    }

    private fun updateUI() {
        // Shows the attachment text followed by the count in parentheses; for example, three
        // images give the text followed by "(3)".
        binding.uploadFileNameText.text =
            "${getString(R.string.personal_feedback_add_attachment)}(${selectPic.size})"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun selectFile() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideImageEngine.getInstance())
            .maxSelectNum(6)
            .isCompress(true)
            .selectionData(selectPic)
            // The picker takes its language as a LanguageConfig number: the one whose locale has the
            // app language, else English.
            .setLanguage(LanguageUtil.getLocaleByLanguage(PreferenceUtils.getStringPref(LanguageUtil.LANGUAGE, "")).let { locale ->
                (0..LanguageConfig.AR).firstOrNull { LocaleTransform.getLanguage(it).language == locale.language }
                    ?: LanguageConfig.ENGLISH
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // Only the first item's compressed path is checked before the whole result is
                    // accepted; an empty result or a cancel leaves the old selection as it was.
                    if (result.isNotEmpty() && !TextUtils.isEmpty(result[0].compressPath)) {
                        // Clear then addAll replaces the list rather than appending to it, since
                        // the picker was already given the earlier picks and returns the full set.
                        selectPic.clear()
                        selectPic.addAll(result)
                        updateUI()
                    }
                }

                override fun onCancel() {

                }
            })
    }

    fun uploadFile() {
        val title = binding.titleEditText.getInputText()
        val content = binding.messageEditText.text.toString()
        // Both fields are checked before returning, so every empty field is marked in the same tap
        // rather than one at a time.
        var isSuccess = true
        if (TextUtils.isEmpty(title)) {
            isSuccess = false
            binding.titleEditText.setErrorState(true)
        } else {
            binding.titleEditText.setErrorState(false)
        }
        if (TextUtils.isEmpty(content)) {
            isSuccess = false
            // An empty message gets the d52667 border shape, and a filled one gets the f2f5f7
            // border back, so an earlier error mark is cleared.
            binding.messageEditText.setBackgroundDrawable(
                Utils.getDrawable(R.drawable.shape_border_d52667_r8)
            )
        } else {
            binding.messageEditText.setBackgroundDrawable(
                Utils.getDrawable(R.drawable.shape_border_f2f5f7_r8)
            )
        }
        if (!isSuccess) {
            return
        }
        urlArr = JSONArray()
        // With no images the upload gets null rather than an empty list; otherwise it gets one
        // File per pick, so two picks give a list of two Files.
        val files = if (selectPic.isEmpty()) null else ArrayList<File>().also {
            selectPic.forEach { localMedia ->
                it.add(File(localMedia.compressPath))
            }
        }
        uploadNum = 0
        // The callback gets a Boolean, true on success, which picks between the closing dialog and
        // the failure toast.
        models.uploadFeedback(title, content, files, {
            if (it) {
                feedback()
            } else {
                showToast(R.string.common_operation_failed)
            }
        })
    }
}
