/*
 * Holds the seven WeChat Pay request parameters behind getters only; nothing in the class sets
 * them.
 */
package com.talrotec.app.util.pay;

public class WxPayBean {

    /**
     * appid : YOUR_APP_ID
     * noncestr : YOUR_NONCE_STR
     * package : a=1&b=2
     * partnerid : YOUR_PARTNER_ID
     * prepayid : YOUR_PREPAY_ID
     * sign : YOUR_SIGN
     * timestamp : YOUR_TIMESTAMP
     */

    private String appId;
    private String nonceStr;
    /**
     * Exposed as getPackageX; matches the "package" key in the sample above.
     */
    private String packages;
    private String partnerId;
    private String prepayId;
    private String sign;
    private String timestamp;


    /**
     * Getter names follow the lower-case keys above, not the camel-case field names.
     */
    public String getAppid() {
        return appId;
    }

    public String getNoncestr() {
        return nonceStr;
    }

    public String getPackageX() {
        return packages;
    }

    public String getPartnerid() {
        return partnerId;
    }

    public String getPrepayid() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
