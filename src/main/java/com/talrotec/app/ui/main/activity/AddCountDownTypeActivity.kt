/*
 * Lets the user name a new countdown type, pick a color for it from a row of swatches, and submit
 * both as JSON through the view model. Tapping a swatch updates the shared `color` field. The save
 * button reads the trimmed title and that field into `params`, shows a loading indicator and calls
 * postCountDownType. The outcome arrives on the LiveDataBus channel "AddCountDownType": a non-null
 * string hides the indicator and closes the screen, while null only hides it.
 */
package com.talrotec.app.ui.main.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.talrotec.app.R
import com.talrotec.app.adapter.AddCountDownTypeColorAdapter
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityAddCountDownTypeBinding
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.util.MyAnimation
import com.talrotec.app.util.UserHelper
import com.talrotec.app.viewmodel.MainViewModel

class AddCountDownTypeActivity : BaseMvvmActivity<MainViewModel, ActivityAddCountDownTypeBinding>() {

    /**
     * Equals the first palette entry, so that swatch shows as selected on first draw and is the
     * color sent if the user never taps one.
     */
    private var color = "#E72A30"
    private var mAdapter = AddCountDownTypeColorAdapter()
    private var list: ArrayList<String> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_add_count_down_type
    }

    override fun afterCreate() {
        initAdapter()
        mDataBind.tvSave.setOnClickListener { view ->
            val title = mDataBind.etName.text.toString().trim().toString()
            // The check runs after trimming, so whitespace-only input shakes the field and sends
            // nothing.
            if (title.isBlank()) {
                MyAnimation.shakeView(mDataBind.etName)
                return@setOnClickListener
            }

            showProgress(true, getString(R.string.app_loading1))
            // Clearing first drops keys left over from any earlier request that used `params`.
            params.clear()
            params.put("userId", UserHelper.getUserId())
            params.put("title", mDataBind.etName.text.toString().trim().toString())
            params.put("color", color)
            mViewModel.postCountDownType(GsonUtils.toJson(params))
        }

        LiveDataBus.get().with("AddCountDownType", String::class.java)
            .observe(this) { callBack: String? ->
                hideProgress()
                // A null value leaves the screen open, so the user can try saving again.
                if (callBack != null) {
                    finish()
                }
            }
    }

    private fun initAdapter() {
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            color = mAdapter.getItem(position) as String
            mAdapter.setType(color)
            // The whole list is redrawn so that the old and the new selection both refresh.
            mAdapter.notifyDataSetChanged()
        }
        mDataBind.recyclerView.adapter = mAdapter

        // Clearing first keeps the palette from doubling if this method runs again.
        list.clear()
        list.add("#E72A30")
        list.add("#F36F2E")
        list.add("#FCE44D")
        list.add("#1C7F22")
        list.add("#1BC2DC")
        list.add("#1358BD")
        list.add("#B574B8")

        // The selection is set before the data is submitted, so the first render already marks it.
        mAdapter.setType(color)
        mAdapter.submitList(list)
    }
}
