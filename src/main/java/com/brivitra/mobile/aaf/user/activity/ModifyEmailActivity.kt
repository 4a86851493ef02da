/*
 * Screen where the user enters a new email address and asks for a verification code to change it.
 * Continue validates the field, then calls the view model with the change-email scene. Two
 * lifecycle observers collect the view model's register and user-info flows while the activity is
 * created. A send success opens PhoneVerifyActivity and finishes this screen, two error codes show
 * dialogs, and user info fills the email field. onCreate runs initView before initData, so the
 * field and listeners are set up before any flow is collected.
 */
package com.brivitra.mobile.aaf.user.activity

import android.os.Bundle
import android.text.InputType
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.Utils
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.charging.view.TitleView
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityModifyEmailLayoutBinding
import com.brivitra.mobile.aaf.service.charge.models.LoginDto
import com.brivitra.mobile.aaf.service.charge.models.RegisterConstant
import com.brivitra.mobile.aaf.service.charge.models.RegisterDto
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import com.obrito.lib.core.view.YYAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import res.R

@AndroidEntryPoint
class ModifyEmailActivity : Hilt_ModifyEmailActivity(R.layout.activity_modify_email_layout) {

    val binding by viewBinding(ActivityModifyEmailLayoutBinding::bind)

    private val models: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    /**
     * The view model is prepared first, then both observers are registered with CREATED.
     * Collection therefore starts when the lifecycle dispatches ON_CREATE and is cancelled only on
     * ON_DESTROY, so results are handled even while the screen is stopped.
     */
    private fun initData() {
        models.clearRegisterInfo()
        models.observeRegisterAndHttpError()
        lifecycle.addObserver(
            RegisterCollectObserver(Lifecycle.State.CREATED,
                this,
                models.registerFlow,
                this))
        lifecycle.addObserver(LoginCollectObserver(Lifecycle.State.CREATED,
            this,
            models.userInfo,
            this))
        collectLoading(this, models.sessionState)
    }

    fun initView() {
        // Combining the text class with the email-address variation asks the keyboard for an email
        // layout.
        binding.emailEdit.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        binding.continueButton.setOnClickListener {
            sendCode()
        }
        binding.titleView.commonTitle(this)
    }

    fun sendCode() {
        val mail = binding.emailEdit.inputText
        val valid = Utils.emailValid(mail)
        // An invalid address only marks the field as an error. No request is sent until it passes
        // Utils.emailValid.
        if (!valid) {
            binding.emailEdit.setErrorState(true)
            return
        }
        binding.emailEdit.setErrorState(false)
        // The address is read from the field again and converted with toString, and the other two
        // arguments are fixed literals.
        models.requestVerifyCodeBeforeFind(RegisterConstant.SCENCE_CHANGE_EMAIL, "", "86", binding.emailEdit.inputText.toString())
    }

    /**
     * Only two outcomes act. SendSuccess opens PhoneVerifyActivity and finishes this activity,
     * returning so nothing else runs. An Error with CODE_TARGET_EXIST or CODE_NETWORK_ERROR shows
     * the matching dialog. Any other error code or RegisterDto value is ignored.
     */
    private class RegisterResultCollector(private val activity: ModifyEmailActivity) :
        FlowCollector<RegisterDto> {
        override suspend fun emit(value: RegisterDto) {
            if (value is RegisterDto.SendSuccess) {
                PhoneVerifyActivity.start(activity)
                activity.finish()
                return
            }
            if (value is RegisterDto.Error) {
                if (value.code == RegisterConstant.CODE_TARGET_EXIST) {
                    activity.errorExist()
                } else if (value.code == RegisterConstant.CODE_NETWORK_ERROR) {
                    activity.errorNetwork()
                }
            }
        }
    }

    /**
     * A dialog whose single negative OK button only dismisses it, leaving the entered address in
     * place for correction.
     */
    fun errorExist() {
        YYAlertDialog.Builder(this)
            .setNegativeButton(getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }
            .setMessage(getString(R.string.login_already_register_email))
            .setTitle(getString(R.string.login_already_register))
            .create().show()
    }

