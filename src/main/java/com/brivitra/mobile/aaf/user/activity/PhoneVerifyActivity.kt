/*
 * Shows the screen where a user types a six-digit verification code to register, recover or change
 * a phone number or email, with the scene read from UserViewModel.sceneCode. onCreate builds the
 * view first, which starts a 60-second resend countdown through the downTimer LiveData, and then
 * collects the view model's registerFlow. A completed code goes to the view model either to bind a
 * new target or to be confirmed. The flow's results then decide whether to show the error text,
 * restart the countdown, or open the next screen and finish. Leaving through the title back button
 * or system back clears the register info held by the view model.
 */
package com.brivitra.mobile.aaf.user.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.domain.user.R
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityPhoneVerifyLayoutBinding
import com.brivitra.mobile.aaf.service.charge.models.RegisterConstant
import com.brivitra.mobile.aaf.service.charge.models.RegisterDto
import com.brivitra.mobile.aaf.user.customview.VerificationCodeView
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import com.brivitra.mobile.aaf.utils.ui.hide
import com.brivitra.mobile.aaf.utils.ui.show
import com.obrito.lib.core.view.YYAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.KeyboardUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *用于注册验证码输入界面 和 修改手机号邮箱验证码输入界面
 */
@AndroidEntryPoint
class PhoneVerifyActivity : Hilt_PhoneVerifyActivity(R.layout.activity_phone_verify_layout) {

    var source: Int = 0
    private val binding by viewBinding(ActivityPhoneVerifyLayoutBinding::bind)
    private val models: UserViewModel by viewModels()
    /**
     * Seconds left on the resend countdown, written by startDownTime and observed in initView; the
     * value 0 swaps the countdown label for the resend link.
     */
    var downTimer = MutableLiveData<Int>()

    companion object {

        /**
         * 跳转到注册输入验证码界面
         */
        fun start(context: Context) {
            // Starts with no extras; the scene comes from the view model, not from the intent.
            context.startActivity(Intent(context, PhoneVerifyActivity::class.java))
        }
    }



    /**
     * Picks the hint shown above the code boxes: the three phone scenes share the mobile text, the
     * three email scenes share the email text, and any other scene code gives an empty hint.
     */
    private fun getTipText(): String {
        return when(models.sceneCode){
            RegisterConstant.SCENCE_REGISTER_PHONE,
            RegisterConstant.SCENCE_FORGET_PHONE,
            RegisterConstant.SCENCE_CHANGE_PHONE -> getString(R.string.login_mobile_psw_verification_send)
            RegisterConstant.SCENCE_REGISTER_EMAIL,
            RegisterConstant.SCENCE_FORGET_EMAIL,
            RegisterConstant.SCENCE_CHANGE_EMAIL ->  getString(R.string.login_email_psw_verification_send)
            else -> ""
        }

    }

