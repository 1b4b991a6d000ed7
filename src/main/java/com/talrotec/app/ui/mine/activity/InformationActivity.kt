/*
 * Profile-editing screen: it loads the user's details and a region tree through MainViewModel,
 * shows them, and lets the user change avatar, nickname, birthday, sex and address. Every edit
 * follows one path: show a progress dialog, clear the shared params map, put a single key,
 * serialize it with GsonUtils and pass it to putInformation. An "UpdateInformation" bus event with
 * a value triggers a fresh getInformation, whose userModel observer redraws the fields from
 * UserHelper. An avatar change first calls updateFile. The "UpdateFile" bus event then feeds the
 * resulting string back as the avatar field.
 */
package com.talrotec.app.ui.mine.activity

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityInformationBinding
import com.talrotec.app.dialog.SelectImgDialogFragment
import com.talrotec.app.dialog.SelectSexDialogFragment
import com.talrotec.app.dialog.SetEditDialogFragment
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.AllRegionsModel
import com.talrotec.app.util.GlideEngine
import com.talrotec.app.util.ImageFileCompressEngine
import com.talrotec.app.util.ImageFileCropEngine
import com.talrotec.app.util.UserHelper
import com.talrotec.app.util.permissions.PermissionInterceptor
import com.talrotec.app.viewmodel.MainViewModel
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.Calendar
import java.util.Date

/**
 * Binds MainViewModel and the generated ActivityInformationBinding. Views are reached through
 * mDataBind and requests through mViewModel.
 */
class InformationActivity : BaseMvvmActivity<MainViewModel, ActivityInformationBinding>() {

    /**
     * Each dialog fragment is created once, on first use, and reused for later taps, so its
     * listener is attached only once.
     */
    private var selectImgDialog: SelectImgDialogFragment? = null
    private var selectSexDialog: SelectSexDialogFragment? = null

    private var setEditDialog: SetEditDialogFragment? = null

    /**
     * Built lazily on the first address tap, once options1Items has data, and reused after that.
     */
    var pvOptions: OptionsPickerView<AllRegionsModel>? = null

    /**
     * Top-level regions as delivered by allRegions; the picker is given only this list.
     */
    private var options1Items: MutableList<AllRegionsModel> = ArrayList()
    /**
     * Parallel to options1Items: options2Items[i] holds the children of options1Items[i].
     */
    private val options2Items = ArrayList<ArrayList<AllRegionsModel>>()
    /**
     * options3Items[i][j] holds the third-level entries under options1Items[i].children[j], minus
     * any entry named "市辖区".
     */
    private val options3Items = ArrayList<ArrayList<ArrayList<AllRegionsModel>>>()
    override fun getLayoutId(): Int {
        return R.layout.activity_information
    }

    /**
     * Both requests start together behind one progress dialog. Each of the two observers below
     * calls hideProgress, so the first reply to arrive closes it.
     */
    override fun afterCreate() {
        mImmersionBar.transparentBar().init()
        showProgress(true, getString(R.string.app_loading2))
        mViewModel.getInformation()
        mViewModel.getAllRegions()

        // The emitted value only gates the update; the shown values are read from
        // UserHelper.getUserInfo(). This relies on the stored user info being current when
        // userModel fires.
        mViewModel.userModel.observe(this) {
            hideProgress()
            if (it != null) {
                mDataBind.tvNickName.text = UserHelper.getUserInfo().nickname
                Glide.with(this)
                    .load(UserHelper.getUserInfo().avatar)
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.ic_head)
                    .error(R.drawable.ic_head)
                    .into(mDataBind.ivHead)
                mDataBind.tvAddress.text = UserHelper.getUserInfo().country
                mDataBind.tvBirth.text = UserHelper.getUserInfo().birthday
                // Only sex codes 1 and 2 are mapped; any other value leaves tvSex with its
                // previous text.
                when(UserHelper.getUserInfo().sex){
                    1->mDataBind.tvSex.text = getString(R.string.app_male)
                    2->mDataBind.tvSex.text = getString(R.string.app_female)
                }
            }
        }

        // Completes the avatar flow started in uploadImage: a non-null string is sent as "avatar"
        // through putInformation, and the progress dialog stays open. Null only closes the
        // progress dialog.
        LiveDataBus.get().with("UpdateFile", String::class.java).observe(this) {
            if (it != null) {
                params.clear()
                params["avatar"] = it
                mViewModel.putInformation(GsonUtils.toJson(params))
            }else {
                hideProgress()
            }
        }

