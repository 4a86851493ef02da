/*
 * Watches a RegisterDto flow for the account-deletion result and reacts on CancelAccountActivity.
 * It uses the same targetState rules as HomeCollectObserver, where each state enables one start
 * callback and its matching stop callback. Only CancelSuccess values are acted on; any other
 * RegisterDto is ignored. A success shows a confirmation dialog whose button ends the session and
 * closes the screen, while a failure shows a toast.
 */
package com.brivitra.mobile.aaf.user.activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitra.mobile.aaf.domain.user.R
import com.brivitra.mobile.aaf.service.charge.models.RegisterDto
import com.brivitra.mobile.aaf.utils.ui.showToast
import com.obrito.lib.core.view.YYAlertDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class RegisterCollectObserver(
    private val targetState: Lifecycle.State,
    private val owner: LifecycleOwner,
    private val flow: Flow<RegisterDto>,
    private val activity: CancelAccountActivity,
) : DefaultLifecycleObserver {

    private var collectJob: Job? = null

    private fun stopCollecting(state: Lifecycle.State) {
        if (targetState == state) {
            collectJob?.cancel()
            collectJob = null
        }
    }

    private fun startCollecting(state: Lifecycle.State) {
        if (targetState == state) {
            // Launched in the owner's lifecycleScope, so the coroutine is also cancelled when the
            // owner is destroyed, in addition to the explicit cancel in stopCollecting.
            collectJob = owner.lifecycleScope.launch {
                flow.collect {
                    if (it is RegisterDto.CancelSuccess) {
                        if (it.success) {
                            YYAlertDialog.Builder(activity)
                                .setTitleRes(R.string.personal_logout_success_title)
                                .setMessageRes(R.string.personal_logout_success_msg)
                                .setNegativeButtonRes(R.string.common_ok) { dialog, _ ->
                                    // Account deletion successful, log out
                                    dialog.dismiss()
                                    // Logout runs before finish, while the activity's view model
                                    // is still reachable. The screen closes only when the user
                                    // taps OK, not when the result arrives.
                                    activity.models.logout()
                                    activity.finish()
                                }
                                .create()
                                .show()
                        } else {
                            // A result with success false leaves the screen open with nothing
                            // reset, so the agree button can be used again.
                            showToast(activity, R.string.common_operation_failed)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        startCollecting(Lifecycle.State.CREATED)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopCollecting(Lifecycle.State.CREATED)
    }

    override fun onPause(owner: LifecycleOwner) {
        stopCollecting(Lifecycle.State.RESUMED)
    }

    override fun onResume(owner: LifecycleOwner) {
        startCollecting(Lifecycle.State.RESUMED)
    }

    override fun onStart(owner: LifecycleOwner) {
        startCollecting(Lifecycle.State.STARTED)
    }

    override fun onStop(owner: LifecycleOwner) {
        stopCollecting(Lifecycle.State.STARTED)
    }
}
