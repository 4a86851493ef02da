/*
 * Lays out the boxes in a LinearLayout and puts a transparent number-only EditText of the same
 * height on top, so touches and typing reach the EditText while the boxes show the text. All
 * attributes are read once in init and fixed afterwards. Every text change repaints each box
 * through showContent, then calls the listener if the length equals number.
 */
package com.brivitra.mobile.aaf.user.customview

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.res.StyleableIds

/**
 * A row of boxes, one per code character (icv_et_number, 6 by default). The typing goes into one
 * transparent EditText laid over the boxes; each box shows its character, the next box to fill
 * gets the focus background, and the listener is told once every box is filled.
 */
class VerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    /**
     * Called each time the text reaches full length, so deleting the last digit and typing it
     * again calls it again.
     */
    interface InputCompleteListener {
        fun onInputComplete()
    }

    /**
     * Public, so callers can clear or set the code directly. Such changes still go through the
     * watcher and repaint the boxes.
     */
    val editText = EditText(context)
    private val boxes = LinearLayout(context)
    private val number: Int
    private val bgNormal: Int
    private val bgFocus: Int
    private var listener: InputCompleteListener? = null

    /** The characters typed so far. */
    val inputContent: String
        get() = editText.text.toString()

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableIds.VerificationCodeView)
        val density = resources.displayMetrics.density
        number = a.getInt(StyleableIds.VerificationCodeView_icv_et_number, 6)
        // The defaults are in dp. At density 2.0, 44 by 48 becomes 88 by 96 px.
        val width = a.getDimensionPixelSize(StyleableIds.VerificationCodeView_icv_et_width, (44 * density).toInt())
        val height = a.getDimensionPixelSize(StyleableIds.VerificationCodeView_icv_et_height, (48 * density).toInt())
        val textSize = a.getDimension(StyleableIds.VerificationCodeView_icv_et_text_size, 20 * density)
        val textColor = a.getColor(StyleableIds.VerificationCodeView_icv_et_text_color, Color.BLACK)
        // 0 when the attribute is unset. showContent makes no background call for an id of 0.
        bgNormal = a.getResourceId(StyleableIds.VerificationCodeView_icv_et_bg_normal, 0)
        bgFocus = a.getResourceId(StyleableIds.VerificationCodeView_icv_et_bg_focus, 0)
        val divider = a.getDrawable(StyleableIds.VerificationCodeView_icv_et_divider_drawable)
        // The TypedArray is recycled only after every attribute has been read.
        a.recycle()
        if (divider != null) {
            boxes.dividerDrawable = divider
            boxes.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }
        // Without a divider the boxes keep a small gap of their own.
        val gap = if (divider == null) (4 * density).toInt() else 0

        boxes.gravity = Gravity.CENTER
        repeat(number) {
            boxes.addView(TextView(context).apply {
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                setTextColor(textColor)
            }, LinearLayout.LayoutParams(width, height).apply { setMargins(gap, 0, gap, 0) })
        }
        // Same height as the EditText added after it, so the two overlap exactly, and the later
        // child is drawn on top.
        addView(boxes, LayoutParams(LayoutParams.MATCH_PARENT, height))

        editText.apply {
            // With no background, transparent text and no cursor, only the boxes underneath are
            // visible.
            background = null
            setTextColor(Color.TRANSPARENT)
            isCursorVisible = false
            inputType = InputType.TYPE_CLASS_NUMBER
            // Caps the text at number characters. Pasting a longer string keeps only the first
            // number characters.
            filters = arrayOf(InputFilter.LengthFilter(number))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    showContent()
                    // Checks after showContent, so the last box already shows its digit when the
                    // listener runs.
                    if (inputContent.length == number) listener?.onInputComplete()
                }
            })
        }
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, height))
        // Paints the empty state, in which box 0 gets the focus background.
        showContent()
    }

    fun setInputCompleteListener(listener: InputCompleteListener) {
        this.listener = listener
    }

    private fun showContent() {
        val content = inputContent
        for (i in 0 until number) {
            val box = boxes.getChildAt(i) as TextView
            box.text = if (i < content.length) content[i].toString() else ""
            // With 6 boxes and the content 12, boxes 0 and 1 show 1 and 2, box 2 gets bgFocus and
            // the rest get bgNormal. When all 6 are filled, no index equals the length, so no box
            // gets focus.
            val bg = if (i == content.length) bgFocus else bgNormal
            if (bg != 0) box.setBackgroundResource(bg)
        }
    }
}
