/*
 * Keeps one shared BillingClient and the listener that receives its purchase updates. createClient
 * builds the client from the application context, enables pending one-time purchases and starts
 * connecting. Until the connection completes, isReady is false and the helper's calls return
 * early. Purchase updates go to whichever listener was set last, and endConn closes the
 * connection.
 */
package com.talrotec.app.util.googlepay;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class GoogleBillingManager {

    private BillingClient billingClient;

    private GoogleBillingListener billingListener;

    private static GoogleBillingManager instance;

    // 私有化构造方法
    private GoogleBillingManager() {
    }

    /**
     * Creates the single instance on first use. The second null check inside the lock stops a
     * thread that waited on the lock from creating another instance.
     */
    public static GoogleBillingManager getInstance() {
        if (instance == null) {
            synchronized (GoogleBillingManager.class) {
                if (instance == null) {
                    instance = new GoogleBillingManager();
                }
            }
        }
        return instance;
    }

    private void startConn() {
        // Skips reconnecting when already connected. The connection outcome is only logged, so
        // callers learn of success by checking isReady.
        if (isReady()) {
            return;
        }

        // 建立连接需要一点时间。提供回调来接收通知
        billingClient.startConnection(new BillingClientStateListener() {

            // 当与Google Play的连接丢失时调用此方法
            @Override
            public void onBillingServiceDisconnected() {
                // No retry is made after a disconnect; isReady stays false until createClient is
                // called again.
                Log.e("TAG", "连接失败");
            }

            // 建立与Google Play的连接时调用此方法
            // 可以开始查询产品详情和处理购买
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.e("TAG", "连接成功，可以开始操作了~~~");
                }
            }
        });

    }

    public void createClient(Context context) {
        // A null context leaves any existing client in place and starts no connection.
        if (context == null) {
            return;
        }
        // 创建BillingClient实例
        billingClient = BillingClient.newBuilder(context.getApplicationContext())
                // 允许不完整购买，主要用于挂起购买
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                // 设置购买监听
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                        // Updates are dropped while no listener is set. The listener is read at
                        // delivery time, so the update goes to the one set most recently.
                        if (getBillingListener(GoogleBillingManager.this) != null) {
                            getBillingListener(GoogleBillingManager.this).onPurchasesUpdated( billingResult,  purchases);
                        }
                    }
                })
                .build();


        startConn();

    }


    public void endConn() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }


    public BillingClient getBillingClient() {
        return billingClient;
    }

    /**
     * False while createClient has not run or the client has not finished connecting.
     */
    public boolean isReady() {
        if (this.billingClient != null && this.billingClient.isReady()) {
            return true;
        }
        return false;
    }

    public static GoogleBillingListener getBillingListener(GoogleBillingManager googleBillingManager) {
        return googleBillingManager.billingListener;
    }

    public void setBillingListener(GoogleBillingListener billingListener) {
        this.billingListener = billingListener;
    }


}
