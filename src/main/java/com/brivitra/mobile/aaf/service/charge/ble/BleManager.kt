/*
 * Finds a charger over Bluetooth LE by its advertised name, connects to it, turns on indications
 * and swaps JSON messages with it through a BluetoothClient. The usual order is initBle, then
 * connectBle, openIndicate and writeBle. initBle stores the found address in mac, and the public
 * connect, indicate and write methods read mac with !!, so initBle must run first. Incoming bytes
 * go to decoder.decode, and the listener set on the decoder hands each received string to
 * resolveMessage. resolveMessage fills the reply of a request waiting in bleMessageResponse under
 * the same key; any other message is published on bleGlobal.
 */
package com.brivitra.mobile.aaf.service.charge.ble

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener
import com.inuker.bluetooth.library.search.SearchRequest
import com.inuker.bluetooth.library.search.SearchResult
import com.inuker.bluetooth.library.search.response.SearchResponse
import com.inuker.bluetooth.library.connect.response.BleMtuResponse
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.inuker.bluetooth.library.connect.response.BleWriteResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.DebugLog
import logging.LogLevel
import java.util.UUID

class BleManager(private val decoder: BleDecoder, private val client: BluetoothClient) { //蓝牙连接地址mac
    /**
     * Null until initBle finds a device. disconnect sets it to "" rather than null, so a later !!
     * read passes and the client gets an empty address.
     */
    var mac: String? = null
    /**
     * Links a key to its request while request is polling for the reply. Written by request and
     * read from the coroutines that resolveMessage launches on Dispatchers.Default.
     */
    private val bleMessageResponse = HashMap<String, Message>()

    /**
     * Holds only the most recent message with no pending request, so collectors first see the
     * initial message built from an empty string.
     */
    val bleGlobal: MutableStateFlow<BleGlobalMessage> = MutableStateFlow(BleGlobalMessage(""))
    val mGson = Gson()

    /**
     * 监听蓝牙连接状态
     */
    fun checkDisConnect(onDisConnected : () -> Unit = {}) {
        // Statuses 0 and 32 both count as a disconnect. The listener removes itself and runs
        // onDisConnected before disconnect(), so mac is still set while the callback runs.
        client.registerConnectStatusListener(mac, object : BleConnectStatusListener() {
            override fun onConnectStatusChanged(mac: String?, status: Int) {
                bleMessage(LogLevel.INFO, "监听到蓝牙状态：$status")
                if (0 == status || 32 == status) {
                    //蓝牙断开，终止广播
                    client.unregisterConnectStatusListener(mac, this)
                    bleMessage(LogLevel.INFO, "监听到蓝牙状态：断开")
                    onDisConnected()
                    disconnect()
                }
            }
        })
    }

    /**
     * Unlike the public overload, it works on the given client and mac and reports a fixed failure
     * text rather than the address.
     */
    private fun connectBle(
        client: BluetoothClient,
        mac: String,
        onConnected: (String) -> Unit = {},
        onFailed: (String) -> Unit = {}
    ) {
        client.connect(mac) { code, data ->
            if (code == 0) {
                bleMessage(LogLevel.INFO, "蓝牙链接成功")
                onConnected(mac)
            } else {
                bleMessage(LogLevel.INFO, "蓝牙链接失败 $code")
                onFailed("connect ble failed undefined")
            }
        }
    }

    /**
     * 连接蓝牙
     */
    fun connectBle(
        onConnectedBlock: (String) -> Unit = {},
        onFailed: (String) -> Unit = {}
    ) {
        // Throws if mac is still null. Code 0 means connected. On failure the callback gets
        // this.mac as read at callback time, which a disconnect in between may already have set to
        // "".
        val mac = this.mac!!
        client.connect(mac) { code, data ->
            if (code == 0) {
                bleMessage(LogLevel.INFO, "蓝牙链接成功")
                onConnectedBlock(mac)
            } else {
                bleMessage(LogLevel.INFO, "蓝牙链接失败 $code")
                onFailed(this.mac!!)
            }
        }
    }

    /**
     * 解除蓝牙通信
     */
    fun disconnect() {
        // The search is always stopped. The rest runs only when mac is non-empty, so a second call
        // only stops the search.
        client.stopSearch()
        if (!TextUtils.isEmpty(mac)) {
            client.clearRequest(mac, 4)
            client.refreshCache(mac)
            client.unindicate(mac, BleConstant.indicateService, BleConstant.indicateCharacter) {}
            client.disconnect(mac)
            mac = ""
        }
    }

