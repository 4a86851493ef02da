/*
 * Runs the login screen, which copies the username and password fields into two LiveData values
 * that drive the login button's state and the login request. initView wires listeners and restores
 * saved credentials, and initData sets up the country code and the lifecycle-bound collectors.
 * Once the view model's loginFlow emits LoginSuccess, the username is always stored, the password
 * only when remember is checked, and the app moves to the main route. onCreate first handles the
 * isLoginOut extra, then calls initView before initData.
 */
package com.brivitra.mobile.aaf.user.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivitra.mobile.aaf.charging.utils.LanguageUtil
import com.brivitra.mobile.aaf.charging.utils.Utils
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.domain.user.R
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityLoginLayoutBinding
import com.brivitra.mobile.aaf.service.charge.models.UserDto
import com.brivitra.mobile.aaf.charging.bean.LanguageBean
import com.brivitra.mobile.aaf.user.dialog.SelectLanguageDialog
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import com.brivitra.mobile.aaf.utils.ui.showToast
import com.obrito.lib.core.util.PreferenceUtils
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.Config
import app.helpers.CountryUtils
import app.helpers.getCountryCode
import app.helpers.showCountryPicker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import manager.AppActivityStack
import statusbar.StatusBarUtils

/*
 * Login User
 * */
@Route(path = "/user/login")
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(R.layout.activity_login_layout) {
    val binding by viewBinding(ActivityLoginLayoutBinding::bind)
    private val models: UserViewModel by viewModels()// 账号信息
    /**
     * Starts false to match setInputVisible(false) in initView; each icon tap flips it.
     */
    private var pwdVisible = false

    /**
     * Both start as "" and are updated after every edit, so login() and check() read the field
     * text from here, not from the views.
     */
    var userNameText = MutableLiveData<String>("")
    var passwordText = MutableLiveData<String>("")

    companion object {
        // Preference keys for the saved credentials; an empty saved password means the remember
        // box was unchecked.
        const val USER_NAME = "USER_NAME"
        const val USER_PASSWORD = "USER_PASSWORD"
        // Opens this screen from any Context with no extras, so the isLoginOut branch in onCreate
        // does not run.
        fun start(context: Context) {
            val intent =
                Intent(context, com.brivitra.mobile.aaf.user.activity.LoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The dialog callback may pass null; after the language is applied, the app goes to the splash
     * route and this screen finishes.
     */
    private fun selectLanguage() {
        val dialog = SelectLanguageDialog(this) {
            LanguageUtil.changeAppLanguage(
                this,
                it?.languageCode,
                LoginActivity::class.java
            )
            ARouter.getInstance().build("/main/splash").navigation()
            finish()
        }
        dialog.show()
    }

    //登录按钮状态
    fun check(): Boolean {
        // Enables the button only if both values are non-empty (TextUtils.isEmpty treats null as
        // empty); for example, name "a" with an empty password gives alpha 0.3 and disabled. The
        // result is also returned.
        return binding.run {
            var enabled = true
            if (TextUtils.isEmpty(userNameText.value)) {
                enabled = false
            }
            if (TextUtils.isEmpty(passwordText.value)) {
                enabled = false
            }
            loginButton.run {
                alpha = if (enabled) 1f else 0.3f
                this.isEnabled = enabled
            }
            enabled
        }
    }

    fun initView() {
        StatusBarUtils.setColor(this, getColor(R.color.color_f2f5f7))
        binding.run {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            passwordEdit.setInputVisible(false)
            //密码是否可见
            passwordEdit.setImageClick {
                // Flips the visibility and swaps the icon: ic_show while the text is shown,
                // ic_hide while it is masked.
                val visible = !pwdVisible
                pwdVisible = visible
                passwordEdit.setInputVisible(visible)
                passwordEdit.setImage(Utils.getDrawable(if (visible) R.mipmap.ic_show else R.mipmap.ic_hide))
            }
            recoverText.paint.flags = Paint.UNDERLINE_TEXT_FLAG;
            registerText.paint.flags = Paint.UNDERLINE_TEXT_FLAG;
            registerText.setOnClickListener {
                register()
            }
            recoverText.setOnClickListener {
                recover()
            }
            loginButton.setOnClickListener {
                login()
            }
            selectCountryText.setOnClickListener {
                // The picked country is written to the shared countryFlow; the label is updated
                // only by the collector in initData.
                this@LoginActivity.showCountryPicker {
                    Config.instance.countryFlow.value = it.country.toString()
                }
            }

            usernameEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Only afterTextChanged is used, so the LiveData holds the final text of each
                    // edit.
                    userNameText.value = s.toString()
                }

            })
            passwordEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    passwordText.value = s.toString()
                }

            })
            // LiveData calls check() again on each change, including the first "" value once the
            // activity starts, so the button starts disabled unless saved text was restored.
            passwordText.observe(this@LoginActivity) {
                check()
            }
            userNameText.observe(this@LoginActivity) {
                check()
            }
            // Restoring the text goes through the TextWatchers above, so the LiveData values and
            // button state follow the saved name.
            usernameEdit.setInputText(PreferenceUtils.getStringPref(USER_NAME, ""))
            val password = PreferenceUtils.getStringPref(USER_PASSWORD, "")
            // A non-empty saved password means remember was on at the last success; it checks the
            // box and refills the field.
            if (!TextUtils.isEmpty(password)) {
                rememberCheckBox.isChecked = true
                passwordEdit.setInputText(password)
            } else {
                rememberCheckBox.isChecked = false
            }
            changeLanguageText.setOnClickListener {
                selectLanguage()
            }
            changeLanguageText.text = LanguageUtil.getCurrentLanguageName()
        }
    }

    //登录
    fun login() {
        // Each field is marked in error or cleared on its own, so both errors can show at once;
        // the request is sent only when both are non-empty.
        var canLogin = true
        if (TextUtils.isEmpty(userNameText.value)) {
            canLogin = false
            binding.usernameEdit.setErrorState(true)
        } else {
            binding.usernameEdit.setErrorState(false)
        }
        if (TextUtils.isEmpty(passwordText.value)) {
            canLogin = false
            binding.passwordEdit.setErrorState(true)
        } else {
            binding.passwordEdit.setErrorState(false)
        }
        if (!canLogin) {
            return
        }
        // The empty check runs before trim, so a name of only spaces passes and is sent as an
        // empty string.
        val user = userNameText.value!!.trim()
        val password = passwordText.value!!.trim()
        // The lambda only shows the login_error0 toast; success arrives through loginFlow in
        // initData, not here.
        models.login(user, password, "0") {
            showToast(R.string.login_error0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isLoginOut true, every other activity is finished and the session is logged out
        // before the view is built.
        intent.extras?.run {
            if (getBoolean("isLoginOut", false)) {
                AppActivityStack.getInstance().finishOtherActivities(this@LoginActivity)
                models.logout()
            }
        }
        initView()
        initData();
    }

    private fun initData() {
        collectLoading(models.sessionState)
        // A null or empty code leaves countryFlow unchanged; otherwise it feeds the country label
        // collector below.
        getCountryCode { code ->
            if (code.isNullOrEmpty()) {
                return@getCountryCode
            }
            Config.instance.countryFlow.value = code
        }
        // Called before the collector on loginFlow is registered.
        models.checkLoginFlow()
        val loginFlow = models.loginFlow
        this.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private var job: Job? = null

            // Only the CREATED value launches, so collection runs from the observer's onCreate
            // until onDestroy; the start, resume, pause and stop calls pass other states and do
            // nothing.
            private fun startCollection(state: Lifecycle.State) {
                if (Lifecycle.State.CREATED == state) {
                    job = this@LoginActivity.lifecycleScope.launch {
                        // Only LoginSuccess is handled; any other emitted value is ignored.
                        loginFlow.collect { bean ->
                            when (bean) {
                                is UserDto.LoginSuccess -> {
                                    //登录成功  存储账号 并跳到main 界面
                                    PreferenceUtils.putStringPref(
                                        USER_NAME,
                                        userNameText.value
                                    )
                                    // Stores "" when remember is unchecked, which makes initView
                                    // uncheck the box and leave the password field empty next
                                    // time.
                                    PreferenceUtils.putStringPref(
                                        USER_PASSWORD,
                                        if (binding.rememberCheckBox.isChecked) passwordText.value else ""
                                    )
                                    // The main route opens before finish(), so this screen leaves
                                    // the back stack after navigation.
                                    ARouter.getInstance().build("/main/main").navigation()
                                    finish()
                                }
                            }
                        }
                    }
                }
            }

            // Cancels and clears the job only for CREATED, that is, from onDestroy.
            private fun cancelCollection(state: Lifecycle.State) {
                if (Lifecycle.State.CREATED == state) {
                    job?.cancel()
                    job = null
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                startCollection(Lifecycle.State.CREATED)
            }

            override fun onStart(owner: LifecycleOwner) {
                startCollection(Lifecycle.State.STARTED)
            }

            override fun onResume(owner: LifecycleOwner) {
                startCollection(Lifecycle.State.RESUMED)
            }

            override fun onPause(owner: LifecycleOwner) {
                cancelCollection(Lifecycle.State.RESUMED)

            }

            override fun onStop(owner: LifecycleOwner) {
                cancelCollection(Lifecycle.State.STARTED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                cancelCollection(Lifecycle.State.CREATED)
            }
        })

        val countryFlow = Config.instance.countryFlow
        // Same lifecycle pattern as above: countryFlow is collected from onCreate until onDestroy.
        this@LoginActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private var job: Job? = null
            private fun startCollection(state: Lifecycle.State) {
                if (state == Lifecycle.State.CREATED) {
                    job = lifecycleScope.launch {
                        countryFlow.collect {
                            // Maps each code to a country name; the code comes from getCountryCode
                            // or the picker.
                            binding.selectCountryText.text = CountryUtils.findCountryByCode(it).name
                        }
                    }
                }
            }

            private fun cancelCollection(state: Lifecycle.State) {
                if (state == Lifecycle.State.CREATED) {
                    job?.cancel()
                    job = null
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                startCollection(Lifecycle.State.CREATED)
            }

            override fun onStart(owner: LifecycleOwner) {
                startCollection(Lifecycle.State.STARTED)
            }

            override fun onResume(owner: LifecycleOwner) {
                startCollection(Lifecycle.State.RESUMED)
            }

            override fun onPause(owner: LifecycleOwner) {
                cancelCollection(Lifecycle.State.RESUMED)
            }

            override fun onStop(owner: LifecycleOwner) {
                cancelCollection(Lifecycle.State.STARTED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                cancelCollection(Lifecycle.State.CREATED)
            }
        })
    }

    //找回密码
    fun recover() {
        // Opens the password recovery screen on top of this one without finishing it; register()
        // does the same for RegisterActivity.
        startActivity(Intent(this, ForgetPasswordActivity::class.java))
    }

    //注册
    fun register() {
        startActivity(Intent(this, RegisterActivity::class.java))
    }
}
