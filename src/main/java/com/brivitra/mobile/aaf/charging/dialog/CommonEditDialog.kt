/*
 * A dialog with a title, a message and one text field. It reports non-empty input through
 * InputListener and always hides the keyboard when it closes. The views and binding exist only
 * after onCreate, so confirm must not be called before the dialog has been shown.
 */
package com.brivitra.mobile.aaf.charging.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import app.res2.LayoutIds
import app.res2.StyleIds
import com.brivitra.mobile.aaf.domain.charge.databinding.DialogEditLayoutBinding
import com.brivitra.mobile.aaf.utils.ui.ActivityUtilsKt

class CommonEditDialog(
    context: Context,
    var title: String,
    var message: String,
    private val listener: InputListener
) : Dialog(context, StyleIds.CustomDialog) {

    private var mContext = context
    var hint : String? = null
    private lateinit var binding : DialogEditLayoutBinding

    ///1.定义一个回调接口
    fun interface InputListener {
        fun onInput(input: String)
    }

    /**
     * Empty input does nothing and the dialog stays open. TextUtils.isEmpty checks only the
     * length, so text made only of spaces still reaches the listener.
     */
    fun confirm() {
        if (TextUtils.isEmpty(binding.etInput.text.toString())) {
            return
        }
        listener.onInput(binding.etInput.text.toString())
        dismiss()
    }

    /**
     * Both cancel and confirm go through this method, so the soft keyboard is hidden before every
     * dismissal.
     */
    override fun dismiss() {
        ActivityUtilsKt.hideSoftInput(this)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DialogEditLayoutBinding.bind(mInflater.inflate(LayoutIds.dialog_edit_layout, null, false))
        // This stops outside taps from closing the dialog, so the edit is not lost by an
        // accidental tap.
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        binding.tvMessage.text = message
        binding.tvTitle.text = title

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            confirm()
        }
    }
}
