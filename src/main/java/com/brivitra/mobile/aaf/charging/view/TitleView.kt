/*
 * A title bar that inflates a common layout holding a back icon, a title and a strip for extra
 * image or text buttons. After construction it extends itself under the status bar by adding the
 * bar height to a fixed layout height and as top padding. commonTitle wires up a typical activity
 * screen: it sets the title text, makes the back icon finish the activity, and makes the status
 * bar translucent with dark text.
 */
package com.brivitra.mobile.aaf.charging.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivitra.mobile.aaf.core.uicomponents.ui.databinding.ViewTitleCommonBinding
import com.brivitra.mobile.aaf.utils.ui.ViewUtils
import com.obrito.lib.core.util.DisplayUtils
import context.AppContextHolder
import statusbar.StatusBarUtils

class TitleView : FrameLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    lateinit var binding :ViewTitleCommonBinding



    private fun initView() {
        binding = ViewTitleCommonBinding.inflate(LayoutInflater.from(context),this)
        // setStatusBarTran reads layoutParams, which are not yet assigned while the constructor
        // runs, so the call is deferred.
        AppContextHolder.post { setStatusBarTran() }
    }

    /**
     * 添加图片
     */
    fun addImage(resId: Int, listener: OnClickListener?): ImageView {
        // Each button is a 30 dp square with 5 dp side margins, appended after the existing
        // children of llLeftImage.
        val imageView = ImageView(context).apply {
            setImageResource(resId)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setOnClickListener(listener)
        }
        val size = DisplayUtils.dpToPx(30f)
        val lp = LinearLayout.LayoutParams(size, size)
        lp.leftMargin = DisplayUtils.dpToPx(5f)
        lp.rightMargin = DisplayUtils.dpToPx(5f)
        binding.llLeftImage.addView(imageView, lp)
        return imageView
    }

    /**
     * 添加文字
     */
    fun addText(text: String, listener: OnClickListener?) {
        val tv = TextView(context)
        tv.setOnClickListener(listener)
        tv.text = text
        tv.setTextColor(0xFF1C28D1.toInt())
        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        // The 30 dp height matches the image buttons. Unlike addImage, the created view is not
        // returned.
        val height = ViewUtils.dpToPx(30).toInt()
        val lp = LinearLayout.LayoutParams(width, height,)
        lp.leftMargin = ViewUtils.dpToPx(5).toInt()
        lp.rightMargin = ViewUtils.dpToPx(5).toInt()
        binding.llLeftImage.addView(tv, lp)
    }


    fun title(): TextView {
        return binding.tvTitle
    }

    /**
     * The activity's window is changed here, not only this view.
     */
    fun commonTitle(activity: Activity, titleText: String = "") {
        setTitle(titleText)

        setBackListener { activity.finish() }
        StatusBarUtils.setTranslucent(activity);
        StatusBarUtils.setDarkText(activity.window, true);

    }

    fun setBackListener(listener: OnClickListener?) {
        binding.ivTitleBack.setOnClickListener(listener)
    }

    fun setStatusBarTran() {
        val barHeight = StatusBarUtils.getStatusBarHeight(context)

        // Grow the view by the status bar height and push its content below the bar
        val layoutParams = layoutParams
        // Only a fixed height (zero or more) is grown. MATCH_PARENT and WRAP_CONTENT are negative
        // and are skipped, and a wrapping bar grows anyway from the padding. For example, a 144 px
        // bar with a 72 px status bar becomes 216 px. Each call adds the bar height again.
        if (layoutParams != null && layoutParams.height >= 0) {
            layoutParams.height += barHeight
            this.layoutParams = layoutParams
        }

        // All four paddings are replaced, so any left, right or bottom padding from XML becomes 0.
        setPadding(0, barHeight, 0, 0)
    }


    fun setTitle(titleText:String){
        binding.tvTitle.text = titleText
    }
}
