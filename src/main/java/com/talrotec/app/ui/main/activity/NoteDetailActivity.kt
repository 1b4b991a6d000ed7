/*
 * Shows one note passed in through the launching intent and lets the user play its media, open its
 * attachment or delete it. The note from the extras is posted to the view model's noteDetailModel
 * LiveData, and a single observer renders it. That observer shows one media kind, checked in
 * order: a picture/video banner, then an audio entry, then an attachment entry. Banner taps either
 * play a video inline on the activity's single ExoPlayer or open a full-screen image preview. The
 * player is paused in onStop, resumed in onStart if it had been playing, and released in
 * onDestroy.
 */
package com.talrotec.app.ui.main.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.talrotec.app.R
import com.talrotec.app.adapter.MyBannerImageAdapter
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityNoteDetailBinding
import com.talrotec.app.dialog.CommonDialog
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.AudioFile
import com.talrotec.app.model.NoteModel
import com.talrotec.app.model.Picture
import com.talrotec.app.util.CommonUtils
import com.talrotec.app.util.GlideEngine
import com.talrotec.app.viewmodel.MainViewModel
import com.valsanex.jj.dialog.NoteAudioDialogFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator

class NoteDetailActivity : BaseMvvmActivity<MainViewModel, ActivityNoteDetailBinding>() {
    /**
     * Id passed to deleteNote; it stays empty when the extras are missing.
     */
    private var noteId = ""
    private var model: NoteModel? = null
    private var noteAudioDialog: NoteAudioDialogFragment? = null
    /**
     * One player is shared by the observer and the banner click handler, and each video tap swaps
     * its media item instead of building a new player.
     */
    internal var player: ExoPlayer? = null
    /**
     * Set in onStop and consumed in onStart, so playback resumes only if it was running when the
     * screen left view.
     */
    private var resumeOnStart = false
    override fun afterCreate() {
        mImmersionBar.reset().statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white)
            .init()
        CommonUtils.setMargin(mDataBind.rlTitle)
        // Both extras must be present; if either is missing, finish is requested and nothing is
        // posted to the LiveData.
        if (intent.getStringExtra("id") != null && intent.getSerializableExtra("NoteModel") != null) {
            noteId = intent.getStringExtra("id")!!
            model = intent.getSerializableExtra("NoteModel") as NoteModel?
            mViewModel.noteDetailModel.postValue(model as NoteModel)
        } else {
            finish()
        }
        // Runs for this initial value and for any later value the view model posts, and always
        // hides the progress indicator first.
        mViewModel.noteDetailModel.observe(this, Observer {
            hideProgress()
            if (it != null) {
                model = it
                mDataBind.tvTitle.text = it.title
                mDataBind.tvContent.text = it.content
                mDataBind.tvTime.text = TimeUtils.millis2String(it.createTime)
                // Only one section is shown. Pictures win over audio, and audio wins over
                // attachments. For example, a note with two pictures and one audio file shows only
                // the banner, and tvAudio stays gone.
                if (it.pictureList != null && it.pictureList.size > 0) {
                    mDataBind.rlImage.visibility = View.VISIBLE
                    mDataBind.tvAudio.visibility = View.GONE
                    mDataBind.tvFile.visibility = View.GONE
                    val pictureList = it.pictureList
                    initBanner(pictureList)
                    // Only the first item decides whether a player is built here. The banner click
                    // handler builds one on first use when the first item is an image.
                    if (CommonUtils.isVideoFile(pictureList[0].name)) {
                        mDataBind.ivVideo.visibility = View.VISIBLE
                        // A video first item gets its player up front, the ivVideo overlay and a
                        // dark foreground over the banner; playback starts only when the item is
                        // tapped.
                        player = ExoPlayer.Builder(this).build()
                        mDataBind.videoView.player = player
                        mDataBind.banner.foreground =
                            resources.getDrawable(R.drawable.shape_transparent_black_10, null)
                    } else {
                        mDataBind.ivVideo.visibility = View.GONE
                        // An image first item hides both the overlay and the video surface and
                        // clears the banner foreground.
                        mDataBind.videoView.visibility = View.GONE
                        mDataBind.banner.foreground =
                            resources.getDrawable(R.color.transparent, null)
                    }
                } else if (it.audioFileList != null && it.audioFileList!!.size > 0) {
                    mDataBind.rlImage.visibility = View.GONE
                    mDataBind.tvAudio.visibility = View.VISIBLE
                    mDataBind.tvAudio.text = it.audioFileList!![0].name
                    mDataBind.tvFile.visibility = View.GONE
                } else if (it.attachmentList != null && it.attachmentList!!.size > 0) {
                    mDataBind.rlImage.visibility = View.GONE
                    mDataBind.tvAudio.visibility = View.GONE
                    mDataBind.tvFile.visibility = View.VISIBLE
                    mDataBind.tvFile.text = it.attachmentList!![0].name
                } else {
                    mDataBind.rlImage.visibility = View.GONE
                    mDataBind.tvAudio.visibility = View.GONE
                    mDataBind.tvFile.visibility = View.GONE
                }
            }
        })

