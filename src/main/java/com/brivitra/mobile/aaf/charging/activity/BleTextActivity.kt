/*
 * Provides a Bluetooth LE test screen that shows the connection state, global messages and notify
 * responses from BleViewModel, and lets the user send keyed JSON requests. Two buttons load preset
 * request JSON into the key and message fields. The send button parses the message field, wraps it
 * with the key in BleRequest and hands it to the view model. Connection starts only after location
 * permissions are granted, and it is released in onDestroy. The state and notify flows are
 * collected by lifecycle observers that start a collector job on one lifecycle event and cancel it
 * on the opposite event, and sink classes write each value to a view or a toast.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.charging.R
import com.brivitra.mobile.aaf.charging.databinding.ActivityBleTestBinding
import com.brivitra.mobile.aaf.charging.viewmodel.BleViewModel
import com.brivitra.mobile.aaf.service.charge.ble.BleBaseNotifyData
import com.brivitra.mobile.aaf.service.charge.ble.BleGlobalMessage
import com.brivitra.mobile.aaf.service.charge.ble.BleState
import com.brivitra.mobile.aaf.utils.ui.showToast
import com.obrito.lib.core.permission.PermissionCallback
import com.obrito.lib.core.permission.PermissionUtils
import com.obrito.lib.core.util.JsonUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The layout id passed to the superclass sets the content view, and the viewBinding delegate on
 * the binding field binds to that view.
 */
