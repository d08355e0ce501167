/*
 * Passes a numeric reason and a display message up to BaseException unchanged.
 */
package haha.client.model.rx;

/**
 * 服务器返回message为错误状态的exception
 */

public class ApiException extends BaseException {
    public ApiException(int reason, String displayMessage) {
        super(reason, displayMessage);
    }
}
