package com.brivitra.mobile.aaf.utils.ui

import android.view.View

/**
 * Shows the view and moves it in from beyond its left edge.
 */
fun View.slideInFromLeft(startDelay: Long, duration: Long) {
    animate().cancel()
    visibility = View.VISIBLE
    translationX = -width.toFloat()
    animate().translationX(0f).setStartDelay(startDelay).setDuration(duration).start()
}

/**
 * Moves the view out past its left edge, then hides it (gone).
 */
fun View.slideOutToLeft(startDelay: Long, duration: Long) {
    animate().cancel()
    animate().translationX(-width.toFloat()).setStartDelay(startDelay).setDuration(duration)
        .withEndAction { visibility = View.GONE }
        .start()
}
