/*
 * Turns a numeric error code into a message read from the app's string resources through the given
 * Context. Codes 400, 404 and 500 pick their error_http_ strings. Codes 10000 to 10003 pick the
 * system, login, permission and frozen-account strings. Codes 2, 7 and 8 pick the general HTTP,
 * socket-timeout and unreachable strings. Any other value falls to error_unkown.
 */
package haha.client.model.rx;

import android.content.Context;

import haha.client.R;

public class ErrorMessageFactory {
    /**
     * For example, create(ctx, 404) returns the error_http_404 text, while create(ctx, 401)
     * matches no case and returns the error_unkown text. The context is dereferenced on every
     * path, including the default.
     */
    public static String create(Context context, int errorCode){
        // The empty start value is never returned, because every case and the default assign
        // errorMsg.
        String errorMsg="";
        switch (errorCode) {
            case 2:
                errorMsg=context.getResources().getString(R.string.error_http);
                break;

            case 400:
                errorMsg=context.getResources().getString(R.string.error_http_400);
                break;

            case 404:
                errorMsg=context.getResources().getString(R.string.error_http_404);
                break;

            case 500:
                errorMsg=context.getResources().getString(R.string.error_http_500);
                break;

            case 10003:
                errorMsg=context.getResources().getString(R.string.error_account_freeze);
                break;

            case 10000:
                errorMsg=context.getResources().getString(R.string.error_system);
                break;

            case 10001:
                errorMsg=context.getResources().getString(R.string.error_login);
                break;

            case 10002:
                errorMsg=context.getResources().getString(R.string.error_api_no_perission);
                break;

            case 7:
                errorMsg=context.getResources().getString(R.string.error_socket_timeout);
                break;

            case 8:
                errorMsg=context.getResources().getString(R.string.error_socket_unreachable);
                break;

            default:
                errorMsg=context.getResources().getString(R.string.error_unkown);
        }
        return errorMsg;
    }
}
