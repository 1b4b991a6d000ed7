/*
 * Shows the VIP membership screen and runs a one-time in-app purchase through Google Play billing.
 * On creation it shows the membership status, asks the view model for up to three price plans and
 * the feature list, and opens a billing client that onDestroy closes. Tapping a plan card sets
 * type, and showPrice turns it into the confirm button label and the productId to buy. Confirm
 * then runs a fixed chain: the server creates an order, the SubmitOrder event queries that
 * product, Google Play opens, each returned purchase is consumed, and each consume success posts
 * the order number, token and signature for server verification, whose VerifyOrder event ends the
 * screen with a success dialog.
 */
package com.talrotec.app.ui.mine.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrotec.app.R
import com.talrotec.app.adapter.VipInfoAdapter
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityVipCenterBinding
import com.talrotec.app.dialog.CommonDialog
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.VipModel
import com.talrotec.app.model.VipPriceModel
import com.talrotec.app.util.UserHelper
import com.talrotec.app.util.googlepay.GoogleBillHelper
import com.talrotec.app.util.googlepay.GoogleBillingListener
import com.talrotec.app.util.googlepay.GoogleBillingManager
import com.talrotec.app.viewmodel.MainViewModel
import com.talrotec.app.views.RecyclerItemDecoration
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import java.util.ArrayList
import java.util.Locale

/**
 * description: VIP中心 - 继承BaseMvvmActivity
 */
class VipCenterActivity : BaseMvvmActivity<MainViewModel, ActivityVipCenterBinding>() {

    /**
     * 订单号
     */
    private var orderNo: String = ""
    /**
     * 选择的VIP类型 0|1|2|3
     */
    private var type = 0

    /**
     * vip类型列表
     */
    private var vipPriceModelList: List<VipPriceModel> = ArrayList()

    /**
     * 选择的产品ID
     */
    private var productId: String = ""


    /**
     * The helper and the listener are created once per activity. The same listener instance is
     * passed to the product query, the purchase launch and the consume call, so every billing
     * callback lands in GoogleBillingListenerImpl below.
     */
    private val billProxy = GoogleBillHelper()
    private val billingListenerImpl = GoogleBillingListenerImpl()


    override fun getLayoutId(): Int {
        return R.layout.activity_vip_center
    }

    /**
     * The observers registered here are tied to this activity's lifecycle. The billing client
     * created here is released in onDestroy.
     */
    override fun afterCreate() {

        // The left title button closes the screen, and the right one opens VipListActivity.
        mDataBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                finish()
            }

