/*
 * Shows an update prompt that cannot be cancelled, is 80% of the screen wide, shows the version's
 * remark text, and offers a close icon and an update button. All setup happens in the constructor.
 * Closing dismisses the dialog and then runs the close callback. Updating opens the app's store
 * listing and leaves the dialog on screen.
 */
package com.brivitra.mobile.aaf.charging.di

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.brivitra.charging.R
import com.brivitra.mobile.aaf.charging.databinding.DialogAppUpdateLayoutBinding
import com.brivitra.mobile.aaf.service.charge.models.AppVersionDto
import com.obrito.lib.core.util.DisplayUtils

class AppUpdateDialog(mContext: Context, versionBean: AppVersionDto, private val close: ()->Unit) : Dialog(mContext, R.style.MyDialog) {

    private lateinit var binding: DialogAppUpdateLayoutBinding

    init {
        val mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(mInflater,R.layout.dialog_app_update_layout, null, false)
        // The back key and outside taps cannot dismiss this dialog, so the close icon is the only
        // way to dismiss it and run close.
        setCancelable(false)
        setContentView(binding.root)
        val window = window!!
        val wlp = window.attributes
        // On a 1080 px wide screen this gives (1080 * 0.80).toInt() = 864 px.
        wlp.width = (DisplayUtils.getScreenWidth() * 0.80f).toInt()
        window.attributes = wlp
        binding.dialog = this
        binding.descriptionText.movementMethod = ScrollingMovementMethod.getInstance()

        // Tag 1 shows the close icon. Tag 2 hides it with INVISIBLE, which keeps its layout space.
        // Any other value leaves the visibility set in the layout.
        when(versionBean.upgradeTag) {
            1 -> binding.closeImage.visibility = View.VISIBLE
            2 -> binding.closeImage.visibility = View.INVISIBLE
        }
        binding.descriptionText.text = versionBean.remark
        binding.closeImage.setOnClickListener { closeClick() }
        binding.updateButton.setOnClickListener { updateClick() }
    }

    private fun closeClick() {
        dismiss()
        close()
    }

    private fun updateClick() {
        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.example.charging"))
        val packageManager = context.packageManager
        // If there is no package manager, or no installed activity handles the market: link, the
        // intent falls back to the https store page.
        if (packageManager == null || intent.resolveActivity(packageManager) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.charging"))
        }
        // The dialog is not dismissed here, so it is still showing when the user comes back from
        // the store.
        context.startActivity(intent)
    }

}
