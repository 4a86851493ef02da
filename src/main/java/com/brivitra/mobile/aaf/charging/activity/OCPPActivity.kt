/*
 * Lets the user set a charger's OCPP connection: an enable switch, a server address picked from a
 * list or typed, the charger serial, optional basic authentication and, for wss addresses, a
 * certificate taken from the list or uploaded from a local .pem file. onCreate wires the views
 * first, then asks the view model for the address list and attaches three lifecycle observers. The
 * observers fill ocppModels and the popup, load the stored configuration into the form, and report
 * save results. Continue checks the address scheme, asks for confirmation and calls save, which
 * sends the values to setOcppConfig, after an upload when the certificate is entered by hand.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.adapter.OcppAdapter
import com.brivitra.mobile.aaf.charging.utils.OssServiceManager
import com.brivitra.mobile.aaf.charging.utils.UriParseUtils
import com.brivitra.mobile.aaf.charging.utils.Utils
import com.brivitra.mobile.aaf.charging.utils.showLoading
import com.brivitra.mobile.aaf.charging.viewmodel.BleBaseViewModel
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.domain.charge.R
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityOcppBinding
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import com.brivitra.mobile.aaf.service.charge.models.OCPPUrlDto
import com.brivitra.mobile.aaf.utils.ui.hideView
import com.brivitra.mobile.aaf.utils.ui.setViewVisible
import com.brivitra.mobile.aaf.utils.ui.showToast
import com.brivitra.mobile.aaf.utils.ui.showView
import com.obrito.lib.core.view.YYAlertDialog
import com.github.iielse.switchbutton.SwitchView
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class OCPPActivity : Hilt_OCPPActivity(R.layout.activity_ocpp) {

    /**
     * Set after the user confirms a save; ConfigObserver reads it and finishes the activity on the
     * next configuration emission.
     */
    var isSave: Boolean = false
    private var passwordVisible = false
    private val binding by viewBinding(ActivityOcppBinding::bind)
    /**
     * Assigned by OcppModelsObserver on each list emission. Reading it before the first emission,
     * as findCertificateFile and initPopupOCPPModel do, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ocppModels: List<OCPPUrlDto>
    /**
     * Stays null until the address list arrives, is rebuilt on each list, and is cleared in
     * onDestroy.
     */
    private var listPopupWindow: PopupWindow? = null
    private val models: ChargerConfigViewModel by viewModels()

    /**
     * Also stores the matching entry's certificate in certificateFile. It returns null when no
     * entry has this URL or its file is null, false for an empty file name, and true otherwise.
     * Callers treat only false as a failure, so an unknown typed address passes.
     */
    private fun findCertificateFile(address: String): Boolean? {

        certificateFile = ocppModels.find { it.ocppUrl == address }?.let {
            it.ocppCretificateFile
        }

        return certificateFile?.isNotEmpty()
    }

    /**
     * In list mode it fails only when the selected entry has an empty certificate. In manual mode
     * it needs a path, starts the upload and returns true at once, while certificateFile is filled
     * later by the upload callback.
     */
    private fun handleCertificate(): Boolean {
        if (!binding.manuallySwitchView.isOpened) {
            if (this.findCertificateFile(binding.selectAddressModelEdit.text.toString()) == false) {
                showAlert()
                return false
            }

        } else {

            when {
                binding.certificateText.text.toString().isEmpty() -> {
                    showAlert()
                    return false
                }
            }

            showLoading()

            OssServiceManager.getInstance(this).uploadFileWithPath(
                "charging/ocpp/", binding.certificateText.text.toString()
            ) { certificateFile = it }
        }

        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        // All three observers use CREATED, so they collect from onCreate until onDestroy,
        // including while the screen is paused or stopped.
        models.fetchOcppList()

        this.lifecycle.addObserver(
            OcppModelsObserver(
                Lifecycle.State.CREATED,
                this,
                models.ocppListFlow,
                this
            )
        )

        this.lifecycle.addObserver(
            ConfigObserver(
                Lifecycle.State.CREATED,
                this,
                models.configFlow,
                this
            )
        )

        this.lifecycle.addObserver(
            SaveResultObserver(
                Lifecycle.State.CREATED,
                this,
                models.resultFlow,
                this,
                models
            )
        )
    }

    /**
     * Public because OcppModelsObserver calls it after each new list. The view is inflated without
     * a parent because the PopupWindow becomes its container.
     */
    @SuppressLint("InflateParams")
    fun initPopupOCPPModel() {

        val layoutInflater: LayoutInflater = LayoutInflater.from(this)

        val inflate = layoutInflater.inflate(R.layout.popup_ocpp_model, null, false)

        /*
         *     初始化view视图
         */
        val modelRecyclerView: RecyclerView = inflate.findViewById<RecyclerView>(R.id.model_list)!!

        modelRecyclerView.layoutManager = LinearLayoutManager(this)

        // The adapter reports the clicked index. Setting the address text also triggers the
        // address TextWatcher, which shows or hides the manual certificate section.
        modelRecyclerView.adapter = OcppAdapter(ocppModels) {
            binding.selectAddressModelEdit.setText(ocppModels[it].ocppUrl)
            // The popup field is assigned below, before the list can be shown and clicked.
            listPopupWindow!!.dismiss()
        }


        /*
         *     初始化popup window
         */
        listPopupWindow = PopupWindow(this).also { listPopupWindow ->
            listPopupWindow.contentView = inflate

            listPopupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT

            // A drawable background together with isOutsideTouchable lets a tap outside the list
            // close it.
            listPopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            listPopupWindow.isOutsideTouchable = true
        }
    }

    private fun onChangeOCPPModel() {

        // Does nothing while the list has not loaded yet, because the popup is still null.
        listPopupWindow?.showAsDropDown(binding.addressLayout, 0, 0)
    }

    private fun onContinue() {
        val address = binding.selectAddressModelEdit.text.toString()

        when {
            !(address.startsWith("ws://") || address.startsWith("wss://")) -> this.showToast(
                R.string.ocpp_address_err_tip
            )

            else -> {
                YYAlertDialog.Builder(this)

                    .setTitleRes(R.string.common_tip)

                    .setMessageRes(R.string.config_ocpp_alert_msg)

                    .setNegativeButtonRes(R.string.common_ok) { dialog, _ ->
                        save(address)
                        // The OK label sits on the negative button and runs the save; the Cancel
                        // label sits on the positive button.
                        isSave = true
                        dialog.dismiss()

                    }.setPositiveButtonRes(R.string.common_cancel) { dialog, _ ->

                        dialog.dismiss()

                    }.create().show()
            }
        }

    }

    private fun openFileManager() {

        // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams; the MIME
        // type asks for PEM files.
        Intent(Intent.ACTION_OPEN_DOCUMENT).run {
            type = "application/x-pem-file"

            addCategory(Intent.CATEGORY_OPENABLE)

            openPemFileLauncher.launch(this)
        }
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the activity is started.
     */
    private val openPemFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    val data = it.data
                    // A cancelled pick, a result without a URI, or a path that cannot be resolved
                    // leaves the certificate field unchanged.
                    val uri: Uri = data?.data ?: return@registerForActivityResult

                    val filePath = UriParseUtils.getPath(this, uri) ?: return@registerForActivityResult

                    if (filePath.isEmpty()) return@registerForActivityResult

                    // Files that do not end in .pem, ignoring case, are dropped without notice.
                    if (filePath.endsWith(".pem", ignoreCase = true)) {
                        binding.certificateText.setText(filePath)
                    }

                }
            }
        }


    /**
     * Form-encodes the text as UTF-8, so "a:b c" becomes "a%3Ab+c". This keeps the ":" separator
     * in basicKey unique, and updateUI can split on it and decode.
     */
    private fun encode(input: String): String {

        return URLEncoder.encode(input, StandardCharsets.UTF_8.toString())
    }

    private fun save(address: String) {
        val ocppAddress = when {
            // With OCPP switched off, an empty address is sent, and the serial check and
            // certificate branch are skipped.
            !binding.switchView.isOpened -> ""

            else -> address
        }

        if (ocppAddress.isNotEmpty() && !this.validateInput()) return


        // Produces "user:pass" from encoded parts. When the username is empty, the key is empty
        // even if a password was typed.
        val basicKey = when {
            binding.usernameEdit.text.toString().isEmpty() -> ""

            else -> "${this.encode(binding.usernameEdit.text.toString())}:${
                this.encode(
                    binding.passwordEdit.text.toString()
                )
            }"
        }

        val ocppEnable = binding.switchView.isOpened

        val ocppSN = binding.chargerSnEdit.text.toString()

        val ocppKeyEnable = binding.authenticationSwitchView.isOpened

        // Only wss addresses need a certificate. Manual mode uploads the file and saves from the
        // upload callback. List mode uses findCertificateFile, which also sets the certificateFile
        // sent below.
        if (ocppAddress.startsWith("wss://")) {

            if (binding.manuallySwitchView.isOpened) {

                when {
                    binding.certificateText.text.toString().isEmpty() -> {
                        showAlert()
                        return
                    }
                }

                showLoading()

                OssServiceManager.getInstance(this).uploadFileWithPath(
                    "charging/ocpp/", binding.certificateText.text.toString()
                ) {
                    certificateFile = it

                    models.setOcppConfig(
                        ocppAddress,
                        ocppEnable,
                        ocppSN,
                        certificateFile,
                        ocppKeyEnable,
                        basicKey
                    )
                }

                // Returning here keeps the save from running a second time now, with a
                // certificateFile value from before the upload.
                return

            } else {
                if (findCertificateFile(binding.selectAddressModelEdit.text.toString()) == false) {
                    showAlert()
                    return
                }
            }
        }

        // Used for ws addresses, for a disabled connection and for the list-mode wss case;
        // certificateFile is passed as it stands.
        models.setOcppConfig(ocppAddress, ocppEnable, ocppSN, certificateFile, ocppKeyEnable, basicKey)
    }

    private fun showAlert() {
        YYAlertDialog.Builder(this).setTitleRes(R.string.common_tip)
            .setMessageRes(R.string.manually_import_certificate_tip)
            .setNegativeButtonRes(R.string.common_ok) { dialog, _ ->

                dialog.dismiss()
            }.create().show()
    }

    /**
     * Written by findCertificateFile and by upload callbacks, and read by save; it may be null.
     */
    private var certificateFile: String? = null

    private fun togglePasswordVisibility() {

        this.passwordVisible = !passwordVisible

        when {
            this.passwordVisible -> {
                // HideReturnsTransformationMethod shows the password as plain text;
                // PasswordTransformationMethod masks it again.
                binding.passwordEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.passwordHideIcon.setImageResource(R.drawable.ic_show)
            }

            else -> {
                binding.passwordEdit.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.passwordHideIcon.setImageResource(R.drawable.ic_hide)
            }
        }

        // 将光标设置到文本末尾
        binding.passwordEdit.setSelection(binding.passwordEdit.text?.length ?: 0)

    }

    /**
     * Called by ConfigObserver for every configuration. The stored flags use 1 for on and any
     * other value for off. An empty serial is replaced by the view model's default.
     */
    fun updateUI(it: ChargerConfig.ChargerConfigDto) {
        binding.selectAddressModelEdit.setText(it.ocppURL)

        val ocppEnable = it.ocppEnable == 1

        binding.switchView.toggleSwitch(ocppEnable)

        ocppEnable.also { enable ->
            binding.ocppConfig.setViewVisible(enable)
        }
        binding.chargerSnEdit.setText(it.ocppSN.takeIf { sn -> sn.isNotEmpty() }
            ?: this.models.getDefaultSn())
        val ocppKeyEnable = it.ocppKeyEnable == 1
        binding.authenticationSwitchView.toggleSwitch(ocppKeyEnable)

        ocppKeyEnable.also { enable ->
            binding.usernameConfig.setViewVisible(enable)
            binding.passwordConfig.setViewVisible(enable)
        }

        (it.ocppBasicKey)?.takeIf { it.isNotEmpty() }?.also { basicKey ->

            val split = basicKey.split(":")

            // For "a%3Ab:p" the split gives ["a%3Ab", "p"], which decodes to username "a:b" and
            // password "p". Any key that splits into other than two parts, such as "abc", fills
            // both fields with empty text.
            val (username, password) = (if (split.size == 2) split else null) ?: listOf("", "")


            binding.usernameEdit.setText(URLDecoder.decode(username, StandardCharsets.UTF_8.toString()))
            binding.passwordEdit.setText(URLDecoder.decode(password, StandardCharsets.UTF_8.toString()))

        }
    }

    /**
     * Requires only a non-empty charger serial and shows a toast when it is missing.
     */
    private fun validateInput(): Boolean {
        if (binding.chargerSnEdit.text.toString().isEmpty()) {
            Toast.makeText(
                this,
                Utils.getString(R.string.please_input_identity),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return true
    }

    fun initView() {
        binding.titleView.commonTitle(this, getString(R.string.config_ocpp))

        binding.continueButton.setOnClickListener { this.onContinue() }

        binding.moreAddressIcon.setOnClickListener { this.onChangeOCPPModel() }

        binding.importText.setOnClickListener { this.openFileManager() }

        // Each listener sets the switch state itself and then shows or hides the section that
        // switch controls.
        binding.switchView.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                binding.switchView.toggleSwitch(true)
                binding.ocppConfig.showView()
            }

            override fun toggleToOff(view: SwitchView) {
                binding.switchView.toggleSwitch(false)
                binding.ocppConfig.hideView()
            }
        })

        binding.manuallySwitchView.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                binding.manuallySwitchView.toggleSwitch(true)
                binding.certificateConfig.showView()
            }

            override fun toggleToOff(view: SwitchView) {
                binding.manuallySwitchView.toggleSwitch(false)
                binding.certificateConfig.hideView()
            }
        })

        binding.authenticationSwitchView.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                binding.authenticationSwitchView.toggleSwitch(true)
                binding.usernameConfig.showView()
                binding.passwordConfig.showView()
            }

            override fun toggleToOff(view: SwitchView) {
                binding.authenticationSwitchView.toggleSwitch(false)
                binding.usernameConfig.hideView()
                binding.passwordConfig.hideView()
            }
        })

        binding.passwordHideIcon.setOnClickListener { this.togglePasswordVisibility() }

        binding.selectAddressModelEdit.also { textView ->
            textView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // 文本改变之前执行
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 文本改变过程中执行
                }

                override fun afterTextChanged(s: Editable?) {
                    // 文本改变之后执行

                    if (!s.isNullOrEmpty() && s.startsWith("wss://")) {
                        binding.manuallyLayout.showView()
                    } else binding.manuallyLayout.hideView()
                }
            })
        }
    }

    /**
     * Gives the base activity the same view model that backs this screen.
     */
    override fun viewModel(): BleBaseViewModel {
        return models
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        // Views and listeners are set up before data arrives, so text filled by updateUI already
        // drives the address TextWatcher.
        this.initView()

        this.initData()

    }

    override fun onDestroy() {
        super.onDestroy()

        // The popup is dismissed before its reference is dropped, so it does not stay attached to
        // the finished activity's window.
        listPopupWindow?.dismiss()

        listPopupWindow = null
    }

    companion object {
        fun start(context: Context) {
            // No flags or extras are added; the screen loads everything it shows through its view
            // model.
            Intent(context, OCPPActivity::class.java).also {
                context.startActivity(it)
            }
        }
    }
}
