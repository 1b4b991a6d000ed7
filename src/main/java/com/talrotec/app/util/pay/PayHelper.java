/*
 * Routes one payment to Alipay or WeChat Pay: callers set up the shared instance with create, then
 * call toPay, which picks the channel by paymentMethod; Alipay results return through
 * onAliPayCallBack.
 */
package com.talrotec.app.util.pay;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

public class PayHelper implements Alipay.AliPaylistener {

    public static PayHelper instance = new PayHelper();

    public static PayHelper getInstance() {
        return instance;
    }

    public PayHelper() {
    }

    private Activity activity;
    private OnPayCallbackInterface payCallbackInterface;


    public static String ALI_PAY = "zfb";
    public static String WX_PAY = "wx";

    private PayInfoEntity payInfoEntity;

    /**
     * Must run before toPay, which reads payInfoEntity without a null check; each call replaces
     * the previous entity, activity and callback.
     */
    public PayHelper create(PayInfoEntity payInfoEntity , Activity activity ,OnPayCallbackInterface payCallbackInterface) {
        this.payInfoEntity = payInfoEntity;
        this.activity = activity;
        this.payCallbackInterface = payCallbackInterface;
        return this;
    }

    /**
     * 支付成功: 回调，  失败None
     * @param paysucc
     * @param message
     */
    @Override
    public void onAliPayCallBack(boolean paysucc, String message) {
        // Both outcomes show a toast, but only success updates the entity and reaches the caller's
        // callback.
        ToastUtils.showShort(message);
        if (paysucc){
            payInfoEntity.paysucc = paysucc;
            payInfoEntity.message  = message;
            if (payCallbackInterface!=null){
                payCallbackInterface.onPayCallBack(payInfoEntity);
            }
        }
    }

    public void toPay(){
        // Any value other than ALI_PAY goes to WeChat Pay; a null paymentMethod throws here.
        if (payInfoEntity.paymentMethod.equals(ALI_PAY)){
            LogUtils.i("支付宝支付" , payInfoEntity.toString());

            new Alipay(payInfoEntity.orderStr , activity , this);
        }else { //微信
            LogUtils.i("微信支付" , payInfoEntity.toString());

            // Unlike the Alipay path, no listener is passed to WXPay.
            new WXPay(activity , payInfoEntity);
        }
    }

    public interface OnPayCallbackInterface {
        void onPayCallBack(PayInfoEntity payInfoEntity);

    }
}