    fun errorNetwork() {
        YYAlertDialog.Builder(this)
            .setNegativeButton(getString(R.string.common_ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .setMessage(getString(R.string.login_register_network_error))
            .setTitle(getString(R.string.login_register_network_error_title))
            .create()
            .show()
    }


    /**
     * Every LoginDto emission overwrites the email field with value.email, so a later emission
     * replaces whatever the user has typed.
     */
    private class LoginResultCollector(private val activity: ModifyEmailActivity) :
        FlowCollector<LoginDto> {
        override suspend fun emit(value: LoginDto) {
            activity.binding.emailEdit.setInputText(value.email)
        }
    }

    // Collects the flow from entering observedState until leaving it again.
    private class RegisterCollectObserver(
        private val observedState: Lifecycle.State,
        private val owner: LifecycleOwner,
        private val flow: Flow<RegisterDto>,
        private val activity: ModifyEmailActivity,
    ) : DefaultLifecycleObserver {

        /**
         * Handle of the running collection coroutine. It is null before the first start and after
         * a matching cancel.
         */
        private var job: Job? = null

        /**
         * Acts only when the leaving state equals observedState. With CREATED, onStop passes
         * STARTED and onPause passes RESUMED, so both are ignored and only onDestroy cancels.
         */
        private fun cancelCollection(state: Lifecycle.State) {
            if (observedState == state) {
                job?.cancel()
                job = null
            }
        }

        /**
         * Launches in the owner's lifecycleScope only when the entered state equals observedState.
         * With CREATED, only onCreate starts a collection, and each emission goes through a new
         * RegisterResultCollector.
         */
        private fun startCollection(state: Lifecycle.State) {
            if (observedState == state) {
                job = owner.lifecycleScope.launch {
                    flow.collect(RegisterResultCollector(activity))
                }
            }
        }

        /**
         * Each enter/leave event pair maps to one state: create/destroy to CREATED, start/stop to
         * STARTED and resume/pause to RESUMED.
         */
        override fun onCreate(owner: LifecycleOwner) = startCollection(Lifecycle.State.CREATED)

        override fun onDestroy(owner: LifecycleOwner) = cancelCollection(Lifecycle.State.CREATED)

        override fun onPause(owner: LifecycleOwner) = cancelCollection(Lifecycle.State.RESUMED)

        override fun onResume(owner: LifecycleOwner) = startCollection(Lifecycle.State.RESUMED)

        override fun onStart(owner: LifecycleOwner) = startCollection(Lifecycle.State.STARTED)

        override fun onStop(owner: LifecycleOwner) = cancelCollection(Lifecycle.State.STARTED)

    }

    // Collects the flow from entering observedState until leaving it again.
    private class LoginCollectObserver(
        private val observedState: Lifecycle.State,
        private val owner: LifecycleOwner,
        private val flow: Flow<LoginDto>,
        private val activity: ModifyEmailActivity,
    ) : DefaultLifecycleObserver {

        /**
         * Same start and cancel scheme as RegisterCollectObserver, but it holds the job collecting
         * the user-info flow.
         */
        private var job: Job? = null

        private fun cancelCollection(state: Lifecycle.State) {
            if (observedState == state) {
                job?.cancel()
                job = null
            }
        }

        /**
         * Emissions here go to a LoginResultCollector, which writes the email into the activity's
         * field.
         */
        private fun startCollection(state: Lifecycle.State) {
            if (observedState == state) {
                job = owner.lifecycleScope.launch {
                    flow.collect(LoginResultCollector(activity))
                }
            }
        }

        override fun onCreate(owner: LifecycleOwner) = startCollection(Lifecycle.State.CREATED)

        override fun onDestroy(owner: LifecycleOwner) = cancelCollection(Lifecycle.State.CREATED)

        override fun onPause(owner: LifecycleOwner) = cancelCollection(Lifecycle.State.RESUMED)

        override fun onResume(owner: LifecycleOwner) = startCollection(Lifecycle.State.RESUMED)

        override fun onStart(owner: LifecycleOwner) = startCollection(Lifecycle.State.STARTED)

        override fun onStop(owner: LifecycleOwner) = cancelCollection(Lifecycle.State.STARTED)

    }
}
