// Stand-in for cn.fly.verify.common.exception.VerifyException (library not served by any registry): the
// failure passed to VerifyCallback.onFailure.
package cn.fly.verify.common.exception;

public class VerifyException extends Exception {
    public VerifyException(String message) {
        super(message);
    }
}
