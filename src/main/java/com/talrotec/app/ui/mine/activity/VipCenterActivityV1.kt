/*
 * Runs a membership purchase screen offering four plans. afterCreate strikes through the four
 * old-price labels, sets the pay button to the first plan's price and attaches mAdapter to a
 * five-column grid. Each tap on a plan card goes through onClick, which stores the plan index in
 * type, gives the tapped card the pink stroke and the other three the gray stroke, and rewrites
 * the pay button with that plan's price.
 */
package com.talrotec.app.ui.mine.activity

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talrotec.app.R
import com.talrotec.app.adapter.VipInfoAdapter
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityVipCenterV1Binding
import com.talrotec.app.model.VipModel
import com.talrotec.app.viewmodel.MainViewModel
import com.talrotec.app.views.RecyclerItemDecoration
import java.util.ArrayList

class VipCenterActivityV1: BaseMvvmActivity<MainViewModel, ActivityVipCenterV1Binding>() {
    private val mAdapter = VipInfoAdapter()
    private val mlist = ArrayList<VipModel>()
    /**
     * Index of the selected plan, 0 to 3, matching the suffix of the card ids; it starts at 0,
     * which agrees with the ￥99 label set in afterCreate.
     */
    private var type = 0


    private fun initAdapter(){
        // Span count 5 with single-span items puts five items per row, so seven items fill one row
        // of five and a second row of two.
        mDataBind.recyclerView.layoutManager = GridLayoutManager(this,5)
        mDataBind.recyclerView.addItemDecoration(RecyclerItemDecoration.GridLayoutItemDecoration(24))
        mDataBind.recyclerView.adapter = mAdapter

    }

    override fun afterCreate() {
        // This default label duplicates the rlType0 branch in onClick, so a price change for plan
        // 0 must be made in both places.
        mDataBind.btnConfirm.text = getString(R.string.app_pay)+"￥99"
        // Assigning flags replaces the whole flag set, which also clears anti-aliasing; the
        // isAntiAlias lines below must come after these four assignments to turn it back on.
        mDataBind.tvOldMoney0.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        mDataBind.tvOldMoney1.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        mDataBind.tvOldMoney2.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        mDataBind.tvOldMoney3.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        mDataBind.tvOldMoney0.paint.isAntiAlias = true
        mDataBind.tvOldMoney1.paint.isAntiAlias = true
        mDataBind.tvOldMoney2.paint.isAntiAlias = true
        mDataBind.tvOldMoney3.paint.isAntiAlias = true
        initAdapter()
    }

    override fun getLayoutId() = R.layout.activity_vip_center_v1

    /**
     * Every branch sets all four backgrounds, not just the tapped one, so exactly one card is pink
     * afterwards regardless of the previous choice. For example, tapping llType2 sets type to 2,
     * makes only llType2 pink and shows the app_pay string followed by ￥519. A null view or any
     * other id matches no branch and changes nothing.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.rlType0->{
                type = 0
                mDataBind.rlType0.setBackgroundResource(R.drawable.shape_stroke_pink_8)
                mDataBind.llType1.setBackgroundResource(R.drawable.shape_stroke_gray_8)
                mDataBind.llType2.setBackgroundResource(R.drawable.shape_stroke_gray_8)
                mDataBind.llType3.setBackgroundResource(R.drawable.shape_stroke_gray_8)
                mDataBind.btnConfirm.text = getString(R.string.app_pay)+"￥99"
            }
            R.id.llType1->{
                type = 1
                mDataBind.rlType0.setBackgroundResource(R.drawable.shape_stroke_gray_8)
                mDataBind.llType1.setBackgroundResource(R.drawable.shape_stroke_pink_8)
                mDataBind.llType2.setBackgroundResource(R.drawable.shape_stroke_gray_8)
                mDataBind.llType3.setBackgroundResource(R.drawable.shape_stroke_gray_8)
                mDataBind.btnConfirm.text = getString(R.string.app_pay)+"￥329"
            }
            R.id.llType2->{
                type = 2
                mDataBind.rlType0.setBackgroundResource(R.drawable.shape_stroke_gray_8)
                mDataBind.llType1.setBackgroundResource(R.drawable.shape_stroke_gray_8)
                mDataBind.llType2.setBackgroundResource(R.drawable.shape_stroke_pink_8)
                mDataBind.llType3.setBackgroundResource(R.drawable.shape_stroke_gray_8)
                mDataBind.btnConfirm.text = getString(R.string.app_pay)+"￥519"
            }
            R.id.llType3->{
                type = 3
                mDataBind.rlType0.setBackgroundResource(R.drawable.shape_stroke_gray_8)
                mDataBind.llType1.setBackgroundResource(R.drawable.shape_stroke_gray_8)
                mDataBind.llType2.setBackgroundResource(R.drawable.shape_stroke_gray_8)
                mDataBind.llType3.setBackgroundResource(R.drawable.shape_stroke_pink_8)
                mDataBind.btnConfirm.text = getString(R.string.app_pay)+"￥549"
            }
        }
    }
}
