/*
 * Runs a two-tab password-recovery screen in which a ViewPager2 shows a phone fragment at position
 * 0 and an email fragment at position 1. Tab clicks and swipes both write `page`, and that value
 * picks the tab styling, whether the confirm button is enabled, and which fragment's sendCode
 * runs. UserViewModel flows are collected through a lifecycle-bound helper. A send-success result
 * opens PhoneVerifyActivity and closes this screen, a network-error code shows a dialog, and every
 * text change re-checks the button. onCreate builds the pager and fragment references before it
 * starts any collection.
 */
package com.brivitra.mobile.aaf.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import by.kirich1409.viewbindingdelegate.viewBinding

import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.domain.user.R
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityForgetPasswordLayoutBinding
import com.brivitra.mobile.aaf.service.charge.models.RegisterConstant
import com.brivitra.mobile.aaf.service.charge.models.RegisterDto
import com.brivitra.mobile.aaf.user.fragment.ForgetEmailFragment
import com.brivitra.mobile.aaf.user.fragment.ForgetPhoneFragment
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import com.obrito.lib.core.view.YYAlertDialog

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ForgetPasswordActivity : Hilt_ForgetPasswordActivity(R.layout.activity_forget_password_layout) {

    /**
     * Holds 0 for the phone tab and 1 for the email tab. It is written by the tab clicks and by
     * onPageSelected, and read by the button check, the tab styling and confirm().
     */
    var page = 0
    private val binding by viewBinding(ActivityForgetPasswordLayoutBinding::bind)
    private val models by viewModels<UserViewModel>()
    private var forgetPhoneFragment: ForgetPhoneFragment? = null
    private var forgetEmailFragment: ForgetEmailFragment? = null

    private fun initAdapter() {
        val fragments = ArrayList<Fragment>()
        // Reuses a ForgetPhoneFragment that the fragment manager already holds under tag "f0",
        // such as after recreation, so confirm() reaches that existing instance; otherwise it
        // creates a new one.
        forgetPhoneFragment =
            supportFragmentManager.findFragmentByTag("f0") as? ForgetPhoneFragment ?: ForgetPhoneFragment()
        // The insertion order fixes the position mapping that `page` relies on: 0 is phone and 1
        // is email.
        fragments.add(forgetPhoneFragment!!)
        forgetEmailFragment =
            supportFragmentManager.findFragmentByTag("f1") as? ForgetEmailFragment ?: ForgetEmailFragment()
        fragments.add(forgetEmailFragment!!)
        binding.viewPager.adapter =
            RegisterActivity.RegisterAdapter(supportFragmentManager, lifecycle, fragments)

        binding.viewPager.registerOnPageChangeCallback(callback)
    }

    private fun initData() {
        models.clearRegisterInfo()
        models.observeRegisterAndHttpError()
        // With CREATED, collection starts on ON_CREATE and is cancelled on ON_DESTROY. addObserver
        // replays the events up to the current state, so calling this during onCreate still starts
        // it.
        models.registerFlow.collectWhile(this, Lifecycle.State.CREATED) {
            when (it) {
                is RegisterDto.SendSuccess -> {
                    PhoneVerifyActivity.start(this)
                    // Closes this screen so that going back from verification skips the recovery
                    // form.
                    finish()
                }

                is RegisterDto.Error -> {
                     // Only the network-error code shows a dialog here; every other error code is
                     // ignored by this screen.
                     if (it.code == RegisterConstant.CODE_NETWORK_ERROR) {
                        errorNetwork()
                    }
                }

                else -> {}
            }
        }
        // Each emission of either text re-evaluates the confirm button for the current page.
        models.emailText.collectWhile(this, Lifecycle.State.CREATED) {
            updateContinueBtn()
        }
        models.phoneText.collectWhile(this, Lifecycle.State.CREATED) {
            updateContinueBtn()
        }
        collectLoading(models.sessionState)
    }

    /**
     * Collects this flow from the moment the lifecycle reaches [state] until it falls below it again.
     */
    private inline fun <T> Flow<T>.collectWhile(
        lifecycleOwner: LifecycleOwner,
        state: Lifecycle.State,
        crossinline action: suspend (T) -> Unit
    ) {
        // Captured because inside the observer object `this` refers to the observer, not the flow.
        val flow = this
        // Each callback passes its own state, and start and stop act only when that state equals
        // `state`. With CREATED, only onCreate starts and only onDestroy stops. With STARTED,
        // onStart and onStop are the pair, and with RESUMED, onResume and onPause are.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private var job: Job? = null

            private fun stop(target: Lifecycle.State) {
                if (state == target) {
                    // Clearing the reference lets a later matching start launch a new collector
                    // instead of keeping a cancelled job.
                    job?.cancel()
                    job = null
                }
            }

            private fun start(target: Lifecycle.State) {
                if (state == target) {
                    // Each start launches a fresh collector in lifecycleScope, which is itself
                    // cancelled when the owner is destroyed.
                    job = lifecycleOwner.lifecycleScope.launch {
                        flow.collect { action(it) }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                start(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                stop(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                stop(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                start(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                start(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                stop(Lifecycle.State.STARTED)
            }
        })
    }

    fun initView() {
        initAdapter()
        // Applies the initial page 0, so the screen opens on the phone tab with matching styling
        // and button state.
        switchPager()
        binding.apply {
            phoneText.setOnClickListener {
                page = 0
                switchPager()
            }
            emailText.setOnClickListener {
                page = 1
                switchPager()
            }
            confirmButton.setOnClickListener {
                confirm()
            }
            titleView.commonTitle(this@ForgetPasswordActivity)
            viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                // setCurrentItem from switchPager also lands here, so a tab click runs the styling
                // and the button update a second time for the same page.
                override fun onPageSelected(position: Int) {
                    page = position
                    updatePagerUI()
                    updateContinueBtn()
                }
            })
        }
        checkRegister()
    }

    private fun checkRegister() {
    }

    private fun updateContinueBtn() {
        // && binds tighter than ||. The button is enabled when emailText is non-empty on page 1,
        // or when phoneText is non-empty on page 0.
        if (models.emailText.value != "" && page == 1 || models.phoneText.value != "" && page == 0) {
            this.binding.confirmButton.alpha = 1f
            this.binding.confirmButton.isEnabled = true
        } else {
            // Example: with page 1, a filled phone number and an empty email, neither side of the
            // condition holds, so the button is dimmed to 0.3 and disabled.
            this.binding.confirmButton.alpha = 0.3f
            this.binding.confirmButton.isEnabled = false
        }
    }

    private fun updatePagerUI() {
        if (page == 0) {
            binding.phoneText.setBackgroundResource(R.drawable.gradient_blue_r12)
            // -0x1 is the ARGB int 0xFFFFFFFF, which is opaque white. The active tab gets the
            // gradient background with white text, and the inactive one a white background with
            // dark text.
            binding.phoneText.setTextColor(-0x1)
            binding.emailText.setBackgroundColor(-0x1)
            binding.emailText.setTextColor(getColor(R.color.color_2b2b34))
        } else {
            binding.phoneText.setBackgroundColor(-0x1)
            binding.phoneText.setTextColor(getColor(R.color.color_2b2b34))
            binding.emailText.setTextColor(-0x1)
            binding.emailText.setBackgroundResource(R.drawable.gradient_blue_r12)
        }
    }

    private fun switchPager() {
        updatePagerUI()
        // Passing true animates the scroll to the selected page.
        binding.viewPager.setCurrentItem(page, true)
        updateContinueBtn()
    }

    fun confirm() {
        // Any page other than 1 sends through the phone fragment. Both references are set only in
        // initAdapter, so this requires initView to have run first.
        if (page == 1) {
            forgetEmailFragment!!.sendCode()
        } else {
            forgetPhoneFragment!!.sendCode()
        }
    }

    private val callback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must come first: it creates the fragment references and pager that the
        // collectors and confirm() depend on.
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the page callback that initAdapter registered.
        binding.viewPager.unregisterOnPageChangeCallback(callback)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are passed, so a new instance always starts on the phone tab.
            val intent = Intent(context, ForgetPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }

    internal fun errorNetwork() {
        // A single OK button, set as the negative button, just dismisses the dialog; the network
        // error title and message come from string resources.
        YYAlertDialog.Builder(this).setNegativeButton(getString(R.string.common_ok)) {
            dialog, _ ->
            dialog.dismiss()
        }.setMessage(
            getString(R.string.login_register_network_error)
        ).setTitle(
            getString(R.string.login_register_network_error_title)
        ).create().show()
    }
}
