/*
 * Plays one audio file in a centered, full-width dialog and keeps a seek bar and an elapsed-time
 * label in step with it. The caller passes in the AudioFile through setData before the view is
 * built. initView then creates the MediaPlayer, and onPrepared loads the file's url
 * asynchronously. Once the file is prepared, the seek bar range and end time are set, and a timer
 * polls the player's position every 5 ms and posts the updates to the UI thread. The status icon
 * switches between onPlay and pausePlay through isPaused. Every way of closing the dialog ends in
 * onDismiss(), which releases the player, stops the timer and tells the listener.
 */
package com.valsanex.jj.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.LogUtils
import com.talrotec.app.R
import com.talrotec.app.model.AudioFile
import com.talrotec.app.util.CommonUtils
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The listener is notified through onDismiss() when the dialog closes.
 */
class NoteAudioDialogFragment(// 消息监听器
    private var listener: MyListener? = null
) : DialogFragment() {
    /**
     * Created once in initView and set to null after release in onDismiss(), so every use goes
     * through a null check.
     */
    private var player: MediaPlayer? = null
    private var audioFile: AudioFile? = null
    private var tvAudioName: TextView? = null
    private var tvStartTime: TextView? = null
    private var tvEndTime: TextView? = null
    private var ivStatus: ImageView? = null
    private var seekBar: SeekBar? = null
    /**
     * Null whenever no timer runs. onPlay and addTimer use that null to decide whether to create
     * one, so whatever shuts it down also clears it.
     */
    private var mScheduledExecutorService: ScheduledExecutorService? = null
    // 是否是暂停
    private var isPaused = true

    /**
     * The window settings are made here, once the dialog and its window exist. The width spans the
     * screen and 0.5 dims what lies behind.
     */
    override fun onStart() {
        super.onStart()
        // 设置Dialog窗体大小
        val window = dialog?.window //得到dialog对应的window
        window?.setGravity(Gravity.CENTER) //设置dialog居中
        window?.setBackgroundDrawable(ColorDrawable(0)) //设置透明背景
        //设置宽度为屏宽
        val wlp = window?.attributes
        wlp?.width = ViewGroup.LayoutParams.MATCH_PARENT //设置宽度
        wlp?.windowAnimations = R.style.UpShowDownDismissAnimation
        wlp?.dimAmount = 0.5f;
        window?.attributes = wlp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature has to be requested before the dialog's content is set, which is why
        // it sits in onCreateView.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE) // 设置无标题

        dialog?.setCancelable(true) //设置可取消及点击空白处消失
        dialog?.setCanceledOnTouchOutside(true)

        val view = inflater.inflate(R.layout.dialog_note_audio, null)

        initView(view)

        return view
    }

    private fun initView(view: View) {
        tvAudioName = view.findViewById(R.id.tvAudioName)
        tvStartTime = view.findViewById(R.id.tvStartTime)
        tvEndTime = view.findViewById(R.id.tvEndTime)
        ivStatus = view.findViewById(R.id.ivStatus)
        seekBar = view.findViewById(R.id.seekBar)

        // setData must already have run, since onPrepared reads audioFile's url here and the name
        // is shown just below. A later setData is not picked up.
        if (player == null) {
            player = MediaPlayer()
            onPrepared()
        }

        tvAudioName?.text = audioFile?.name

        // isPaused starts as true, so the first tap starts playback.
        ivStatus?.setOnClickListener {
            if (isPaused) {
                onPlay()
            } else {
                pausePlay()
            }
        }

        view.findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }

    fun setData(audioFile: AudioFile) {
        this.audioFile = audioFile
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // However the dialog closes (close icon, back key, tap outside), playback stops with it.
        onDismiss()
    }

    /**
     * Each step checks for null first, so a second call only notifies the listener again.
     */
    fun onDismiss() {
        if (player != null) {
            // stop is called only while playing, and release then frees the player in either case.
            if (player!!.isPlaying) {
                player?.stop()
            }
            player?.release()
            player = null
        }

        if (mScheduledExecutorService != null) {
            mScheduledExecutorService?.shutdown()
            mScheduledExecutorService = null
        }

        listener?.onDismiss()
    }


    /**
     * 开始播放
     */
    fun onPlay() {
        isPaused = false
        player?.start()
        // Completion shuts the timer down and clears it, so playing again creates a new one here.
        if (mScheduledExecutorService == null) {
            addTimer()
        }
        ivStatus?.setImageResource(R.drawable.ic_play)
        seekBar?.progress = 0
    }

    /**
     * 暂停播放
     */
    fun pausePlay() {
        isPaused = true
        player?.pause()
        ivStatus?.setImageResource(R.drawable.ic_pause)
    }

    /**
     * 开启计时器
     */
    fun addTimer() {
        if (mScheduledExecutorService == null) {
            mScheduledExecutorService = ScheduledThreadPoolExecutor(1)
        }
        // With a fixed delay, the next tick waits 5 ms after the previous one ends. The pool
        // thread only checks isPlaying; the view updates are posted to the UI thread, where views
        // may be touched.
        mScheduledExecutorService?.scheduleWithFixedDelay({
            // 计时器触发时更新数据
            if (player != null && player!!.isPlaying) {
                requireActivity().runOnUiThread {
                    // 更新进度条位置
                    // 更新开始播放时间为当前播放位置
                    // A tick queued just before the dialog closed finds the player released.
                    val player = player ?: return@runOnUiThread
                    seekBar?.progress = player.currentPosition
                    tvStartTime?.text = CommonUtils.timedate4(player.currentPosition.toLong())
                }
            }
        }, 0, 5, TimeUnit.MILLISECONDS)
    }

    /**
     * 准备播放资源
     */
    fun onPrepared() {
        LogUtils.i(">>>>开始准备播放")
        try {
            player?.reset()//重置
            player?.setDataSource(audioFile?.url)
            // prepareAsync returns at once. The prepared listener below fills in the length and
            // starts the timer when loading completes.
            player?.prepareAsync()//开始准备
            player?.setOnPreparedListener { mp ->
                val duration = mp.duration
                // 设置进度条
                var max = Math.ceil((duration / 1000.0)).toInt() * 1000
                // The length is rounded up to whole seconds. A 61,500 ms clip gives ceil(61.5) =
                // 62, so max is 62,000 and the end label shows that value.
                seekBar?.max = max
                // 初始化结束时间
                tvEndTime?.text = CommonUtils.timedate4(max.toLong())
                addTimer()
            }
            player?.setOnBufferingUpdateListener { mp, percent ->
                LogUtils.i(">>>>>>网络流媒体的缓冲监听：$percent")
            }
            // On completion the bar is pinned to its max and the timer is stopped. isPaused is
            // left true, so the next tap calls onPlay, which restarts the finished player.
            player?.setOnCompletionListener {
                LogUtils.i(">>>>>>网络流媒体播放结束监听：")
                isPaused = true
                ivStatus?.setImageResource(R.drawable.ic_pause)
                seekBar?.progress = seekBar?.max ?: 0
                tvStartTime?.text = CommonUtils.timedate4((seekBar?.max ?: 0).toLong())

                if (mScheduledExecutorService != null) {
                    mScheduledExecutorService?.shutdown()
                    mScheduledExecutorService = null
                }
            }
            player?.setOnErrorListener { mp, what, extra ->
                LogUtils.i(">>>>>>设置错误信息监听：$what》》》》$extra")
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置播放位置
     *
     * @param progress 毫秒
     */
    fun seekTo(progress: Int) {
        // 设置音频位置
        player?.seekTo(progress)

        // Seeking while paused also resumes playback.
        if (isPaused) {
            onPlay()
        }
    }

    interface MyListener {
        fun onDismiss()
        fun onCallBack()
    }
}
