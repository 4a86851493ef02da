/*
 * Collects a new phone number and country code for changing the account's phone, validates the
 * number and asks UserViewModel to send a verification code. Two lifecycle observers, both bound
 * to CREATED, collect the view model's registerFlow and userInfo flows in lifecycleScope from
 * their onCreate callback until onDestroy. Registration results go to RegisterDtoCollector, which
 * either moves on to PhoneVerifyActivity or shows an error dialog. User info goes to
 * LoginDtoCollector, which prefills the phone field and countryCode. countryCode is the shared
 * state: the picker, the prefill and the request all pass through it.
 */
package com.brivitra.mobile.aaf.user.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.Utils
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.domain.user.R
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityModifyMobileLayoutBinding
import com.brivitra.mobile.aaf.service.charge.models.LoginDto
import com.brivitra.mobile.aaf.service.charge.models.RegisterConstant
import com.brivitra.mobile.aaf.service.charge.models.RegisterDto
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import com.brivitra.mobile.aaf.utils.ui.ViewUtils
import com.obrito.lib.core.view.YYAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.CountryPicker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ModifyPhoneActivity : Hilt_ModifyPhoneActivity(R.layout.activity_modify_mobile_layout) {


    val viewBinding: ActivityModifyMobileLayoutBinding by viewBinding(ActivityModifyMobileLayoutBinding::bind)

    /**
     * Holds the bare country code without the "+ " prefix; initView's observer renders it and
     * sendCode reads its current value. The picker writes it via postValue, and LoginDtoCollector
     * assigns it directly.
     */
    var countryCode = MutableLiveData<String>()

    private val models: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    fun initView() {
        viewBinding.titleView.commonTitle(this)
        // Bound to this activity, so the text only updates while it is at least STARTED; a value
        // of 86 shows as "+ 86".
        countryCode.observe(this) { c ->
            viewBinding.countryCodeText.setText("+ " + c)
        }
        viewBinding.countryCodeText.setOnClickListener {
            // postValue schedules the update on the main thread, so the text changes after this
            // callback returns.
            CountryPicker.showCountryPicker(this, false) {
                countryCode.postValue(it.country.toString())
            }
        }
        viewBinding.continueButton.setOnClickListener {
            sendCode()
        }
    }

    fun sendCode() {
        val phone = viewBinding.phoneEdit.text.toString()
        // A failed check shows the error border and message and makes no request, and sendCode
        // returns early.
        if (!Utils.phoneValid(phone)) {
            viewBinding.phoneEdit.setBackgroundResource(R.drawable.shape_border_d52667_r8)
            ViewUtils.show(viewBinding.tvPhoneError)
            return
        }
        // Reset on success so an error left by an earlier attempt does not linger.
        viewBinding.phoneEdit.setBackgroundResource(R.drawable.shape_border_f2f5f7_r8)
        ViewUtils.hide(viewBinding.tvPhoneError)
        // The outcome arrives later through registerFlow and is handled by RegisterDtoCollector,
        // not returned here.
        models.requestVerifyCodeBeforeFind(
            RegisterConstant.SCENCE_CHANGE_PHONE,
            countryCode.value.toString(),
            "",
            viewBinding.phoneEdit.text.toString()
        )
    }

    /**
     * Each observer added here gets its onCreate callback once the lifecycle is at least CREATED,
     * so both collections start then and run until onDestroy.
     */
    private fun initData() {
        models.apply {
            clearRegisterInfo()
            observeRegisterAndHttpError()
            /**
             * 校验此手机号码的 发送验证码结果
             */
            lifecycle.addObserver(RegisterDtoLifecycleObserver(Lifecycle.State.CREATED, this@ModifyPhoneActivity, registerFlow, this@ModifyPhoneActivity))
            lifecycle.addObserver(LoginDtoLifecycleObserver(Lifecycle.State.CREATED, this@ModifyPhoneActivity, userInfo, this@ModifyPhoneActivity))
            this@ModifyPhoneActivity.collectLoading(sessionState)
        }
    }

    /**
     * Called from RegisterDtoCollector on SendSuccess; finishing removes this screen, and its
     * onDestroy then cancels both collections.
     */
    internal fun nextStep() {
        PhoneVerifyActivity.start(this)
        finish()
    }

    /**
     * Shown for CODE_TARGET_EXIST; its only button dismisses it and leaves the user here to enter
     * another number.
     */
    internal fun errorExist() {
        val dialog = YYAlertDialog.Builder(this@ModifyPhoneActivity)
            .setNegativeButton(getString(R.string.common_ok)) { dialog, which ->
                dialog.dismiss()
            }
            .setMessage(getString(R.string.login_already_register_mobile))
            .setTitle(getString(R.string.login_already_register)).create()
        dialog.show()
    }

    /**
     * Shown for CODE_NETWORK_ERROR; dismissing it keeps the entered number so the user can press
     * continue again.
     */
    internal fun errorNetwork() {
        val dialog = YYAlertDialog.Builder(this@ModifyPhoneActivity)
            .setNegativeButton(getString(R.string.common_ok)) { dialog, which ->
                dialog.dismiss()
            }
            .setMessage(getString(R.string.login_register_network_error))
            .setTitle(getString(R.string.login_register_network_error_title)).create()
        dialog.show()
    }


}

