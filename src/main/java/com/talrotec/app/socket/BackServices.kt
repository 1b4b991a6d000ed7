/*
 * Bound Android service that holds a WebSocket session and streams microphone PCM over it.
 * onCreate builds the socket client, and socketStart connects it. Incoming JSON updates session_id
 * and is republished on the LiveData buses. Recording starts only while connected, and each
 * recorder frame is appended to mPcmStream. stopPhoneRecord replays that buffer in timed chunks on
 * the main-thread handler, then sends a listen-stop message and saves the audio as a WAV file.
 */
package com.talrotec.app.socket

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.livedata.SingleLiveDataBus
import com.talrotec.app.model.TripJson
import com.talrotec.app.util.CommonUtils
import com.talrotec.app.util.UserHelper
import com.talrotec.app.views.AudioView
import com.electronic.calendar.utils.AudioRecorder60ms
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import okio.ByteString.Companion.toByteString

class BackServices : Service() {

    private val TAG = "BackServices"
    private var socketUtils: SocketUtils? = null
    internal val handler = Handler(Looper.getMainLooper())

    private var audioView: AudioView? = null

    /**
     * This is true from the moment startPhoneRecord starts the recorder until a stop, a cancel or
     * onDestroy, and onDestroy uses it to stop only a running recorder.
     */
    private var isRecord: Boolean = false

    private var phoneRecord = AudioRecorder60ms()
    /**
     * Collects every PCM frame of the current recording; it is emptied by cancelPhoneRecord and
     * right after stopPhoneRecord copies it out.
     */
    private var mPcmStream = ByteArrayOutputStream()

    private var mMp3File: File? = null

    private var headerMap= hashMapOf<String,String>()

    /**
     * Overwritten only by non-blank session_id values from incoming messages, and embedded in the
     * listen-stop message after an audio upload.
     */
    internal  var session_id = ""

    private fun initPhoneRecord() {
        // Each frame both grows the upload buffer and feeds the waveform view, if one was set
        // through setAudioView.
        phoneRecord.setRecorderListener(object : AudioRecorder60ms.recorder60msListener {
            override fun onListener(data: ByteArray) {
                mPcmStream.write(data)
                audioView?.setWaveData(data)
            }
        })
    }

    private val runnablePhone = Runnable {
        startPhoneRecord()
    }

    private fun initSoc() {
        // The header map is serialized to JSON and handed over with the callbacks; no connection
        // is made until socketStart.
        socketUtils = SocketUtils(GsonUtils.toJson(headerMap), 60, object : SocketUtils.SocketMSGCallBack {


            override fun onConnectSuccess(statue: Int) {
                LogUtils.e("onConnectSuccess", statue)
                // Status 1 announces hello to observers and sends the handshake describing 16 kHz
                // mono PCM in 60 ms frames; status 2 posts stop; other values are only logged.
                when (statue) {
                    2 -> {
                        SingleLiveDataBus.get().with("SocketConnect", String::class.java).postValue("stop")
                    }
                    1 -> {
                        SingleLiveDataBus.get().with("SocketConnect", String::class.java).postValue("hello")
                        sendMsg("{\"type\": \"hello\",\"version\": 1,\"transport\": \"websocket\",\"features\": { \"mcp\": true },\"audio_params\": {\"format\": \"pcm\",\"sample_rate\": 16000,\"channels\": 1,\"frame_duration\": 60}}")
                    }
                }
            }

            override fun onMsg(msg: String?) {
                if (msg.isNullOrBlank()) {
                    return
                }
                LogUtils.e(TAG, "socket收到数据: $msg")
                try {
                    val data = GsonUtils.fromJson(msg, SocJson::class.java)
                    if (!data.session_id.isNullOrBlank()) {
                        session_id=data.session_id
                    }
                    if (!data.text.isNullOrBlank()) {
                        LiveDataBus.get().with("SocketMsg", SocJson::class.java).postValue(data)
                    }
                    if ("hello"==data.type) {
                        SingleLiveDataBus.get().with("SocketConnect", String::class.java).postValue("start")
                    }
                    if ("backThead"==data.type) {
                        // Messages of this type are parsed a second time as TripJson and forwarded
                        // on the AiAddTrip channel.
                        val data = GsonUtils.fromJson(msg, TripJson::class.java)
                        SingleLiveDataBus.get().with("AiAddTrip", TripJson::class.java).postValue(data)
                    }
                    if (data.state=="start") {
                    }
                    if (data.state=="stop") {
                    }
                } catch (ex: Exception) {
                    LogUtils.e(TAG, "onMsg: $ex")
                }
            }

        })
    }
    /**
     * Binary and text sends are silently dropped unless the client reports a live connection; this
     * class does not queue them for later.
     */
    fun sendMsg(data: ByteArray) {
        if (socketUtils == null || socketUtils?.isConnect() != true) {
            return
        }
        socketUtils?.addMsg(data.toByteString())
    }

    fun sendMsg(msg: String) {
        if (socketUtils == null || socketUtils?.isConnect() != true) {
            return
        }
        LogUtils.e("发送数据: $msg")
        socketUtils?.addMsg(msg)
    }

    private val binder = LocalBinder()

    override fun onBind(intent: Intent): IBinder = binder
    inner class LocalBinder: Binder() {
        fun getService(): BackServices = this@BackServices
    }

