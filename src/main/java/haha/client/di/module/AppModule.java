/*
 * Builds the app-wide objects for a Dagger graph: the App instance, its application Context, and
 * one helper per remote API, each made by wrapping the API interface that the graph injects. The
 * App passed to the constructor is the root of the graph, because provideApplicationContext
 * returns it and getContext derives the Context from it. Every provider is marked @Singleton, so a
 * component with that scope builds each helper once and reuses it.
 */
package haha.client.di.module;

import android.content.Context;

import dagger.Provides;

import haha.client.app.App;
import haha.client.model.http.AccountRetrofitHelper;
import haha.client.model.http.DetailRetrofitHelper;
import haha.client.model.http.LoginRetrofit;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.http.RongRetrofit;
import haha.client.model.http.api.AccountApi;
import haha.client.model.http.api.BalanceApi;
import haha.client.model.http.api.DetailApi;
import haha.client.model.http.api.LoginApi;
import haha.client.model.http.api.MeApi;
import haha.client.model.http.api.RongApi;
import haha.client.model.rx.BalanceRetrofitHelper;

import javax.inject.Singleton;

/**
 * App 依赖注入模块
 */
@dagger.Module
public class AppModule {
    /**
     * Set once in the constructor, and the same instance is returned every time the App binding is
     * requested.
     */
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    /**
     * 提供 Application
     */
    @Provides
    @Singleton
    App provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    Context getContext(App application) {
        // Returns the App's application context rather than the App object, so this Context
        // binding is the application context.
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    LoginRetrofit getLoginRetrofit(LoginApi loginApi) {
        return new LoginRetrofit(loginApi);
    }

    @Provides
    @Singleton
    MeRetrofitHelper getMeRetrofit(MeApi meApi) {
        return new MeRetrofitHelper(meApi);
    }

    @Provides
    @Singleton
    DetailRetrofitHelper getDetailRetrofitHelper(DetailApi detailApi) {
        return new DetailRetrofitHelper(detailApi);
    }

    @Provides
    @Singleton
    BalanceRetrofitHelper getBalanceRetrofitHelper(BalanceApi balanceApi) {
        return new BalanceRetrofitHelper(balanceApi);
    }


    @Provides
    @Singleton
    RongRetrofit getRongRetrofit(RongApi rongApi) {
        return new RongRetrofit(rongApi);
    }

    @Provides
    @Singleton
    AccountRetrofitHelper getAccountRetrofit(AccountApi accountApi) {
        return new AccountRetrofitHelper(accountApi);
    }
}