/**
 * Runs the collection only between the pair of callbacks that match boundState: CREATED uses
 * onCreate and onDestroy, STARTED uses onStart and onStop, RESUMED uses onResume and onPause. The
 * activity passes CREATED, so the other four callbacks do nothing.
 */
private class RegisterDtoLifecycleObserver(
    private val boundState: Lifecycle.State,
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<RegisterDto>,
    private val activity: ModifyPhoneActivity
) : DefaultLifecycleObserver {
    /**
     * The running collection, kept so cancelCollection can stop it; it is null before the first
     * start and after each cancel.
     */
    private var job: Job? = null

    private fun startCollection(state: Lifecycle.State) {
        if (boundState == state) {
            // lifecycleScope dispatches on the main thread, so the collector can call activity
            // methods that touch views.
            job = lifecycleOwner.lifecycleScope.launch {
                flow.collect(RegisterDtoCollector(activity))
            }
        }
    }

    private fun cancelCollection(state: Lifecycle.State) {
        if (boundState == state) {
            job?.cancel()
            job = null
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        startCollection(Lifecycle.State.CREATED)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancelCollection(Lifecycle.State.CREATED)
    }

    override fun onPause(owner: LifecycleOwner) {
        cancelCollection(Lifecycle.State.RESUMED)
    }

    override fun onResume(owner: LifecycleOwner) {
        startCollection(Lifecycle.State.RESUMED)
    }

    override fun onStart(owner: LifecycleOwner) {
        startCollection(Lifecycle.State.STARTED)
    }

    override fun onStop(owner: LifecycleOwner) {
        cancelCollection(Lifecycle.State.STARTED)
    }
}

/**
 * Turns each RegisterDto into an activity call. Error codes other than the two below, and
 * RegisterDto kinds other than SendSuccess and Error, are ignored.
 */
private class RegisterDtoCollector(
    private val activity: ModifyPhoneActivity
) : FlowCollector<RegisterDto> {
    override suspend fun emit(value: RegisterDto) {
        when (value) {
            is RegisterDto.SendSuccess -> {
                activity.nextStep()
            }
            is RegisterDto.Error -> {
                when (value.code) {
                    RegisterConstant.CODE_TARGET_EXIST -> {
                        activity.errorExist()
                    }
                    RegisterConstant.CODE_NETWORK_ERROR -> {
                        activity.errorNetwork()
                    }
                }
            }
        }
    }
}

/**
 * Each userInfo emission overwrites whatever is in the phone field.
 */
private class LoginDtoCollector(
    private val activity: ModifyPhoneActivity
) : FlowCollector<LoginDto> {
    override suspend fun emit(value: LoginDto) {
        activity.viewBinding.run {
            phoneEdit.setText(value.mobile)
            // The countryCode observer shows it with the "+ " prefix, and sendCode sends it.
            activity.countryCode.value = value.country.toString()
        }
    }
}

/**
 * Uses the same state-matching start and cancel scheme as RegisterDtoLifecycleObserver, applied to
 * the LoginDto flow and LoginDtoCollector.
 */
private class LoginDtoLifecycleObserver(
    private val boundState: Lifecycle.State,
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<LoginDto>,
    private val activity: ModifyPhoneActivity
) : DefaultLifecycleObserver {
    private var job: Job? = null

    private fun startCollection(state: Lifecycle.State) {
        if (boundState == state) {
            job = lifecycleOwner.lifecycleScope.launch {
                flow.collect(LoginDtoCollector(activity))
            }
        }
    }

    private fun cancelCollection(state: Lifecycle.State) {
        if (boundState == state) {
            job?.cancel()
            job = null
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        startCollection(Lifecycle.State.CREATED)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancelCollection(Lifecycle.State.CREATED)
    }

    override fun onPause(owner: LifecycleOwner) {
        cancelCollection(Lifecycle.State.RESUMED)
    }

    override fun onResume(owner: LifecycleOwner) {
        startCollection(Lifecycle.State.RESUMED)
    }

    override fun onStart(owner: LifecycleOwner) {
        startCollection(Lifecycle.State.STARTED)
    }

    override fun onStop(owner: LifecycleOwner) {
        cancelCollection(Lifecycle.State.STARTED)
    }
}
