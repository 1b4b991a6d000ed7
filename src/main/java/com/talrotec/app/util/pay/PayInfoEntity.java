/*
 * Carries one payment's data: the Alipay order string, the chosen method, the WeChat Pay request
 * fields, and the outcome that PayHelper records.
 */
package com.talrotec.app.util.pay;

import java.io.Serializable;

public class PayInfoEntity implements Serializable {
    public String orderStr; // 支付宝订单串
    /**
     * Compared with PayHelper.ALI_PAY; any other value selects WeChat Pay.
     */
    public String paymentMethod; // 支付方式
    /**
     * PayHelper sets this and message only after a successful Alipay payment.
     */
    public boolean paysucc;
    public String message;

    public String orderNo; // orderNo
    public String totalFee; // totalFee
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    @Override
    public String toString() {
        // Includes every field, sign too, and is what PayHelper logs before paying.
        return "PayInfoEntity{" +
                "orderStr='" + orderStr + '\'' +
                ", paymentMethod='" + paymentMethod + '\'' +
                ", paysucc=" + paysucc +
                ", message='" + message + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", totalFee='" + totalFee + '\'' +
                ", appId='" + appId + '\'' +
                ", partnerId='" + partnerId + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", packageValue='" + packageValue + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
