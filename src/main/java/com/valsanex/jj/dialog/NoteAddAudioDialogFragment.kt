/*
 * Plays one local audio file in a centered dialog, showing its name, elapsed and total time, a
 * seek bar and a play/pause toggle. setData must supply the file before the view is created,
 * because initView builds the MediaPlayer and onPrepared resolves the file through FileProvider
 * and prepares it asynchronously. Once prepared, a single-thread scheduled executor polls the
 * player every 5 ms and posts its position to the UI thread. Play, pause, completion and dismissal
 * all share the isPaused flag, the player and the executor, and any dismissal releases the player
 * before telling the listener.
 */
package com.valsanex.jj.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.LogUtils
import com.talrotec.app.R
import com.talrotec.app.util.CommonUtils

import java.io.File
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class NoteAddAudioDialogFragment (private var listener:MyListener? = null): DialogFragment() {

    private var audioFile: File? = null
    private var tvAudioName: TextView?  = null
    private var tvStartTime: TextView?  = null
    private var tvEndTime: TextView?  = null
    private var ivStatus: ImageView?  = null
    private var player: MediaPlayer? = null
    /**
     * Starts true, so the first tap on ivStatus plays; ic_pause is shown while paused and ic_play
     * while playing.
     */
    private var isPaused  = true
    private var seekBar: SeekBar? = null
    private var mScheduledExecutorService: ScheduledExecutorService? = null

    private fun initView(view: View) {
        tvAudioName  = view.findViewById(R.id.tvAudioName)
        tvStartTime = view.findViewById(R.id.tvStartTime)
        tvEndTime  = view.findViewById(R.id.tvEndTime)
        ivStatus  = view.findViewById(R.id.ivStatus)
        seekBar = view.findViewById(R.id.seekBar)

        // The player is built and prepared only when none exists, so a recreated view reuses a
        // live player without preparing it again.
        if(player == null) {
            player = MediaPlayer()
            onPrepared()
        }

        tvAudioName?.text  = audioFile?.name

        ivStatus?.setOnClickListener {
            on@ onStatusClick()
        }
        view.findViewById<View>(R.id.ivClose).setOnClickListener { on@ onCloseClick() }
    }

    private fun onStatusClick(){
        if(isPaused){
            onPlay()
        }else{
            pausePlay()
        }
    }

    private fun onCloseClick(){
        dismiss()
    }

    private fun logBufferingUpdate(percent: Int){
        LogUtils.i(">>>>>>网络流媒体的缓冲监听：$percent")
    }

    private fun onPlaybackFinished(){
        LogUtils.i(">>>>>>网络流媒体播放结束监听：")
        isPaused = true
        ivStatus?.setImageResource(R.drawable.ic_pause)
        // The bar's max is the duration rounded up to whole seconds, so pinning progress to it
        // always shows a full bar at the end.
        seekBar?.progress = seekBar?.max ?: 0
        tvStartTime?.text = CommonUtils.timedate4((seekBar?.max?:0).toLong())
        // The executor is dropped here so that the next onPlay finds it null and starts fresh
        // ticks through addTimer.
        mScheduledExecutorService?.shutdown()
        mScheduledExecutorService = null
    }

    private fun logError(what: Int, extra: Int): Boolean{
        LogUtils.i(">>>>>>设置错误信息监听：$what$extra》》》》")
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true
    }

    fun setData(audioFile: File) {
        this.audioFile = audioFile
    }

    /**
     * Each call schedules another task on the shared executor; onPlay calls it only when the
     * executor is null, and the prepared listener calls it once after preparing, so normally one
     * task runs. Ticks return early while the player is paused or stopped.
     */
    fun addTimer() {
        if (mScheduledExecutorService == null) {
            mScheduledExecutorService = ScheduledThreadPoolExecutor(1)
        }
        mScheduledExecutorService?.scheduleWithFixedDelay({
            val player = player
            if (player == null ||  !player.isPlaying) {
                return@scheduleWithFixedDelay
            }
            val activity = requireActivity()
            activity.runOnUiThread {
                // A tick queued just before the dialog closed finds the player released.
                val playing = this@NoteAddAudioDialogFragment.player ?: return@runOnUiThread
                seekBar?.setProgress(playing.currentPosition)
                tvStartTime?.text = CommonUtils.timedate4((playing.currentPosition).toLong())
            }

        }, 0, 5, TimeUnit.MILLISECONDS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        // Inflated with no parent, so the root's layout params are ignored and the full width is
        // set later in onStart.
        val view: View = inflater.inflate(R.layout.dialog_note_audio, null)
        initView(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.CENTER)
            val params: WindowManager.LayoutParams =  it.attributes
            // A fully transparent window background lets the layout's own background define the
            // dialog's look.
            it.setBackgroundDrawable(ColorDrawable(0))
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.windowAnimations = R.style.UpShowDownDismissAnimation
            params.dimAmount = 0.5f
            it.attributes = params
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // However the dialog closes (close icon, back key, tap outside), playback stops with it.
        onDismiss()
    }

    /**
     * stop runs only while playing; release frees the player in every case, and setting it to null
     * makes any UI tick still queued return early.
     */
    fun onDismiss() {
        if(player != null) {
            if(player?.isPlaying == true) {
                player?.stop()
            }
            player?.release()
            player = null
        }
        mScheduledExecutorService?.shutdown()
        mScheduledExecutorService = null
        listener?.onDismiss()
    }

    fun onPlay(){
        isPaused = false
        player?.start()
        if (mScheduledExecutorService == null) {
            addTimer()
        }
        ivStatus?.setImageResource(R.drawable.ic_play)
        // Progress is reset to 0 even when resuming; the next tick, about 5 ms later, restores the
        // real position.
        seekBar?.progress = 0
    }

    fun pausePlay(){
        isPaused = true
        player?.pause()
        ivStatus?.setImageResource(R.drawable.ic_pause)
    }

    fun onPrepared(){
        LogUtils.i(">>>>开始准备播放")
        try {
            // reset returns the player to the idle state, the only state in which setDataSource is
            // accepted.
            player?.reset()
            val authority: String = "com.ralderex.ble.fileprovider"
            val activity = requireActivity()
            val uri: Uri = FileProvider.getUriForFile(activity, authority, audioFile!!)
            player?.setDataSource(requireActivity(), uri)
            player?.prepareAsync()
            player?.setOnPreparedListener { mp ->
                val duration = Math.ceil(mp.duration / 1000.0).toInt() * 1000 // 音频的时长
                seekBar?.max = duration
                tvEndTime?.text = CommonUtils.timedate4((duration).toLong())
                addTimer()
            }

            //设置播放过程中的错误信息监听
            player?.setOnErrorListener { mp, what, extra ->
                logError(what, extra)
            }

            //设置播放结束监听
            player?.setOnCompletionListener { onPlaybackFinished() }

            //设置缓冲监听
            player?.setOnBufferingUpdateListener { mp, percent -> logBufferingUpdate(percent) }
        } catch (e: Exception) {
            // A missing file (audioFile!!), a file or authority the provider rejects, or a bad
            // data source ends up here and is only printed, so the end time and seek bar stay
            // unset.
            e.printStackTrace()
        }
    }

    /**
     * Jumps to the given position in ms and resumes playback if it was paused.
     */
    fun seekTo(progress: Int) {
        player?.seekTo(progress)
        if (isPaused) {
            onPlay()
        }
    }

    /**
     * The host's onDismiss is called only after the player and executor have been released.
     */
    interface MyListener{
        fun onCallBack()
        fun onDismiss()
    }
}
