/*
 * A full-screen loading indicator. The constructor inflates the layout, loads an animated GIF into
 * it with Glide and ties the dialog to the given lifecycle through bindDialogToLifecycle. show and
 * dismiss then start and stop the GIF through ImageLoader.
 */
package com.brivitra.mobile.aaf.charging.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import app.res.DrawableIds
import app.res.StyleIds
import com.brivitra.mobile.aaf.core.uicomponents.ui.databinding.DialogLoadingLayoutBinding
import com.brivitra.mobile.aaf.utils.ui.bindDialogToLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.image.ImageLoader

class LoadingDialog(
    mContext: Context,
    val lifecycle: Lifecycle,
) : Dialog(mContext, StyleIds.MyDialog) {

    lateinit var binding: DialogLoadingLayoutBinding

    init {
        val mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The binding is built in the constructor, so show and dismiss can reach binding.ivLoading
        // at any time after construction.
        binding = DialogLoadingLayoutBinding.inflate(mInflater, null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        // The load is given high priority so the spinner appears quickly. It uses
        // DiskCacheStrategy.RESOURCE, which caches the decoded GIF rather than the source data.
        Glide.with(context)
            .asGif()
            .load(DrawableIds.loading_big_v4)
            .apply(
                RequestOptions()
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            )
            .into(binding.ivLoading)

        bindDialogToLifecycle(lifecycle)
    }

    override fun dismiss() {
        super.dismiss()
        // The animation stops after the window is removed.
        ImageLoader.stopGif(binding.ivLoading)
    }

    override fun show() {
        super.show()
        // The animation starts only after the window is showing.
        ImageLoader.startGif(binding.ivLoading)
    }
}