    private fun initData() {
        models.observeRegisterAndHttpError()
        // With state fixed at CREATED, only the onCreate and onDestroy callbacks below match it;
        // the start, stop, resume and pause overrides compare other states and do nothing, so
        // collection runs from creation to destruction.
        val state = Lifecycle.State.CREATED
        val flow = models.registerFlow
        // Collects the register flow only while the lifecycle is in the given state
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            var job: Job? = null

            fun cancelIn(target: Lifecycle.State) {
                if (state == target) {
                    job?.cancel()
                    job = null
                }
            }

            fun launchIn(target: Lifecycle.State) {
                if (state == target) {
                    // Collection runs in lifecycleScope, and the job is kept so cancelIn can stop
                    // it.
                    job = lifecycleScope.launch {
                        flow.collect {
                            when (it) {
                                is RegisterDto.SendSuccess -> {
                                    binding.tvError.hide()
                                    // A successful send, including a resend, hides any earlier
                                    // error and restarts the 60-second countdown.
                                    startDownTime()
                                }

                                is RegisterDto.Error -> {
                                    val code = it.code
                                    // Only error code 1 shows the error text; other codes leave
                                    // the screen unchanged here.
                                    if (code == 1) {
                                        binding.tvError.show()
                                    }
                                }

                                is RegisterDto.ConfirmVSuccess -> {
                                    // A confirmed code moves on to password creation and closes
                                    // this screen so back does not return to it.
                                    if (it.confirmResult.success) {
                                        CreatePwdActivity.start(this@PhoneVerifyActivity)
                                        finish()
                                    } else {
                                        binding.tvError.show()
                                    }
                                }

                                is RegisterDto.RegisterUserSuccess -> {
                                    finish()
                                }

                                is RegisterDto.BindTargetSuccess -> {

                                    if (it.bindTargetDto.success) {
                                        // On a successful bind, only the change-phone and
                                        // change-email scenes open a success screen and finish;
                                        // any other scene leaves this screen open.
                                        val scence = it.bindTargetDto.scence
                                        if (scence == RegisterConstant.SCENCE_CHANGE_PHONE) {
                                            ModifyPhoneSuccessActivity.start(this@PhoneVerifyActivity)
                                            finish()
                                        } else if (scence == RegisterConstant.SCENCE_CHANGE_EMAIL) {
                                            ModifyEmailSuccessActivity.start(this@PhoneVerifyActivity)
                                            finish()
                                        }

                                    } else {
                                        binding.tvError.show()
                                    }

                                }
                            }
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                launchIn(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                cancelIn(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                cancelIn(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                launchIn(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                launchIn(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                cancelIn(Lifecycle.State.STARTED)
            }
        })
    }



    /**
     * 开始倒计时
     */
    fun startDownTime() {
        // Emits 60, 59, … 0 one second apart, so 61 values over about 61 seconds; the loop stops
        // when the activity's lifecycleScope ends.
        lifecycleScope.launch(Dispatchers.Main) {
            for (i in 60 downTo 0) {
                downTimer.value = i
                delay(1000)
            }
        }
    }




    /**
     * 初始化页面
     */
    fun initView() {
        collectLoading(this, models.sessionState)

        binding.titleView.setBackListener {
            // Clears the view model's register info before closing, as onBackPressed does.
            models.clearRegisterInfo()
            finish()
        }

        binding.titleView.commonTitle( this)


        binding.vcCode.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun onInputComplete() {
                //收起键盘
                if (binding.vcCode.inputContent.length == 6) {
                    KeyboardUtils.hideKeyboard(binding.vcCode.editText)
                    nextStep()
                }
            }

        })


        binding.resendText.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        binding.verifyTipText.text = getTipText()

        //倒计时显示逻辑
        downTimer.observe(this) {
            // Null or any non-zero value shows the countdown; only 0 shows the resend link.
            if (it == null || it != 0) {
                binding.resendText.visibility = View.GONE
                binding.countDownText.visibility = View.VISIBLE

            } else {
                binding.resendText.visibility = View.VISIBLE
                binding.countDownText.visibility = View.GONE
            }
            val str = "${it}s"
            val styleSpan = SpannableString(str)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#D52667"))
            // Only the digits are colored, not the trailing "s": for 45 the text is "45s" and the
            // span covers indexes 0 to 2.
            styleSpan.setSpan(colorSpan, 0, "$it".length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            binding.countDownText.text = styleSpan
            // The click listener is set again on every countdown update; each one calls resend.
            binding.resendText.setOnClickListener {

                resend()

            }
        }


        // Opens the keyboard on the code field after a 200 ms delay on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            KeyboardUtils.showKeyboard(binding.vcCode.editText)
        }, 200)
        // The countdown starts as soon as the screen is built, so the resend link stays hidden
        // until it reaches 0.
        startDownTime()


    }

    /**
     * 验证邮箱验证码输入是否正确
     */
    fun nextStep() {
        // Change scenes submit the code to bind the new phone or email; every other scene, such as
        // register or forget, confirms the code, and either answer comes back through
        // registerFlow.
        when(models.sceneCode){
            RegisterConstant.SCENCE_CHANGE_PHONE, RegisterConstant.SCENCE_CHANGE_EMAIL-> {
                val inputContent = binding.vcCode.inputContent
                models.bindTarget(inputContent)


            }
            else -> {
                val inputContent = binding.vcCode.inputContent
                models.confirmVerifyCode(inputContent)
            }
        }

    }


    override fun onBackPressed() {
        // Runs the default back handling first, then clears the register info.
        super.onBackPressed()
        models.clearRegisterInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view, including the first countdown, is set up before the register flow is
        // collected.
        initView()
        initData()
    }

    fun resend(){

        // Scenes other than register phone and register email resend at once and restart the
        // countdown; the two register scenes ask through a dialog first.
        if ( models.sceneCode != RegisterConstant.SCENCE_REGISTER_PHONE && models.sceneCode != RegisterConstant.SCENCE_REGISTER_EMAIL ) {
            startDownTime()
            models.resendVerifyCode()
        } else {
            // Only the dialog's negative button, labeled with the OK text, restarts the countdown,
            // resends and dismisses the dialog.
            val builder = YYAlertDialog.Builder(this@PhoneVerifyActivity)
                .setNegativeButton(getString(R.string.common_ok)) { dialog, which ->
                    startDownTime()
                    models.resendVerifyCode()
                    dialog.dismiss()
                }

            // In this branch the scene is always a register scene, so the message and title always
            // get the resend strings.
            val message = if(models.sceneCode == RegisterConstant.SCENCE_REGISTER_PHONE || models.sceneCode == RegisterConstant.SCENCE_REGISTER_EMAIL ) getString(R.string.login_mobile_verification_resend) else ""
            val title = if(models.sceneCode == RegisterConstant.SCENCE_REGISTER_PHONE || models.sceneCode == RegisterConstant.SCENCE_REGISTER_EMAIL ) getString(R.string.login_verification_resend) else ""
            builder.setMessage(message).setTitle(title).create().show()
        }

    }

}
