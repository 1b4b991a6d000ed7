package com.talrotec.app.util.pay;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.talrotec.app.livedata.SingleLiveDataBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay: hands the server-signed order in payInfoEntity to the WeChat app through its SDK.
 * When WeChat can't take the request (for example it is not installed), the order is reported as
 * not paid on the channel Alipay uses for a failed payment ("WXPaySuccess" with null).
 */
public class WXPay {

    public WXPay(Activity activity, PayInfoEntity payInfoEntity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, payInfoEntity.appId);
        api.registerApp(payInfoEntity.appId);
        PayReq req = new PayReq();
        req.appId = payInfoEntity.appId;
        req.partnerId = payInfoEntity.partnerId;
        req.prepayId = payInfoEntity.prepayId;
        req.nonceStr = payInfoEntity.nonceStr;
        req.timeStamp = payInfoEntity.timeStamp;
        req.packageValue = payInfoEntity.packageValue;
        req.sign = payInfoEntity.sign;
        if (!api.sendReq(req)) {
            LogUtils.e("WXPay", "WeChat could not take order " + payInfoEntity.orderNo);
            payInfoEntity.paysucc = false;
            SingleLiveDataBus.get().with("WXPaySuccess", String.class).postValue(null);
        }
    }
}
