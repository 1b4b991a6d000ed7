package com.talrotec.app.util.pay;

import java.util.Map;

/**
 * The map PayTask.payV2 returns: resultStatus ("9000" = paid), result (the signed text to verify
 * on the server) and memo.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
