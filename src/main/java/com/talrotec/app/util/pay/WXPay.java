package com.talrotec.app.util.pay;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.talrotec.app.livedata.SingleLiveDataBus;

/**
 * WeChat Pay. The WeChat SDK is not part of this build, so no payment can be started: the order
 * is reported as not paid on the same channel Alipay uses for a failed payment ("WXPaySuccess"
 * with null), and payInfoEntity stays unpaid.
 */
public class WXPay {

    public WXPay(Activity activity, PayInfoEntity payInfoEntity) {
        LogUtils.e("WXPay", "WeChat Pay is not available: order " + payInfoEntity.orderNo + " not paid");
        payInfoEntity.paysucc = false;
        SingleLiveDataBus.get().with("WXPaySuccess", String.class).postValue(null);
    }
}
