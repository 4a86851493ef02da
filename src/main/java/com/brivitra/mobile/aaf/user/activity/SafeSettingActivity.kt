/*
 * Shows the user's phone number and email address and opens a separate screen to change either one
 * when its text is tapped. initView wires both click handlers and adds a lifecycle observer whose
 * collection job writes each userInfo emission into the two text views. Only the observer's
 * onCreate and onDestroy callbacks start and cancel that job. Each change screen is opened as a
 * new activity through startActivity.
 */
package com.brivitra.mobile.aaf.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.domain.user.R
import com.brivitra.mobile.aaf.domain.user.databinding.ActivitySafeSettingLayoutBinding
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SafeSettingActivity : Hilt_SafeSettingActivity(R.layout.activity_safe_setting_layout) {
    private val viewBinding: ActivitySafeSettingLayoutBinding by viewBinding(ActivitySafeSettingLayoutBinding::bind)

    private val models: UserViewModel by viewModels()

    /**
     * Reads views through viewBinding, so it must run after super.onCreate, as onCreate does.
     */
    fun initView() {
        viewBinding.titleView.commonTitle(this)
        viewBinding.tvPhone.setOnClickListener {
            modifyPhone()
        }

        viewBinding.tvEmail.setOnClickListener {
            modifyEmail()
        }

        val userInfo = models.userInfo
        // start and stop act only when passed this state, so only the onCreate and onDestroy
        // callbacks touch the job; for example onStart passes STARTED, which does not equal
        // CREATED, so it does nothing.
        val minActiveState = Lifecycle.State.CREATED
        // Collects the user info from onCreate until onDestroy.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Holds at most one running collection; stop sets it back to null after cancelling it.
            private var job: Job? = null

            private fun stop(state: Lifecycle.State) {
                if (minActiveState == state) {
                    job?.cancel()
                    job = null
                }
            }

            private fun start(state: Lifecycle.State) {
                if (minActiveState == state) {
                    // The job runs in lifecycleScope, and each emission overwrites both text views
                    // with that value's mobile and email.
                    job = lifecycleScope.launch {
                        userInfo.collect {
                            viewBinding.tvPhone.text = it.mobile
                            viewBinding.tvEmail.text = it.email
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                start(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                stop(Lifecycle.State.CREATED)
            }

            // Passes RESUMED, so it never cancels the job; collection keeps running while the
            // screen is paused or stopped.
            override fun onPause(owner: LifecycleOwner) {
                stop(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                start(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                start(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                stop(Lifecycle.State.STARTED)
            }
        })
    }

    fun modifyEmail() {
        startActivity(Intent(this@SafeSettingActivity, ModifyEmailActivity::class.java))
    }

    fun modifyPhone() {
        startActivity(Intent(this@SafeSettingActivity, ModifyPhoneActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    companion object {
        /**
         * Lets Java callers use SafeSettingActivity.start without going through the companion
         * instance.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SafeSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
