/*
 * Runs one Alipay payment: the constructor starts a worker thread that calls the SDK's payV2, the
 * result map comes back as a message to mHandler, and the handler reports the status to the
 * listener and posts it on the "WXPaySuccess" bus channel.
 */
package com.talrotec.app.util.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.talrotec.app.livedata.SingleLiveDataBus;

import java.util.Map;

public class Alipay {

    private static final int SDK_PAY_FLAG = 1;
    private String payInfo;
    AliPaylistener listener;
    private Activity activity;

    /**
     * Starts the payment at once; field initializers run before this body, so mHandler already
     * exists when startAliPay uses it.
     */
    public Alipay(String payInfo , Activity activity,AliPaylistener listener) {
        this.listener = listener;
        this.payInfo = payInfo;
        this.activity = activity;
        startAliPay();
    }

    public interface AliPaylistener{
        void onAliPayCallBack(boolean paysucc ,String message);

    }


    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so construction
     * needs a thread with a Looper and the listener is called back on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = aliPayResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = aliPayResult.getResultStatus();
                    // With no listener, the bus post is skipped too.
                    if(listener!=null){
                        // Only status "9000" counts as success; any other or absent status posts
                        // null to the bus.
                        if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                            listener.onAliPayCallBack(true,"支付成功");
                            SingleLiveDataBus.get().with("WXPaySuccess",String.class).postValue("支付成功");

                        } else {
                            listener.onAliPayCallBack(false,"支付失败");
                            SingleLiveDataBus.get().with("WXPaySuccess",String.class).postValue(null);

                        }
                }
                    break;
                }
                default:
                    break;
            }
        };
    };

    private void startAliPay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the payment flow ends, hence the separate thread.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
