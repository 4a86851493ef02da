/*
 * Collects the charger configuration flow only during the lifecycle window named by the state
 * parameter and passes each configuration to the activity. Every lifecycle callback calls
 * startCollection or cancelCollection with its own state, and only the pair that matches the
 * constructor state acts. CREATED collects from onCreate to onDestroy, STARTED from onStart to
 * onStop, and RESUMED from onResume to onPause.
 */
package com.brivitra.mobile.aaf.charging.activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ConfigObserver(
    private val state: Lifecycle.State,
    private val owner: LifecycleOwner,
    private val flow: Flow<ChargerConfig>,
    private val activity: OCPPActivity
) : DefaultLifecycleObserver {

    private var job: Job? = null // 存储 Job 引用
    /**
     * Cancelling and nulling the job stops the collector, and the null-safe call makes a second
     * cancel do nothing.
     */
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

                    (models as? ChargerConfig.ChargerConfigDto)?.also {
                        when {
                            activity.isSave -> {
                                activity.finish()
                            }

                            else -> {
                                activity.updateUI(it)
                            }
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
