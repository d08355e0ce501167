/*
 * Checked exception that holds only a message string, with no error code.
 */
package haha.client.model.http.exception;

/**
 * 提示给用户的异常
 */

public class ApiException extends Exception {
    public ApiException(String msg){
        super(msg);
    }
}
