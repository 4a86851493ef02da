/*
 * Phone registration screen that shows a country dialing prefix, lets the user change it, and
 * validates the typed number before asking the shared UserViewModel for a verification code. The
 * prefix lives in the Config.instance.prefix flow: the country code from CountryPicker and the
 * picker's selection both write to it. A view-lifecycle observer collects the flow into the
 * country label. sendCode reads the binding, so it must run only while the view exists.
 */
package com.brivitra.mobile.aaf.user.fragment

import android.view.View
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.helpers.Config
import app.helpers.CountryPicker
import app.res3.DrawableRes
import app.res3.LayoutRes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.Utils
import com.brivitra.mobile.aaf.domain.user.databinding.FragmentRegisterPhoneLayoutBinding
import com.brivitra.mobile.aaf.charging.bean.CountryBean
import com.brivitra.mobile.aaf.service.charge.models.RegisterConstant
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import com.brivitra.mobile.aaf.utils.ui.hide
import com.brivitra.mobile.aaf.utils.ui.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RegisterPhoneFragment : Fragment(LayoutRes.fragment_register_phone_layout) {

    /**
     * Bound to the fragment's view, so it is usable only between onViewCreated and view
     * destruction.
     */
    private val binding by viewBinding(FragmentRegisterPhoneLayoutBinding::bind)


    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance.
     */
    private val models by activityViewModels<UserViewModel>()


    fun initView() {
        // A null or empty code is ignored, so the current prefix stays shown.
        CountryPicker.getCountryCode(PhoneInputSetter)
        binding.selectSelectCountryText.setOnClickListener {
            CountryPicker.showCountryPicker(requireActivity(), false, CountrySelectListener)
        }
        val prefix = Config.instance.prefix
        val lifecycleOwner = viewLifecycleOwner
        // Each start or stop helper acts only when its argument equals this value, so with CREATED
        // only onCreate and onDestroy do anything. For example, onResume passes RESUMED, which
        // does not match, so no second collector is launched.
        val state = Lifecycle.State.CREATED
        // Collects the prefix while the view lifecycle is in the given state
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private var job: Job? = null

            private fun stopCollecting(current: Lifecycle.State) {
                if (state == current) {
                    job?.cancel()
                    job = null
                }
            }

            private fun startCollecting(current: Lifecycle.State) {
                if (state == current) {
                    // Launched in the view lifecycle scope, which is also cancelled when the view
                    // is destroyed.
                    job = lifecycleOwner.lifecycleScope.launch {
                        prefix.collect {
                            // For a prefix value of "1" the label reads "+ 1".
                            binding.selectSelectCountryText.text = "+ ${it}"
                        }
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
    }

    object PhoneInputSetter : Function1<String?, Unit> {
        override fun invoke(countryCode: String?) {
            if (!countryCode.isNullOrEmpty()) {
                Config.instance.prefix.value = countryCode
            }
        }
    }

    object CountrySelectListener : Function1<CountryBean.ListBean, Unit> {
        override fun invoke(item: CountryBean.ListBean) {
            Config.instance.prefix.value = item.country.toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun sendCode() {
        val phone = binding.phoneInput
        // Validation checks the untrimmed text, while the request below sends the trimmed text.
        if (!Utils.phoneValid(phone.text.toString())) {
            // An invalid number gets the error border and message, and no request is sent.
            phone.setBackgroundResource(DrawableRes.shape_border_d52667_r8)
            binding.tvPhoneError.show()
            return
        }
        // A valid number resets the border and hides the error before the request.
        phone.setBackgroundResource(DrawableRes.shape_border_f2f5f7_r8)
        binding.tvPhoneError.hide()
        models.requestVerifyCodeBeforeFind(
            RegisterConstant.SCENCE_REGISTER_PHONE,
            Config.instance.prefix.value,
            null,
            phone.text.toString().trim()
        )
    }

}
