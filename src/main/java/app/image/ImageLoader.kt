package app.image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable

/** Glide loads into ImageViews. The placeholder also stands in when the url fails or is null. */
object ImageLoader {

    @JvmStatic
    fun loadGif(view: ImageView, @DrawableRes resId: Int) {
        Glide.with(view).asGif().load(resId).into(view)
    }

    /** Restarts a GIF loaded by loadGif; anything else is left alone. */
    @JvmStatic
    fun startGif(view: ImageView) {
        (view.drawable as? GifDrawable)?.start()
    }

    @JvmStatic
    fun stopGif(view: ImageView) {
        (view.drawable as? GifDrawable)?.stop()
    }

    @JvmStatic
    fun loadRoundedImage(view: ImageView, @DrawableRes placeholder: Int, url: String?, radiusPx: Float) {
        Glide.with(view).load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .transform(CenterCrop(), RoundedCorners(radiusPx.toInt().coerceAtLeast(1)))
            .into(view)
    }

    @JvmStatic
    fun loadCircleImage(view: ImageView, @DrawableRes placeholder: Int, url: String?) {
        Glide.with(view).load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .circleCrop()
            .into(view)
    }
}
