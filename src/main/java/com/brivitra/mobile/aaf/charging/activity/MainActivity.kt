/*
 * Hosts the app's main screen: two tab fragments, home and message, share one container and are
 * swapped by hiding and showing them, and a bottom sheet leads to QR scanning. onCreate builds the
 * views first, then registers lifecycle observers that each collect one view-model flow from
 * onCreate to onDestroy. Login state can send the user to login, home data redraws tab icons and
 * may show one dialog, notifications redraw icons, and a boolean slides the profile panel. curTag
 * and isFirst are state shared between the tab-icon code and the dialog code, and back first
 * closes the profile panel before it can exit.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import manager.AppActivityStack
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.charging.R
import com.brivitra.mobile.aaf.charging.databinding.MainActivityBinding
import com.brivitra.mobile.aaf.charging.dialog.ChargeErrorTipDialog
import com.brivitra.mobile.aaf.charging.fragment.HomeFragment
import com.brivitra.mobile.aaf.charging.fragment.MessageFragment
import com.brivitra.mobile.aaf.charging.utils.clearHourMinSe
import com.brivitra.mobile.aaf.charging.viewmodel.MessageViewModel
import com.brivitra.mobile.aaf.service.charge.models.HomeDateDto
import com.brivitra.mobile.aaf.service.charge.models.NotifyCommDto
import com.brivitra.mobile.aaf.service.charge.models.UserDto
import com.brivitra.mobile.aaf.user.activity.LoginActivity
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import com.brivitra.mobile.aaf.utils.ui.showToast
import com.brivitra.mobile.aaf.utils.ui.slideInFromLeft
import com.brivitra.mobile.aaf.utils.ui.slideOutToLeft
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivitra.mobile.aaf.charging.utils.TimeUtilsKt
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import statusbar.StatusBarUtils

@AndroidEntryPoint
@Route(path = "/main/main")
class MainActivity : Hilt_MainActivity(R.layout.main_activity) {
    private val binding by viewBinding(MainActivityBinding::bind)
    private val models: UserViewModel by viewModels()
    private val messageViewModel: MessageViewModel by viewModels()
    /**
     * The fragment made visible by the last switch, or null before the first switch.
     * switchFragment hides it on the next switch.
     */
    private var currentFragment: Fragment? = null
    /**
     * Time of the back press that last showed the exit toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private var firstTime = 0L
    /**
     * Stays true until one dialog has been shown. Both showPopTip and needUpdate check it, so each
     * activity instance shows at most one of these dialogs.
     */
    private var isFirst = true
    /**
     * The selected tab. switchPage sets it before changeButtonUi reads it.
     */
    private var curTag = HOME

    /**
     * Only opens the bottom sheet prepared in initBottomView.
     */
    private fun addCharge() {
        binding.bottomView.show()
    }

    /**
     * The icons depend on two inputs, the selected tab and whether there are unread errors, which
     * gives two home icons and four message icons. It runs on tab switches and on every home-data
     * and notification emission, so the message badge follows new data.
     */
    private fun changeButtonUi() {
        binding.apply {
            if (curTag == HOME) {
                ivHome.setImageResource(R.mipmap.ic_home)
                if (messageViewModel.hasUnreadErrors()) {
                    ivMessage.setImageResource(R.mipmap.ic_message_n_h)
                } else {
                    ivMessage.setImageResource(R.mipmap.ic_message_normal)
                }
            } else {
                ivHome.setImageResource(R.mipmap.ic_home_n)
                if (messageViewModel.hasUnreadErrors()) {
                    ivMessage.setImageResource(R.mipmap.ic_message_checked)
                } else {
                    ivMessage.setImageResource(R.mipmap.ic_message_selected)
                }
            }
        }
    }

    /**
     * Any tag other than HOME yields a MessageFragment.
     */
    private fun createFragment(tag: String): Fragment {
        return if (tag == HOME) {
            HomeFragment()
        } else {
            MessageFragment()
        }
    }

    /**
     * Cancelling the scanner falls back to manual serial entry. A non-empty result goes to network
     * setup, and an empty or null result only shows a toast.
     */
    private fun goQrCode() {
        val title = getString(R.string.config_device_scan_title0)
        val subTitle = getString(R.string.config_device_scan_message)
        QRCodeChargerActivity.Companion.launch(
            this,
            QRCodeChargerActivity.QRCodeModel(title, subTitle, ""),
            object : QRCodeChargerActivity.ResultListener {
                override fun onCancel() {
                    ChargeSnAddActivity.Companion.launch(this@MainActivity)
                }

                override fun onResult(result: String?) {
                    if (!TextUtils.isEmpty(result)) {
                        // The isEmpty check also covers null, so the non-null assertion holds on
                        // this branch.
                        ChargerNetworkSetupActivity.launch(this@MainActivity, false, result!!)
                    } else {
                        showToast(this@MainActivity, R.string.common_wrong_qr_code)
                    }
                }
            }
        )
    }

    private fun initBottomView() {
        binding.bottomView
            .setLayout(R.layout.content_main_bottom, 342)
            .setTitle(getString(R.string.device_scan_location))

        // The lookup is asserted non-null, so a sheet layout without bt_go_qr_code would throw
        // here.
        val btnScanQR = binding.bottomView.findViewById<View>(R.id.bt_go_qr_code)!!
        // Tapping scan opens the scanner and closes the sheet in the same click.
        btnScanQR.setOnClickListener {
            goQrCode()
            binding.bottomView.dismiss()
        }
    }

    /**
     * Every observer here uses CREATED, so each collects from onCreate to onDestroy. Although they
     * are added while onCreate is running, the lifecycle still delivers ON_CREATE to each of them,
     * which starts the collection.
     */
    private fun initData() {
        lifecycle.addObserver(
            UserStateObserver(
                Lifecycle.State.CREATED,
                this,
                models.loginFlow,
                this
            )
        )
        lifecycle.addObserver(
            HomeStateObserver(
                Lifecycle.State.CREATED,
                this,
                models.homeData,
                this
            )
        )
        lifecycle.addObserver(
            NotifyStateObserver(
                Lifecycle.State.CREATED,
                this,
                messageViewModel.notifyCommFlow,
                this
            )
        )
        // The summary is requested only after the notification observer is registered.
        messageViewModel.refreshNotificationSummary()
    }

    /**
     * The profile collector is registered from initView, so it is added before the observers in
     * initData.
     */
    private fun initProfile() {
        lifecycle.addObserver(
            ProfileStateObserver(
                Lifecycle.State.CREATED,
                this,
                models.profileShown,
                this
            )
        )
    }

    /**
     * Ends with switchPage(HOME), so the home tab is selected and currentFragment is set before
     * any data emission calls changeButtonUi.
     */
    private fun initView() {
        StatusBarUtils.setColor(this, Color.WHITE)
        StatusBarUtils.setLightMode(this)
        initBottomView()
        initProfile()
        binding.apply {
            ivAddChargerGo.setOnClickListener {
                addCharge()
            }

            ivHome.setOnClickListener {
                switchPage(HOME)
            }

            ivMessage.setOnClickListener {
                switchPage(MESSAGE)
            }
        }
        switchPage(HOME)
    }

    /**
     * Returns early when no device needs an update, leaving isFirst unchanged. The day count
     * passed is daysBetween + 1, so a result of 0 becomes 1. Unlike showPopTip, it passes
     * createDate without clearHourMinSe.
     */
    private fun needUpdate(home: HomeDateDto) {
        if (home.needUpdateDevSns.isEmpty()) {
            return
        }

        ChargeErrorTipDialog(
            this,
            false,
            TimeUtilsKt.daysBetween(home.createDate, System.currentTimeMillis()) + 1
        ) {
            // The dialog action only uses the first serial in the list.
            startByDevSn(home.needUpdateDevSns[0])
        }.show()
        // isFirst is cleared only when this dialog is actually shown.
        isFirst = false
    }

    /**
     * With welcome disabled, nothing is shown. Otherwise, if there are unread errors, isFirst is
     * still true and there are relations, the error dialog appears. If not, and isFirst is still
     * true, needUpdate gets a chance. For example, with unread errors but no relations, the error
     * dialog is skipped, isFirst stays true and the update dialog may show instead.
     */
    private fun showPopTip(dto: HomeDateDto) {
        if (!dto.enableWelcome) {
            return
        }

        if (dto.hasUnreadErrorNotifications &&
            isFirst &&
            dto.relations.isNotEmpty()
        ) {
            ChargeErrorTipDialog(
                this,
                true,
                TimeUtilsKt.daysBetween(
                    clearHourMinSe(dto.createDate),
                    System.currentTimeMillis()
                ) + 1
            ) {
                ErrorInfoListActivity.start(this, 1)
            }.show()
            isFirst = false
        }

        if (isFirst) {
            needUpdate(dto)
        }
    }

    /**
     * Looks the serial up in the current homeData value and launches one detail screen per
     * matching relation. With no match, nothing happens.
     */
    private fun startByDevSn(firstOTASn: String) {
        val data = models.homeData.value
        for (child in data.relations) {
            if (child.deviceSn == firstOTASn) {
                ChargerDetailActivity.launch(this, models.userId, child, false, true)
            }
        }
    }

    /**
     * Fragments are first looked up by tag, so fragments the FragmentManager restored after
     * recreation are reused instead of added twice. When currentFragment is null, as after
     * recreation, the other tab's fragment is looked up so it still gets hidden.
     */
    private fun switchFragment(tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = createFragment(tag)
            transaction.add(R.id.fl_content, fragment, tag)
        }
        val previous = currentFragment
            ?: supportFragmentManager.findFragmentByTag(if (tag == HOME) MESSAGE else HOME)
        previous?.run {
            transaction.hide(this)
        }
        transaction.show(fragment)
        currentFragment = fragment
        // Allowing state loss avoids the exception that a commit after onSaveInstanceState would
        // raise, at the cost of possibly losing this switch on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * curTag must be set before changeButtonUi, which reads it to pick the icons.
     */
    private fun switchPage(tag: String) {
        curTag = tag
        changeButtonUi()
        switchFragment(tag)
    }

    /**
     * Starts collecting when the lifecycle event matches the configured state and cancels on the
     * paired event: CREATED pairs onCreate with onDestroy, STARTED pairs onStart with onStop, and
     * RESUMED pairs onResume with onPause. The other events do nothing. The three classes below
     * follow the same pattern.
     */
    private class UserStateObserver(
        private val state: Lifecycle.State,
        private val owner: LifecycleOwner,
        private val flow: Flow<Any>,
        private val activity: MainActivity
    ) : DefaultLifecycleObserver {
        /**
         * The running collection. It is cancelled and nulled when the paired event arrives.
         */
        private var job: Job? = null

        private fun cancelCollection(state: Lifecycle.State) {
            if (this.state == state) {
                job?.cancel()
                job = null
            }
        }

        private fun startCollection(state: Lifecycle.State) {
            if (this.state == state) {
                job = owner.lifecycleScope.launch {
                    flow.collect {
                        // Any UnDefault emission opens login, then finishes every activity on the
                        // stack, this one included.
                        if (it is UserDto.UnDefault) {
                            LoginActivity.start(activity)
                            AppActivityStack.getInstance().finishAllActivities()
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

    private class HomeStateObserver(
        private val state: Lifecycle.State,
        private val owner: LifecycleOwner,
        private val flow: Flow<Any>,
        private val activity: MainActivity
    ) : DefaultLifecycleObserver {
        private var job: Job? = null

        private fun cancelCollection(state: Lifecycle.State) {
            if (this.state == state) {
                job?.cancel()
                job = null
            }
        }

        private fun startCollection(state: Lifecycle.State) {
            if (this.state == state) {
                job = owner.lifecycleScope.launch {
                    flow.collect {
                        // A value that is not a HomeDateDto throws here. Icons are redrawn, then
                        // the dialog check runs, then the data is passed to the message view
                        // model.
                        val home = it as HomeDateDto
                        activity.changeButtonUi()
                        activity.showPopTip(home)
                        activity.messageViewModel.setHomeDate(home)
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

    private class NotifyStateObserver(
        private val state: Lifecycle.State,
        private val owner: LifecycleOwner,
        private val flow: Flow<NotifyCommDto>,
        private val activity: MainActivity
    ) : DefaultLifecycleObserver {
        private var job: Job? = null

        private fun cancelCollection(state: Lifecycle.State) {
            if (this.state == state) {
                job?.cancel()
                job = null
            }
        }

        private fun startCollection(state: Lifecycle.State) {
            if (this.state == state) {
                job = owner.lifecycleScope.launch {
                    // The emitted value is ignored. Each emission only triggers an icon redraw,
                    // picking up the current unread state.
                    flow.collect {
                        activity.changeButtonUi()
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

    private class ProfileStateObserver(
        private val state: Lifecycle.State,
        private val owner: LifecycleOwner,
        private val flow: Flow<Boolean>,
        private val activity: MainActivity
    ) : DefaultLifecycleObserver {
        private var job: Job? = null

        private fun cancelCollection(state: Lifecycle.State) {
            if (this.state == state) {
                job?.cancel()
                job = null
            }
        }

        private fun startCollection(state: Lifecycle.State) {
            if (this.state == state) {
                job = owner.lifecycleScope.launch {
                    flow.collect {
                        // true slides the profile panel in, and false slides it out. It is driven
                        // by profileShown, which onBackPressed also sets.
                        if (it) {
                            activity.binding.flProfileContent.slideInFromLeft(0, 300)
                        } else {
                            activity.binding.flProfileContent.slideOutToLeft(0, 300)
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

    /**
     * While the profile panel is open, back only sets profileShown to false, which the profile
     * observer turns into a slide-out.
     */
    override fun onBackPressed() {
        when (models.profileShown.value) {
            true -> {
                models.profileShown.value = false
            }
            else -> {
                // Exiting takes two presses within 1000 ms. For example, with firstTime 0, a press
                // at 5000 gives 5000 > 1000, so it shows the toast and stores 5000. A press at
                // 5600 gives 600, so it exits. A press at 6200 instead gives 1200, so it shows the
                // toast again.
                val secondTime = System.currentTimeMillis()
                if (secondTime - firstTime > 1000) {
                    showToast(this, R.string.common_exit_app)
                    firstTime = secondTime
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs before initData so the binding, the bottom sheet and the initial page
        // exist before the data collectors start updating the UI.
        initView()
        initData()
    }

    /**
     * HOME and MESSAGE serve both as fragment tags in the FragmentManager and as curTag values.
     */
    companion object {
        const val HOME = "home"
        const val MESSAGE = "message"
        const val KEY_OFF_PICK = "key_off_pick"
    }
}
