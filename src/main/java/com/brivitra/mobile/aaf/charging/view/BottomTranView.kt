/*
 * A full-size overlay that dims what lies behind it and slides a bottom panel up into view.
 * Callers chain setLayout to size the panel and inflate content into it, then setTitle and the
 * listener setters, and finally call show. Tapping the dimmed area only hides the overlay. Tapping
 * the close or confirm icon first runs the stored listener and then hides the overlay, so the
 * listener still sees it visible.
 */
package com.brivitra.mobile.aaf.charging.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.brivitra.mobile.aaf.core.uicomponents.ui.databinding.ViewBottomTranBinding
import com.obrito.lib.core.util.DisplayUtils

class BottomTranView : FrameLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    lateinit var binding: ViewBottomTranBinding


    private fun init() {
        val from = LayoutInflater.from(context)
        binding = ViewBottomTranBinding.inflate(from, this)
        setBackgroundColor(0x7F2B2B34)
        setOnClickListener { dismiss() }
        binding.ivBottomClose.setOnClickListener { onClose(it) }
        binding.ivRightConfirm.setOnClickListener { onConfirm(it) }
        // Swallows clicks on the panel so they do not reach the dismissing background
        binding.rlBottomMain.setOnClickListener { emptyTouch(it) }


    }

    fun dismiss() {
        visibility = GONE
    }

    fun emptyTouch(view: View?) {

    }


    /**
     * Height is given in dp and width defaults to WRAP_CONTENT.
     */
    fun setLayout(@LayoutRes layout: Int, height: Int): BottomTranView {
        setLayout(layout, height, ViewGroup.LayoutParams.WRAP_CONTENT)
        return this
    }

    /**
     * 设置布局LAYOUT
     */
    fun setLayout(@LayoutRes layout: Int, height: Int, width: Int): BottomTranView {
        // Only the height is converted from dp, while width is used as raw pixels or a
        // LayoutParams constant. For example, setLayout(layout, 200, MATCH_PARENT) gives a panel
        // 200 dp tall and full width.
        val params = binding.rlBottomMain.layoutParams
        params.height = DisplayUtils.dpToPx(height.toFloat())
        params.width = width
        binding.rlBottomMain.layoutParams = params
        // Passing a root to View.inflate attaches the new views to flBottomContent, so calling
        // setLayout again adds more content beside the old content rather than replacing it.
        inflate(getContext(), layout, binding.flBottomContent)
        return this
    }

    fun setOnCloseListener(onClickListener: OnClickListener?): BottomTranView {
        onCloseClickListener = onClickListener
        return this
    }

    /**
     * Assigning onConfirmClickListener directly does not reveal the confirm icon; only
     * setOnConfirmListener does.
     */
    var onCloseClickListener: OnClickListener? = null
    var onConfirmClickListener: OnClickListener? = null
    fun onClose(view: View?) {
        onCloseClickListener?.onClick(view)
        dismiss()
    }

    fun onConfirm(view: View?) {
        onConfirmClickListener?.onClick(view)
        dismiss()
    }


    fun setOnConfirmListener(onClickListener: OnClickListener?): BottomTranView {
        onConfirmClickListener = onClickListener
        // The icon is shown even when the listener passed is null.
        binding.ivRightConfirm.visibility = View.VISIBLE
        return this
    }

    fun setTitle(title: String?): BottomTranView {
        binding.tvBottomTitle.text = title
        return this
    }

    @SuppressLint("Recycle")
    fun show() {
        // The panel is hidden until the animation starts so that it does not appear at its
        // laid-out position before being moved below the overlay.
        visibility = View.VISIBLE
        binding.rlBottomMain.visibility = View.GONE
        val slideInAnimator = ValueAnimator.ofFloat(0f, 1f)
        slideInAnimator.duration = 200
        slideInAnimator.interpolator = LinearInterpolator()
        slideInAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                binding.rlBottomMain.y = height.toFloat()
                binding.rlBottomMain.visibility = View.VISIBLE
            }
        })
        slideInAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            // Panel y runs from the overlay's bottom edge up by the panel height. For an overlay
            // 1000 px tall and a panel 400 px tall, value 0 gives 1000 (off-screen), 0.5 gives 800
            // and 1 gives 600, where the panel's bottom meets the overlay's bottom.
            binding.rlBottomMain.y = height - binding.rlBottomMain.height * value
        }
        binding.rlBottomMain.clearAnimation()
        // Starting in a posted runnable gives layout a chance to run after the visibility changes
        // above, before the heights are read.
        binding.rlBottomMain.post {
            slideInAnimator.start()
        }
    }
}
