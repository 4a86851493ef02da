package app.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** Builds a text piece by piece, each piece plain, sized or coloured, and sets it on a TextView. */
class TextSpanBuilder {

    private val builder = SpannableStringBuilder()

    fun append(text: CharSequence): TextSpanBuilder {
        builder.append(text)
        return this
    }

    /** The text is drawn at sizePx pixels. */
    fun append(text: CharSequence, sizePx: Int): TextSpanBuilder = appendSpan(text, AbsoluteSizeSpan(sizePx))

    fun appendColored(text: CharSequence, color: Int): TextSpanBuilder = appendSpan(text, ForegroundColorSpan(color))

    fun into(view: TextView) {
        view.text = builder
    }

    private fun appendSpan(text: CharSequence, span: Any): TextSpanBuilder {
        builder.append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