    override fun onCreate() {
        super.onCreate()
        initSoc()
    }
    override fun onUnbind(intent: Intent?): Boolean {
        LogUtils.e("关闭连接")
        socketUtils?.disConnect()
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        if (isRecord) {
            isRecord = false
            phoneRecord.stopRecording()
        }
        // Clearing all callbacks also halts any chunk upload still in progress, so that upload's
        // stop message and WAV file are never produced.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    fun savePcmAsWav(pcm: ByteArray, sampleRate: Int, channels: Int, bitsPerSample: Int, outFile: File ) {
        // For 16000 Hz, 1 channel and 16 bits this gives 32000 bytes per second, and the block
        // align written below is 2 bytes.
        val byteRate = sampleRate * channels * bitsPerSample / 8
        val dataSize = pcm.size
        // The RIFF size counts everything after its first 8 bytes, which is the 44-byte header
        // minus 8 plus the PCM, so 1280 bytes of PCM give 1316.
        val fileSize = dataSize + 44 - 8

        FileOutputStream(outFile).use { out ->
            DataOutputStream(out).use { dos ->
                dos.writeBytes    ("RIFF")
                // DataOutputStream writes big-endian while WAV fields are little-endian, so each
                // number is byte-reversed before writing.
                dos.writeInt      (Integer.reverseBytes(fileSize))
                dos.writeBytes    ("WAVE")
                dos.writeBytes    ("fmt ")
                dos.writeInt      (Integer.reverseBytes(16))
                dos.writeShort    (java.lang.Short.reverseBytes(1).toInt())
                dos.writeShort    (java.lang.Short.reverseBytes(channels.toShort()).toInt())
                dos.writeInt      (Integer.reverseBytes(sampleRate))
                dos.writeInt      (Integer.reverseBytes(byteRate))
                dos.writeShort    (java.lang.Short.reverseBytes((channels * bitsPerSample / 8).toShort()).toInt())
                dos.writeShort    (java.lang.Short.reverseBytes(bitsPerSample.toShort()).toInt())
                dos.writeBytes    ("data")
                dos.writeInt      (Integer.reverseBytes(dataSize))
                dos.write         (pcm)
            }
        }
    }

    fun setAudioView(view: AudioView) {
        audioView = view

    }

    fun socketStart() {
        UserHelper.setSocketConnentTime(System.currentTimeMillis().toString())
        socketUtils?.startConnect("wss://ws.calendar.example/ws/v2/?token=${UserHelper.getUserToken()}", this.getApplicationContext())
    }

    fun startPhoneRecord() {
        // Handler.hasCallbacks exists only from API 29; older versions call removeCallbacks
        // directly, which does nothing when no callback is pending.
        if (Build.VERSION.SDK_INT >= 29) {
            if (handler.hasCallbacks(runnablePhone)) {
                handler.removeCallbacks(runnablePhone)
            }
        } else {
            handler.removeCallbacks(runnablePhone)
        }
        if (isSocketConnect()) {
            initPhoneRecord()
            isRecord = true
            phoneRecord.startRecording()
        }
    }

    fun cancelPhoneRecord() {
        isRecord = false
        phoneRecord.stopRecording()
        handler.removeCallbacks(runnablePhone)
        mPcmStream.reset()
    }

    fun stopPhoneRecord() {
        isRecord = false
        phoneRecord.stopRecording()
        handler.removeCallbacks(runnablePhone)
        // The buffer is copied and then reset, so a new recording can start while this copy is
        // still uploading.
        val pcmData = mPcmStream.toByteArray()
        mPcmStream.reset()
        // 1280 bytes of 16-bit mono audio at 16 kHz is 640 samples, or 40 ms of sound, which
        // matches the 40 ms delay between chunks.
        sendDataChunksAsync(pcmData, 1280)
    }

    private  fun sendDataChunksAsync(pcmData: ByteArray, chunkSize: Int) {
        var index = 0
        val runnable = object : Runnable {
            override fun run() {
                // For example, 3000 bytes go out as 1280, 1280 and 440 bytes; index then reaches
                // 3840, and the next run sends stop and writes the file.
                if (index < pcmData.size) {
                    val end = minOf(index + chunkSize, pcmData.size)
                    val chunk = pcmData.sliceArray(index until end)
                    sendMsg(chunk)
                    index += chunkSize
                    handler.postDelayed(this, 40) // 等待 40ms 再发送下一块
                } else {
                    sendMsg("{ \"session_id\": \"${session_id}\", \"type\": \"listen\",\"state\": \"stop\"}")
                    writePcmFile(pcmData)
                }
            }
        }

        handler.post(runnable)
    }

    internal fun writePcmFile(pcmData: ByteArray) {
        try {
            // The file is named after the current time string; the directory is ensured before
            // savePcmAsWav opens the file, and any failure is only logged.
            mMp3File = File(CommonUtils.getDownloadFilePath(TimeUtils.getNowString() + ".wav"))
            FileUtils.createOrExistsDir(CommonUtils.getDownloadFilePath(""))
            savePcmAsWav(pcmData, 16000, 1, 16, mMp3File!!)
        } catch (ex: Exception) {
            LogUtils.e("写入PCM文件失败: ${ex.message}")
        }
    }

    fun isSocketConnect(): Boolean = socketUtils?.isConnect()!!
}
