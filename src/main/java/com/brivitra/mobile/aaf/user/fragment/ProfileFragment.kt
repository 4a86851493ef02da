/*
 * Runs the user's profile screen. It wires each menu row to an activity, dialog or shared
 * view-model call, and shows the avatar and name from the view model's home data. onViewCreated
 * calls initView before initData, so every listener is in place before the first emission reaches
 * updateUI. The view model belongs to the hosting activity, so the logout call and the
 * profileShown flag reach anything else in that activity that uses the same instance.
 */
package com.brivitra.mobile.aaf.user.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.LanguageUtil
import com.brivitra.mobile.aaf.domain.user.databinding.FragmentMineLayoutBinding
import com.brivitra.mobile.aaf.service.charge.models.HomeDateDto
import com.brivitra.mobile.aaf.service.charge.withFileUrl
import com.brivitra.mobile.aaf.user.activity.AboutActivity
import com.brivitra.mobile.aaf.user.activity.AccountAndSecurityActivity
import com.brivitra.mobile.aaf.user.activity.AppFeedbackActivity
import com.brivitra.mobile.aaf.user.activity.CancelAccountActivity
import com.brivitra.mobile.aaf.user.activity.DownloadActivity
import com.brivitra.mobile.aaf.user.activity.EditProfileActivity
import com.brivitra.mobile.aaf.user.activity.LoginActivity
import com.brivitra.mobile.aaf.user.activity.NotificationConfigActivity
import com.brivitra.mobile.aaf.user.dialog.SelectLanguageDialog
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import com.brivitra.mobile.aaf.utils.ui.ViewUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.obrito.lib.core.view.YYAlertDialog
import app.image.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.res3.LayoutRes
import app.res3.MipmapRes
import app.res3.StringResources
import statusbar.StatusBarUtils

class ProfileFragment : Fragment(LayoutRes.fragment_mine_layout) {
    /**
     * The binding is built from requireView(), so it may only be read after the view exists and
     * before it is destroyed.
     */
    private val binding: FragmentMineLayoutBinding by viewBinding(
        viewBinder = { fragment: Fragment ->
            FragmentMineLayoutBinding.bind(fragment.requireView())
        },
        onViewDestroyed = { },
    )

    /**
     * activityViewModels returns the activity's single UserViewModel, shared with its other
     * fragments.
     */
    private val models by activityViewModels<UserViewModel>()

    fun initView() {
        // Top padding equals the status bar height, so the content starts below the bar.
        binding.rootLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0)

        binding.aboutLayout.setOnClickListener { about() }

        binding.appFeedBackLayout.setOnClickListener { appFeedback() }

        binding.chooseLanguageLayout.setOnClickListener { chooseLanguage() }

        binding.downloadLayout.setOnClickListener { download() }

        binding.notificationLayout.setOnClickListener { notification() }

        binding.safetySettingLayout.setOnClickListener { safetySetting() }

        binding.logoutLayout.setOnClickListener { logout() }

        // The icon and the logout row open the same confirmation dialog.
        binding.logoutIcon.setOnClickListener { logout() }

        binding.profileBackIcon.setOnClickListener { back() }

        binding.editProfileIcon.setOnClickListener { editProfile() }

        binding.cancelAccountLayout.setOnClickListener {
            CancelAccountActivity.start(requireContext())
        }
    }

    fun initData() {
        val flow = models.homeData
        // This value selects which start/stop pair takes effect. With CREATED, only onCreate and
        // onDestroy act, and the other four callbacks do nothing.
        val state = Lifecycle.State.CREATED
        // Collects the flow only while the fragment's view lifecycle stays in the given state
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Holds the running collection, or null while nothing is collecting.
            private var job: Job? = null

            private fun stopCollecting(target: Lifecycle.State) {
                // Any callback whose target differs from state leaves the job untouched.
                if (state == target) {
                    job?.cancel()
                    job = null
                }
            }

            private fun startCollecting(target: Lifecycle.State) {
                if (state == target) {
                    // The job runs in the view lifecycle scope, so it also ends when the view is
                    // destroyed.
                    job = viewLifecycleOwner.lifecycleScope.launch {
                        flow.collect { updateUI(it) }
                    }
                }
            }

            // The observer is added after the view already exists, but the lifecycle replays the
            // events up to its current state, so onCreate still fires and starts collecting.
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
    }

    private fun updateUI(dto: HomeDateDto) {
        // An empty avatar skips loading, and headIcon keeps its current image. Otherwise
        // withFileUrl turns showAvatar into the address to load, with corners of 5 dp converted to
        // pixels.
        if (!TextUtils.isEmpty(dto.showAvatar)) {
            ImageLoader.loadRoundedImage(
                binding.headIcon,
                MipmapRes.image_01ic_head_demo,
                dto.showAvatar.withFileUrl(),
                ViewUtils.dpToPx(5),
            )
        }

        // The name is set on every emission, even when the avatar is skipped.
        binding.userNameText.text = dto.userName
    }

    fun about() {
        startActivity(Intent(context, AboutActivity::class.java))
    }

    fun appFeedback() {
        startActivity(Intent(context, AppFeedbackActivity::class.java))
    }

    fun chooseLanguage() {
        val mDialog = SelectLanguageDialog(requireContext()) {
            // A null selection passes a null language code. After the switch, the app opens the
            // "/main/splash" route and finishes this activity, so screens are rebuilt in the new
            // language.
            LanguageUtil.changeAppLanguage(activity, it?.languageCode, LoginActivity::class.java)
            ARouter.getInstance().build("/main/splash").navigation()
            activity?.finish()
        }
        mDialog.show()
    }

    fun download() {
        startActivity(Intent(context, DownloadActivity::class.java))
    }

    fun editProfile() {
        startActivity(Intent(context, EditProfileActivity::class.java))
    }

    fun modifyPushState() {

    }

    fun notification() {
        NotificationConfigActivity.start(requireContext())
    }

    fun safetySetting() {
        // If the fragment has no context, this returns without doing anything.
        AccountAndSecurityActivity.start(context ?: return)
    }

    fun logout() {
        YYAlertDialog.Builder(context)
            .setTitleRes(StringResources.personal_sign_out)
            .setMessageRes(StringResources.personal_logout_alert_message)
            .setNegativeButtonRes(StringResources.common_confirm) { dialog, i ->
                dialog.dismiss()
                // Confirm sits on the negative button and cancel on the positive, so logout runs
                // only after the user picks confirm.
                models.logout()
            }
            .setPositiveButtonRes(StringResources.common_cancel) { dialog, i ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    fun back() {
        // Sets the flag on the activity-scoped model; this fragment does nothing else to close
        // itself.
        models.profileShown.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners must be wired before initData can deliver data to updateUI.
        initView()
        initData()
    }

    companion object
}
