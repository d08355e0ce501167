/*
 * Checks that ErrorHandlerSubscriber turns each kind of request failure into its own toast text.
 */
package haha.client.model;

import static org.junit.Assert.assertEquals;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import io.reactivex.Flowable;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import retrofit2.HttpException;
import retrofit2.Response;

import haha.client.model.rx.ErrorHandlerSubscriber;

@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerSubscriberTest {
    private String shown(Throwable error) {
        // An error Flowable fails as soon as it is subscribed, so onError has already run and its
        // toast is the latest when the text is read.
        Flowable.<String>error(error).subscribeWith(new ErrorHandlerSubscriber<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onNext(String s) {
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsTheMessageOfEachKindOfFailure() {
        // 404 and 502 expect different texts, so status codes are told apart; timeouts and refused
        // connections each have a text of their own.
        assertEquals("请求的资源不存在(404)",
                shown(new HttpException(Response.error(404, ResponseBody.create(null, "")))));
        assertEquals("网络错误，请稍后重试",
                shown(new HttpException(Response.error(502, ResponseBody.create(null, "")))));
        assertEquals("网络连接超时", shown(new SocketTimeoutException("timeout")));
        assertEquals("网络不可用，请检查网络设置", shown(new ConnectException("refused")));
    }
}
