/*
 * Implements PictureSelector's ImageEngine with Glide through one shared instance. Plain and
 * preview loads keep the source size, while folder covers and grid cells are decoded at 200 by 200
 * pixels and center-cropped.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/** PictureSelector's image loading, done with Glide. */
class GlideImageEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /** Preview: every image goes into imageView; the long-image view stays hidden. */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // The loading indicator is hidden again on success or on failure, but not when the request
        // is cleared.
        callback?.onShowLoading()
        // A CustomTarget receives the bitmap instead of the view, so the views' visibility can be
        // switched before the image is set.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback?.onHideLoading()
                longImageView?.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                imageView.setImageBitmap(resource)
            }

            // On failure imageView keeps whatever it showed before, and no error image is set.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback?.onHideLoading()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // Folder covers load as a bitmap, so an animated GIF shows only its first frame. Grid
        // cells keep Glide's default type.
        Glide.with(context).asBitmap().load(url).override(THUMBNAIL_SIZE, THUMBNAIL_SIZE).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).override(THUMBNAIL_SIZE, THUMBNAIL_SIZE).centerCrop().into(imageView)
    }

    companion object {
        private const val THUMBNAIL_SIZE = 200

        /**
         * Created eagerly with the companion, so getInstance returns this same object on every
         * call.
         */
        private val instance = GlideImageEngine()

        @JvmStatic
        fun getInstance(): GlideImageEngine = instance
    }
}
