/*
 * Callbacks for billing events. Every method has an empty default body, so an implementer
 * overrides only the events it needs.
 */
package com.talrotec.app.util.googlepay;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface GoogleBillingListener {

    default void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }

    default void onConsumeSus(String token, Purchase purchase) {
    }

    default void onProductDetailsSus(List<ProductDetails> productDetailsList){

    }



}
