/*
 * Letters, colors and sizes come from a string array resource and styled attributes, with
 * density-scaled defaults. onTouchEvent turns the finger's y into a letter index, stores it in
 * choose together with touchY, and invalidates. onDraw then paints the column with the chosen
 * letter in the hint color and, while a letter is chosen, a bubble that follows the finger. choose
 * is -1 when nothing is picked, which hides the bubble and lets the next pick fire the listener.
 */
package com.brivitra.mobile.aaf.charging.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.res.StyleableIds
import app.res.WaveSideBarIds

/**
 * Vertical index of letters (waveSideBarLetters) along the right edge of a list. Touching or
 * dragging over it picks the letter under the finger, draws it large in a circle beside the bar,
 * and tells the listener each time the picked letter changes.
 */
class WaveSideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val letters: Array<String> = resources.getStringArray(WaveSideBarIds.waveSideBarLetters)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val textColor: Int
    private val chooseTextColor: Int
    private val hintBackgroundColor: Int
    private val textSize: Float
    private val hintTextSize: Float
    private val circleRadius: Float
    private var choose = -1
    private var touchY = 0f
    private var listener: ((String) -> Unit)? = null

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, StyleableIds.waveSideBar)
        textColor = a.getColor(StyleableIds.waveSideBar_textColor, Color.GRAY)
        chooseTextColor = a.getColor(StyleableIds.waveSideBar_chooseTextColor, Color.WHITE)
        hintBackgroundColor = a.getColor(StyleableIds.waveSideBar_backgroundColor, Color.parseColor("#1C28D1"))
        textSize = a.getDimension(StyleableIds.waveSideBar_textSize, 12 * density)
        hintTextSize = a.getDimension(StyleableIds.waveSideBar_hintTextSize, 32 * density)
        circleRadius = a.getDimension(StyleableIds.waveSideBar_circleRadius, 24 * density)
        // The TypedArray goes back to the pool once all attributes are read; it must not be read
        // afterwards.
        a.recycle()
    }

    fun setOnTouchLetterChangeListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    /**
     * Each letter gets an equal share of the height: 26 letters in a 520px view give 20px rows.
     */
    private fun itemHeight() = height.toFloat() / letters.size

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Letters are centered on a line one textSize in from the right edge, and the +textSize/2
        // below lowers each baseline toward the middle of its row.
        val barX = width - textSize
        paint.textSize = textSize
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == choose) hintBackgroundColor else textColor
            canvas.drawText(letter, barX, itemHeight() * (i + 0.5f) + textSize / 2, paint)
        }
        if (choose >= 0) {
            // The bubble sits two radii plus one textSize left of the column, at the finger's
            // height rather than at the letter's row.
            val cx = barX - textSize - circleRadius * 2
            paint.color = hintBackgroundColor
            canvas.drawCircle(cx, touchY, circleRadius, paint)
            paint.color = chooseTextColor
            paint.textSize = hintTextSize
            canvas.drawText(letters[choose], cx, touchY + hintTextSize / 3, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only touches on the letter column start a pick; the rest of the view lets them through.
        if (event.action == MotionEvent.ACTION_DOWN && event.x < width - textSize * 2) return false
        touchY = event.y
        when (event.action) {
            // Lifting or a cancelled touch clears the pick and hides the bubble without calling
            // the listener.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> choose = -1
            else -> {
                // Example: y = 75px in 20px rows gives index 3, and a finger above the top or
                // below the bottom is clamped to the first or last letter; the listener fires only
                // when the index changes, not on every move.
                val index = (event.y / itemHeight()).toInt().coerceIn(0, letters.size - 1)
                if (index != choose) {
                    choose = index
                    listener?.invoke(letters[index])
                }
            }
        }
        invalidate()
        return true
    }
}
