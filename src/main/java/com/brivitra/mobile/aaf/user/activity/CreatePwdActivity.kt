/*
 * Lets the user enter a password twice and submits it through UserViewModel, either as a
 * registration or as a password recovery, depending on the view model's sceneCode. onCreate runs
 * initView first, which wires the two password fields, their show/hide toggles and the submit
 * button. It then runs initData, which starts observing the view model's results. A button tap
 * goes through checkError before register calls the view model, and the outcome arrives later on
 * registerFlow, whose collector either shows a toast or passes the scene to onSuccess. A title
 * tap, a back press and a successful result all call clearRegisterInfo on the view model.
 */
package com.brivitra.mobile.aaf.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.Utils
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.domain.user.R
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityCreatePwdLayoutBinding
import com.brivitra.mobile.aaf.service.charge.models.RegisterConstant
import com.brivitra.mobile.aaf.service.charge.models.RegisterDto
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import com.brivitra.mobile.aaf.utils.ui.hide
import com.brivitra.mobile.aaf.utils.ui.show
import com.brivitra.mobile.aaf.utils.ui.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreatePwdActivity : Hilt_CreatePwdActivity(R.layout.activity_create_pwd_layout) {

    companion object {
        /**
         * Starts the screen with no extras, so the flow to run is not carried in the Intent but
         * read from the view model's sceneCode.
         */
        fun start(context: Context) {
            val intent = Intent(context, CreatePwdActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val models by viewModels<UserViewModel>()
    private val binding by viewBinding(ActivityCreatePwdLayoutBinding::bind)

    /**
     * Holds the current show/hide state of each field's text. Both start false to match
     * setInputVisible(false) in initView, and each is flipped by its field's image click.
     */
    private var pwdVisible = false
    private var confirmVisible = false

    /**
     * Returns true when the input has an error, so callers go ahead only on false. The rule check
     * runs before the match check, so on a mismatch the match error overwrites the password
     * field's message. For example, "abc" against "abd" ends with both fields flagged and both
     * showing the match error.
     */
    private fun checkError(): Boolean {
        val pwdText = binding.etPwd.getInputText()
        val confirmPwdTxt = binding.confirmPwdEdit.getInputText()
        var valid = true
        if (!Utils.passwordValid(pwdText)) {
            binding.etPwd.setErrorMsg(getString(R.string.login_password_rule_err))
            binding.etPwd.setErrorState(true)
            valid = false
        } else {
            binding.etPwd.setErrorState(false)
        }
        if (pwdText != confirmPwdTxt) {
            binding.etPwd.setErrorMsg(getString(R.string.login_password_match_err))
            binding.confirmPwdEdit.setErrorMsg(getString(R.string.login_password_match_err))
            binding.etPwd.setErrorState(true)
            binding.confirmPwdEdit.setErrorState(true)
            valid = false
        } else {
            // Even when the two texts match, a field's error is cleared only if its text passes
            // the rule. So a matching but rule-breaking pair leaves the password field flagged
            // with the rule message set above.
            if (Utils.passwordValid(pwdText)) {
                binding.etPwd.setErrorState(false)
            }
            // The confirm field never gets the rule error itself, but a flag left from an earlier
            // mismatch stays until its text passes the rule.
            if (Utils.passwordValid(confirmPwdTxt)) {
                binding.confirmPwdEdit.setErrorState(false)
            }
        }
        // Shows the general tip whenever either check failed, and hides it otherwise.
        if (!valid) {
            binding.tvUsualTip.show()
        } else {
            binding.tvUsualTip.hide()
        }
        return !valid
    }

    fun initView() {
        binding.titleView.commonTitle(this)
        // Tapping the title bar leaves the screen and drops the pending registration data held by
        // the view model.
        binding.titleView.setOnClickListener {
            models.clearRegisterInfo()
            finish()
        }
        // Both fields start as masked password input. Their eye icons are swapped between ic_show
        // and ic_hide as the matching visibility flag flips.
        binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.etPwd.setInputVisible(false)
        binding.confirmPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.confirmPwdEdit.setInputVisible(false)
        binding.etPwd.setImageClick {
            pwdVisible = !pwdVisible
            binding.etPwd.setInputVisible(pwdVisible)
            binding.etPwd.setImage(Utils.getDrawable(if (pwdVisible) R.mipmap.ic_show else R.mipmap.ic_hide))
        }

        binding.confirmPwdEdit.setImageClick {
            confirmVisible = !confirmVisible
            binding.confirmPwdEdit.setInputVisible(confirmVisible)
            binding.confirmPwdEdit.setImage(Utils.getDrawable(if (confirmVisible) R.mipmap.ic_show else R.mipmap.ic_hide))
        }

        binding.registerButton.setOnClickListener {
            register()
        }

        // Every branch, the else included, yields the same login_register text, so the label does
        // not vary with the scene code.
        val registerButtonText: String = when (models.sceneCode) {
            RegisterConstant.SCENCE_REGISTER_PHONE -> {
                getString(R.string.login_register)
            }

            RegisterConstant.SCENCE_FORGET_PHONE -> {
                getString(R.string.login_register)
            }

            RegisterConstant.SCENCE_REGISTER_EMAIL -> {
                getString(R.string.login_register)
            }

            RegisterConstant.SCENCE_FORGET_EMAIL -> {
                getString(R.string.login_register)
            }

            else -> {
                getString(R.string.login_register)
            }
        }
        binding.registerButton.text = registerButtonText
    }

    /**
     * Back also clears the view model's registration data, after the default handling runs.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        models.clearRegisterInfo()
    }

    private fun phoneRecover(phone: String?) {
        finish()
    }

    private fun phoneRegister() {
    }

    private fun emailRecover(email: String?) {
        finish()
    }

    private fun emailRegister(email: String?) {
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        models.observeRegisterAndHttpError()
        collectLoading(models.sessionState)

        // Results of register and findPassword reach the screen through this flow. Only
        // RegisterUserSuccess items and errors with code 2 change the UI.
        val registerFlow = models.registerFlow
        // Because collectState is CREATED, only the observer's onCreate and onDestroy pass a
        // matching state. The start, resume, pause and stop callbacks do nothing, so collection
        // runs from creation until destruction, including while the screen is in the background.
        val collectState = Lifecycle.State.CREATED
        // Collects while the lifecycle is in collectState and cancels when it leaves it
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            private var job: Job? = null

            private fun cancelCollect(state: Lifecycle.State) {
                if (collectState == state) {
                    job?.cancel()
                    job = null
                }
            }

            private fun startCollect(state: Lifecycle.State) {
                if (collectState == state) {
                    job = lifecycleScope.launch {
                        registerFlow.collect {
                            when(it) {
                                is RegisterDto.RegisterUserSuccess -> {
                                    // A reply marked unsuccessful only shows a generic failure
                                    // toast. return@collect ends the handling of this one item,
                                    // not the collection, so later results are still processed.
                                    if (!it.registerUserDto.success) {
                                        showToast(R.string.common_operation_failed)
                                        return@collect
                                    }
                                    models.clearRegisterInfo()
                                    onSuccess(it.registerUserDto.scence)
                                }

                                is RegisterDto.Error ->{
                                    // Only code 2 has its message shown; errors with any other
                                    // code are dropped without feedback.
                                    when(it.code) {
                                        2 -> {
                                            showToast(it.message)
                                            return@collect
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
                startCollect(Lifecycle.State.CREATED)
            }

            override fun onStart(owner: LifecycleOwner) {
                startCollect(Lifecycle.State.STARTED)
            }

            override fun onResume(owner: LifecycleOwner) {
                startCollect(Lifecycle.State.RESUMED)
            }

            override fun onPause(owner: LifecycleOwner) {
                cancelCollect(Lifecycle.State.RESUMED)
            }

            override fun onStop(owner: LifecycleOwner) {
                cancelCollect(Lifecycle.State.STARTED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                cancelCollect(Lifecycle.State.CREATED)
            }
        })
    }

    /**
     * Maps the scene carried in the success reply to the text shown by ResultActivity. Both forget
     * scenes get a title and a null message, while the two register scenes and any unknown scene
     * get the register title and message. The result screen is started before this one finishes.
     */
    fun onSuccess(scence: String) {
        val title: String
        var message: String? = null
        when (scence) {
            RegisterConstant.SCENCE_REGISTER_PHONE -> {
                phoneRegister()
                title = getString(R.string.register_result_title)
                message = getString(R.string.register_result_message)
            }

            RegisterConstant.SCENCE_FORGET_PHONE, RegisterConstant.SCENCE_FORGET_EMAIL -> {
                title = getString(R.string.forgot_password_result_title)
            }

            RegisterConstant.SCENCE_REGISTER_EMAIL -> {
                title = getString(R.string.register_result_title)
                message = getString(R.string.register_result_message)
            }

            else -> {
                title = getString(R.string.register_result_title)
                message = getString(R.string.register_result_message)
            }
        }
        ResultActivity.start(this, title, message)
        models.clearRegisterInfo()
        finish()
    }


    /**
     * Submits only when checkError reports no error. Only the two register scenes call register,
     * while both forget scenes and any unrecognised sceneCode fall through to findPassword. For
     * example, SCENCE_REGISTER_EMAIL registers, while SCENCE_FORGET_PHONE resets the password.
     */
    fun register() {
        if (checkError()) {
            return
        }
        val reg = when (models.sceneCode) {
            RegisterConstant.SCENCE_FORGET_PHONE,
            RegisterConstant.SCENCE_FORGET_EMAIL -> {
                false
            }
            RegisterConstant.SCENCE_REGISTER_PHONE, RegisterConstant.SCENCE_REGISTER_EMAIL -> true
            else -> false
        }
        if (reg) {
            // The confirm text is not sent, because checkError has already required it to equal
            // this one.
            models.register(binding.etPwd.getInputText())
        } else {
            models.findPassword(binding.etPwd.getInputText())
        }

    }


}
