// Stand-in for cn.fly.verify.datatype.VerifyResult (library not served by any registry): only the members
// this app calls. What one-click sign-in hands to the app for its server: the number's opToken, the
// sign-in token and the carrier.
package cn.fly.verify.datatype;

public class VerifyResult {
    private final String opToken;
    private final String token;
    private final String operator;

    public VerifyResult(String opToken, String token, String operator) {
        this.opToken = opToken;
        this.token = token;
        this.operator = operator;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getToken() {
        return token;
    }

    public String getOperator() {
        return operator;
    }
}
