/*
 * Declares the application-wide Singleton component built from AppModule and HttpModule. Its
 * provision methods are the only bindings that ActivityComponent and FragmentComponent, which
 * depend on it, can see.
 */
package haha.client.di.component;

import dagger.Component;

import haha.client.app.App;
import haha.client.di.module.AppModule;
import haha.client.di.module.HttpModule;
import haha.client.model.http.AccountRetrofitHelper;
import haha.client.model.http.DetailRetrofitHelper;
import haha.client.model.http.LoginRetrofit;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.http.RongRetrofit;
import haha.client.model.rx.BalanceRetrofitHelper;

import javax.inject.Singleton;

/*
 * 任务：被Component依赖：其他Component如果要被该Component依赖，那就需要暴露以下其提供的借口
 */
@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {
    App getContext();

    // In DaggerAppComponent every helper below is cached by a ScopedProvider except
    // RetrofitHelper, which goes back to RetrofitHelper_Factory on each call.
    RetrofitHelper RetrofitHelper();
    MeRetrofitHelper MeRetrofitHelper();
    LoginRetrofit LoginRetrofit();
    RongRetrofit RongRetrofit();
    AccountRetrofitHelper AccountRetrofitHelper();
    DetailRetrofitHelper DetailRetrofitHelper();
    BalanceRetrofitHelper BalanceRetrofitHelper();
}
