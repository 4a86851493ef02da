/*
 * Lets the user enter a phone number and pick a country dialling prefix, then request a
 * verification code for the forget-phone scenario. The prefix lives in the shared
 * Config.instance.prefix flow: startup or the country picker writes it, a collector tied to the
 * view lifecycle shows it on the country label, and sendCode reads its current value. Typed text
 * goes into the activity-scoped UserViewModel. An error from that model's registerFlow with code
 * CODE_TARGET_NO_EXIST shows the phone error label, which sendCode hides again on valid input.
 */
package com.brivitra.mobile.aaf.user.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.helpers.Config
import app.helpers.CountryPicker
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.Utils
import com.brivitra.mobile.aaf.domain.user.R
import com.brivitra.mobile.aaf.domain.user.databinding.FragmentForgetPhoneLayoutBinding
import com.brivitra.mobile.aaf.service.charge.models.RegisterConstant
import com.brivitra.mobile.aaf.service.charge.models.RegisterDto
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import com.brivitra.mobile.aaf.utils.ui.ViewUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ForgetPhoneFragment : Fragment(R.layout.fragment_forget_phone_layout) {

    /**
     * Bound from the fragment's view, so it is only read from onViewCreated onward, including
     * inside the lifecycle-bound collectors below.
     */
    internal val binding by viewBinding(FragmentForgetPhoneLayoutBinding::bind)

    /**
     * Scoped to the host activity, so phoneText and registerFlow are shared with other fragments
     * of that activity.
     */
    private val models: UserViewModel by activityViewModels()

    fun initView() {
        val binding = this.binding
        // Seeds the prefix at startup; a null or empty code such as "" falls back to "86".
        CountryPicker.getCountryCode { code ->
            Config.instance.prefix.value = if (code.isNullOrEmpty()) "86" else code
        }
        binding.tvSelectSelectCountry.setOnClickListener {
            CountryPicker.showCountryPicker(requireActivity(), false) {
                // Overwrites the shared prefix; the collector below then redraws the label without
                // further calls here.
                Config.instance.prefix.value = it.country.toString()
            }
        }
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Pushes the whole current text, not the change, on every edit, so the view model
                // always holds the full number.
                models.phoneText.value = binding.etPhone.text.toString()
            }
        })
        val prefix = Config.instance.prefix
        // With state CREATED only onCreate and onDestroy start and stop the job; the other
        // callbacks fall through. The observer follows the view lifecycle, so collection begins
        // once the view is created and ends when the view is destroyed.
        val state = Lifecycle.State.CREATED
        // Collects only while the lifecycle is in the given state, cancelled when it leaves it
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Holds the running collection so stopIn can cancel it; null while nothing is
            // collecting.
            var job: Job? = null

            fun stopIn(current: Lifecycle.State) {
                if (state == current) {
                    job?.cancel()
                    job = null
                }
            }

            fun startIn(current: Lifecycle.State) {
                if (state == current) {
                    job = viewLifecycleOwner.lifecycleScope.launch {
                        prefix.collect {
                            // A prefix of "86" is shown as "+ 86".
                            binding.tvSelectSelectCountry.text = "+ ${it}"
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                startIn(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                stopIn(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                stopIn(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                startIn(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                startIn(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                stopIn(Lifecycle.State.STARTED)
            }
        })
    }

    /**
     * initView runs before initData, so input listeners and the prefix label are set up before
     * error results are observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        val registerFlow = models.registerFlow
        // Same pattern as in initView: with CREATED, collection runs from view creation until view
        // destruction.
        val state = Lifecycle.State.CREATED
        // Collects only while the view lifecycle is in the given state, cancelled when it leaves it
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            var job: Job? = null

            fun stopIn(current: Lifecycle.State) {
                if (state == current) {
                    job?.cancel()
                    job = null
                }
            }

            fun startIn(current: Lifecycle.State) {
                if (state == current) {
                    job = viewLifecycleOwner.lifecycleScope.launch {
                        registerFlow.collect {
                            // Only the Error case is handled; any other value is ignored.
                            when (it) {
                                is RegisterDto.Error -> {
                                    // Only a missing-target code reveals the phone error label;
                                    // other error codes leave the UI unchanged.
                                    when (it.code) {
                                        RegisterConstant.CODE_TARGET_NO_EXIST -> {
                                            ViewUtils.show(binding.tvPhoneError)
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                startIn(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                stopIn(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                stopIn(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                startIn(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                startIn(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                stopIn(Lifecycle.State.STARTED)
            }
        })
    }

    fun sendCode() {
        // Validation decides both the styling and whether any request is made at all.
        if (Utils.phoneValid(binding.etPhone.text.toString())) {
            // Restores the normal border and clears any earlier error before the request goes out.
            binding.etPhone.setBackgroundResource(R.drawable.shape_border_f2f5f7_r8)
            ViewUtils.hide(binding.tvPhoneError)
            // reCode takes the prefix at call time, e.g. "86"; country is always sent empty and
            // the number is trimmed.
            models.requestForgetVerifyCode(RegisterConstant.SCENCE_FORGET_PHONE, reCode = Config.instance.prefix.value, country = "", verifyTarget = binding.etPhone.text.toString().trim())
        } else {
            // Invalid input gets the error border and label and sends no request.
            binding.etPhone.setBackgroundResource(R.drawable.shape_border_d52667_r8)
            ViewUtils.show(binding.tvPhoneError)
        }
    }
}
