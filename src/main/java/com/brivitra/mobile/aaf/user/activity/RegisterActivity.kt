/*
 * Runs the sign-up screen: a ViewPager2 holds a phone form at position 0 and an email form at
 * position 1, and two tabs above it switch between them. The shared `page` field tracks the
 * current form. Tab clicks, swipes and the page-change callbacks all write it, and it decides
 * which fragment `confirm` calls and which message `errorExist` shows. A terms checkbox enables
 * the confirm button. The policy and sign-in texts are built as clickable spans. Register results
 * come back through the view model's `registerFlow`, which is collected in a coroutine: it opens
 * phone verification, shows an error dialog or closes the screen.
 */
package com.brivitra.mobile.aaf.user.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.Utils
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityRegisterLayoutBinding
import com.brivitra.mobile.aaf.service.charge.HttpConstants
import com.brivitra.mobile.aaf.service.charge.models.RegisterConstant
import com.brivitra.mobile.aaf.service.charge.models.RegisterDto
import com.brivitra.mobile.aaf.service.charge.withServerUrl
import com.brivitra.mobile.aaf.user.dialog.WebViewDialog
import com.brivitra.mobile.aaf.user.fragment.RegisterEmailFragment
import com.brivitra.mobile.aaf.user.fragment.RegisterPhoneFragment
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import com.obrito.lib.core.view.YYAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import res.R

