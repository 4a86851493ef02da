/*
 * Drives a single BLE connection through a BleManager and reports its progress in stateFlow.
 * initBle sets Connecting, gets a MAC from macCaches or from a device scan, then chains
 * connectBle, requestMtu and openIndicate; only the last step sets Connected, and a failure at any
 * step sets ERROR. Writes go out only in the Connected state. Callers can suspend on awaitConnect
 * or awaitOpenBluetooth, and release or reboot cancel the context, disconnect and set UnInit or
 * REBOOT.
 */
package com.brivitra.mobile.aaf.service.charge.ble

import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener
import logging.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.LogLevel as BleLogLevel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

class BleRepository(val bleManager: BleManager) {
    /**
     * write, isConnected and initBle all check this value; initBle starts a new attempt from any
     * state except Connected or Connecting, so ERROR, UnInit and REBOOT all allow a retry.
     */
    val stateFlow = MutableStateFlow<BleState>(BleState.UnInit.INSTANCE)

    /**
     * Maps a device serial to the MAC found by scanning, so a later initBle with the same serial
     * skips the search.
     */
    val macCaches: MutableMap<String, String> = HashMap()

    /**
     * Holds one waiter, set by awaitConnect; openIndicate fires it and then clears it.
     */
    var connectedBlock: () -> Unit = {}

    private var serviceContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    /**
     * When not connected, this returns BLE_REQUEST_ERROR without calling the manager; a null reply
     * from writeBle becomes an empty string.
     */
    suspend fun write(key: String, message: String): String =
        if (stateFlow.value == BleState.Connected.INSTANCE)
            (bleManager.writeBle(key, message) ?: "")
        else BleManager.BLE_REQUEST_ERROR

    /**
     * Wraps write as a function value, so a caller can send messages without holding the
     * repository.
     */
    fun writeBlock(): suspend (String, String) -> String =
        { key, message -> write(key, message) }

    /**
     * Serializes a BleRequest with Gson and sends it without checking stateFlow, unlike write.
     */
    suspend fun writeOnly(service: String, command: String): String {
        val writeText = bleManager.mGson.toJson(BleManager.BleRequest(service, command))
        return bleManager.writeBle(service, writeText) ?: ""
    }

    private var connectStartTime = 0L

    /**
     * Requested right after connecting, and used as the message length only if that request
     * succeeds.
     */
    private val MTU_LENGTH = 128

    val isConnected: Boolean get() = stateFlow.value == BleState.Connected.INSTANCE

    fun openBlue(): Boolean = bleManager.openBluetooth()

    /**
     * connectedCallback runs once the chain reaches Connected; for example, a call made while
     * Connecting only logs and returns.
     */
    fun initBle(devSn: String, connectedCallback: () -> Unit = {}) {
        if (stateFlow.value != BleState.UnInit.INSTANCE)
            if (DebugLog.loggerCount() > 0) DebugLog.debug(null, "ble  connected  ${stateFlow.value}")

        if (!(stateFlow.value == BleState.Connected.INSTANCE || stateFlow.value == BleState.Connecting.INSTANCE)) {
            stateFlow.value = BleState.Connecting.INSTANCE

            // 取消的还有已执行的job
            if (serviceContext.isActive) serviceContext.cancel()
            // A cancelled context stays cancelled, so each attempt gets a new one.
            serviceContext = Dispatchers.Main + SupervisorJob()
            bleMessage(BleLogLevel.INFO, "开始连接蓝牙")
            if (macCaches.containsKey(devSn)) {
                //使用缓存的蓝牙地址
                val mac = macCaches[devSn]
                bleMessage(BleLogLevel.INFO, "获取到缓存中的mac地址$mac")
                bleManager.mac = mac
                // The timer starts once a MAC is known, so the logged connect time never includes
                // scanning.
                connectStartTime = System.currentTimeMillis()
                connectBle(connectedCallback)
            } else
                bleManager.initBle(devSn, onDeviceFounded = {
                    macCaches[devSn] = it
                    connectStartTime = System.currentTimeMillis()
                    connectBle(connectedCallback)
                }, onSearchStopped = {
                    stateFlow.value = BleState.ERROR.INSTANCE
                })
        }
    }

    private fun connectBle(connected: () -> Unit) {
        bleManager.connectBle(onConnectedBlock = {
            //连接成功
            bleManager.requestMtu(MTU_LENGTH) { code, _ ->
                bleMessage(BleLogLevel.INFO, "设置mtu： ${if (code == 0) "成功" else "失败"}")

                // A failed MTU request is not fatal: indications are still opened, and the message
                // length is left unchanged.
                if (code == 0)
                    bleManager.setMessageLength(MTU_LENGTH)

                openIndicate(connected)
            }

        }, onFailed = {
            bleMessage(BleLogLevel.INFO, "连接失败:${bleManager.mac}")
            stateFlow.value = BleState.ERROR.INSTANCE
        })
    }

    private fun openIndicate(connected: () -> Unit) {
        // connectedBlock is reset after firing so a waiting continuation is resumed only once.
        bleManager.openIndicate(onConnectedBlock = {
            stateFlow.value = BleState.Connected.INSTANCE
            connectedBlock()
            connected()
            connectedBlock = {}

            checkDisConnect()

            val useTime = System.currentTimeMillis() - connectStartTime
            bleMessage(BleLogLevel.INFO, "蓝牙连接耗时：$useTime 毫秒")
        }, onFailed = {
            stateFlow.value = BleState.ERROR.INSTANCE
        })
    }

    /**
     * Any later disconnect sets ERROR, and that state lets the next initBle reconnect.
     */
    private fun checkDisConnect() {
        bleManager.checkDisConnect {
            bleMessage(BleLogLevel.INFO, "蓝牙链接断开-----")
            stateFlow.value = BleState.ERROR.INSTANCE
        }
    }

    /**
     * connectedBlock holds one waiter, so a later call replaces an earlier one; this only ever
     * resumes with true.
     */
    suspend fun awaitConnect(): Boolean = suspendCancellableCoroutine<Boolean> { coroutine ->
        if (stateFlow.value == BleState.Connected.INSTANCE) {
            // Already connected, so the call resumes at once and does not wait for openIndicate.
            coroutine.resume(true)
        } else connectedBlock = {
            coroutine.resume(true)
        }
    }

    fun isBleOpened(): Boolean {
        return bleManager.isBleOpened()
    }


    /**
     * Resumes with the state from the first change event and then unregisters the listener;
     * cancelling the call also unregisters it.
     */
    suspend fun awaitOpenBluetooth(): Boolean = suspendCancellableCoroutine {
        if (bleManager.isBleOpened()) it.resume(true)
        else {
            val listener = object : BluetoothStateListener() {
                override fun onBluetoothStateChanged(openOrClosed: Boolean) {
                    it.resume(openOrClosed)
                    bleManager.unregisterBluetoothStateListener(this)
                }
            }
            bleManager.registerBluetoothStateListener(listener)
            it.invokeOnCancellation { bleManager.unregisterBluetoothStateListener(listener) }
        }
    }

    /**
     * Same teardown as reboot; only the final state differs.
     */
    fun release() {
        serviceContext.cancel()
        bleManager.disconnect()
        stateFlow.value = BleState.UnInit.INSTANCE
    }

    fun reboot() {
        serviceContext.cancel()
        bleManager.disconnect()
        stateFlow.value = BleState.REBOOT.INSTANCE
    }

    fun reset() {}
}
