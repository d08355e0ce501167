/*
 * Builds the app's networking as singletons. There is one Retrofit.Builder with RxJava2 and Gson,
 * and one OkHttpClient that adds the current user's bearer token. Two Retrofit instances come from
 * them, one qualified @BaseUrl and one @RongUrl. Each API interface is created from one of these
 * two, so changing a host or the client affects every API bound to it.
 */
package haha.client.di.module;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import haha.client.bean.LoginOkBean;
import haha.client.di.qualifier.BaseUrl;
import haha.client.di.qualifier.RongUrl;
import haha.client.model.account.AccountManager;
import haha.client.model.http.api.AccountApi;
import haha.client.model.http.api.BalanceApi;
import haha.client.model.http.api.DetailApi;
import haha.client.model.http.api.HeaderInterceptor;
import haha.client.model.http.api.LoginApi;
import haha.client.model.http.api.MeApi;
import haha.client.model.http.api.PayApi;
import haha.client.model.http.api.PositionApi;
import haha.client.model.http.api.RongApi;
import haha.client.model.http.api.SiteApi;
import haha.client.model.http.api.TrainApi;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络依赖注入模块. Both hosts are replaced by the system property {@link #HOST_PROPERTY} when it is set.
 */
@Module
public class HttpModule {
    public static final String HOST_PROPERTY = "haha.client.host";
    public static final String RONG_HOST = "http://api-cn.ronghub.com";

    /**
     * Reads the property each time it is called, so it must be set before the first Retrofit is
     * provided. Later changes do not touch singletons already built.
     */
    static String host(String defaultHost) {
        return System.getProperty(HOST_PROPERTY, defaultHost);
    }

    @Provides
    @Singleton
    Retrofit.Builder provideRetrofitBuilder() {
        // Shared by both Retrofit providers. Each sets its own baseUrl and client before build(),
        // and a built Retrofit is not changed by later calls on the builder.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
    }

    @Provides
    @Singleton
    OkHttpClient provideClient(Context context) {
        // Every request carries the logged-in user's token.
        HeaderInterceptor header = chain -> {
            Request.Builder request = chain.request().newBuilder();
            // Read on every request, not when the client is built, so a login or logout takes
            // effect on the next call without rebuilding OkHttp.
            LoginOkBean user = (LoginOkBean) AccountManager.getInstance(context).getCurrentUser();
            // With no user or no token the request goes out unchanged. header() replaces any
            // Authorization value already on the request.
            if (user != null && user.token() != null) {
                request.header("Authorization", "Bearer " + user.token());
            }
            return chain.proceed(request.build());
        };
        // Connect waits up to 10 s, and reads and writes up to 20 s each. Past that the call fails
        // with a timeout.
        return new OkHttpClient.Builder()
                .addInterceptor(header)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    @BaseUrl
    Retrofit LoginRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // Every API below except RongApi uses this @BaseUrl Retrofit, whose default host is
        // SiteApi.HOST.
        return builder.baseUrl(host(SiteApi.HOST)).client(client).build();
    }

    @Provides
    @Singleton
    @RongUrl
    Retrofit RongRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // Uses the same OkHttpClient as the @BaseUrl Retrofit, so Rong calls get the same token
        // header and timeouts.
        return builder.baseUrl(host(RONG_HOST)).client(client).build();
    }

    @Provides
    @Singleton
    PositionApi providePosition(@BaseUrl Retrofit retrofit) {
        return retrofit.create(PositionApi.class);
    }

    @Provides
    @Singleton
    SiteApi provideSiteApi(@BaseUrl Retrofit retrofit) {
        return retrofit.create(SiteApi.class);
    }

    @Provides
    @Singleton
    PayApi providePayApi(@BaseUrl Retrofit retrofit) {
        return retrofit.create(PayApi.class);
    }

    @Provides
    @Singleton
    TrainApi provideTrainApi(@BaseUrl Retrofit retrofit) {
        return retrofit.create(TrainApi.class);
    }

    @Provides
    @Singleton
    MeApi provideCoupon(@BaseUrl Retrofit retrofit) {
        return retrofit.create(MeApi.class);
    }

    @Provides
    @Singleton
    LoginApi provideLogin(@BaseUrl Retrofit retrofit) {
        return retrofit.create(LoginApi.class);
    }

    @Provides
    @Singleton
    RongApi provideRongApi(@RongUrl Retrofit retrofit) {
        // RongApi is the only interface created from the @RongUrl Retrofit.
        return retrofit.create(RongApi.class);
    }

    @Provides
    @Singleton
    DetailApi provideDetailApi(@BaseUrl Retrofit retrofit) {
        return retrofit.create(DetailApi.class);
    }

    @Provides
    @Singleton
    BalanceApi provideBalanceApi(@BaseUrl Retrofit retrofit) {
        return retrofit.create(BalanceApi.class);
    }

    @Provides
    @Singleton
    AccountApi provide(@BaseUrl Retrofit retrofit) {
        return retrofit.create(AccountApi.class);
    }
}
