/*
 * Screen where the user enters an APN, user name and password for a charger's cellular connection
 * and sends them to ChargerConfigViewModel. onCreate sets up the views first, then passes the
 * model's pinFlow to collectLoading. Saving closes the screen on success and shows a failure toast
 * otherwise. The password field starts masked, and its icon toggles visibility.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.activity.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.Utils
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.charging.viewmodel.BleBaseViewModel
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.domain.charge.R
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityChange4gLayoutBinding
import com.brivitra.mobile.aaf.utils.ui.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChargerChange4GActivity : Hilt_ChargerChange4GActivity(R.layout.activity_change_4g_layout) {
    /**
     * Whether the password text is shown; it starts false to match the masked field set up in
     * initView and flips on each icon tap.
     */
    private var passwordVisible = false

    private val binding: ActivityChange4gLayoutBinding by viewBinding(ActivityChange4gLayoutBinding::bind)

    private val models: ChargerConfigViewModel by viewModels()

    /**
     * Hands the base class the same ChargerConfigViewModel instance as its BleBaseViewModel.
     */
    override fun viewModel(): BleBaseViewModel = models

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        collectLoading(models.pinFlow)
    }

    private fun initView() {
        binding.titleView.commonTitle(this, getString(R.string.config_network_titile))
        binding.btSave.setOnClickListener {
            save()
        }
        // Text input with the password variation, so typed characters are masked by default.
        binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        // 设置为密码不能见
        binding.etPassword.setInputVisible(false)
        binding.etPassword.setImageClick {
            // The flag flips first and is then applied, so false becomes true, the text turns
            // visible and the ic_show icon appears.
            passwordVisible = !passwordVisible
            binding.etPassword.setInputVisible(passwordVisible)
            binding.etPassword.setImage(
                if (passwordVisible) {
                    Utils.getDrawable(R.drawable.ic_show)
                } else {
                    Utils.getDrawable(R.drawable.ic_hide)
                }
            )
        }
    }


    private fun save() {
        // All three fields are read at tap time, and no check on empty values is made before they
        // reach configureApn.
        val apn = binding.etApn.getInputText()
        val userName = binding.etUsername.getInputText()
        val password = binding.etPassword.getInputText()
        models
            .configureApn(apn, userName, password) { success ->
                if (success) {
                    // Only success closes the screen; on failure the entries stay for another try.
                    finish()
                } else {
                    showToast(getString(R.string.common_operation_failed))
                }
            }
    }

    companion object {
        /**
         * Lets Java callers invoke start directly on the class.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ChargerChange4GActivity::class.java)
            context.startActivity(intent)
        }
    }
}
