/*
 * Every form ends in the Context extension that calls Toast.makeText.
 */
package com.brivitra.mobile.aaf.utils.ui

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) = showToast(getString(resId), duration)

fun Context.showToast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

/**
 * Plain-function forms for Java callers. They always use the short duration.
 */
fun showToast(context: Context, @StringRes resId: Int) = context.showToast(resId)

fun showToast(context: Context, message: String?) = context.showToast(message)
