package haha.client.model.http.api;

import okhttp3.Interceptor;

/**
 * 解决每一次请求都要填加header
 */
public interface HeaderInterceptor extends Interceptor{

}
