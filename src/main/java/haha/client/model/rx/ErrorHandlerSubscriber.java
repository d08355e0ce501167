/*
 * Turns a failed request into a short Toast. onError picks the text: a BaseException's own display
 * message when it has one, otherwise ErrorMessageFactory's text for a code that errorCode derives
 * from the exception type. onComplete does nothing, so subclasses add their own completion work.
 */
package haha.client.model.rx;

import android.content.Context;
import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Shows the user why a request failed, as ErrorMessageFactory words it.
 */
public abstract class ErrorHandlerSubscriber<T> extends DefaultSubscriber<T> {
    protected Context mContext;

    public ErrorHandlerSubscriber(Context context) {
        mContext = context;
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(mContext, errorMessage(e), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }

    private String errorMessage(Throwable e) {
        if (e instanceof BaseException && ((BaseException) e).getDisplayMessage() != null) {
            return ((BaseException) e).getDisplayMessage();
        }
        return ErrorMessageFactory.create(mContext, errorCode(e));
    }

    private static int errorCode(Throwable e) {
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // Only 400, 404 and 500 pass through; any other HTTP status, such as 403, becomes 2.
            return code == 400 || code == 404 || code == 500 ? code : 2;
        }
        if (e instanceof SocketTimeoutException) return 7;
        if (e instanceof ConnectException || e instanceof UnknownHostException) return 8;
        // A BaseException without display text lands here and supplies its own code.
        if (e instanceof BaseException) return ((BaseException) e).getCode();
        return -1;
    }
}
