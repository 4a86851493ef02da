package com.brivitra.mobile.aaf.utils.ui

import android.app.Dialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Dismisses the dialog when the lifecycle is destroyed, so it cannot outlive its window. */
fun Dialog.bindDialogToLifecycle(lifecycle: Lifecycle) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            if (isShowing) dismiss()
        }
    })
}

@JvmName("bindDialogToLifecycleOf")
fun bindDialogToLifecycle(dialog: Dialog, lifecycle: Lifecycle) = dialog.bindDialogToLifecycle(lifecycle)
