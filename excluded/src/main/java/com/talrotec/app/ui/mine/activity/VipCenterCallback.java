/*
 * Bundles four VipCenterActivity result handlers behind Kotlin's Function1, and the constructor's
 * type fixes which one an instance calls.
 */
package com.talrotec.app.ui.mine.activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VipCenterCallback implements Function1 {
    public final int type;
    public final VipCenterActivity activity;

    public VipCenterCallback(VipCenterActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Types 0 and 1 take a List of prices or products, and type 2 takes the order number
        // string. Any other value is treated as the payment-success string.
        switch (this.type) {
            case 0:
                return VipCenterActivity.onVipPriceLoaded(this.activity, (List) value);
            case 1:
                return VipCenterActivity.onProductListLoaded(this.activity, (List) value);
            case 2:
                return VipCenterActivity.onOrderNoReceived(this.activity, (String) value);
            default:
                return VipCenterActivity.onPaySuccess(this.activity, (String) value);
        }
    }
}
