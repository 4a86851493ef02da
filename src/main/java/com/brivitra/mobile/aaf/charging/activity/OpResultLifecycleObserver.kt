/*
 * Turns each sharer-operation result from a flow into on-screen feedback in SharerManagerActivity
 * while the owner's lifecycle is inside one window chosen by the constructor state. CREATED pairs
 * onCreate with onDestroy, STARTED pairs onStart with onStop, and RESUMED pairs onResume with
 * onPause; the callbacks of the other pairs do nothing. Collection runs in the owner's
 * lifecycleScope, and its Job is kept so the closing callback can cancel it.
 */
package com.brivitra.mobile.aaf.charging.activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.res2.StringIds
import com.brivitra.mobile.aaf.service.charge.models.OpSuccessDto
import com.obrito.lib.core.view.YYAlertDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OpResultLifecycleObserver(
    private val state: Lifecycle.State,
    private val owner: LifecycleOwner,
    private val flow: Flow<OpSuccessDto>,
    private val activity: SharerManagerActivity
) : DefaultLifecycleObserver {

    /**
     * Job of the running collection; it is null before the window opens and after it closes.
     */
    private var job: Job? = null
    private fun stopCollecting(state: Lifecycle.State) {
        if (this.state == state) {
            //stop collect
            job?.cancel()
            job = null
        }
    }

    private fun startCollecting(state: Lifecycle.State) {
        if (this.state == state) {
            job = owner.lifecycleScope.launch {
                flow.collect { opResult ->
                    if (opResult.success != null) {
                        if (opResult.success!!) {
                            // The activity sets isAddSharer just before an add request. A success
                            // after that gets the bind-success dialog, and the list reloads only
                            // once OK is pressed. Any other success reloads the list at once.
                            if(activity.isAddSharer) {
                                YYAlertDialog.Builder(activity).setTitle(activity.getString(StringIds.sharer_bind_success_title))
                                    .setMessageRes(StringIds.sharer_bind_success_msg)
                                    .setNegativeButtonRes(StringIds.common_ok) { dialog, which ->
                                        activity.binding.xrefreshview.startRefresh()
                                        dialog.dismiss()
                                    }.create().show()
                                // The flag is cleared as soon as the dialog is shown, not when OK
                                // is pressed, so the next success is not treated as an add.
                                activity.isAddSharer = false
                            }else {
                                activity.binding.xrefreshview.startRefresh()
                            }
                        } else {
                            YYAlertDialog.Builder(activity)
                                .setTitleRes(StringIds.sharer_bind_fail_title)
                                .setMessageRes(StringIds.sharer_bind_fail_msg)
                                .setNegativeButtonRes(StringIds.common_ok) { dialog, _ ->
                                    dialog.dismiss()
                                }.create().show()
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
