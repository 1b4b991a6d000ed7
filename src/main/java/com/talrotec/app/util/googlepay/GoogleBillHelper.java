/*
 * Wraps the three billing calls a page makes: querying product details, launching the purchase
 * screen and consuming a purchase. All of them go through the BillingClient held by the
 * GoogleBillingManager singleton. Each public method returns silently when that client is not
 * connected, so createClient must have run and finished connecting first. Query and consume
 * results come back asynchronously to the listener passed in that call, while purchase results
 * arrive through the manager's purchase listener, which onOpenGooglePlay points at the caller's
 * listener. Failures are logged or shown as a short toast and are not passed to the listener.
 */
package com.talrotec.app.util.googlepay;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talrotec.app.MyApplication;
import com.talrotec.app.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.List;

public class GoogleBillHelper {
    public static final String TAG = "GoogleBillHelper";


    /**
     * 消费完成
     */
    private static void onConsumeResult(GoogleBillingListener listener, Purchase purchase, BillingResult billingResult, String outToken) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (listener != null) {
                listener.onConsumeSus(outToken, purchase);
            }
        } else {
            LogUtils.e(TAG, "消费失败 code : " + billingResult.getResponseCode() + " message : " + billingResult.getDebugMessage());
        }
    }

    /**
     * 产品查询完毕
     */
    private static void onQuerySkuDetailsResult(GoogleBillingListener listener, BillingResult billingResult, QueryProductDetailsResult result) {
        // The detail list is read and logged before the response code is checked, so every product
        // returned is logged whatever the outcome.
        List<ProductDetails> productDetailsList = result.getProductDetailsList();
        for (int i = 0; i < productDetailsList.size(); i++) {
            LogUtils.e("TAG", "code : " + billingResult.getResponseCode() + " message : " + billingResult.getDebugMessage() + "\n产品:" + productDetailsList.get(i).toString());
        }
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (listener != null) {
                listener.onProductDetailsSus(productDetailsList);
            }
        } else {
            // On failure the billing library's debug message is shown to the user as a toast.
            ToastUtils.showShort(billingResult.getDebugMessage());
            LogUtils.e("TAG", "code : " + billingResult.getResponseCode() + " message : " + billingResult.getDebugMessage());
        }
    }

    /**
     * 消耗已购买的
     */
    public void onConsumeAsync(GoogleBillingListener listener, @NonNull Purchase purchase) {
        // Returns without any callback when the client is not connected, so the caller gets no
        // notice that nothing was consumed.
        if (!GoogleBillingManager.getInstance().isReady()) {
            return;
        }

        // Consumption is keyed only by the purchase token; the purchase object itself is kept for
        // the callback.
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        // 消费完成后的回调
        ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                onConsumeResult(listener, purchase, billingResult, outToken);
            }
        };
        // 消耗该购买
        GoogleBillingManager.getInstance().getBillingClient().consumeAsync(consumeParams, consumeListener);
    }

    /**
     * 调起谷歌支付弹窗
     *
     * @param info 产品信息 可为空
     */
    public void onOpenGooglePlay(GoogleBillingListener listener, Activity activity, ProductDetails info) {
        // A null product does nothing, and the listener is left unchanged.
        if (info != null) {
            // 调起谷歌支付
            ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
            productDetailsParamsList.add(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(info)
                            .build()
            );

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();

            // launchBillingFlow only opens the purchase screen. An OK code means the flow started,
            // and the outcome later reaches GoogleBillingManager's purchase listener.
            int responseCode = GoogleBillingManager.getInstance().getBillingClient().launchBillingFlow(activity, billingFlowParams).getResponseCode();
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                //把发起谷歌支付的回调改为发起页面的事件回调
                GoogleBillingManager.getInstance().setBillingListener(listener);
            }
        }
    }

    /**
     * 向谷歌查询产品
     */
    public void onQuerySkuDetailsAsync(GoogleBillingListener listener, @BillingClient.ProductType String type, String... productId) {
        // Checks run in order: no ids, client not connected, Play services unavailable, feature
        // not supported. Each returns early, and only the last two show a toast.
        if (productId == null || productId.length == 0) {
            return;
        }
        if (!GoogleBillingManager.getInstance().isReady()) {
            return;
        }
        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(MyApplication.getContext());
        if (availability != ConnectionResult.SUCCESS) {
            ToastUtils.showShort(MyApplication.getContext().getResources().getString(R.string.vip_pay_err1));
            return;
        }

        BillingResult billingResult = GoogleBillingManager.getInstance().getBillingClient().isFeatureSupported("fff");
        int responseCode = billingResult.getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            ToastUtils.showShort(MyApplication.getContext().getResources().getString(R.string.vip_pay_err2));
            return;
        }

        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        // Every id gets the same product type, so one call cannot mix product types.
        for (String s : productId) {
            LogUtils.e("TAG", "productId : " + s);
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(s)
                    .setProductType(type)
                    .build());
        }

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();
        ProductDetailsResponseListener queryProductDetailsResponseListener =
                (queryResult, result) -> onQuerySkuDetailsResult(listener, queryResult, result);

        GoogleBillingManager.getInstance().getBillingClient().queryProductDetailsAsync(queryProductDetailsParams, queryProductDetailsResponseListener);
    }

}
