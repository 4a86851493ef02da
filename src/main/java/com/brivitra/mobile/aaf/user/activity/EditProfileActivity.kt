/*
 * Shows a profile editing screen for name, address, country and avatar. It fills these fields from
 * the view model's home data flow, which is collected from the lifecycle's create event until its
 * destroy event. The save button checks that the name is not empty, sends name, country code and
 * address to uploadEdit, and closes the screen only when the result is true. Tapping the photo
 * area opens an image picker, and the compressed file of the first pick goes to uploadAvatar.
 */
package com.brivitra.mobile.aaf.user.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.LanguageUtil
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityEditProfileLayoutBinding
import com.brivitra.mobile.aaf.service.charge.models.HomeDateDto
import com.brivitra.mobile.aaf.service.charge.withFileUrl
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import com.brivitra.mobile.aaf.utils.ui.ViewUtils
import com.brivitra.mobile.aaf.utils.ui.showToast
import com.obrito.lib.core.util.PreferenceUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.language.LocaleTransform
import com.luck.picture.lib.entity.LocalMedia
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.CountryPicker
import app.helpers.CountryUtils
import app.image.GlideImageEngine
import app.image.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.luck.picture.lib.listener.OnResultCallbackListener
import app.res3.LayoutRes
import app.res3.MipmapRes
import app.res3.StringResources

@AndroidEntryPoint
class EditProfileActivity : Hilt_EditProfileActivity(LayoutRes.activity_edit_profile_layout) {

    private val viewBinding by viewBinding(ActivityEditProfileLayoutBinding::bind)

    /**
     * Shared view model that supplies homeData and sessionState and carries out the profile and
     * avatar uploads.
     */
    private val models: UserViewModel by this.viewModels()

    /**
     * Country code as text, set by updateUI or by the country picker and read when saving; it is
     * empty until one of them runs.
     */
    private var country: String = ""

    /**
     * Starts the home data collection and the loading display; onCreate calls it after initView.
     */
    private fun initData() {
        val homeData = models.homeData
        val activeState = Lifecycle.State.CREATED
        // Collects the home data only while the lifecycle is in activeState
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Holds the running collection so that stopCollecting can cancel it; it is null while
            // nothing is collected.
            private var job: Job? = null

            private fun stopCollecting(state: Lifecycle.State) {
                // Only the callback pair whose state equals activeState acts. With activeState set
                // to CREATED, that is onCreate and onDestroy, so pause, resume, start and stop do
                // nothing.
                if (activeState == state) {
                    job?.cancel()
                    job = null
                }
            }

            private fun startCollecting(state: Lifecycle.State) {
                if (activeState == state) {
                    // Each emitted value replaces the screen's fields through updateUI, including
                    // any text the user has typed.
                    job = lifecycleScope.launch {
                        homeData.collect { updateUI(it) }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                startCollecting(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                stopCollecting(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                stopCollecting(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                startCollecting(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                startCollecting(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                stopCollecting(Lifecycle.State.STARTED)
            }
        })
        // Shows loading progress driven by the view model's sessionState.
        collectLoading(models.sessionState)
    }

    private fun initView() {
        viewBinding.titleView.commonTitle(this)
        // Adds the save action to the title bar. An empty name shows an error toast and sends
        // nothing.
        viewBinding.titleView.addText(getString(StringResources.common_save)) {
            if (TextUtils.isEmpty(viewBinding.etName.inputText)) {
                showToast(StringResources.personal_account_empty_error)
                return@addText
            }

            // country is converted to Int here, so it must hold a numeric code from updateUI or
            // the picker.
            models.uploadEdit(
                    viewBinding.etName.inputText,
                    country.toInt(),
                    viewBinding.etAddress.inputText,
                    resultBlock = {
                        if (it) finish() else showToast(StringResources.common_operation_failed)
                    })
        }

        viewBinding.changePhotoLayout.setOnClickListener {
            selectPic()
        }

        viewBinding.countryText.setOnClickListener {
            CountryPicker.showCountryPicker(this, false) {
                // Stores the picked code for the next save, then shows its country name. If the
                // lookup finds no country, the text is set to null.
                this.country = it.country.toString()
                val findCountryByCode = CountryUtils.findCountryByCode(it.country.toString())
                viewBinding.countryText.text = findCountryByCode?.name
            }
        }
    }

    /**
     * Copies one home data value into the form. The avatar loads with 5 dp rounded corners, and
     * the demo head image is used as a placeholder.
     */
    fun updateUI(data: HomeDateDto) {
        viewBinding.etName.inputText = data.userName
        viewBinding.etAddress.inputText = data.address
        ImageLoader.loadRoundedImage(
                viewBinding.headImage,
                MipmapRes.image_01ic_head_demo,
                data.showAvatar.withFileUrl(),
                ViewUtils.dpToPx(5)
        )
        country = data.country.toString()
        val findCountryByCode = CountryUtils.findCountryByCode(country)
        viewBinding.countryText.text = findCountryByCode?.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs before initData, so the save and picker listeners exist before any data
        // arrives.
        initView()
        initData()
    }

    /**
     * Opens the gallery for a single image, with the camera option and compression turned on.
     */
    fun selectPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(1)
                .isCompress(true)
                .isCamera(true)
                // The picker takes its language as a LanguageConfig number: the one whose locale has the
                // app language, else English.
                .setLanguage(LanguageUtil.getLocaleByLanguage(PreferenceUtils.getStringPref(LanguageUtil.LANGUAGE, "")).let { locale ->
                    (0..LanguageConfig.AR).firstOrNull { LocaleTransform.getLanguage(it).language == locale.language }
                        ?: LanguageConfig.ENGLISH
                })
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>) {
                        // Uploads only the first result and only when it has a compressed path. A
                        // failed upload shows the operation-failed toast.
                        if (result.isNotEmpty() && !TextUtils.isEmpty(result[0].getCompressPath())) {
                            models.uploadAvatar(java.io.File(result[0].getCompressPath()), errorBlock = {
                                showToast(StringResources.common_operation_failed)
                            })
                        }
                    }

                    // Cancelling the picker leaves the avatar unchanged.
                    override fun onCancel() {

                    }
                })
    }
}