        // Any non-null value on the "AddNote" bus channel hides the progress indicator and closes
        // this screen.
        LiveDataBus.get().with("AddNote", String::class.java).observe(this, Observer {
            hideProgress()
            if (it != null) {
                finish()
            }
        })
    }

    private fun initBanner(imgList: List<Picture>?) {
        // A null or empty list leaves the banner without an adapter.
        if (imgList != null && imgList?.size ?: 0 > 0) {
            mDataBind.banner
                .setAdapter(object :
                    MyBannerImageAdapter<Picture>(
                        imgList
                    ) {
                    public override fun onBindView(
                        holder: BannerImageHolder,
                        data: Picture,
                        position: Int,
                        size: Int
                    ) {
                        // Every item is loaded from its url with Glide, videos included, and
                        // bg_photo_album serves as both placeholder and error image.
                        Glide.with(holder.itemView).load(data.url)
                            .fitCenter()
                            .placeholder(R.drawable.bg_photo_album)
                            .error(R.drawable.bg_photo_album)
                            .into(holder.imageView)

                        // The click listener captures the position it was bound with and looks the
                        // item up in the original list.
                        holder.itemView.setOnClickListener {
                            // Video items reveal the video surface and hide the overlay. Setting a
                            // new media item replaces whatever the shared player held, and
                            // play-when-ready starts playback once prepare finishes.
                            if (CommonUtils.isVideoFile(imgList!!.get(position).name)) {
                                mDataBind.videoView.visibility = View.VISIBLE
                                mDataBind.ivVideo.visibility = View.GONE
                                val videoItem = MediaItem.fromUri(imgList!!.get(position).url)
                                if (player == null) {
                                    player = ExoPlayer.Builder(this@NoteDetailActivity).build()
                                    mDataBind.videoView.player = player
                                }
                                player?.setMediaItem(videoItem)
                                player?.prepare()
                                player?.setPlayWhenReady(true)
                            } else {
                                // Image items open a preview of the whole list, videos included,
                                // at the tapped position. Because the list keeps banner order, the
                                // preview index matches the banner index.
                                var list = arrayListOf<LocalMedia>()
                                for (i in 0 until imgList?.size!!) {
                                    list.add(LocalMedia().apply {
                                        path = imgList!!.get(i).url
                                    })
                                }
                                //预览
                                PictureSelector.create(this@NoteDetailActivity)
                                    .openPreview()
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .setExternalPreviewEventListener(object :
                                        OnExternalPreviewEventListener {
                                        // Deleting inside the preview changes nothing here.
                                        override fun onPreviewDelete(position: Int) {
                                        }

                                        override fun onLongPressDownload(
                                            context: Context?,
                                            media: LocalMedia?
                                        ): Boolean {
                                            // Returning false leaves long-press handling to the
                                            // preview itself.
                                            return false
                                        }
                                    })
                                    .startActivityPreview(position, false, list)
                            }
                        }
                    }
                })
                .addBannerLifecycleObserver(this)
                .setIndicator(RectangleIndicator(this))
        }
    }

    private fun showDialog(audioFile: AudioFile) {
        // A new dialog instance with no-op callbacks is built on every call and replaces the
        // previous reference.
        noteAudioDialog = NoteAudioDialogFragment(object : NoteAudioDialogFragment.MyListener {
            override fun onDismiss() {
            }

            override fun onCallBack() {

            }

        })
        // Checked on the new instance, then filled with the audio file before show attaches it
        // under a fixed tag.
        if (!noteAudioDialog?.isAdded!!) {
            noteAudioDialog?.setData(audioFile)
            noteAudioDialog?.show(
                supportFragmentManager,
                "NoteAudioDialogFragment"
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_note_detail
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivReturn -> {
                finish()
            }

            R.id.ivDelete -> {
                // Asks for confirmation. The first lambda only closes the dialog, while the second
                // closes it, shows progress and asks the view model to delete the note by noteId.
                CommonDialog.getInstance().showNoTitle(
                    this,
                    dialog,
                    getString(R.string.app_delete_hint),
                    getString(R.string.app_cancel),
                    getString(R.string.app_delete),
                    {
                        dialog.dismiss()
                    }, {
                        dialog.dismiss()
                        showProgress(true, getString(R.string.app_loading4))
                        mViewModel.deleteNote(noteId)
                    }, true
                )
            }

            R.id.tvFile -> {
                // Only the first attachment is opened, handed by url to any app that accepts
                // ACTION_VIEW.
                if (model?.attachmentList != null && model?.attachmentList!!.size > 0) {
                    //打开文档类型文件
                    val uri: Uri = Uri.parse(model?.attachmentList?.get(0)?.url.toString())
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // Without a matching app, startActivity would throw, so a toast is shown
                    // instead.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent)
                    } else {
                        ToastUtils.showShort(getString(R.string.note_file_err))
                    }
                }
            }

            R.id.ivShare -> {
            }

            R.id.tvAudio -> {
                // Uses the first audio file. tvAudio is only made visible when audioFileList is
                // non-empty.
                showDialog(model?.audioFileList!!.get(0))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (resumeOnStart) {
            resumeOnStart = false
            player?.play()
        }
    }

    override fun onStop() {
        super.onStop()
        // Read before pausing, because isPlaying turns false once the player is paused.
        resumeOnStart = player?.isPlaying == true
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (player != null) {
            if (player!!.isPlaying) {
                player?.pause()
            }
            // Frees the player's resources when the activity is destroyed; the reference itself is
            // not cleared.
            player?.release()
        }
    }
}
