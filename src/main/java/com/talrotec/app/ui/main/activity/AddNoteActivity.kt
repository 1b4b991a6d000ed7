/*
 * Lets the user write a note with a title, content, one or more categories and one kind of
 * attachment, then publishes it. The attachment can be gallery images or a video in a grid, a
 * hold-to-talk voice clip saved as a WAV file, or any file picked from the system. Categories load
 * page by page from the view model into a horizontal chip list and a bottom picker that share
 * noteTypeList. Publishing validates the input, picks one attachment kind and uploads it through
 * mViewModel.updateFileAll. The fileInfo observer collects each returned id into fileInfoList and
 * starts the next upload, or posts the note as JSON once none are left. The tvConfirm branch of
 * onClick must set type, updataIndex and an empty fileInfoList before the first upload, because
 * the observer reads all three.
 */
package com.talrotec.app.ui.main.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.talrotec.app.R
import com.talrotec.app.adapter.AddNinePhotoAdapter
import com.talrotec.app.adapter.NoteTypeSelectHorizontalAdapter
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityAddNoteBinding
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.FileInfoModel
import com.talrotec.app.model.NoteTypeModel
import com.talrotec.app.util.CommonUtils
import com.talrotec.app.util.GlideEngine
import com.talrotec.app.util.ImageFileCompressEngine
import com.talrotec.app.util.UserHelper
import com.talrotec.app.util.permissions.PermissionInterceptor
import com.talrotec.app.viewmodel.MainViewModel
import com.talrotec.app.views.RecyclerItemDecoration
import com.talrotec.app.views.wechatvoice.WxVoiceGestureHelper
import com.electronic.calendar.utils.AudioRecorder60ms
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.valsanex.jj.dialog.NoteAddAudioDialogFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream

class AddNoteActivity : BaseMvvmActivity<MainViewModel, ActivityAddNoteBinding>(){
    /**
     * Request body reused on every submit; it is cleared before each build so a key from an
     * earlier attempt, such as audioFile, is not sent with a later one.
     */
    var params: MutableMap<String, Any> = mutableMapOf()

    /**
     * Turns touch positions during hold-to-talk into the strings "cancel" or "send" (or something
     * else), which drive both highlighting and the release decision.
     */
    private val wxHelper = WxVoiceGestureHelper()

    /**
     * Ids of the chips whose isSelect flag is set, rebuilt on each publish tap and sent as
     * categoryIds.
     */
    private var categoryIds = ArrayList<String>()

    private val mNoteTypeAdapter = NoteTypeSelectHorizontalAdapter()

    /**
     * Collects every PCM chunk from the recorder between start and stop; stopPhoneRecord wraps it
     * as WAV, and cancelling or finishing a write resets it.
     */
    private var mPcmStream = ByteArrayOutputStream()
    // 当前是否正在录音（PCM 模式）
    private var isRecord = false

    /**
     * Recorder that reports audio through the listener set in initPhoneRecord.
     */
    private var phoneRecord = AudioRecorder60ms()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Starts recording when run; start, stop and cancel all remove any pending post of it first.
     */
    private var runnablePhone = Runnable {
        startPhoneRecord()
    }