@AndroidEntryPoint
class BleTextActivity : Hilt_BleTextActivity(R.layout.activity_ble_test) {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The screen takes no extras, so callers only need a Context to open it.
            val intent = Intent(context, BleTextActivity::class.java)
            context.startActivity(intent)
        }
    }
    /**
     * The binding is resolved lazily against the content view. The sink classes reach it through
     * their activity reference, so it must not be touched before the layout is set.
     */
    private val binding: ActivityBleTestBinding by viewBinding(ActivityBleTestBinding::bind)
    private val bleViewModel: BleViewModel by viewModels()

    /**
     * This is the envelope sent over BLE. Its key and data fields match the shape of the preset
     * JSON that the parse buttons split apart.
     */
    data class BleRequest(val key: String, val data: Any)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // This collector is not gated by an observer. It runs as long as lifecycleScope lives,
            // and each BleGlobalMessage replaces the text in bleMessageText.
            bleViewModel.bleRepository.bleManager.bleGlobal.collect(BleTextActivity.MessageTextSink(this@BleTextActivity))
        }
        // whenState CREATED means that, of all the callbacks, only onCreate starts collection and
        // only onDestroy stops it. On being added, the observer is brought up to the current
        // lifecycle state.
        lifecycle.addObserver(
            BleStateLifecycleObserver(
                whenState = Lifecycle.State.CREATED,
                lifecycleOwner = this@BleTextActivity,
                flow = bleViewModel.stateFlow,
                activity = this@BleTextActivity
            )
        )


        binding.let { binding ->
            binding.parseButton2.setOnClickListener {
                // Releasing before connecting makes this button a reconnect instead of a second
                // parallel connection attempt.
                bleViewModel.release()
                bleViewModel.connect()
            }
            binding.parseButton.setOnClickListener {
                val value = "{\"key\":\"RRPC/ThreeCfg\",\"data\":{\"ProductKey\":\"YOUR_PRODUCT_KEY\",\"DeviceName\":\"EL0022222240004\",\"DevSn\":\"EL0022222240004\",\"DeviceSecret\":\"YOUR_DEVICE_SECRET\"}}"
                text = value
                // The preset is parsed as a generic JsonElement, so its data object can be echoed
                // back unchanged as text.
                val rootObj = JsonUtils.jsonConverter.fromJson(value, JsonElement::class.java).asJsonObject
                val keyStr = rootObj["key"].asString
                val data = rootObj["data"]
                // If the key is empty, the fields are left untouched and only a toast is shown.
                if (TextUtils.isEmpty(keyStr)) {
                    showToast("请求不合法")
                    return@setOnClickListener
                }
                // data.toString() writes the data object as compact JSON text, which the send
                // button later parses again.
                binding.messageEdit.setText(data.toString())
                binding.keyEdit.setText(keyStr)
            }
            binding.parseButton1.setOnClickListener {
                val value =
                    "{\"key\":\"RRPC/TripletCfg\",\"data\":{\"ProductKey\":\"YOUR_PRODUCT_KEY\",\"DeviceName\":\"EL0022222240004\",\"DevSn\":\"EL0022222240004\",\"DeviceSecret\":\"YOUR_DEVICE_SECRET\",\"Server\":\"iot-as-mqtt.eu-central-1.aliyuncs.com\"}}"
                val rootObj = JsonUtils.jsonConverter.fromJson(value, JsonElement::class.java).asJsonObject
                val keyStr = rootObj["key"].asString
                val data = rootObj["data"]
                if (TextUtils.isEmpty(keyStr)) {
                    showToast("请求不合法")
                    return@setOnClickListener
                }
                binding.messageEdit.setText(data.toString())
                binding.keyEdit.setText(keyStr)
            }
            lifecycle.addObserver(
                NotifyLifecycleObserver(
                    whenState = Lifecycle.State.CREATED,
                    lifecycleOwner = this@BleTextActivity,
                    flow = bleViewModel.notifyData,
                    activity = this@BleTextActivity
                )
            )
            // The key is taken as typed, with no check. Only the message field must parse as JSON.
            binding.changeButton.setOnClickListener {
                val key = binding.keyEdit.text.toString()
                val dataStr = binding.messageEdit.text.toString()
                // Malformed JSON is caught here. Empty input also leads to the toast, because Gson
                // gives null for an empty document.
                val data: JsonElement? = try {
                    Gson().fromJson(dataStr, JsonElement::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                if (data == null) {
                    showToast("请求不合法")
                    return@setOnClickListener
                }
                // The parsed element goes into BleRequest, so the JSON that is sent nests the
                // message under data and the key beside it. The key is also passed to sendMessage
                // on its own.
                val value = JsonUtils.toJson(BleRequest(key, data))
                bleViewModel.sendMessage(key,value)
            }


            // Connecting is deferred until both location permissions are granted. On denial,
            // nothing connects, but the retry button can still call connect.
            PermissionUtils.requestPermissions(this@BleTextActivity, object :PermissionCallback{
                override fun onDenied(permission: Array<String>) {
                    // 拒绝
                }
                override fun onGranted(permission: Array<String>) {
                    bleViewModel.connect()
                }

            },Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)


        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing here ties the BLE connection to this screen, so closing it drops the
        // connection.
        bleViewModel.release()
    }

    private var text = ""

    @SuppressLint("NewApi")
    fun pastePlainTextInfoFromClipboard(context: Context?): String {
        if (null != context) {
            val clipboard = context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboard.primaryClip != null && clipboard.primaryClip!!.itemCount >= 1) {
                val item = clipboard.primaryClip!!.getItemAt(0)
                if (item != null && item.text != null) {
                    return item.text.toString()
                }
            }
        }
        return ""
    }

    // Collects the flow only while the lifecycle is in whenState
    class BleStateLifecycleObserver(
        private val whenState:Lifecycle.State,
        private val lifecycleOwner:LifecycleOwner,
        private val flow: Flow<BleState>,
        private val activity: BleTextActivity
    ): DefaultLifecycleObserver {
        /**
         * This holds the running collector, so the matching cancel event can stop it. It is null
         * while not collecting.
         */
        private var job: Job? = null

        override fun onCreate(owner: LifecycleOwner) {
            launchOnState(Lifecycle.State.CREATED)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            cancelOnState(Lifecycle.State.CREATED)
        }

        override fun onPause(owner: LifecycleOwner) {
            cancelOnState(Lifecycle.State.RESUMED)
        }

        override fun onResume(owner: LifecycleOwner) {
            launchOnState(Lifecycle.State.RESUMED)
        }

        override fun onStart(owner: LifecycleOwner) {
            launchOnState(Lifecycle.State.STARTED)
        }

        override fun onStop(owner: LifecycleOwner) {
            cancelOnState(Lifecycle.State.STARTED)
        }

        /**
         * Each event pair maps to one state. For example, with whenState STARTED, onStop passes
         * STARTED and cancels, while onPause passes RESUMED and does nothing.
         */
        fun cancelOnState(state:Lifecycle.State){
            if (whenState == state) {
                job?.cancel()
                job = null
            }
        }


        /**
         * Each launch starts a new collector with a new sink in the owner's lifecycleScope, so a
         * collector still running when the scope ends is stopped too.
         */
        fun launchOnState(state:Lifecycle.State){
            if (whenState == state) {
                job = lifecycleOwner.lifecycleScope.launch {
                    flow.collect(BleTextActivity.BleStateTextSink(activity))
                }
            }
        }
    }

    class BleStateTextSink(private val activity: BleTextActivity): FlowCollector<BleState> {
        override suspend fun emit(value: BleState) {
            // Only BleState.Connected gets the connected label. Every other state, whatever its
            // type, gets the disconnected label.
            val stateStr = if(value is BleState.Connected){
                "蓝牙已连接"
            }else{
                "蓝牙未连接"
            }
            activity.binding.bleStateText.text = "蓝牙状态:${stateStr}"
        }
    }

    class MessageTextSink(private val activity: BleTextActivity): FlowCollector<BleGlobalMessage> {
        override suspend fun emit(value: BleGlobalMessage) {
            activity.binding.bleMessageText.text = value.message
        }
    }

    // Collects the flow only while the lifecycle is in whenState
    class NotifyLifecycleObserver(
        private val whenState:Lifecycle.State,
        private val lifecycleOwner:LifecycleOwner,
        private val flow: Flow<BleBaseNotifyData>,
        private val activity: BleTextActivity
    ): DefaultLifecycleObserver {
        /**
         * This works like the job in BleStateLifecycleObserver, but it collects notify data into
         * NotifyToastSink instead of the state text.
         */
        private var job: Job? = null

        override fun onCreate(owner: LifecycleOwner) {
            launchOnState(Lifecycle.State.CREATED)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            cancelOnState(Lifecycle.State.CREATED)
        }

        override fun onPause(owner: LifecycleOwner) {
            cancelOnState(Lifecycle.State.RESUMED)
        }

        override fun onResume(owner: LifecycleOwner) {
            launchOnState(Lifecycle.State.RESUMED)
        }

        override fun onStart(owner: LifecycleOwner) {
            launchOnState(Lifecycle.State.STARTED)
        }

        override fun onStop(owner: LifecycleOwner) {
            cancelOnState(Lifecycle.State.STARTED)
        }

        fun cancelOnState(state:Lifecycle.State){
            if (whenState == state) {
                job?.cancel()
                job = null
            }
        }


        fun launchOnState(state:Lifecycle.State){
            if (whenState == state) {
                job = lifecycleOwner.lifecycleScope.launch {
                    flow.collect(NotifyToastSink(activity))
                }
            }
        }
    }

    class NotifyToastSink(private val activity: BleTextActivity):FlowCollector<BleBaseNotifyData>{
        override suspend fun emit(value: BleBaseNotifyData) {
            showToast(value)
        }
        fun showToast(value: BleBaseNotifyData){
            // Only AddPileDateResp reaches the user, as a toast of its res value. Timeout and
            // every other notify type are consumed silently.
            when(value){
                is BleBaseNotifyData.Timeout->{

                }
                is BleBaseNotifyData.AddPileDateResp->{
                    activity.showToast(value.res)
                }
                else->{

                }
            }
        }
    }
}
