/*
 * Shows an email registration form with a country selector, keeps the country label in sync with a
 * shared prefix value in `Config`, and asks the shared `UserViewModel` for a verification code.
 * `initView` runs from `onViewCreated`, seeds the prefix from `getCountryCode` and wires the
 * picker to write that prefix. A view-lifecycle observer collects the prefix into the label.
 * `sendCode` validates the email before requesting a code.
 */
package com.brivitra.mobile.aaf.user.fragment

import android.os.Bundle
import android.text.InputType
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import com.brivitra.mobile.aaf.charging.utils.Utils
import com.brivitra.mobile.aaf.domain.user.R
import com.brivitra.mobile.aaf.domain.user.databinding.FragmentRegisterEmailLayoutBinding
import com.brivitra.mobile.aaf.service.charge.models.RegisterConstant
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel

import app.helpers.Config
import app.helpers.findCountryByCode
import app.helpers.getCountryCode
import app.helpers.showCountryPicker

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RegisterEmailFragment: Fragment(R.layout.fragment_register_email_layout) {

    val binding by viewBinding(FragmentRegisterEmailLayoutBinding::bind)
    /**
     * Scoped to the activity, so other fragments of the same activity share this `UserViewModel`
     * instance.
     */
    private val models by activityViewModels<UserViewModel>()

    fun initView() {
        getCountryCode {
            // A null or empty code leaves any earlier prefix in place.
            if (!it.isNullOrEmpty()) {
                Config.instance.prefix.value = it
            }
        }
        binding.emailInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        binding.emailInput.rootView.setPadding(0,0,0,0)
        binding.selectCountryText.setOnClickListener {
            // The picker only writes the prefix; the label changes through the collector set up
            // below.
            requireActivity().showCountryPicker(
                callback = { country ->
                    Config.instance.prefix.value = country.country.toString()
                }
            )
        }

        val prefix = Config.instance.prefix
        val lifecycleOwner = viewLifecycleOwner
        // Only `onCreate` and `onDestroy` pass this state, so collection runs from view creation
        // until view destruction.
        val collectState = Lifecycle.State.CREATED
        // Collects the selected country code only while the view lifecycle is in the created state
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            private var job: Job? = null

            // For example, `onStart` passes STARTED, which differs from CREATED, so the call
            // returns Unit and launches nothing.
            private fun startCollection(state: Lifecycle.State) = if (state == collectState) {
                job = lifecycleOwner.lifecycleScope.launch {
                    prefix.collect {
                        // The current prefix is emitted on collection, so the label is filled at
                        // once and then updated on each new code.
                        binding.selectCountryText.text = it.findCountryByCode().name

                    }
                }
            } else Unit

            private fun cancelCollection(state: Lifecycle.State) = if (state == collectState) {
                job?.cancel()
                // Clearing the reference means a later `cancelCollection` has nothing left to
                // cancel.
                job = null
            } else Unit

            override fun onCreate(owner: LifecycleOwner) = startCollection(Lifecycle.State.CREATED)
            override fun onDestroy(owner: LifecycleOwner) = cancelCollection(Lifecycle.State.CREATED)
            override fun onPause(owner: LifecycleOwner) = cancelCollection(Lifecycle.State.RESUMED)
            override fun onResume(owner: LifecycleOwner) = startCollection(Lifecycle.State.RESUMED)
            override fun onStart(owner: LifecycleOwner) = startCollection(Lifecycle.State.STARTED)
            override fun onStop(owner: LifecycleOwner) = cancelCollection(Lifecycle.State.STARTED)

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun sendCode() {
        // Validation checks the untrimmed text, while the request below sends the trimmed text.
        if (!Utils.emailValid(binding.emailInput.getInputText())) {
            binding.emailInput.setErrorState(true)
            return
        } else {
            binding.emailInput.setErrorState(false)
        }
        // The request uses the prefix value as it stands at the moment of the call.
        models.requestVerifyCodeBeforeFind(
            RegisterConstant.SCENCE_REGISTER_EMAIL,
            "",
            Config.instance.prefix.value,
            binding.emailInput.getInputText().toString().trim()
        )
    }
}