            override fun onRightClick(titleBar: TitleBar) {
                super.onRightClick(titleBar)
                ActivityUtils.startActivity(VipListActivity::class.java)
            }

        })
        //判断是否过期
        val fitTimeSpanByNow = TimeUtils.getFitTimeSpanByNow(
            UserHelper.getUserInfo().expiryDate,
            TimeUtils.getSafeDateFormat("yyyy-MM-dd"),
            1
        )
        // The span string ends in a unit, so dropping its last character leaves the signed count.
        // For example, an expiry two days ahead gives 2 plus the unit, which becomes 2 and counts
        // as not expired. A past date gives zero or a negative count.
        val substring = fitTimeSpanByNow.dropLast(1)
        // There are three states. No expiry date means the purchase hint is shown. A positive
        // count shows the expiry date. Zero or below shows the expired text.
        if (UserHelper.getUserInfo().expiryDate != null && UserHelper.getUserInfo().expiryDate.isNotEmpty()) {
            if (substring.toInt() > 0) {
                mDataBind.tvContent.text =
                    getString(R.string.vip_expiration_time) + UserHelper.getUserInfo().expiryDate
            } else {
                mDataBind.tvContent.text = getString(R.string.countdown_expired)
            }
        } else {
            mDataBind.tvContent.text = getString(R.string.vip_buy_hint)
        }
        // Only a Chinese system language gets the yuan sign, and every other language gets the
        // dollar sign. The same check picks the Chinese or US fields of each price model below and
        // the symbol in showPrice, so all three must stay in step.
        if (Locale.getDefault().language == "zh") {
            mDataBind.tvCurrency1.text = "￥"
            mDataBind.tvCurrency2.text = "￥"
            mDataBind.tvCurrency3.text = "￥"
        } else {
            mDataBind.tvCurrency1.text = "$"
            mDataBind.tvCurrency2.text = "$"
            mDataBind.tvCurrency3.text = "$"
        }

        //  VIP 功能列表
        initAdapter()
        //  开始网络获取数据
        showProgress(true, getString(R.string.app_loading2))
        // Both requests answer through the LiveData observed below. The loading dialog shown just
        // above is hidden by the price observer, not by the function observer.
        mViewModel.getVipPrice()
        mViewModel.getVipFunction()
        GoogleBillingManager.getInstance().createClient(this)

        // Fills the three fixed price slots from list positions 0, 1 and 2. Slots beyond the list
        // size keep their layout text, and any further items are ignored. A null list leaves the
        // previous list and views as they are.
        mViewModel.vipPriceModelList.observe(this) { priceList ->
            hideProgress()
            if (priceList != null) {
                vipPriceModelList = priceList
                if (priceList.size > 0) {
                    if (Locale.getDefault().language == "zh") {
                        mDataBind.tvName1.text = priceList[0].productName
                        mDataBind.tvPrice1.text = priceList[0].price
                        mDataBind.tvOldMoney1.text = priceList[0].remark
                    } else {
                        mDataBind.tvName1.text = priceList[0].productUsName
                        mDataBind.tvPrice1.text = priceList[0].usPrice
                        mDataBind.tvOldMoney1.text = priceList[0].remarkUs
                    }
                }
                if (priceList.size > 1) {
                    if (Locale.getDefault().language == "zh") {
                        mDataBind.tvName2.text = priceList[1].productName
                        mDataBind.tvPrice2.text = priceList[1].price
                        mDataBind.tvOldMoney2.text = priceList[1].remark
                    } else {
                        mDataBind.tvName2.text = priceList[1].productUsName
                        mDataBind.tvPrice2.text = priceList[1].usPrice
                        mDataBind.tvOldMoney2.text = priceList[1].remarkUs
                    }
                }
                if (priceList.size > 2) {
                    if (Locale.getDefault().language == "zh") {
                        mDataBind.tvName3.text = priceList[2].productName
                        mDataBind.tvPrice3.text = priceList[2].price
                        mDataBind.tvOldMoney3.text = priceList[2].remark
                    } else {
                        mDataBind.tvName3.text = priceList[2].productUsName
                        mDataBind.tvPrice3.text = priceList[2].usPrice
                        mDataBind.tvOldMoney3.text = priceList[2].remarkUs
                    }
                }
                // This call must come after the slots are filled, because showPrice reads the
                // price from the text views and can only then pick productId from the new list.
                showPrice()
            }
        }
        mViewModel.vipFunctionModelList.observe(this) { list ->
            if (list != null) {
                // A null feature list leaves the adapter's current items in place.
                mAdapter.submitList(list)
            }
        }
        //  提交订单接口返回
        LiveDataBus.get().with("SubmitOrder", String::class.java)
            .observe(this) { newOrderNo ->
                hideProgress()
                // The server order number is kept for the later verify request. Then the details
                // for the selected productId are queried as an in-app product. A null value only
                // hides the loader and stops the flow.
                if (newOrderNo != null) {
                    orderNo = newOrderNo
                    billProxy.onQuerySkuDetailsAsync(billingListenerImpl, "inapp", productId)
                }
            }
        //  校验订单接口返回
        LiveDataBus.get().with("VerifyOrder", String::class.java)
            .observe(this) { result ->
                hideProgress()
                // Any non-null verify result counts as success, and the dialog's callback closes
                // the screen.
                if (result != null) {
                    CommonDialog.getInstance()
                        .show(this, dialog, getString(R.string.app_pay_success)) { finish() }
                }
            }
    }

    /**
     * VIP 功能列表适配器
     */
    private val mAdapter = VipInfoAdapter()

    /**
     * 初始化显示功能
     */
    private val mlist = arrayListOf<VipModel>()

    /**
     * Lays out five feature items per row with a 24 spacing decoration. It is called once from
     * afterCreate, since every call would add another decoration.
     */
    private fun initAdapter() {
        mDataBind.recyclerView.layoutManager = GridLayoutManager(this, 5)
        mDataBind.recyclerView.addItemDecoration(
            RecyclerItemDecoration.GridLayoutItemDecoration(24)
        )
        mDataBind.recyclerView.adapter = mAdapter
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v?.id
        // The first tab uses gold text and shows the plan cards and the confirm button.
        if (id == R.id.tvType1) {
            mDataBind.llContent.setBackgroundResource(R.drawable.shape_change_type1_bottom)
            mDataBind.tvTitle.setTextColor(resources.getColor(R.color.gold, null))
            mDataBind.tvContent.setTextColor(resources.getColor(R.color.gold, null))
            mDataBind.tvType2Title.visibility = View.GONE
            mDataBind.llMoneyType.visibility = View.VISIBLE
            mDataBind.btnConfirm.visibility = View.VISIBLE
        } else if (id == R.id.tvType2) {
            mDataBind.llContent.setBackgroundResource(R.drawable.shape_change_type2_bottom)
            mDataBind.tvTitle.setTextColor(resources.getColor(R.color.black1, null))
            mDataBind.tvContent.setTextColor(resources.getColor(R.color.black1, null))
            mDataBind.tvType2Title.visibility = View.VISIBLE
            mDataBind.llMoneyType.visibility = View.GONE
            mDataBind.btnConfirm.visibility = View.GONE
        } else if (id == R.id.rlType0) {
            type = 0
            mDataBind.rlType0.setBackgroundResource(R.drawable.shape_stroke_change_pink_8)
            mDataBind.llType1.setBackgroundResource(R.drawable.shape_stroke_change_gray_8)
            mDataBind.llType2.setBackgroundResource(R.drawable.shape_stroke_change_gray_8)
            mDataBind.llType3.setBackgroundResource(R.drawable.shape_stroke_change_gray_8)
            showPrice()
        } else if (id == R.id.llType1) {
            type = 1
            mDataBind.rlType0.setBackgroundResource(R.drawable.shape_stroke_change_gray_8)
            mDataBind.llType1.setBackgroundResource(R.drawable.shape_stroke_change_pink_8)
            mDataBind.llType2.setBackgroundResource(R.drawable.shape_stroke_change_gray_8)
            mDataBind.llType3.setBackgroundResource(R.drawable.shape_stroke_change_gray_8)
            showPrice()
        } else if (id == R.id.llType2) {
            type = 2
            mDataBind.rlType0.setBackgroundResource(R.drawable.shape_stroke_change_gray_8)
            mDataBind.llType1.setBackgroundResource(R.drawable.shape_stroke_change_gray_8)
            mDataBind.llType2.setBackgroundResource(R.drawable.shape_stroke_change_pink_8)
            mDataBind.llType3.setBackgroundResource(R.drawable.shape_stroke_change_gray_8)
            showPrice()
        } else if (id == R.id.llType3) {
            type = 3
            mDataBind.rlType0.setBackgroundResource(R.drawable.shape_stroke_change_gray_8)
            mDataBind.llType1.setBackgroundResource(R.drawable.shape_stroke_change_gray_8)
            mDataBind.llType2.setBackgroundResource(R.drawable.shape_stroke_change_gray_8)
            mDataBind.llType3.setBackgroundResource(R.drawable.shape_stroke_change_pink_8)
            showPrice()
        } else if (id == R.id.llDetail) {
        } else if (id == R.id.btnConfirm) {
            // Creates the server order for the productId last chosen by showPrice. The reply
            // arrives on the SubmitOrder event, whose observer hides this loader.
            showProgress(true, getString(R.string.app_loading))
            mViewModel.postSubmitOrder(productId)
        }
    }

    /**
     * Builds the confirm label from the renew or pay text, the currency symbol and the trimmed
     * price text of the chosen slot, and sets productId from the same list position. Type 0 or 1
     * uses index 0, type 2 uses index 1 and type 3 uses index 2. For example, type 2 with a
     * two-item list uses tvPrice2 and the second productId. If the list is too short, productId
     * keeps its previous value.
     */
    private fun showPrice() {
        if (type == 1 || type == 0) {
            if (Locale.getDefault().language == "zh") {
                // Any existing expiry date, even a past one, makes the label read renew rather
                // than pay.
                if (UserHelper.getUserInfo().expiryDate != null && UserHelper.getUserInfo().expiryDate.isNotEmpty()) {
                    mDataBind.btnConfirm.text = "${getString(R.string.vip_renew)}￥${
                        mDataBind.tvPrice1.text.toString().trim()
                    }"
                } else {
                    mDataBind.btnConfirm.text = "${getString(R.string.app_pay)}￥${
                        mDataBind.tvPrice1.text.toString().trim()
                    }"
                }
            } else {
                if (UserHelper.getUserInfo().expiryDate != null && UserHelper.getUserInfo().expiryDate.isNotEmpty()) {
                    mDataBind.btnConfirm.text = "${getString(R.string.vip_renew)}$${
                        mDataBind.tvPrice1.text.toString().trim()
                    }"
                } else {
                    mDataBind.btnConfirm.text = "${getString(R.string.app_pay)}$${
                        mDataBind.tvPrice1.text.toString().trim()
                    }"
                }
            }
            // This guard keeps the index in range before the prices arrive.
            if (vipPriceModelList.size > 0) {
                productId = vipPriceModelList[0].productId
            }
        } else if (type == 2) {
            if (Locale.getDefault().language == "zh") {
                if (UserHelper.getUserInfo().expiryDate != null && UserHelper.getUserInfo().expiryDate.isNotEmpty()) {
                    mDataBind.btnConfirm.text = "${getString(R.string.vip_renew)}￥${
                        mDataBind.tvPrice2.text.toString().trim()
                    }"
                } else {
                    mDataBind.btnConfirm.text = "${getString(R.string.app_pay)}￥${
                        mDataBind.tvPrice2.text.toString().trim()
                    }"
                }
            } else {
                if (UserHelper.getUserInfo().expiryDate != null && UserHelper.getUserInfo().expiryDate.isNotEmpty()) {
                    mDataBind.btnConfirm.text = "${getString(R.string.vip_renew)}$${
                        mDataBind.tvPrice2.text.toString().trim()
                    }"
                } else {
                    mDataBind.btnConfirm.text = "${getString(R.string.app_pay)}$${
                        mDataBind.tvPrice2.text.toString().trim()
                    }"
                }
            }
            if (vipPriceModelList.size > 1) {
                productId = vipPriceModelList[1].productId
            }
        } else if (type == 3) {
            if (Locale.getDefault().language == "zh") {
                if (UserHelper.getUserInfo().expiryDate != null && UserHelper.getUserInfo().expiryDate.isNotEmpty()) {
                    mDataBind.btnConfirm.text = "${getString(R.string.vip_renew)}￥${
                        mDataBind.tvPrice3.text.toString().trim()
                    }"
                } else {
                    mDataBind.btnConfirm.text = "${getString(R.string.app_pay)}￥${
                        mDataBind.tvPrice3.text.toString().trim()
                    }"
                }
            } else {
                if (UserHelper.getUserInfo().expiryDate != null && UserHelper.getUserInfo().expiryDate.isNotEmpty()) {
                    mDataBind.btnConfirm.text = "${getString(R.string.vip_renew)}$${
                        mDataBind.tvPrice3.text.toString().trim()
                    }"
                } else {
                    mDataBind.btnConfirm.text = "${getString(R.string.app_pay)}$${
                        mDataBind.tvPrice3.text.toString().trim()
                    }"
                }
            }
            if (vipPriceModelList.size > 2) {
                productId = vipPriceModelList[2].productId
            }
        }
    }

    /**
     * Closes the billing connection opened in afterCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        GoogleBillingManager.getInstance().endConn()
    }


    /**
     * It is an inner class so the callbacks can read orderNo and productId and call the view model
     * of this activity.
     */
    inner class GoogleBillingListenerImpl : GoogleBillingListener {
        override fun onProductDetailsSus(productDetailsList: MutableList<ProductDetails>?) {
            super.onProductDetailsSus(productDetailsList)
            // Null or empty details mean the product was not found, so only a toast is shown. The
            // loader was already hidden by the SubmitOrder observer.
            if (productDetailsList.isNullOrEmpty()) {
                LogUtils.e("TAG", "没有查询到相关产品~~~~")
                ToastUtils.showShort(getString(R.string.vip_no_product))
            } else {
                // Only the first returned details object is used, since the query asks for a
                // single productId.
                billProxy.onOpenGooglePlay(this, this@VipCenterActivity, productDetailsList[0])
            }
        }

        override fun onConsumeSus(purchaseToken: String?, purchase: Purchase?) {
            super.onConsumeSus(purchaseToken, purchase)
            // Collects the fields the server needs for verification: orderNo from SubmitOrder, the
            // Play order id, the token and signature, and productId with the same inapp type used
            // for the query.
            showProgress(true, getString(R.string.app_loading1))
            // params is shared, so clearing it drops entries from any earlier request before this
            // one is serialized to JSON.
            params.clear()
            params["orderNo"] = orderNo
            params["orderId"] = purchase?.orderId
            params["purchaseToken"] = purchaseToken
            params["productId"] = productId
            params["productType"] = "inapp"
            params["sign"] = purchase?.signature
            mViewModel.postPayVerify(GsonUtils.toJson(params))
        }

        override fun onPurchasesUpdated(result: BillingResult?, purchases: List<Purchase>?) {
            super.onPurchasesUpdated(result, purchases)
            // A null or empty purchase list ends here, so nothing is consumed or verified.
            if (purchases.isNullOrEmpty())
                return
            // Each purchase is consumed separately. Each consume success reported to onConsumeSus
            // sends its own verify request carrying the same orderNo.
            for (purchase in purchases) {
                billProxy.onConsumeAsync(this, purchase)
            }
        }
    }
}
