package com.brivitra.mobile.aaf.user.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.helpers.Config
import app.helpers.findCountryByCode
import app.helpers.getCountryCode
import app.helpers.showCountryPicker
import app.res3.LayoutRes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.Utils
import com.brivitra.mobile.aaf.domain.user.databinding.FragmentForgetEmailLayoutBinding
import com.brivitra.mobile.aaf.service.charge.models.RegisterConstant
import com.brivitra.mobile.aaf.service.charge.models.RegisterDto
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import com.brivitra.mobile.aaf.utils.ui.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fragment where the user enters an email for the forgot-email flow, picks a country and sees an
 * error label when the request reports the target as not existing.
 */
class ForgetEmailFragment : Fragment(LayoutRes.fragment_forget_email_layout){
    private val binding by viewBinding(FragmentForgetEmailLayoutBinding::bind)
    /**
     * activityViewModels gives the instance held by the host activity, so emailText and
     * registerFlow are shared with whatever else uses that activity's UserViewModel.
     */
    private val models by activityViewModels<UserViewModel>()

    /**
     * Registers two view-lifecycle observers, one reacting to registerFlow and one to the country
     * prefix; each keeps its own job.
     */
    private fun initData() {
        val registerFlow = models.registerFlow
        // Because state is fixed at CREATED, only onCreate launches and only onDestroy cancels;
        // for example onResume calls launchOn(RESUMED), the equality check fails and nothing
        // happens.
        val state = Lifecycle.State.CREATED
        // Collects the flow only while the view lifecycle is in the given state.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Holds the running collector so cancelOn can stop it; null when nothing is
            // collecting.
            private var job: Job? = null

            private fun cancelOn(target: Lifecycle.State) {
                if (state == target) {
                    job?.cancel()
                    job = null
                }
            }

            private fun launchOn(target: Lifecycle.State) {
                if (state == target) {
                    // Launched in the view's lifecycleScope, so the coroutine is also cancelled
                    // when the view is destroyed, even apart from cancelOn.
                    job = viewLifecycleOwner.lifecycleScope.launch {
                        registerFlow.collect { data ->
                            if (data is RegisterDto.Error) {
                                if (data.code == RegisterConstant.CODE_TARGET_NO_EXIST)
                                    binding.tvEmailError.show()
                            }
                        }
                    }
                }
            }

            // addObserver delivers ON_CREATE to an observer added after that event, so this launch
            // still runs once for each view.
            override fun onCreate(owner: LifecycleOwner) {
                launchOn(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                cancelOn(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                cancelOn(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                launchOn(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                launchOn(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                cancelOn(Lifecycle.State.STARTED)
            }
        })

        // Config.instance.prefix has a writable value; initView and the country picker write it,
        // and this collector mirrors it into tvSelectCountry.
        val prefixFlow = Config.instance.prefix
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private var job: Job? = null

            private fun cancelOn(target: Lifecycle.State) {
                if (state == target) {
                    job?.cancel()
                    job = null
                }
            }

            private fun launchOn(target: Lifecycle.State) {
                if (state == target) {
                    job = viewLifecycleOwner.lifecycleScope.launch {
                        prefixFlow.collect {
                            // Runs for each emitted prefix, looking up the country by code and
                            // showing its name.
                            binding.tvSelectCountry.setText(findCountryByCode(it).name)
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                launchOn(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                cancelOn(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                cancelOn(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                launchOn(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                launchOn(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                cancelOn(Lifecycle.State.STARTED)
            }
        })
    }

    /**
     * Seeds the prefix from getCountryCode, sets email input, mirrors typing into the view model
     * and opens the picker on tap.
     */
    fun initView() {
        getCountryCode {
            // A null or empty code leaves the current prefix unchanged.
            if (!it.isNullOrEmpty() ) {
                Config.instance.prefix.value = it
            }
        }


        binding.etEmail.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)

        val etInput: TextView = binding.etEmail.etInput
        etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reads the whole text through getInputText instead of using s, so
                // models.emailText always holds the full current input.
                models.emailText.value = binding.etEmail.getInputText().toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.tvSelectCountry.setOnClickListener {
            requireActivity().showCountryPicker {
                // The chosen country goes into the shared prefix, which the second observer in
                // initData then displays.
                Config.instance.prefix.value = it.country
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so the input listeners and the prefix write from
        // getCountryCode are set up before the collectors are registered.
        initView()
        initData()
    }


    fun sendCode() {

        // An invalid email only marks the field as in error; no request is made.
        if (!Utils.emailValid(binding.etEmail.getInputText())) {
            binding.etEmail.setErrorState(true)

        } else {
            // Clears any earlier error mark before sending the request with the trimmed email as
            // verifyTarget.
            binding.etEmail.setErrorState(false)
            models.requestForgetVerifyCode(
                scence = RegisterConstant.SCENCE_FORGET_EMAIL,
                reCode = "",
                country = "86",
                verifyTarget = binding.etEmail.getInputText().toString().trim()
            )

        }
    }
}
