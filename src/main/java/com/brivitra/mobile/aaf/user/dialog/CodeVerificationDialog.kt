/*
 * A non-cancelable dialog collects a six-digit verification code and passes it to
 * UserViewModel.cancelAccount. onCreate inflates the binding and starts a 60-second countdown
 * through downTimer, which switches between the countdown text and the resend row. While the
 * dialog is started, a lifecycle observer on the host owner collects models.homeData into the
 * account line. binding is assigned in onCreate, and dismiss, the observer and the listener all
 * read it.
 */
package com.brivitra.mobile.aaf.user.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.helpers.KeyboardUtils
import app.res3.StringResources
import app.res3.StyleRes
import com.brivitra.mobile.aaf.domain.user.databinding.DialogCodeVerificationBinding
import com.brivitra.mobile.aaf.service.charge.models.HomeDateDto
import com.brivitra.mobile.aaf.user.customview.VerificationCodeView
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import com.brivitra.mobile.aaf.utils.ui.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.text.TextSpanBuilder

class CodeVerificationDialog(
    context: Context,
    val models: UserViewModel,
    val lifecycleOwner: LifecycleOwner
) : Dialog(context, StyleRes.CustomDialog) {

    /**
     * Assigned in onCreate; dismiss reads it, so dismissing before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogCodeVerificationBinding

      //倒计时
    private val downTimer = MutableLiveData<Int>()

    /**
     * Set in onStart and cleared in onStop, so it is non-null only while the dialog is started.
     */
    private var homeDataObserver: LifecycleCollectObserver? = null
    override fun dismiss() {
        super.dismiss()
        KeyboardUtils.hideKeyboard(binding.vcCode.editText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCodeVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // The countdown runs in the host owner's scope, not the dialog's, so it keeps ticking
        // after dismiss until that owner is destroyed.
        startDownTime()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.vcCode.setInputCompleteListener(InputCompleteListener(binding, this))


        //执行Code Resend 倒计时操作
        downTimer.observe(lifecycleOwner) { time ->
            if (time == null || time != 0) {
                // A null or nonzero value shows the countdown and hides the resend row; only 0
                // reverses this.
                ViewUtils.hide(binding.llResend)
                ViewUtils.show(binding.tvTimeCountDown)

            } else {
                ViewUtils.show(binding.llResend)
                ViewUtils.hide(binding.tvTimeCountDown)

            }

            // For a value of 42 this renders the resend string, then "42" in the accent color,
            // then "s"; at 0 the text still updates but its view is hidden.
            val strResend = context.getString(StringResources.common_resend)
            TextSpanBuilder().append(strResend)
                .appendColored(time.toString(), Color.parseColor("#D52667"))
                .append("s").into(binding.tvTimeCountDown)

            //点击再次发送验证码
            binding.resend.setOnClickListener {
                // This listener is reassigned on every tick, and the latest assignment replaces
                // the earlier ones.
                resend()
            }


        }

        /** 确保 Dialog 显示后能弹出软件盘 */
        Handler(Looper.getMainLooper()).postDelayed({
            // Posted 200 ms later on the main looper so the edit text can take focus once the
            // dialog window is showing.
            KeyboardUtils.showKeyboard(binding.vcCode.editText)
        }, 200)

    }

    override fun onStart() {
        super.onStart()
        //观察homeData的数据并显示在UI上
        homeDataObserver = LifecycleCollectObserver(
            state = Lifecycle.State.CREATED,
            owner = lifecycleOwner,
            flow = models.homeData,
            dialog = this
        ).also { lifecycleOwner.lifecycle.addObserver(it) }
    }

    override fun onStop() {
        super.onStop()
        homeDataObserver?.let {
            lifecycleOwner.lifecycle.removeObserver(it)
            it.onDestroy(lifecycleOwner)
        }
        homeDataObserver = null
    }

    /**开启倒计时处理程序*/
    private fun startDownTime() {
        // This runs on Main, so downTimer.value can be set directly. It posts 60, 59 … 0, waiting
        // one second after each value, for 61 values, and exits when time reaches -1.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            var time = 60
            do {
                downTimer.value = time
                time--
                delay(1000)
            } while (time >= 0)//倒计时结束
        }
    }

    /**
     * Requests a new code, then restarts the countdown from 60, which hides the resend row again.
     */
    fun resend(){
        models.resendVerifyCode()  //发送验证码
        startDownTime() //重新开始倒计时
    }

    class InputCompleteListener(
        private val binding: DialogCodeVerificationBinding,
        private val dialog: CodeVerificationDialog
    ) : VerificationCodeView.InputCompleteListener {
        override fun onInputComplete() {
            // Only input of exactly six characters proceeds; any other length is ignored.
            if (binding.vcCode.inputContent.length == 6) {
                //输入完成时，隐藏软件盘
                KeyboardUtils.hideKeyboard(binding.vcCode.editText)
                dialog.models.cancelAccount(binding.vcCode.inputContent)
                dialog.dismiss()
            }
        }
    }
    /**
     * Forwards owner lifecycle events to start or cancel collection, acting only on the pair that
     * matches state: CREATED uses onCreate/onDestroy, STARTED uses onStart/onStop, RESUMED uses
     * onResume/onPause. With CREATED, addObserver replays onCreate if the owner is already
     * created. removeObserver dispatches no events, so the dialog's onStop calls onDestroy by
     * hand.
     */
    private class LifecycleCollectObserver(
        private val state: Lifecycle.State,
        private val owner: LifecycleOwner,
        private val flow: Flow<HomeDateDto>,
        private val dialog: CodeVerificationDialog
    ) : DefaultLifecycleObserver {
        /**
         * The running collection, or null when none is active.
         */
        private var job: Job? = null

        override fun onCreate(owner: LifecycleOwner) {
            startCollection(state = Lifecycle.State.CREATED)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            cancelCollection(state = Lifecycle.State.CREATED)
        }

        override fun onResume(owner: LifecycleOwner) {
            startCollection(state = Lifecycle.State.RESUMED)
        }

        override fun onPause(owner: LifecycleOwner) {
            cancelCollection(state = Lifecycle.State.RESUMED)
        }

        override fun onStart(owner: LifecycleOwner) {
            startCollection(state = Lifecycle.State.STARTED)
        }

        override fun onStop(owner: LifecycleOwner) {
            cancelCollection(state = Lifecycle.State.STARTED)
        }

        private fun startCollection(state: Lifecycle.State) {
            if (this.state == state) {
                job = owner.lifecycleScope.launch {
                    flow.collect {
                        val account = when {
                            // A non-empty email takes precedence; otherwise the mobile value is
                            // shown with its own prefix.
                            !TextUtils.isEmpty(it.email) -> {
                                dialog.context.getString(StringResources.personal_logout_sent_email) + it.email
                            }
                            else -> {
                                dialog.context.getString(StringResources.personal_logout_sent_mobile) + it.mobile
                            }
                        }
                        // lifecycleScope runs on the main dispatcher, so the view can be updated
                        // here.
                        dialog.binding.tvCancelAccount.text = account
                    }
                }
            }
        }

        private fun cancelCollection(state: Lifecycle.State) {
            if (this.state == state) {
                job?.cancel()
                // Cleared so that a later start replaces the job instead of reusing a cancelled
                // one.
                job = null
            }
        }
    }
}
