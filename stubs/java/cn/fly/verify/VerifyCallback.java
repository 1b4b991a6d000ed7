// Stand-in for cn.fly.verify.VerifyCallback (library not served by any registry): only the members this
// app implements. The outcome of FlyVerify.verify: the tokens, a failure, the user closing the page, or
// the user picking another sign-in method.
package cn.fly.verify;

import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.datatype.VerifyResult;

public interface VerifyCallback {
    void onComplete(VerifyResult result);

    void onFailure(VerifyException e);

    void onUserCanceled();

    void onOtherLogin();
}