@AndroidEntryPoint
class RegisterActivity :
    Hilt_RegisterActivity(R.layout.activity_register_layout) {

    private val binding: ActivityRegisterLayoutBinding by viewBinding(ActivityRegisterLayoutBinding::bind)
    /**
     * Both fragment fields are assigned in initAdapter, which initView calls first; `confirm`
     * dereferences them with `!!`, so any path that reaches `confirm` before initAdapter would
     * throw.
     */
    private var registerEmailFragment: RegisterEmailFragment? = null
    private var registerPhoneFragment: RegisterPhoneFragment? = null

    private val models: UserViewModel by viewModels()

    /**
     * 0 selects the phone form and 1 the email form, matching the adapter's fragment order.
     */
    var page = 0

    /**
     * Keeps the confirm button disabled and dimmed to 30% opacity until the terms checkbox is
     * ticked.
     */
    private fun checkRegister() {
        val isEnable = binding.cbCheck.isChecked
        binding.btConfirm.alpha = if (isEnable) {
            1.0f
        } else {
            .3f
        }
        binding.btConfirm.isEnabled = isEnable
    }

    internal fun errorExist() {
        // The message depends on the current form: 0 gives the mobile text and 1 the email text.
        val message = when (page) {
            0 -> {
                getString(R.string.login_already_register_mobile)
            }

            1 -> {
                getString(R.string.login_already_register_email)
            }

            else -> {
                ""
            }
        }
        YYAlertDialog.Builder(this)
            .setNegativeButton(getString(R.string.common_ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .setMessage(message)
            .setTitle(getString(R.string.login_already_register))
            .create()
            .show()
    }

    /**
     * Shows a fixed network-error dialog whose only button just dismisses it.
     */
    internal fun errorNetwork() {
        YYAlertDialog.Builder(this)
            .setNegativeButton(getString(R.string.common_ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .setMessage(getString(R.string.login_register_network_error))
            .setTitle(getString(R.string.login_register_network_error_title))
            .create()
            .show()
    }

    private fun initAdapter() {
        // FragmentStateAdapter tags the fragments it adds as "f" plus the item id, and the default
        // id is the position. After recreation, the restored phone and email fragments are
        // therefore reused instead of fresh, unattached instances.
        registerPhoneFragment =
            supportFragmentManager.findFragmentByTag("f0") as? RegisterPhoneFragment ?: RegisterPhoneFragment()
        registerEmailFragment =
            supportFragmentManager.findFragmentByTag("f1") as? RegisterEmailFragment ?: RegisterEmailFragment()
        val fragments = ArrayList<Fragment>()
        fragments.add(registerPhoneFragment!!)
        fragments.add(registerEmailFragment!!)
        // The list order fixes the positions: phone is 0 and email is 1.
        val registerAdapter = RegisterAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager.adapter = registerAdapter
        // This callback is removed again in onDestroy.
        binding.viewPager.registerOnPageChangeCallback(callback)
    }

    /**
     * Hands back the prebuilt instances instead of constructing a new fragment per position, so
     * `createFragment(1)` always returns the email fragment the activity holds.
     */
    class RegisterAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        var fragments: List<Fragment>,
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * Forwards each selection to pageSelect, which records the index; tab styling is updated by
     * the separate callback registered in initView.
     */
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            pageSelect(position)
        }
    }

    private fun initData() {
        // Prior registration data is cleared before the observers are attached, so this screen
        // starts from a clean state.
        models.clearRegisterInfo()

        models.observeRegisterAndHttpError()

        val registerFlow = models.registerFlow
        // The job is kept outside the observer so onDestroy can cancel the same collection that
        // onCreate started.
        var job: Job? = null

        // Collect the register results while the activity is at least CREATED
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                job = lifecycleScope.launch {
                    // Each RegisterDto emitted by the view model is dispatched by type; types not
                    // listed are ignored.
                    registerFlow.collect {
                        when (it) {
                            is RegisterDto.SendSuccess -> {
                                // A SendSuccess result moves on to the phone verification screen.
                                nextStep()
                            }

                            is RegisterDto.Error -> {
                                // Only the target-exists and network codes show a dialog; any
                                // other error code is dropped silently.
                                when (it.code) {
                                    RegisterConstant.CODE_TARGET_EXIST -> errorExist()
                                    RegisterConstant.CODE_NETWORK_ERROR -> errorNetwork()
                                }
                            }

                            is RegisterDto.RegisterUserSuccess -> {
                                // A completed registration closes this screen.
                                finish()
                            }

                            else -> {}
                        }
                    }
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                job?.cancel()
                job = null
            }
        })

        // 处理加载状态
        collectLoading(this, models.sessionState)
    }

    private fun initPolicy() {
        // 服务条款和隐私政策设置
        val s = getString(R.string.login_accept)
        val s2 = getString(R.string.personal_service_policy)
        val s3 = getString(R.string.personal_privacy_policy)
        val s4 = "$s $s2 & $s3"
        val ss = SpannableStringBuilder(s4)

        val spanServiceIndex = s4.indexOf(s2)
        val spanServiceEndIndex = spanServiceIndex + s2.length
        ss.setSpan(
            UnderlineSpan(),
            spanServiceIndex,
            spanServiceEndIndex,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        ss.setSpan(
            StyleSpan(Typeface.BOLD),
            spanServiceIndex,
            spanServiceEndIndex,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        val spanPrivacyIndex = s4.indexOf(s3)
        val spanPrivacyEndIndex = spanPrivacyIndex + s3.length
        ss.setSpan(
            UnderlineSpan(),
            spanPrivacyIndex,
            spanPrivacyEndIndex,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        ss.setSpan(
            StyleSpan(Typeface.BOLD),
            spanPrivacyIndex,
            spanPrivacyEndIndex,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Opens the terms page in a WebView dialog. The URL is the server's terms path plus a
        // `language` query taken from Utils.getWebLanguage().
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url =
                    withServerUrl(HttpConstants.TERMS_OF_SERVICE) + "?language=" + Utils.getWebLanguage()
                WebViewDialog(
                    this@RegisterActivity,
                    getString(R.string.personal_service_policy),
                    url
                ).show()
            }

            // Replaces the default link colour with the app's dark text colour while keeping the
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = getColor(R.color.color_2b2b34)
                ds.isUnderlineText = true
            }
        }, spanServiceIndex, spanServiceEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        // Same as the terms link, but loads the privacy path and uses the privacy title.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url =
                    withServerUrl(HttpConstants.PRIVACY_POLICY) + "?language=" + Utils.getWebLanguage()
                WebViewDialog(
                    this@RegisterActivity,
                    getString(R.string.login_privacy_policy),
                    url
                ).show()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = getColor(R.color.color_2b2b34)
                ds.isUnderlineText = true
            }
        }, spanPrivacyIndex, spanPrivacyEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacy.text = ss

        // 登录提示设置
        val s5 = getString(R.string.login_have_account)
        val s6 = getString(R.string.login_sign_in)
        val s7 = "$s5 $s6"
        val ss1 = SpannableStringBuilder(s7)

        // Applies the same first-occurrence span logic to the sign-in word at the end of s7.
        val spanSignIndex = s7.indexOf(s6)
        val spanSignEndIndex = spanSignIndex + s6.length
        ss1.setSpan(UnderlineSpan(), spanSignIndex, spanSignEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        ss1.setSpan(StyleSpan(Typeface.BOLD), spanSignIndex, spanSignEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        ss1.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Tapping sign-in simply closes this activity.
                finish()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = getColor(R.color.color_2b2b34)
                ds.isUnderlineText = true
            }
        }, spanSignIndex, spanSignEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        binding.tvSignIn.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSignIn.text = ss1
    }

    internal fun nextStep() {
        PhoneVerifyActivity.start(this)
    }

    /**
     * The tabs are restyled first, then the pager animates to `page`; the pager's own callbacks
     * then record the same index again.
     */
    private fun switchPager() {
        updateSwitchPager()
        binding.viewPager.setCurrentItem(page, true)
    }

    /**
     * The selected tab gets the blue gradient and white text; the other tab gets a white
     * background and dark text.
     */
    private fun updateSwitchPager() {
        if (page == 0) {
            binding.tvPhone.setBackgroundResource(R.drawable.gradient_blue_r12)
            binding.tvPhone.setTextColor(Color.WHITE)
            binding.tvEmail.setBackgroundColor(Color.WHITE)
            binding.tvEmail.setTextColor(getColor(R.color.color_2b2b34))
        } else {
            binding.tvPhone.setBackgroundColor(Color.WHITE)
            binding.tvPhone.setTextColor(getColor(R.color.color_2b2b34))
            binding.tvEmail.setTextColor(Color.WHITE)
            binding.tvEmail.setBackgroundResource(R.drawable.gradient_blue_r12)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the callback that initAdapter registered.
        binding.viewPager.unregisterOnPageChangeCallback(callback)
    }

    /**
     * Besides recording the index, it sets currentItem, which is already that position when called
     * from onPageSelected.
     */
    fun pageSelect(page: Int) {
        this.page = page
        binding.viewPager.currentItem = page
    }

    fun confirm() {
        // Page 1 sends the email code; any other value falls back to the phone form.
        if (page == 1) {
            registerEmailFragment!!.sendCode()
        } else {
            registerPhoneFragment!!.sendCode()
        }
    }

    fun initView() {
        // initAdapter must run before switchPager, because switchPager moves the pager, which
        // needs its adapter.
        initAdapter()

        initPolicy()

        switchPager()

        // UI事件监听
        binding.tvPhone.setOnClickListener {
            page = 0
            switchPager()
        }

        binding.tvEmail.setOnClickListener {
            page = 1
            switchPager()
        }

        binding.btConfirm.setOnClickListener { confirm() }

        binding.titleView.commonTitle(this)

        // Swipes change the page without a tab click, so this callback keeps `page` and the tab
        // styling in step.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                page = position
                updateSwitchPager()
            }
        })

        binding.cbCheck.setOnCheckedChangeListener { _, _ ->
            checkRegister()
        }
        // The listener only fires on later changes, so the initial checkbox state is applied here
        // once.
        checkRegister()
    }
}