    /**
     * Unlike the public overload, it neither stores the found address in mac nor links the decoder
     * to resolveMessage.
     */
    private fun initBle(
        client: BluetoothClient,
        devSn: String,
        request: SearchRequest = SearchRequest.Builder()
            .searchBluetoothLeDevice(30000, 3).build(),
        onDeviceFounded: (String) -> Unit = {},
        onSearchStopped: () -> Unit = {},
        onSearchCanceled: () -> Unit = {}
    ) {
        client.search(request, object : SearchResponse {
            override fun onSearchStarted() {}
            override fun onDeviceFounded(result: SearchResult?) {
                if (TextUtils.equals(devSn, result?.name)) {
                    client.stopSearch()
                    onDeviceFounded(result?.address.toString())
                }
            }

            override fun onSearchStopped() {
                onSearchStopped()
            }

            override fun onSearchCanceled() {
                onSearchCanceled()
            }
        })
    }

    /**
     * 设备搜索
     */
    fun initBle(
        devSn: String,
        onDeviceFounded: (String) -> Unit = {},
        onSearchStopped: () -> Unit = {},
        onSearchCanceled: () -> Unit = {}
    ) {
        val request = SearchRequest.Builder()
            .searchBluetoothLeDevice(
                30000/*搜索时间*/,
                3/*重复扫描*/
            )
            .build()
        client.search(request, object : SearchResponse {
            override fun onSearchStarted() {}
            override fun onDeviceFounded(result: SearchResult?) {
                // The match is on the exact advertised name, and the first match stops the search.
                // mac is set before the callback, so the callback can go straight on to
                // connectBle.
                if (TextUtils.equals(devSn, result?.name)) {
                    client.stopSearch()
                    val address = result?.address.toString()
                    mac = address
                    onDeviceFounded(address)
                }
            }

            override fun onSearchStopped() {
                onSearchStopped()
            }

            override fun onSearchCanceled() {
                onSearchCanceled()
            }
        })
        // Within this class the decoder's output is linked to resolveMessage only here, so replies
        // are resolved only after initBle has run at least once.
        decoder.setNotifyMessageListener(object : OnMessageReceivedListener {
            override fun onReceived(message: String) {
                resolveMessage(message)
            }
        })
    }

    /**
     * 蓝牙连接状态
     */
    fun isBleOpened() : Boolean{
        // True only when the device supports BLE and Bluetooth is switched on.
        return client.isBleSupported() && client.isBluetoothOpened()
    }

    /**
     * 开启蓝牙
     */
    fun openBluetooth():Boolean {
        return client.openBluetooth()
    }

    /**
     * Unlike the public overload, it passes raw notification bytes to onNotifyMessage instead of
     * to the decoder.
     */
    private fun openIndicate(
        client: BluetoothClient,
        mac: String,
        onConnected: (String) -> Unit = {},
        onFailed: (String) -> Unit = {},
        onNotifyMessage: (ByteArray) -> Unit = {}
    ) {
        client.indicate(
            mac,
            BleConstant.indicateService,
            BleConstant.indicateCharacter,
            object : BleNotifyResponse {
                override fun onResponse(code: Int) {
                    if (code == 0) {
                        bleMessage(LogLevel.INFO, "打开蓝牙消息广播-----")
                        onConnected(mac)
                    } else onFailed("indicate open failed ....")
                }

                override fun onNotify(service: UUID?, character: UUID?, value: ByteArray) {
                    onNotifyMessage(value)
                }
            })
    }

    /**
     * 打开蓝牙消息广播
     */
    fun openIndicate(onConnectedBlock: (String) -> Unit = {}, onFailed: (String) -> Unit = {}) {
        // Throws if mac is null. Every indicated chunk goes to decoder.decode, and only a response
        // code of 0 counts as success.
        val mac = this.mac!!
        client.indicate(
            mac, BleConstant.indicateService, BleConstant.indicateCharacter,
            object : BleNotifyResponse {
                override fun onNotify(service: UUID?, character: UUID?, value: ByteArray) {
                    decoder.decode(value)
                }

                override fun onResponse(code: Int) {
                    if (code == 0) {
                        bleMessage(LogLevel.INFO, "打开蓝牙消息广播-----")
                        onConnectedBlock(mac)
                    } else onFailed("indicate open failed ....")
                }
            }
        )
    }

    /**
     * 监听蓝牙打开状态
     */
    fun registerBluetoothStateListener(listener: BluetoothStateListener) {
        client.registerBluetoothStateListener(listener)
    }

    fun requestMtu(mtu: Int, response: BleMtuResponse) {
        // Uses the current mac, which may be null or "" if no device has been found or after
        // disconnect.
        client.requestMtu(mac, mtu, response)
    }

