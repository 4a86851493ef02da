package com.brivitra.mobile.aaf.charging.utils

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitra.mobile.aaf.charging.dialog.LoadingDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import state.UiState

// One LoadingDialog per activity, made on first use and dropped when the activity is destroyed.
private val loadingDialogs = HashMap<ComponentActivity, LoadingDialog>()

fun ComponentActivity.showLoading() {
    val dialog = loadingDialogs.getOrPut(this) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                loadingDialogs.remove(this@showLoading)
            }
        })
        LoadingDialog(this, lifecycle)
    }
    if (!dialog.isShowing) dialog.show()
}

fun ComponentActivity.dismissLoading() {
    val dialog = loadingDialogs[this]
    if (dialog != null && dialog.isShowing) dialog.dismiss()
}

/**
 * Shows the loading dialog while the flow's latest value is true, a UiState.Loading or a UiState.Idle
 * (UserViewModel marks its requests in progress with Idle), and hides
 * it on any other value. Collection ends with the activity.
 */
fun ComponentActivity.collectLoading(flow: Flow<*>) {
    lifecycleScope.launch {
        flow.collect {
            if (it == true || it is UiState.Loading || it is UiState.Idle) showLoading() else dismissLoading()
        }
    }
}

@JvmName("collectLoadingOf")
fun collectLoading(activity: ComponentActivity, flow: Flow<*>) = activity.collectLoading(flow)