        // A non-null event re-fetches the profile, and the userModel observer then hides the
        // progress; null hides it here instead.
        LiveDataBus.get().with("UpdateInformation", String::class.java).observe(this, Observer {
            if (it != null) {
                mViewModel.getInformation()
            }else{
                hideProgress()
            }
        })
        // Flattens the tree into the three parallel lists. For example, a top-level entry with two
        // children, the second having three children of which one is named "市辖区", adds [c1, c2] to
        // options2Items and [[...], [d1, d2]] to options3Items. Each delivery appends to
        // options2Items and options3Items rather than replacing them.
        mViewModel.allRegions.observe(this) {
            hideProgress()
            if (it != null) {
                options1Items = it
                for (i in 0 until options1Items.size) {
                    val cityList = ArrayList<AllRegionsModel>()

                    val province_AreaList: ArrayList<ArrayList<AllRegionsModel>> = ArrayList()
                    // cityList and province_AreaList grow in step, so index j matches in both.
                    for (j in 0 until options1Items[i].children.size) {
                        cityList.add(options1Items[i].children[j])

                        val city_AreaList = ArrayList<AllRegionsModel>()

                        for (k in 0 until options1Items[i].children[j].children.size) {
                            if ("市辖区" != options1Items[i].children[j].children[k].name) {
                                city_AreaList.add(options1Items[i].children[j].children[k])
                            }
                        }
                        province_AreaList.add(city_AreaList)
                    }
                    options2Items.add(cityList)
                    options3Items.add(province_AreaList)
                }
            }
        }
    }

    /**
     * Dispatches taps on the profile rows; each branch opens the matching editor, and the editor's
     * callback sends the change.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.llHead -> selectImage()
            R.id.llNickName -> {
                setEdit(
                    getString(R.string.mine_set_nickname),
                    getString(R.string.mine_set_nickname_hint)
                )
            }
            R.id.llBirth -> {
                // The current birthday text is passed in so the wheel opens on it; an empty text
                // opens on today.
                selectDate2YMD(
                    this, getString(R.string.mine_select_time),
                    mDataBind.tvBirth, mDataBind.tvBirth.text.toString()
                )
            }
            R.id.llSex -> selectSex()
            R.id.llAddress -> {
                // If the region list is still empty, no picker is built and the pvOptions?.show()
                // below does nothing.
                if (pvOptions == null && options1Items.isNotEmpty()) {
                    pvOptions = OptionsPickerBuilder(
                        this
                    ) { options1: Int, options2: Int, options3: Int, v: View? ->
                        //返回的分别是三个级别的选中位置
                        LogUtils.e("当前选择：${options1}/${options2}/${options3}")

                        // Only the first-level index is used, for example options1 = 3 stores
                        // options1Items[3].name; options2 and options3 are logged but not applied.
                        var tx = ""
                        if (options1Items.isNotEmpty())
                            tx = options1Items[options1].name
                        mDataBind.tvAddress.text = tx.toString()

                        showProgress(true, getString(R.string.app_loading1))
                        params.clear()
                        // The address shown on screen is what gets sent, under the key "country".
                        params["country"] = mDataBind.tvAddress.text.toString()
                        mViewModel.putInformation(GsonUtils.toJson(params))
                    }
                        .setTitleText("")
                        .setDividerColor(resources.getColor(R.color.black_666, null))
                        .setLineSpacingMultiplier(2.0F)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(16)
                        .setCancelColor(resources.getColor(R.color.black_666, null))
                        .setSubmitColor(resources.getColor(R.color.colorAccent, null))
                        .setTitleBgColor(Color.WHITE)
                        .build<AllRegionsModel>()
                    pvOptions?.setPicker(options1Items)
                }
                pvOptions?.show()
            }
        }
    }

    /**
     * Opens a bottom-anchored year-month-day picker. Its confirm callback writes the chosen date
     * into textView as "yyyy-MM-dd" and sends it as the birthday. date must be empty or have three
     * dash-separated integer parts.
     */
    fun selectDate2YMD(
        context: Context, title: String?, textView: TextView,
        date: String,
    ) {
        val calendar: Calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        var today = Calendar.getInstance()
        var startCalendar = Calendar.getInstance()
        var endCalendar = Calendar.getInstance()

        // Calendar months are zero-based, so a month part "05" is set as 4; a non-numeric part or
        // fewer than three parts throws.
        if (date != "") {
            val old = date.split("-")
            today.set(Integer.valueOf(old[0]), Integer.valueOf(old[1]) - 1, Integer.valueOf(old[2]))
        }
        // Kotlin's indexed set calls Calendar.set(year, month, day): the range starts on January 1
        // of the year one hundred years before the current one.
        startCalendar[year - 100, 0] = 1

        // The range ends today, so future birthdays cannot be picked.
        endCalendar[year, month] = day

        val dialog = TimePickerBuilder(
            context
        ) { date: Date, v: View? ->
            textView.text = TimeUtils.date2String(
                date, "yyyy-MM-dd"
            )

            // The date is sent exactly as displayed, after trimming.
            showProgress(true, getString(R.string.app_loading1))
            params.clear()
            params["birthday"] = textView.text.toString().trim()
            mViewModel.putInformation(GsonUtils.toJson(params))
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText(getString(R.string.app_cancel))
            .setSubmitText(getString(R.string.app_confirm))
            .setContentTextSize(15)
            .setTitleSize(16)
            .setTitleText(title)
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setTitleColor(context.resources.getColor(R.color.black_666, null))
            .setSubmitColor(context.resources.getColor(R.color.red_FF2743, null))
            .setCancelColor(context.resources.getColor(R.color.black_222, null))
            .setTitleBgColor(context.resources.getColor(R.color.white, null))
            .setBgColor(context.resources.getColor(R.color.white, null))
            .setDate(today)
            .setRangDate(startCalendar, endCalendar)
            .setLabel(
                context.resources.getString(R.string.app_year),
                context.resources.getString(R.string.app_month),
                context.resources.getString(R.string.app_day),
                context.resources.getString(R.string.app_hour),
                context.resources.getString(R.string.app_minute),
                context.resources.getString(R.string.app_second)
            ).isCenterLabel(false)
            .isDialog(true)
            .build()
        // The picker is built as a dialog, so its window is styled here: slide animation, pinned
        // to the bottom, with a light dim.
        val mDialogWindow = (dialog.dialog)?.window
        mDialogWindow?.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
        mDialogWindow?.setGravity(Gravity.BOTTOM)
        mDialogWindow?.setDimAmount(0.1f)
        // This local layout object shadows the shared params map only from here on; the confirm
        // callback above is declared earlier and still writes the shared map.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        )
        params.leftMargin = 0
        params.rightMargin = 0
        val dialogContainerLayout: ViewGroup = dialog.dialogContainerLayout
        // The full-width bottom layout applies only when the picker has a dialog.
        if (dialog.dialog != null) {
            dialogContainerLayout.layoutParams = params
        }
        dialog.show()
    }

    /**
     * Shows the photo-source dialog. Choice 1 opens the camera after CAMERA permission is granted;
     * choice 2 opens a single-image gallery after READ_MEDIA_IMAGES is granted. Both crop 1:1 and
     * compress before handing the file to uploadImage.
     */
    private fun selectImage() {
        if (selectImgDialog == null) {
            selectImgDialog = SelectImgDialogFragment(object :
                SelectImgDialogFragment.MyListener {
                override fun onDismiss() {

                }

                override fun onCallBack(value: Int) {
                    when (value) {
                        1 -> {
                            XXPermissions.with(this@InformationActivity)
                                .permission(Permission.CAMERA)
                                .interceptor(PermissionInterceptor())
                                .request { permissions, all ->
                                    if (all) {
                                        PictureSelector.create(this@InformationActivity)
                                            .openCamera(SelectMimeType.ofImage())
                                            .setCropEngine(
                                                ImageFileCropEngine(
                                                    this@InformationActivity,
                                                    1,
                                                    1
                                                )
                                            )
                                            .setCompressEngine(ImageFileCompressEngine())
                                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                                override fun onResult(result: ArrayList<LocalMedia?>) {
                                                    // Uses the compressed file when one exists,
                                                    // otherwise the original real path; only the first
                                                    // result is read.
                                                    uploadImage(
                                                        if (result[0]!!.compressPath == null) result[0]!!.realPath else result[0]!!.compressPath,
                                                        result[0]!!.fileName
                                                    )
                                                }

                                                // Cancelling leaves the current avatar and sends
                                                // nothing.
                                                override fun onCancel() {}
                                            })
                                    }
                                }
                        }
                        2 -> {
                            XXPermissions.with(this@InformationActivity)
                                .permission(Permission.READ_MEDIA_IMAGES)
                                .interceptor(PermissionInterceptor())
                                .request { permissions, all ->
                                    if (all) {
                                        PictureSelector.create(this@InformationActivity)
                                            .openGallery(SelectMimeType.ofImage())
                                            .setImageEngine(GlideEngine.createGlideEngine())
                                            .setSelectionMode(SelectModeConfig.SINGLE)
                                            .setCropEngine(
                                                ImageFileCropEngine(
                                                    this@InformationActivity,
                                                    1,
                                                    1
                                                )
                                            )
                                            .setCompressEngine(ImageFileCompressEngine())
                                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                                override fun onResult(result: ArrayList<LocalMedia?>) {
                                                    // Same path choice as the camera branch: compressed
                                                    // file if present, otherwise the real path.
                                                    uploadImage(
                                                        if (result[0]!!.compressPath == null) result[0]!!.realPath else result[0]!!.compressPath,
                                                        result[0]!!.fileName
                                                    )
                                                }

                                                override fun onCancel() {}
                                            })
                                    }
                                }
                        }
                    }
                }
            })
        }
        // Skipping an already added fragment avoids showing the same instance twice while it is
        // attached, for example on a quick double tap.
        if (selectImgDialog != null && !selectImgDialog!!.isAdded) {
            selectImgDialog!!.show(supportFragmentManager, "SelectImgDialogFragment")
        }
    }

    /**
     * Shows the sex chooser; the chosen code (1 or 2) updates tvSex at once and is sent as its
     * string form under "sex".
     */
    private fun selectSex() {
        if (selectSexDialog == null) {
            selectSexDialog = SelectSexDialogFragment(object :
                SelectSexDialogFragment.MyListener {
                override fun onDismiss() {

                }

                override fun onCallBack(value: Int) {
                    when(value){
                        1->mDataBind.tvSex.text = getString(R.string.app_male)
                        2->mDataBind.tvSex.text = getString(R.string.app_female)
                    }
                    // The label changes before the request finishes, so a failed save leaves the
                    // new text shown until the next profile refresh.
                    showProgress(true, getString(R.string.app_loading1))
                    params.clear()
                    params["sex"] = value.toString()
                    mViewModel.putInformation(GsonUtils.toJson(params))
                }
            })
        }
        if (selectSexDialog != null && !selectSexDialog!!.isAdded) {
            selectSexDialog!!.show(supportFragmentManager, "SelectSexDialogFragment")
        }
    }

    /**
     * Shows the text-entry dialog with the given title and hint; the entered value goes straight
     * to tvNickName and is sent as "nickname".
     */
    private fun setEdit(title: String, edit: String) {
        if (setEditDialog == null) {
            setEditDialog = SetEditDialogFragment(object :
                SetEditDialogFragment.MyListener {
                override fun onDismiss() {

                }

                override fun onCallEdit(value: String) {
                    mDataBind.tvNickName.text = value
                    showProgress(true, getString(R.string.app_loading1))
                    params.clear()
                    params["nickname"] = value
                    mViewModel.putInformation(GsonUtils.toJson(params))
                }
            })
        }
        if (setEditDialog != null && !setEditDialog!!.isAdded) {
            // setData runs before every show, so a reused dialog always gets the current title and
            // hint.
            setEditDialog!!.setData(title, edit)
            setEditDialog!!.show(supportFragmentManager, "SetEditDialogFragment")
        }
    }

    /**
     * Starts the avatar upload and previews the local file in ivHead right away. The progress
     * dialog stays open until the "UpdateFile" or "UpdateInformation" observers close it.
     */
    fun uploadImage(imgPath: String, fileName: String) {
        showProgress(true, getString(R.string.app_loading1))
        mViewModel.updateFile(imgPath)

        // The preview uses the same circle crop and placeholder as the profile load, so the server
        // image later replaces it without a visible change of shape.
        Glide.with(this)
            .load(imgPath)
            .centerCrop()
            .circleCrop()
            .placeholder(R.drawable.ic_head)
            .error(R.drawable.ic_head)
            .into(mDataBind.ivHead)
    }
}
