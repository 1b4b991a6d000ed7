/*
 * Captures 16 kHz mono 16-bit PCM from the microphone on its own thread and passes it to a
 * DataBack callback two reads at a time. The constructor creates the AudioRecord. start() sets the
 * volatile isRecorder flag before the thread runs, and recorderStop() clears it so run() leaves
 * its read loop, then stops and releases the recorder. Each chunk read is held in bArray until the
 * next one arrives, and then both are joined oldest first and delivered.
 */
package com.ralderex.ble.util.phonerecord

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.blankj.utilcode.util.LogUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

@SuppressLint("MissingPermission")
class OpusRecorderTask(
    private val pcmPath: String, var dataBack: DataBack
) : Thread() {

    /**暂存的上一段录音数据，与下一段拼接后一起回调*/
    var bArray: ByteArray? = null

    /**是否保存本地录制文件*/
    private var saveLocalFile = false

    //是否正在录音
    @Volatile
    var isRecorder: Boolean = false
        private set

    private var audioRecord: AudioRecord? = null

    private var audioBuffer: ByteArray

    companion object {
        private var channelConfig = AudioFormat.CHANNEL_IN_MONO

        /**
         * This is the smallest internal buffer the device accepts for this format; the size of
         * each read in run() is set separately by audioBuffer.
         */
        val bufferSize = AudioRecord.getMinBufferSize(
            16000,
            //单声道
            AudioFormat.CHANNEL_IN_MONO,
            //量化的精度
            AudioFormat.ENCODING_PCM_16BIT
        )
    }

    init {
        // 1920 bytes is 960 16-bit samples, which is 60 ms at 16 kHz mono.
        audioBuffer = ByteArray(1920)
        LogUtils.i("bufferSize: ${bufferSize}")
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC, 16000,
            channelConfig, AudioFormat.ENCODING_PCM_16BIT,
            bufferSize
        )
    }


    override fun start() {
        // The flag is set before super.start() so run() sees true on its first loop check.
        isRecorder = true
        super.start()
    }

    fun recorderStop() {
        isRecorder = false;
    }

    interface DataBack {
        fun onDataBack(byteArray: ByteArray);
    }

    override fun run() {
        audioRecord?.startRecording();

        var os: OutputStream? = null
        if (saveLocalFile) {
            // 存储路径
            var file: File = File(pcmPath)
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            os = FileOutputStream(file, true)
            os = BufferedOutputStream(os)
        }

        while (isRecorder) {
            val readBufferSize: Int? = audioRecord?.read(audioBuffer, 0, audioBuffer.size)

            // Negative values are AudioRecord error codes, so only positive counts that fit the
            // buffer are used.
            if (readBufferSize != null && readBufferSize > 0 && readBufferSize <= audioBuffer.size) {
                if (saveLocalFile) {
                    os?.write(audioBuffer, 0, readBufferSize)
                }

                //暂存本段数据，等下一段到来后拼接回调
                if (bArray == null) {
                    bArray = ByteArray(readBufferSize);
                    System.arraycopy(audioBuffer, 0, bArray, 0, readBufferSize)
                    continue
                }

                // The stored chunk goes first, so each callback gets its bytes in capture order:
                // previous chunk, then current chunk.
                val merge = audioBuffer.copyOf(readBufferSize).mergeByteArraysAtStart(bArray!!);

                // Clearing bArray makes the next read begin a new pair.
                bArray = null;
                dataBack.onDataBack(merge)
            }
        }
        audioRecord?.stop();
        audioRecord?.release();
        if (saveLocalFile) {
            os?.close()
        }
    }
}
