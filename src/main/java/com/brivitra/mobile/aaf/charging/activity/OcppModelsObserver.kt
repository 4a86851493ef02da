/*
 * Keeps the activity's list of OCPP server addresses current while the lifecycle window named by
 * the state parameter is active. The lifecycle callbacks pair up as in the other observers:
 * CREATED collects from onCreate to onDestroy, STARTED from onStart to onStop, and RESUMED from
 * onResume to onPause. Only the pair that matches the constructor state acts.
 */
package com.brivitra.mobile.aaf.charging.activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitra.mobile.aaf.service.charge.models.OCPPUrlDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class OcppModelsObserver(
    private val state: Lifecycle.State,
    private val owner: LifecycleOwner,
    private val flow: Flow<List<OCPPUrlDto>>,
    private val activity: OCPPActivity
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
                flow.collect { models ->

                    activity.ocppModels = models

                    // Runs after ocppModels is replaced, because the popup's adapter is built from
                    // that list. Each emission builds a new popup and adapter.
                    activity.initPopupOCPPModel()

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
