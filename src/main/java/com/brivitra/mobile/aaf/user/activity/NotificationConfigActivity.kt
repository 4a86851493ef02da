/*
 * Shows two push-setting switches and the system notification permission status, and sends switch
 * changes to UserViewModel. On create, the title is set up, initView fills in the permission text
 * and attaches the switch listeners, and initData then starts a coroutine that copies the view
 * model's home data into both switches for as long as the activity exists. Each switch listener
 * sends both flags together, reading the other switch's current state. The permission text is
 * rebuilt in every onResume so it reflects changes made in system settings.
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
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityNotifycationConfigBinding
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import com.brivitra.mobile.aaf.utils.ui.setTextRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.iielse.switchbutton.SwitchView
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.NotificationUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.res3.ColorRes
import app.res3.LayoutRes
import app.res3.StringResources

@AndroidEntryPoint
@Route(path = "/user/notifyConfig")
class NotificationConfigActivity : Hilt_NotificationConfigActivity(LayoutRes.activity_notifycation_config) {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NotificationConfigActivity::class.java))
        }
    }

    private val viewBinding: ActivityNotifycationConfigBinding by viewBinding(ActivityNotifycationConfigBinding::bind)

    private val models: UserViewModel by viewModels()

    /**
     * Converts the two flags to 1 or 0 before sending. For example, notify on and welcome off
     * becomes changeNotifySetting(1, 0). Both values are always sent, so a caller must pass the
     * current state of the switch it did not change.
     */
    private fun changeNotify(notify: Boolean, welcome: Boolean) {
        //修改推送设置
        models.changeNotifySetting(
            if (notify) 1 else 0,
            if (welcome) 1 else 0,
        )
    }

    private fun initData() {
        // 获取首页设备通知设置
        val homeData = models.getHomeData()
        // Only callbacks whose target equals this state do anything. With CREATED, collection
        // starts in onCreate and is cancelled in onDestroy, while the STARTED and RESUMED pairs do
        // nothing.
        val state = Lifecycle.State.CREATED
        // 生命周期进入 state 时开始收集，离开时取消
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Holds the running collection so the matching cancel callback can stop it. It is set
            // back to null after cancelling.
            private var job: Job? = null

            private fun cancelCollect(target: Lifecycle.State) {
                if (state == target) {
                    job?.cancel()
                    job = null
                }
            }

            private fun startCollect(target: Lifecycle.State) {
                if (state == target) {
                    job = lifecycleScope.launch {
                        // Each emission overwrites both switches with the values carried by the
                        // home data.
                        homeData.collect {
                            // 更新页面
                            viewBinding.welcomeSwitch.toggleSwitch(it.enableWelcome)
                            viewBinding.notificationSwitch.toggleSwitch(it.enableNotify)
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                startCollect(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                cancelCollect(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                cancelCollect(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                startCollect(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                startCollect(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                cancelCollect(Lifecycle.State.STARTED)
            }
        })

        // 加载状态
        collectLoading(models.sessionState)
    }


    private fun initView() {
        updateNotify()

        viewBinding.run {
            // Each handler reads the welcome switch's current state so the request carries both
            // settings.
            notificationSwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
                override fun toggleToOn(view: SwitchView) {
                    changeNotify(true, welcomeSwitch.isOpened)
                }

                override fun toggleToOff(view: SwitchView) {
                    changeNotify(false, welcomeSwitch.isOpened)
                }
            })
            welcomeSwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
                override fun toggleToOn(view: SwitchView) {
                    changeNotify(notificationSwitch.isOpened, true)
                }

                override fun toggleToOff(view: SwitchView) {
                    changeNotify(notificationSwitch.isOpened, false)
                }
            })
        }
    }

    /**
     * Called from initView and again from onResume, so the label, its colour and the tip follow
     * the current system permission. Each call replaces the previous click listener.
     */
    private fun updateNotify() {
        viewBinding.run {
            val notificationsEnabled = NotificationUtils.isNotificationEnabled(this@NotificationConfigActivity)
            if (notificationsEnabled) {
                tvNotifySetting.setTextRes(StringResources.personal_notification_activated)
                tvNotifySetting.setTextColor(getColor(ColorRes.color_4A4A50))
            } else {
                tvNotifySetting.setTextRes(StringResources.common_setting)
                tvNotifySetting.setTextColor(getColor(ColorRes.color_1c28d1))
            }
            tvNotifyTip.setTextRes(
                if (notificationsEnabled) {
                    StringResources.personal_notification_message0
                } else {
                    StringResources.personal_notification_message1
                }
            )
            // Permission is rechecked at click time, so tapping does nothing once notifications
            // are already enabled.
            tvNotifySetting.setOnClickListener {
                if (!NotificationUtils.isNotificationEnabled(this@NotificationConfigActivity)) {
                    NotificationUtils.openNotificationSettings(this@NotificationConfigActivity)
                }
            }
        }
    }

    /**
     * initView runs before initData, so the switch listeners are attached before home data starts
     * arriving.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewBinding.titleView) {
            commonTitle(this@NotificationConfigActivity)
        }
        initView()
        initData()
    }

    /**
     * Refreshes the permission text, for example after returning from the system notification
     * settings opened by the click handler.
     */
    override fun onResume() {
        super.onResume()
        updateNotify()
    }
}