    fun resolveMessage(receivedMessage: String) {
        // Each message gets its own scope on a multi-threaded dispatcher, so two messages that
        // arrive close together may be handled in either order. The empty handler swallows any
        // exception.
        CoroutineScope(Dispatchers.Default).launch(CoroutineExceptionHandler { _, _ -> }) {
            if (DebugLog.loggerCount() > 0) {
                DebugLog.debug(null, "resolveMessage: $receivedMessage")
            }
            // The message must be a JSON object with a string "key". Otherwise this throws inside
            // the launched coroutine, the handler drops it and nothing is delivered.
            val jsonPack: JsonObject = mGson.fromJson(receivedMessage, JsonElement::class.java).asJsonObject
            val key = jsonPack.get("key").asString
            val data = jsonPack.get("data")
            // Example: if writeBle("status", …) is still waiting and {"key":"status",…} arrives,
            // the whole text becomes that request's response and its polling loop ends on its next
            // pass.
            if(bleMessageResponse.containsKey(key)){
                bleMessageResponse[key]!!.response = receivedMessage
                bleMessage(LogLevel.INFO,"收到回包消息 ---$key")
            }else {
                val message = BleGlobalMessage(receivedMessage)
                // emit on a MutableStateFlow does not suspend, so the launched coroutine ends
                // right after this.
                bleGlobal.emit(message)
                bleMessage(LogLevel.INFO,"收到广播消息 ---$key")
            }
        }
    }

    fun setMessageLength(length: Int) {
        decoder.setMessageLength(length)
    }

    fun unregisterBluetoothStateListener(listener: BluetoothStateListener) {
        client.unregisterBluetoothStateListener(listener)
    }

    fun unregisterConnectStatusListener(bleConnectStatusListener: BleConnectStatusListener) {
        client.unregisterConnectStatusListener(mac,bleConnectStatusListener)
    }

    /**
     * Does nothing if no request is waiting under key. Otherwise request sees the marker within
     * about 500 ms and returns null. Stored replies are whole JSON object texts, so they can never
     * equal the marker.
     */
    fun cancelRequest(key: String){
        if(bleMessageResponse.containsKey(key)){
            bleMessageResponse[key]!!.response = CANCEL_CODE
        }
    }

    /**
     * Waits for the reply matched by key, polling every 500 ms. The count rises before the check,
     * so with BLE_TIME_OUT at 20000 the 41st pass (20500) returns null, after about 20 s. A second
     * request with the same key replaces the first one's entry, so the first request only ends by
     * timeout. The entry is removed when the request ends, so later messages with its key are
     * broadcasts.
     */
    private suspend fun request(key: String, data: String):String?{
        // data is kept only in the record. Nothing is sent from here; writeBle has already written
        // the chunks.
        val bleRequest = BleRequest(key = key, data = data)
        val message = Message(bleRequest)
        bleMessageResponse[key] = message
        var timeout = 0
        while (message.response == null){
            timeout += 500
            if(timeout > BLE_TIME_OUT){
                bleMessageResponse.remove(key, message)
                if (DebugLog.loggerCount() > 0) {
                    DebugLog.info(null, "蓝牙请求超时")
                }
                return null
            }
            if (DebugLog.loggerCount() > 0) {
                DebugLog.info(null, "等待回包${timeout/1000} 秒")
            }
            delay(500)
        }
        // The two-argument remove deletes the entry only if it still maps to this message, so a
        // newer request under the same key keeps its own entry.
        bleMessageResponse.remove(key, message)
        if(message.response == CANCEL_CODE){
            if (DebugLog.loggerCount() > 0) {
                DebugLog.info(null, "消息取消")
            }
            return null
        }
        return message.response
    }

    private suspend fun writeBle(
        client: BluetoothClient,
        address: String,
        key: String,
        data: String
    ) :String?{
        // The payload is split into chunks, and each chunk is written after a 300 ms pause, so
        // three chunks take about 900 ms. Write result codes are ignored. The pending entry is
        // created only in request, after the last write, so a reply that arrives earlier goes out
        // on bleGlobal instead.
        val list = decoder.encode(data)
        bleMessage(LogLevel.INFO, "发送消息：$key")
        list.forEach {
            delay(300)
            client.write(
                address,
                BleConstant.serviceUUID,
                BleConstant.characterUUID, it,
                object : BleWriteResponse {
                    override fun onResponse(code: Int) {
                    }
                })
        }
        return request(key,data)
    }

    /**
     * 通过蓝牙发送消息
     */
    suspend fun writeBle(key: String,data: String): String? {
        // Throws if mac is null. The reply, or null after a timeout or cancel, comes from request.
        return writeBle(client, mac!!,key,data)
    }

    data class BleRequest(
        var key: String,
        var data: String,
    )

    /**
     * response stays null while the reply is awaited. It is then set either to the full reply text
     * or to CANCEL_CODE.
     */
    data class Message(
        var request: BleRequest,
        var response: String? = null
    )


    companion object {
        /**
         * BLE_REQUEST_ERROR and CANCEL_CODE share the value "-1". BLE_TIME_OUT is in milliseconds,
         * and request checks it in 500 ms steps.
         */
        const val BLE_REQUEST_ERROR = "-1"
        const val CANCEL_CODE = "-1"
        const val BLE_TIME_OUT = 20 * 1000
    }
}
