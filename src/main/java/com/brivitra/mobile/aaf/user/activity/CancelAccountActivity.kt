/*
 * Shows the account-deletion screen: the signed-in account's email or mobile number, a policy
 * notice with a tappable link, and an agree button that requests a verification code. onCreate
 * builds the views first and then attaches two lifecycle observers. One passes the view model's
 * homeData to updateUI, and the other handles cancellation results from its registerFlow. The view
 * model is the state that the button, the code dialog and both observers read or drive.
 */
package com.brivitra.mobile.aaf.user.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.Utils
import com.brivitra.mobile.aaf.domain.user.R
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityCancelAccountBinding
import com.brivitra.mobile.aaf.service.charge.HttpConstants
import com.brivitra.mobile.aaf.service.charge.withServerUrl
import com.brivitra.mobile.aaf.service.charge.models.HomeDateDto
import com.brivitra.mobile.aaf.service.charge.models.RegisterConstant
import com.brivitra.mobile.aaf.user.dialog.CodeVerificationDialog
import com.brivitra.mobile.aaf.user.dialog.WebViewDialog
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CancelAccountActivity : Hilt_CancelAccountActivity(R.layout.activity_cancel_account) {

    companion object {

        /**
         * Launches the screen with a plain explicit intent that carries no extras, so all account
         * data comes from the view model.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CancelAccountActivity::class.java))
        }
    }

    /**
     * Public so that RegisterCollectObserver can call logout on this same view model instance
     * after a successful deletion.
     */
    val models: UserViewModel by viewModels()
    private val viewBinding: ActivityCancelAccountBinding by viewBinding(ActivityCancelAccountBinding::bind)

    /**
     * Both observers use CREATED, so each collects from the create event to the destroy event,
     * including while the activity is stopped. Because they are added inside onCreate, they still
     * receive that create event.
     */
    private fun initData() {
        // Collect account data and cancellation results while the activity is created
        lifecycle.addObserver(HomeCollectObserver(Lifecycle.State.CREATED, this,
            models.homeData, this))
        lifecycle.addObserver(RegisterCollectObserver(Lifecycle.State.CREATED, this,
            models.registerFlow, this))
    }

    /**
     * Replaces the agreement string's placeholder with the policy title and styles the title as a
     * bold, underlined link. The agreement text must contain %s, or content[1] throws.
     */
    private fun initPolicy(): SpannableStringBuilder {
        val content = getString(R.string.personal_logout_agreement).split("%s")
        val splitString = getString(R.string.personal_service_policy)
        // Spaces are added around the title: for an agreement "A %s B" and title "P", content is
        // ["A ", " B"] and the result is "A  P  B ".
        val resultString = "${content[0]} $splitString ${content[1]} "
        val resultStringBuild = SpannableStringBuilder(resultString)
        // The spans cover the first occurrence of the title, from its start to its start plus its
        // length; in the example above that is 3 to 4.
        val startIndex = resultString.indexOf(splitString)
        val endIndex = (resultString.indexOf(splitString)) + splitString.length
        resultStringBuild.setSpan(UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        resultStringBuild.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the terms page on the configured server inside an in-app web dialog, with
                // the current web language as a query parameter.
                val url = "${HttpConstants.TERMS_OF_SERVICE.withServerUrl()}?language=${Utils.getWebLanguage()}"
                WebViewDialog(this@CancelAccountActivity, getString(R.string.personal_service_policy), url).show()
            }

            // Replaces the default link colour so the title keeps the screen's text colour while
            // staying underlined.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = getColor(R.color.color_2b2b34)
                ds.isUnderlineText = true
            }
        }
        resultStringBuild.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return resultStringBuild
    }

    /**
     * Called by HomeCollectObserver for each emitted value. It shows the email when present and
     * otherwise the mobile number, after the fixed account label.
     */
    fun updateUI(data: HomeDateDto){
        val accountText = if (!TextUtils.isEmpty(data.email)){
            data.email
        } else {
            data.mobile
        }
        viewBinding.currentAccountText.text = "${getString(R.string.personal_logout_account)}${accountText}"
    }

    private fun initView() {
        viewBinding.titleView.commonTitle(this)

        viewBinding.agreeButton.setOnClickListener {
            // Reads the current homeData snapshot and follows the same email-first rule as
            // updateUI. An empty email means a phone account, sent with its region code and mobile
            // number; otherwise the email is sent with the country.
            val homeDto = models.homeData.value
            val email = homeDto.email
            val mobile = homeDto.mobile
            val country = homeDto.country
            if (TextUtils.isEmpty(email)) {
                models.requestVerifyCode(RegisterConstant.SCENCE_CANCEL_PHONE, homeDto.reCode, "", mobile)
            } else {
                models.requestVerifyCode(RegisterConstant.SCENCE_CANCEL_EMAIL, "", country.toString(), email)
            }
            // The code dialog opens right after the request is made, without waiting for it to
            // finish, and it shares the view model and activity.
            CodeVerificationDialog(this, models, this).show()
        }

        // Needed so the ClickableSpan from initPolicy receives taps.
        viewBinding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.privacyText.text = initPolicy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are set up before the observers are added, so updateUI finds its bound views.
        initView()
        initData()
    }
}
