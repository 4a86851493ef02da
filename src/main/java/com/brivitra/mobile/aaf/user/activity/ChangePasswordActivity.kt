/*
 * Lets the user change their password on a screen with three masked fields: the old, the new and
 * the confirmed password. Each field has an icon that toggles between hidden and plain text, with
 * one flag per field holding that state. The save action in the title bar runs `saveChange`, which
 * checks all fields and sends the old and new passwords to `UserViewModel.changePassword` only
 * when every check passes. `onCreate` builds the views first, then attaches the view model's
 * loading state and error observation.
 */
package com.brivitra.mobile.aaf.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.Utils
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityChangePasswordLayoutBinding
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import com.brivitra.mobile.aaf.utils.ui.showToast
import dagger.hilt.android.AndroidEntryPoint
import app.res3.LayoutRes
import app.res3.MipmapRes
import app.res3.StringResources

@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity(LayoutRes.activity_change_password_layout) {

    private val viewBinding by viewBinding(ActivityChangePasswordLayoutBinding::bind)
    private val models by viewModels<UserViewModel>()
    /**
     * The three visibility flags start false to match the `setInputVisible(false)` call that
     * `initView` makes on each field; each image click flips one flag.
     */
    private var oldVisible = false
    private var newVisible = false
    private var confirmVisible = false

    fun initView() {
        viewBinding.titleView.commonTitle(this)
        viewBinding.titleView.addText(getString(StringResources.common_save)) {
            saveChange()
        }
        viewBinding.oldPwdEdit.apply {
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            setInputVisible(false)
            setImageClick {
                // Flips the flag, then applies it to both the input and the icon, so `ic_show`
                // pairs with visible text and `ic_hide` with masked text.
                oldVisible = !oldVisible
                viewBinding.oldPwdEdit.setInputVisible(oldVisible)
                viewBinding.oldPwdEdit.setImage(Utils.getDrawable(
                    if (oldVisible) MipmapRes.ic_show else MipmapRes.ic_hide
                ))
            }
        }
        viewBinding.newPwdEdit.apply {
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            setInputVisible(false)
            setImageClick {
                newVisible = !newVisible
                viewBinding.newPwdEdit.setInputVisible(newVisible)
                viewBinding.newPwdEdit.setImage(Utils.getDrawable(
                    if (newVisible) MipmapRes.ic_show else MipmapRes.ic_hide
                ))
            }
        }
        viewBinding.confirmPwdEdit.apply {
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            setInputVisible(false)
            setImageClick {
                confirmVisible = !confirmVisible
                viewBinding.confirmPwdEdit.setInputVisible(confirmVisible)
                viewBinding.confirmPwdEdit.setImage(Utils.getDrawable(
                    if (confirmVisible) MipmapRes.ic_show else MipmapRes.ic_hide
                ))
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Hooks the view model's `sessionState` into `collectLoading` before any request can start
        // from the save action.
        collectLoading(models.sessionState)
        models.observeRegisterAndHttpError()
    }

    /**
     * Runs every check without stopping early, so all invalid fields show their errors at once;
     * `checkSuccess` records whether any check failed.
     */
    fun saveChange() {
        var checkSuccess = true
        val oldPassword = viewBinding.oldPwdEdit.inputText
        val newPassword = viewBinding.newPwdEdit.inputText
        val confirmPassword = viewBinding.confirmPwdEdit.inputText
        if (TextUtils.isEmpty(oldPassword)) {
            checkSuccess = false
            viewBinding.oldPwdEdit.setErrorState(true)
        } else {
            viewBinding.oldPwdEdit.setErrorState(false)
        }
        // The new password must satisfy `Utils.passwordValid`; otherwise the rule error message is
        // shown on that field.
        if (!Utils.passwordValid(newPassword)) {
            checkSuccess = false
            viewBinding.newPwdEdit.setErrorMsg(getString(StringResources.login_password_rule_err))
            viewBinding.newPwdEdit.setErrorState(true)
        } else {
            viewBinding.newPwdEdit.setErrorState(false)
        }
        // The confirmation fails if it differs from the new password or is itself invalid, e.g.
        // new "abc12345" and confirm "abc1234" marks only the confirm field.
        if (newPassword != confirmPassword || !Utils.passwordValid(confirmPassword)) {
            checkSuccess = false
            viewBinding.confirmPwdEdit.setErrorMsg(getString(StringResources.login_password_match_err))
            viewBinding.confirmPwdEdit.setErrorState(true)
        } else {
            if (Utils.passwordValid(newPassword)) {
                viewBinding.newPwdEdit.setErrorState(false)
            }
            if (Utils.passwordValid(confirmPassword)) {
                viewBinding.confirmPwdEdit.setErrorState(false)
            }
        }
        // Any failed check stops here, so no request is sent.
        if (!checkSuccess) return
        // The trailing lambda shows a generic operation-failed toast.
        models.changePassword(oldPassword, newPassword) {
            showToast(this, StringResources.common_operation_failed)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangePasswordActivity::class.java))
        }
    }
}