    /**
     * Clears pending runnablePhone posts, then starts recording unless one is already running.
     */
    fun startPhoneRecord(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // hasCallbacks exists only from API 29; removeCallbacks with nothing queued does
            // nothing, so older versions just call it directly.
            if (handler.hasCallbacks(runnablePhone)) {
                handler.removeCallbacks(runnablePhone)
            }
        } else {
            handler.removeCallbacks(runnablePhone)
        }
        // Stops a second ACTION_DOWN from registering the listener again and restarting a recorder
        // that is already running.
        if (isRecord){
            return
        }
        initPhoneRecord()
        isRecord = true
        phoneRecord.startRecording()
    }

    /**
     * Stops the recorder and writes everything in mPcmStream to a WAV file; writePcmFile resets
     * the stream afterwards.
     */
    fun stopPhoneRecord() {
        isRecord = false
        phoneRecord.stopRecording()
        handler.removeCallbacks(runnablePhone)
        val pcmData = mPcmStream.toByteArray()
        writePcmFile(pcmData)
    }

    /**
     * Discards the recording: the recorder stops and the collected PCM is thrown away without
     * writing a file.
     */
    fun cancelPhoneRecord() {
        isRecord = false
        phoneRecord.stopRecording()
        handler.removeCallbacks(runnablePhone)
        mPcmStream.reset()
    }

    /**
     * Called on every start. Each chunk is appended to mPcmStream, so the saved file holds all
     * audio since the press, and the same bytes feed the waveform view.
     */
    private fun initPhoneRecord(){
        phoneRecord.setRecorderListener(object : AudioRecorder60ms.recorder60msListener{
            override fun onListener(data: ByteArray) {
                mPcmStream.write(data)
                mDataBind.audioView.setWaveData(data)
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_add_note

    /**
     * 初始化afterCreate
     */
    override fun afterCreate() {
        // Applies the shared margin helper to the title bar.
        CommonUtils.setMargin(mDataBind.llTitle)

        initNoteTypeAdapter()
        // Paging: each non-empty page is appended and the next page is requested while total + 1 >
        // size. Example with total 20 and pages of 10: sizes 10 and 20 both request again, and a
        // third, empty page stops the chain because list.size > 0 fails.
        mViewModel.noteTypeList.observe(this){
            it?.let {
                if (it.list.size > 0){
                    noteTypeList.addAll(it.list)
                    mNoteTypeAdapter.notifyDataSetChanged()
                    if (it.total + 1 > noteTypeList.size){
                        pageType += 1
                        mViewModel.getNoteTypeList(pageType)
                    }
                }
            }
        }

        // Loads page 1 of the categories behind a loading page.
        requestServer()

        initSelectImg()

        // Only afterTextChanged acts; it re-checks the title after every edit to enable or disable
        // publishing.
        mDataBind.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                checkInput()
            }
        })

        // 按住说话
        mDataBind.btnAudio.setOnTouchListener { _, event ->
            when (event.action){
                // A press without the microphone permission only requests it. Granting does not
                // start recording, so the user must press again.
                MotionEvent.ACTION_DOWN -> {
                    if (!XXPermissions.isGranted(
                            this,
                            Permission.RECORD_AUDIO
                        )) {
                        XXPermissions
                            .with(this)
                            .permission(Permission.RECORD_AUDIO)
                            .interceptor(PermissionInterceptor())
                            .request(object : OnPermissionCallback {
                                // Granting everything does nothing further here; only a partial
                                // grant shows the failure toast.
                                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                    if (!allGranted){
                                        ToastUtils.showShort(getString(R.string.common_permission_fail_hint))
                                        return
                                    }
                                }

                                // When the user chose never to be asked again, this opens the
                                // app's permission settings. The failure toast shows in both
                                // cases.
                                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                    if (doNotAskAgain){
                                        XXPermissions.startPermissionActivity(
                                            this@AddNoteActivity,
                                            permissions
                                        )
                                    }
                                    ToastUtils.showShort(getString(R.string.common_permission_fail_hint))
                                }
                            })
                    }else{
                        // Shows the recording overlay and resets both the cancel and send pills to
                        // the dark style before any drag restyles them.
                        mDataBind.llAudio.visibility = View.VISIBLE
                        mDataBind.llAudioCancel.setBackgroundResource(R.drawable.bg_send_cancel_black)
                        mDataBind.tvAudioCancel.setTextColor(resources.getColor(R.color.white,null))
                        mDataBind.llAudioSend.setBackgroundResource(R.drawable.bg_send_send_black)
                        mDataBind.tvAudioSend.setTextColor(resources.getColor(R.color.white,null))
                        wxHelper.onDownEvent(event)
                        startPhoneRecord()
                        return@setOnTouchListener true
                    }
                    // Returning true for ACTION_DOWN keeps the following MOVE and UP events coming
                    // to this listener, even when only the permission request ran.
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // The overlay's visibility marks a recording in progress, so a release after a
                    // permission prompt, when nothing was started, does nothing.
                    if (mDataBind.llAudio.visibility != View.GONE) {
                        val state = wxHelper.onMoveEvent(event)
                        // Only "cancel" discards the clip; "send" and any other state both save it
                        // through stopPhoneRecord.
                        when (state) {
                            "cancel" -> {
                                com.blankj.utilcode.util.LogUtils.i("取消")
                                cancelPhoneRecord()
                                mDataBind.llAudio.visibility = View.GONE
                            }

                            "send" -> {
                                com.blankj.utilcode.util.LogUtils.i("发送")
                                stopPhoneRecord()
                                mDataBind.llAudio.visibility = View.GONE
                            }

                            else -> {
                                com.blankj.utilcode.util.LogUtils.i("其他")
                                stopPhoneRecord()
                                mDataBind.llAudio.visibility = View.GONE
                            }
                        }
                    }
                    return@setOnTouchListener true
                }
                // Dragging only restyles: the pill for the current state turns white with dark
                // text and the other stays dark. Recording is not affected until release.
                MotionEvent.ACTION_MOVE -> {
                    val state = wxHelper.onMoveEvent(event)
                    if (state == "cancel"){
                        mDataBind.llAudioCancel.setBackgroundResource(R.drawable.bg_send_cancel_white)
                        mDataBind.tvAudioCancel.setTextColor(resources.getColor(R.color.black1,null))
                        mDataBind.llAudioSend.setBackgroundResource(R.drawable.bg_send_send_black)
                        mDataBind.tvAudioSend.setTextColor(resources.getColor(R.color.white,null))
                    }else if (state == "send"){
                        mDataBind.llAudioCancel.setBackgroundResource(R.drawable.bg_send_cancel_black)
                        mDataBind.tvAudioCancel.setTextColor(resources.getColor(R.color.white,null))
                        mDataBind.llAudioSend.setBackgroundResource(R.drawable.bg_send_send_white)
                        mDataBind.tvAudioSend.setTextColor(resources.getColor(R.color.black1,null))
                    }else{
                        mDataBind.llAudioCancel.setBackgroundResource(R.drawable.bg_send_cancel_black)
                        mDataBind.tvAudioCancel.setTextColor(resources.getColor(R.color.white,null))
                        mDataBind.llAudioSend.setBackgroundResource(R.drawable.bg_send_send_black)
                        mDataBind.tvAudioSend.setTextColor(resources.getColor(R.color.white,null))
                    }
                    return@setOnTouchListener true
                }
            }
            // Any other action is left unhandled.
            false
        }

        //成功
        LiveDataBus.get().with("AddNote", String::class.java).observe(this) {
            hideProgress()
            //添加成功
            it?.let {
                finish()
            }
        }

        //文件上传成功
        mViewModel.fileInfo.observe(this) {
            // A non-null result adds its id to fileInfoList.
            it?.run {
                fileInfoList.add(it)
            }
            // Upload chain: each result advances updataIndex. A null result still advances it, so
            // that file adds no id. Only the real paths are uploaded, not the "" placeholder (gone
            // once nine are chosen). Example: ["a","b",""]: upload 0, then 1, then index 2 is not
            // < 2 and the note is submitted.
            updataIndex+=1
            if (updataIndex < photoList.count { it.isNotEmpty() }){
                mViewModel.updateFileAll(photoList[updataIndex])
            }else{
                LogUtils.i("结束上传",fileInfoList)
                params.clear()
                val userId =  UserHelper.getUserId()
                params["userId"] = userId
                params["title"] = mDataBind.etTitle.text.toString().trim()
                params["content"] = mDataBind.etContent.text.toString().trim()
                params["categoryIds"] = categoryIds
                params["status"] = "1"
                params["isPrivate"] = "1"

                // The joined ids go under a key that depends on the attachment kind: picture for 1
                // and 4, audioFile for 2, attachment for 3. Example: ids "7" and "9" give "7,9".
                // With type 0 nothing is posted.
                when(type){
                    1->{
                        val picture = fileInfoList.joinToString(",") { it.id }
                        params["picture"] = picture
                        LogUtils.i("提交数据：",GsonUtils.toJson(params))
                        mViewModel.postAddNote(GsonUtils.toJson(params))
                    }
                    2->{
                        val picture = fileInfoList.joinToString(",") { it.id }
                        params["audioFile"] = picture
                        LogUtils.i("提交数据：",GsonUtils.toJson(params))
                        mViewModel.postAddNote(GsonUtils.toJson(params))
                    }
                    3->{
                        val picture = fileInfoList.joinToString(",") { it.id }
                        params["attachment"] = picture
                        LogUtils.i("提交数据：",GsonUtils.toJson(params))
                        mViewModel.postAddNote(GsonUtils.toJson(params))
                    }
                    4->{
                        val picture = fileInfoList.joinToString(",") { it.id }
                        params["picture"] = picture
                        LogUtils.i("提交数据：",GsonUtils.toJson(params))
                        mViewModel.postAddNote(GsonUtils.toJson(params))
                    }
                }
            }
        }

        //失败
        LiveDataBus.get().with("UpdateFileErr", String::class.java).observe(this) {
            hideProgress()
        }
    }

    /**
     * Index of the upload in flight in photoList; -1 until a publish tap sets it.
     */
    private var updataIndex = -1
    /**
     * Attachment kind chosen at publish: 0 none yet, 1 grid list, 2 recording, 3 picked file, 4
     * video.
     */
    private var type = 0
    /**
     * Ids returned by the uploads in order; cleared at the start of each publish.
     */
    private var fileInfoList = ArrayList<FileInfoModel>()

    /**
     * 设置数据
     */
    override fun requestServer() {
        super.requestServer()
        showLoadingPage()
        // Paging restarts at page 1; the observer raises pageType as more pages are needed.
        pageType = 1
        mViewModel.getNoteTypeList(pageType)
    }

    /**
     * The publish button is enabled and accent-coloured only while the trimmed title is non-blank,
     * otherwise disabled and grey.
     */
    private fun checkInput() {
        val title = mDataBind.etTitle.text.toString().trim()
        if (title.isNotBlank()) {
            mDataBind.tvConfirm.isEnabled = true
            mDataBind.tvConfirm.setBackgroundResource(R.drawable.shape_accent_8)
        } else {
            mDataBind.tvConfirm.isEnabled = false
            mDataBind.tvConfirm.setBackgroundResource(R.drawable.shape_gray_8)
        }
    }

    /**
     * Horizontal chip list of categories backed by noteTypeList.
     */
    private fun initNoteTypeAdapter(){
        mDataBind.rvNoteType.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        // Tapping a chip flips its isSelect flag, which publish reads. The category picked in
        // selectType is skipped, so tapping cannot unselect it.
        mNoteTypeAdapter.setOnItemClickListener { adapter, _, position ->
            val noteTypeModel: NoteTypeModel? = adapter.getItem(position) as NoteTypeModel?
            if (noteTypeModel?.id == categoryId){
                return@setOnItemClickListener
            }
            noteTypeList[position].isSelect = !noteTypeList[position].isSelect
            mNoteTypeAdapter.notifyItemChanged(position)
        }
        mDataBind.rvNoteType.adapter = mNoteTypeAdapter
        mNoteTypeAdapter.submitList(noteTypeList)
    }

    /**
     * Id of the category picked in the bottom picker; "" until one is picked.
     */
    private var categoryId = ""
    /**
     * Next category page to request.
     */
    private var pageType = 1
    /**
     * Categories in load order; the chips, the picker and publish all index into it.
     */
    private var noteTypeList = ArrayList<NoteTypeModel>()

    /**
     * Grid of chosen media followed by a "" entry; tapping the "" entry opens the gallery.
     */
    private var addPhotoAdapter = AddNinePhotoAdapter()
    private var photoList = ArrayList<String>()

    private fun initSelectImg(){
        // Three columns with 12 spacing.
        mDataBind.rvPhoto.layoutManager = GridLayoutManager(this,3)
        mDataBind.rvPhoto.addItemDecoration(RecyclerItemDecoration.GridLayoutItemDecoration(12))
        addPhotoAdapter.setOnItemClickListener { adapter, _, position ->
            LogUtils.i(">>>>>"+addPhotoAdapter.getItem(position))
            // Only the "" entry reacts to a tap; taps on media items do nothing here.
            if ("" == addPhotoAdapter.getItem(position).toString()){
                // Ten items means nine media plus the "" entry, so no more can be added.
                if (addPhotoAdapter.items.size == 10){
                    ToastUtils.showShort(getString(R.string.note_add_img_max))
                    return@setOnItemClickListener
                }
                // The gallery opens only if both camera and image permissions are granted;
                // otherwise nothing happens.
                XXPermissions.with(this)
                    .permission(Permission.CAMERA)
                    .permission(Permission.READ_MEDIA_IMAGES)
                    .interceptor(PermissionInterceptor())
                    .request(OnPermissionCallback { _, allGranted ->
                        if (allGranted){
                            selectPhoto()
                        }
                    })
            }
        }
        // Deleting the current video clears videoFile so showUi stops treating a video as present.
        addPhotoAdapter.addOnItemChildClickListener(R.id.delete) { adapter, _, position ->
            if (addPhotoAdapter.getItem(position) == videoFile) {
                videoFile = ""
            }
            addPhotoAdapter.removeAt(position)
            // Puts the "" entry back at the end if it is missing. Example: nine images and no ""
            // entry, delete one, eight remain, and "" is appended.
            var newStr = addPhotoAdapter.getItem(addPhotoAdapter.items.size-1)
            if ("" != newStr){
                addPhotoAdapter.add("")
            }
            showUi()
        }
        // The grid starts with only the "" entry.
        photoList.add("")
        mDataBind.rvPhoto.adapter = addPhotoAdapter
        addPhotoAdapter.submitList(photoList)
    }

    /**
     * WAV file from the last saved recording; publish uploads it as type 2.
     */
    private var mMp3File: File? = null

    /**
     * Path of the chosen video, or "" when none is chosen.
     */
    private var videoFile = ""

    /**
     * Multi-select picker for images and videos. The limit is 10 - photoList.size; example:
     * photoList [""] allows 9.
     */
    private fun selectPhoto(){
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofAll())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(10-photoList.size)
            .setCompressEngine(ImageFileCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (media in result) {
                        LogUtils.i(">>>原图:" + media.getPath())
                        LogUtils.i(">>>绝对路径:" + media.getRealPath())
                        LogUtils.i(">>>裁剪后path:" + media.getCutPath())
                        LogUtils.i(">>>压缩后path:" + media.getCompressPath())

                        // Uses the compressed copy when one was made, otherwise the original path.
                        val realPath = if (media.getCompressPath() == null) {
                            media.getRealPath()
                        } else {
                            media.getCompressPath()
                        }
                        with(addPhotoAdapter) {
                            // Inserts at the front so the newest item comes first and the "" entry
                            // stays last.
                            add(0,realPath!!)
                            if (CommonUtils.isVideoFile(realPath)){
                                // The limit is 200 * 1024 * 1024 = 209,715,200 bytes. A larger
                                // video is removed again, and the return skips every remaining
                                // selected item.
                                if (media.size > 200 * 1024 * 1024L) {
                                    ToastUtils.showShort(getString(R.string.note_add_video_max))
                                    if (addPhotoAdapter.items.size > 0) {
                                        addPhotoAdapter.removeAt(0)
                                    }
                                    return
                                }
                                videoFile = realPath
                                // A video drops the entry after it. Example: [""] becomes [v, ""]
                                // and then [v], so the "" entry is gone and no more media can be
                                // added.
                                if (addPhotoAdapter.items.size > 1){
                                    addPhotoAdapter.removeAt(1)
                                }
                            }else{
                                // Ten items here means nine media plus "" at index 9; removing it
                                // caps the grid at nine. Otherwise "" is appended if it is
                                // missing.
                                if (addPhotoAdapter.items.size == 10){
                                    addPhotoAdapter.removeAt(9)
                                }else{
                                    var newStr = addPhotoAdapter.getItem(addPhotoAdapter.items.size-1)
                                    if ("" != newStr){
                                        addPhotoAdapter.add("")
                                    }
                                }
                            }
                            showUi()
                        }
                    }
                }

                override fun onCancel() {
                }


            })
    }

    /**
     * File picked through the system chooser; publish uploads it as type 3.
     */
    private var mFile: File? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null){
            when(requestCode){
                // 10009 is the request code sent by the llFile click. The picked file replaces the
                // other inputs: the audio button, voice label and grid hide, and the file row
                // shows its name.
                10009 ->{
                    val uri: Uri? = data.data
                    uri?.run {
                        mFile = UriUtils.uri2File(this)
                        mDataBind.tvFile.text = mFile?.name
                        mDataBind.btnAudio.visibility = View.GONE
                        mDataBind.tvAudioFile.visibility = View.GONE
                        mDataBind.rvPhoto.visibility = View.GONE
                        mDataBind.llFile.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Bottom picker listing category names in noteTypeList order, so options1 indexes both lists.
     */
    private fun selectType(){
        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int,option2: Int, options3: Int, v: View?) {
                // Ignores an index outside the loaded categories, for example when none have
                // loaded.
                if (options1 !in noteTypeList.indices) {
                    return
                }
                categoryId = noteTypeList[options1].id ?: ""
                mDataBind.tvType.text = noteTypeList[options1].name
                // The picked type is chosen like a tapped chip, so publishing sends it.
                noteTypeList[options1].isSelect = true
                mNoteTypeAdapter.notifyItemChanged(options1)
            }
        })
            .setCancelText(getString(R.string.app_cancel))
            .setSubmitText(getString(R.string.app_confirm))
            .setContentTextSize(15)
            .setTitleSize(16)
            .setTitleText(getString(R.string.note_select_note_type))
            .setOutSideCancelable(true)
            .setTitleColor(resources.getColor(R.color.black_666,null))
            .setSubmitColor(resources.getColor(R.color.red_FF2743,null))
            .setCancelColor(resources.getColor(R.color.black_222,null))
            .setTitleBgColor(resources.getColor(R.color.white,null))
            .setBgColor(resources.getColor(R.color.white,null))
            .isCenterLabel(false)
            .isDialog(true)
            .build()

        // Built from names only; the order must match noteTypeList for the index lookup above.
        val list = ArrayList<String>()
        for (noteType in noteTypeList){
            list.add(noteType.name)
        }

        pvOptions.setPicker(list)
        val mDialog: Dialog = pvOptions.dialog
        // Full screen width with no side margins, pinned to the bottom.
        val params = FrameLayout.LayoutParams(
            ScreenUtils.getScreenWidth(),  // Dialog 宽度
            FrameLayout.LayoutParams.WRAP_CONTENT, // Dialog 高度
            Gravity.BOTTOM  // 对齐底部
        )
        params.leftMargin = 0
        params.rightMargin = 0
        pvOptions.dialogContainerLayout.layoutParams = params

        mDialog.window?.let { window->
            window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)//修改动画样式
            window.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
            // Only a light dim behind the picker.
            window.setDimAmount(0.1f)
        }

        // Shows the picker dialog.
        pvOptions.show()
    }

    /**
     * Dialog last opened for the voice clip.
     */
    private var noteAudioDialog: NoteAddAudioDialogFragment? = null

    /**
     * Builds a new dialog on every call and passes it the WAV file before showing it; both
     * callbacks do nothing.
     */
    private fun showDialog(audioFile:File){
        noteAudioDialog = NoteAddAudioDialogFragment(object : NoteAddAudioDialogFragment.MyListener {
            override fun onCallBack() {}

            override fun onDismiss() {}
        })
        //防止重复添加
        if (!noteAudioDialog!!.isAdded) {
            noteAudioDialog?.setData(audioFile)
            noteAudioDialog?.show(supportFragmentManager, "NoteAddAudioDialogFragment")
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.ivReturn ->{
                finish()
            }

            R.id.llType ->{
                selectType()
            }

            R.id.tvAudioFile ->{
                // tvAudioFile is made visible only in writePcmFile, right after mMp3File is set.
                showDialog(mMp3File!!)
            }

            R.id.llFile ->{
                // Accepts any MIME type; the result arrives in onActivityResult with code 10009.
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                startActivityForResult(
                    intent,
                    10009
                ) // 触发onActivityResult事件
            }

            // Publishing needs a title and at least one selected category. Then, in this order, it
            // checks the grid list, the recording, the picked file and the video, and uploads only
            // the first one present.
            R.id.tvConfirm -> {
                //标题
                val title = mDataBind.etTitle.text.toString().trim()
                if (title.isBlank()){
                    ToastUtils.showShort(mDataBind.etTitle.hint.toString())
                    return
                }
                //类型
                categoryIds.clear()
                for (i in noteTypeList){
                    if (i.isSelect){
                        categoryIds.add(i.id)
                    }
                }
                if (categoryIds.isEmpty()){
                    ToastUtils.showShort(getString(R.string.note_select_note_type_hint))
                    return
                }
                // Ids from an earlier, failed attempt must not be sent with this one.
                fileInfoList.clear()
                if (photoList.size > 1){
                    type = 1
                    showProgress(true, getString(R.string.app_loading1))
                    // Starts the chain at photoList[0]; the observer uploads the rest one at a
                    // time.
                    updataIndex = 0
                    mViewModel.updateFileAll(photoList[0])
                    return
                }
                if(mMp3File != null){
                    type = 2
                    showProgress(true, getString(R.string.app_loading1))
                    // Starting at 1 means the observer moves it to 2. Since photoList.size is at
                    // most 1 here, at most one path is non-empty, so 2 is never below the count
                    // and the note posts after this single upload.
                    updataIndex = 1
                    mViewModel.updateFileAll(mMp3File?.absolutePath)
                    return
                }
                if (mFile != null){
                    type = 3
                    showProgress(true, getString(R.string.app_loading1))
                    updataIndex = 1
                    mViewModel.updateFileAll(mFile?.absolutePath)
                    return
                }
                if (videoFile.isNotBlank()){
                    type = 4
                    showProgress(true, getString(R.string.app_loading1))
                    updataIndex = 1
                    mViewModel.updateFileAll(videoFile)
                    return
                }
                // With no attachment the note is posted directly, without any file key.
                params.clear()
                val userId =  UserHelper.getUserId()
                params["userId"] = userId
                params["title"] = mDataBind.etTitle.text.toString().trim()
                params["content"] = mDataBind.etContent.text.toString().trim()
                params["categoryIds"] = categoryIds
                params["status"] = "1"
                params["isPrivate"] = "1"
                LogUtils.i("提交数据：",GsonUtils.toJson(params))
                mViewModel.postAddNote(GsonUtils.toJson(params))
            }
        }
    }

    //按住说话
    private fun writePcmFile(pcmData: ByteArray) {
        val outputFile: File
        try {
             outputFile = File(CommonUtils.getDownloadFilePath(TimeUtils.getNowString()+".wav"))
            //创建目录
            FileUtils.createOrExistsDir(CommonUtils.getDownloadFilePath(""))
        } catch (e: Exception) {
            com.blankj.utilcode.util.LogUtils.e("写入PCM文件失败: ${e.message}")
            return
        }

        try {
            // The header declares 16 kHz, mono, 16-bit; these values only describe the bytes, and
            // nothing is resampled.
            savePcmAsWav(
                pcm = pcmData,
                sampleRate = 16000,
                channels = 1,
                bitsPerSample = 16,
                outFile = outputFile
            )
            // The saved file becomes the attachment that the tvAudioFile click and publish use.
            mMp3File = outputFile
            mDataBind.tvAudioFile.visibility = View.VISIBLE
            mDataBind.tvAudioFile.text = mMp3File?.name
            mDataBind.rvPhoto.visibility = View.GONE
            mDataBind.llFile.visibility = View.GONE
            // 重置累积流，准备下一段
            mPcmStream.reset()
        } catch (e: Exception) {
            com.blankj.utilcode.util.LogUtils.e("写入PCM文件失败: ${e.message}")
            mPcmStream.reset()
        }
    }

    /**
     * @param pcm PCM 原始数据
     * @param sampleRate 采样率（例如 16000）
     * @param channels 1=单声道，2=立体声
     * @param bitsPerSample 位深（8 或 16）
     * @param outFile 输出 WAV 文件
     */
    fun savePcmAsWav(
        pcm: ByteArray,
        sampleRate: Int,
        channels: Int,
        bitsPerSample: Int,
        outFile: File
    ) {
        // Wav 文件头 44 字节
        val byteRate = sampleRate * channels * bitsPerSample / 8
        // Size of the data part in bytes.
        val subchunk2Size = pcm.size
        // 36 = 4 ("WAVE") + 24 (fmt chunk) + 8 (data header). Example: one second at 16 kHz mono
        // 16-bit is 32000 bytes, so chunkSize is 32036 and the file is 32044 bytes.
        val chunkSize = 36 + subchunk2Size

        // Both streams are closed by use even when a write throws, and the exception reaches
        // writePcmFile.
        FileOutputStream(outFile).use { fos ->
            DataOutputStream(fos).use { dos ->
                // RIFF header
                dos.writeBytes("RIFF")
                // chunk size
                dos.writeInt(Integer.reverseBytes(chunkSize))
                dos.writeBytes("WAVE")

                // fmt subchunk
                dos.writeBytes("fmt ")
                dos.writeInt(Integer.reverseBytes(16))               // Subchunk1Size for PCM
                // writeShort keeps the low 16 bits: reverseBytes(1) is 0x0100, written as bytes 01
                // 00, which is 1 in little-endian.
                dos.writeShort(java.lang.Short.reverseBytes(1).toInt())           // AudioFormat=1 (PCM)
                dos.writeShort(java.lang.Short.reverseBytes(channels.toShort()).toInt())
                dos.writeInt(Integer.reverseBytes(sampleRate))
                dos.writeInt(Integer.reverseBytes(byteRate))
                // Block align is bytes per frame: 1 * 16 / 8 = 2 for mono 16-bit.
                dos.writeShort(java.lang.Short.reverseBytes((channels * bitsPerSample / 8).toShort()).toInt())
                dos.writeShort(java.lang.Short.reverseBytes(bitsPerSample.toShort()).toInt())

                // data subchunk
                dos.writeBytes("data")
                dos.writeInt(Integer.reverseBytes(subchunk2Size))
                dos.write(pcm)
            }
        }
    }

    /**
     * Any media in the grid or a video hides the voice button and the file row; otherwise both
     * show. videoFile is checked too because a single video leaves just one item, as the "" entry
     * was removed.
     */
    private fun showUi(){
        if (addPhotoAdapter.items.size > 1 || videoFile.isNotBlank()){
            mDataBind.btnAudio.visibility = View.GONE
            mDataBind.llFile.visibility = View.GONE
        }else{
            mDataBind.btnAudio.visibility = View.VISIBLE
            mDataBind.llFile.visibility = View.VISIBLE
        }
    }
}
