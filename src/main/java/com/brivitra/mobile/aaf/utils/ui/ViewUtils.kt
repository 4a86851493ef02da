/*
 * Kotlin extensions for views: a click throttle kept in the view's tag, dp/sp to pixel conversion
 * from system metrics, visibility setters and resource text. The aliases and the ViewUtils object
 * all delegate to the same few functions.
 */
package com.brivitra.mobile.aaf.utils.ui

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * A click runs the block only when at least 1000 ms have passed since the last recorded click.
 */
fun <T : View> T.clickWithTrigger(block: (T) -> Unit) {
    setOnClickListener {
        if (isClickAllowed(this)) {
            block(this)
        }
    }
}

fun <T : View> isClickAllowed(view: T): Boolean {
    val currentTimeMillis = System.currentTimeMillis()
    // The time is recorded even when a click is refused. Clicks at 0, 500 and 1200 ms give
    // allowed, refused, refused, since 1200 − 500 = 700.
    val allowed = (currentTimeMillis - getLastClickTime(view)) >= 1000
    setLastClickTime(view, currentTimeMillis)
    return allowed
}

/**
 * The tag is owned by this throttle, and any non-Long tag makes this cast throw. A null tag gives
 * 0, so the first click passes.
 */
fun <T : View> getLastClickTime(view: T): Long = if (view.tag != null) view.tag as Long else 0

fun <T : View> setLastClickTime(view: T, value: Long) {
    view.tag = value
}

fun Int.dpToPx(): Float {
    val resources = Resources.getSystem()
    val metrics = resources.displayMetrics
    // Uses the system display density, not the app context. For example, 16 dp at density 2.0
    // gives 32f.
    val pixel = this * metrics.density
    return pixel
}

/**
 * applyDimension scales by the system metrics for SP, so the user's font scale applies.
 */
fun Int.spToPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
)

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setVisibleOrGone(value: Boolean) {
    if (value) setVisible() else setGone()
}

fun TextView.setTextFromResource(@StringRes resId: Int) {
    // Id 0 clears the text instead of looking up a resource.
    text = if (resId == 0) "" else context.resources.getString(resId)
}

fun View.show() = setVisible()

fun View.hide() = setGone()

fun View.showView() = setVisible()

fun View.hideView() = setGone()

fun View.setViewVisible(visible: Boolean) = setVisibleOrGone(visible)

fun TextView.setTextRes(@StringRes resId: Int) = setTextFromResource(resId)

/** The same helpers as static calls, for Java and for calls that name the view as an argument. */
object ViewUtils {

    @JvmStatic
    fun show(view: View) = view.setVisible()

    /** Gone, not invisible. */
    @JvmStatic
    fun hide(view: View) = view.setGone()

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisibleOrGone(visible)

    @JvmStatic
    fun makeInvisible(view: View) = view.setInvisible()

    @JvmStatic
    fun setTextRes(view: TextView, @StringRes resId: Int) = view.setTextFromResource(resId)

    @JvmStatic
    fun dpToPx(dp: Int): Float = dp.dpToPx()

    /** dp to whole pixels. */
    @JvmStatic
    fun toPx(dp: Int): Int = dp.dpToPx().toInt()

    /** sp to whole pixels. */
    @JvmStatic
    fun spSize(sp: Int): Int = sp.spToPx().toInt()
}
