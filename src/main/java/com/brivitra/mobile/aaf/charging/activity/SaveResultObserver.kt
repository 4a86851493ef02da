package com.brivitra.mobile.aaf.charging.activity

import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitra.mobile.aaf.charging.utils.Utils
import com.brivitra.mobile.aaf.charging.utils.dismissLoading
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.domain.charge.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects save results for the OCPP screen between the lifecycle callbacks that match state; the
 * other callbacks do nothing.
 */
class SaveResultObserver(
    private val state: Lifecycle.State,
    private val owner: LifecycleOwner,
    private val flow: Flow<Int>,
    private val activity: OCPPActivity,
    private val model: ChargerConfigViewModel
) : DefaultLifecycleObserver {
    private var job: Job? = null // 存储 Job 引用
    private fun cancelCollection(expectedState: Lifecycle.State) {
        if (state == expectedState) {
            job?.cancel()
            job = null
        }
    }

    private fun startCollection(expectedState: Lifecycle.State) {
        if (state == expectedState) {
            job = owner.lifecycleScope.launch {
                flow.collect { result ->

                    activity.dismissLoading()

                    // -1 means the save failed and only shows a toast.
                    when (result) {
                        -1 -> {
                            Toast.makeText(
                                activity,
                                Utils.getString(R.string.save_failed),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                        // 1 means success: besides the toast, it sets the shared UI state's
                        // changeReBoot flag.
                        1 -> {

                            Toast.makeText(
                                activity,
                                Utils.getString(R.string.save_successfully),
                                Toast.LENGTH_SHORT
                            ).show()

                            model.httpRepo().changeReBoot.value = true
                        }
                    }

                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        startCollection(Lifecycle.State.CREATED)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancelCollection(Lifecycle.State.CREATED)
    }

    override fun onPause(owner: LifecycleOwner) {
        cancelCollection(Lifecycle.State.RESUMED)
    }

    override fun onResume(owner: LifecycleOwner) {
        startCollection(Lifecycle.State.RESUMED)
    }

    override fun onStart(owner: LifecycleOwner) {
        startCollection(Lifecycle.State.STARTED)
    }

    override fun onStop(owner: LifecycleOwner) {
        cancelCollection(Lifecycle.State.STARTED)
    }
}
