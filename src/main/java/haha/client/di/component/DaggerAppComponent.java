/*
 * Implements AppComponent by wiring javax.inject providers together. Builder collects a required
 * AppModule and an optional HttpModule, the constructor hands them to initialize, and initialize
 * creates every provider before any accessor can run. All providers except the RetrofitHelper one
 * are wrapped in ScopedProvider, which creates its value on the first get and returns that same
 * instance afterwards, so they act as singletons per component instance. Two Retrofit providers
 * are built from the same Retrofit.Builder and OkHttpClient providers. LoginRetrofitProvider backs
 * nine API providers, and RongRetrofitProvider backs only RongApi. Each accessor just calls get on
 * its matching provider.
 */
package haha.client.di.component;

import android.content.Context;

import dagger.internal.ScopedProvider;

import haha.client.app.App;
import haha.client.di.module.AppModule;
import haha.client.di.module.AppModule_GetAccountRetrofitFactory;
import haha.client.di.module.AppModule_GetBalanceRetrofitHelperFactory;
import haha.client.di.module.AppModule_GetContextFactory;
import haha.client.di.module.AppModule_GetDetailRetrofitHelperFactory;
import haha.client.di.module.AppModule_GetLoginRetrofitFactory;
import haha.client.di.module.AppModule_GetMeRetrofitFactory;
import haha.client.di.module.AppModule_GetRongRetrofitFactory;
import haha.client.di.module.AppModule_ProvideApplicationContextFactory;
import haha.client.di.module.HttpModule;
import haha.client.di.module.HttpModule_LoginRetrofitFactory;
import haha.client.di.module.HttpModule_ProvideBalanceApiFactory;
import haha.client.di.module.HttpModule_ProvideClientFactory;
import haha.client.di.module.HttpModule_ProvideCouponFactory;
import haha.client.di.module.HttpModule_ProvideDetailApiFactory;
import haha.client.di.module.HttpModule_ProvideFactory;
import haha.client.di.module.HttpModule_ProvideLoginFactory;
import haha.client.di.module.HttpModule_ProvidePayApiFactory;
import haha.client.di.module.HttpModule_ProvidePositionFactory;
import haha.client.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import haha.client.di.module.HttpModule_ProvideRongApiFactory;
import haha.client.di.module.HttpModule_ProvideSiteApiFactory;
import haha.client.di.module.HttpModule_ProvideTrainApiFactory;
import haha.client.di.module.HttpModule_RongRetrofitFactory;
import haha.client.model.http.AccountRetrofitHelper;
import haha.client.model.http.DetailRetrofitHelper;
import haha.client.model.http.LoginRetrofit;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.http.RetrofitHelper_Factory;
import haha.client.model.http.RongRetrofit;
import haha.client.model.http.api.AccountApi;
import haha.client.model.http.api.BalanceApi;
import haha.client.model.http.api.DetailApi;
import haha.client.model.http.api.LoginApi;
import haha.client.model.http.api.MeApi;
import haha.client.model.http.api.PayApi;
import haha.client.model.http.api.PositionApi;
import haha.client.model.http.api.RongApi;
import haha.client.model.http.api.SiteApi;
import haha.client.model.http.api.TrainApi;
import haha.client.model.rx.BalanceRetrofitHelper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * These fields are assigned only in initialize and are not reassigned anywhere else in this
   * class.
   */
  private Provider<App> provideApplicationContextProvider;
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;
  private Provider<Context> getContextProvider;
  private Provider<OkHttpClient> provideClientProvider;
  private Provider<Retrofit> LoginRetrofitProvider;
  private Provider<PositionApi> providePositionProvider;
  private Provider<SiteApi> provideSiteApiProvider;
  private Provider<PayApi> providePayApiProvider;
  private Provider<TrainApi> provideTrainApiProvider;
  private Provider<RetrofitHelper> retrofitHelperProvider;
  private Provider<MeApi> provideCouponProvider;
  private Provider<MeRetrofitHelper> getMeRetrofitProvider;
  private Provider<LoginApi> provideLoginProvider;
  private Provider<LoginRetrofit> getLoginRetrofitProvider;
  private Provider<Retrofit> RongRetrofitProvider;
  private Provider<RongApi> provideRongApiProvider;
  private Provider<RongRetrofit> getRongRetrofitProvider;
  private Provider<DetailApi> provideDetailApiProvider;
  private Provider<DetailRetrofitHelper> getDetailRetrofitHelperProvider;
  private Provider<BalanceApi> provideBalanceApiProvider;
  private Provider<BalanceRetrofitHelper> getBalanceRetrofitHelperProvider;
  private Provider<AccountApi> provideProvider;
  private Provider<AccountRetrofitHelper> getAccountRetrofitProvider;

  /**
   * The assert runs only when assertions are enabled. The constructor is private and Builder.build
   * is its only caller, and build always passes itself, so builder is never null here.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters in this method. Each factory receives the provider field's value at the moment
   * of the call, so every provider must be assigned before the line that passes it on. For
   * example, moving the getContextProvider assignment below provideClientProvider would hand null
   * to HttpModule_ProvideClientFactory.
   */
  private void initialize(final Builder builder) {

    this.provideApplicationContextProvider =
        ScopedProvider.create(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.provideRetrofitBuilderProvider =
        ScopedProvider.create(HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));

    // The Context comes from the App provider through AppModule. That makes the OkHttpClient built
    // next depend on AppModule as well as on HttpModule.
    this.getContextProvider =
        ScopedProvider.create(
            AppModule_GetContextFactory.create(
                builder.appModule, provideApplicationContextProvider));

    this.provideClientProvider =
        ScopedProvider.create(
            HttpModule_ProvideClientFactory.create(builder.httpModule, getContextProvider));

    // Combines the shared Retrofit.Builder and OkHttpClient providers. Because this provider is
    // scoped, the nine API providers that take it all share one Retrofit instance.
    this.LoginRetrofitProvider =
        ScopedProvider.create(
            HttpModule_LoginRetrofitFactory.create(
                builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider));

    this.providePositionProvider =
        ScopedProvider.create(
            HttpModule_ProvidePositionFactory.create(builder.httpModule, LoginRetrofitProvider));

    this.provideSiteApiProvider =
        ScopedProvider.create(
            HttpModule_ProvideSiteApiFactory.create(builder.httpModule, LoginRetrofitProvider));

    this.providePayApiProvider =
        ScopedProvider.create(
            HttpModule_ProvidePayApiFactory.create(builder.httpModule, LoginRetrofitProvider));

    this.provideTrainApiProvider =
        ScopedProvider.create(
            HttpModule_ProvideTrainApiFactory.create(builder.httpModule, LoginRetrofitProvider));

    // This is the only provider not wrapped in ScopedProvider, so the RetrofitHelper it yields is
    // not cached here. The four APIs it receives are still the shared scoped instances.
    this.retrofitHelperProvider =
        RetrofitHelper_Factory.create(
            providePositionProvider,
            provideSiteApiProvider,
            providePayApiProvider,
            provideTrainApiProvider);

    // The MeApi provider is named provideCoupon. It feeds MeRetrofitHelper on the next step.
    this.provideCouponProvider =
        ScopedProvider.create(
            HttpModule_ProvideCouponFactory.create(builder.httpModule, LoginRetrofitProvider));

    this.getMeRetrofitProvider =
        ScopedProvider.create(
            AppModule_GetMeRetrofitFactory.create(builder.appModule, provideCouponProvider));

    this.provideLoginProvider =
        ScopedProvider.create(
            HttpModule_ProvideLoginFactory.create(builder.httpModule, LoginRetrofitProvider));

    this.getLoginRetrofitProvider =
        ScopedProvider.create(
            AppModule_GetLoginRetrofitFactory.create(builder.appModule, provideLoginProvider));

    // A second Retrofit built from the same builder and client providers. Only
    // provideRongApiProvider uses it.
    this.RongRetrofitProvider =
        ScopedProvider.create(
            HttpModule_RongRetrofitFactory.create(
                builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider));

    this.provideRongApiProvider =
        ScopedProvider.create(
            HttpModule_ProvideRongApiFactory.create(builder.httpModule, RongRetrofitProvider));

    this.getRongRetrofitProvider =
        ScopedProvider.create(
            AppModule_GetRongRetrofitFactory.create(builder.appModule, provideRongApiProvider));

    this.provideDetailApiProvider =
        ScopedProvider.create(
            HttpModule_ProvideDetailApiFactory.create(builder.httpModule, LoginRetrofitProvider));

    this.getDetailRetrofitHelperProvider =
        ScopedProvider.create(
            AppModule_GetDetailRetrofitHelperFactory.create(
                builder.appModule, provideDetailApiProvider));

    this.provideBalanceApiProvider =
        ScopedProvider.create(
            HttpModule_ProvideBalanceApiFactory.create(builder.httpModule, LoginRetrofitProvider));

    this.getBalanceRetrofitHelperProvider =
        ScopedProvider.create(
            AppModule_GetBalanceRetrofitHelperFactory.create(
                builder.appModule, provideBalanceApiProvider));

    // AccountApi comes from HttpModule_ProvideFactory and feeds AccountRetrofitHelper.
    this.provideProvider =
        ScopedProvider.create(
            HttpModule_ProvideFactory.create(builder.httpModule, LoginRetrofitProvider));
    this.getAccountRetrofitProvider =
        ScopedProvider.create(
            AppModule_GetAccountRetrofitFactory.create(builder.appModule, provideProvider));
  }

  /**
   * Returns the cached App, the same instance that getContextProvider was built from.
   */
  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  /**
   * The accessors do no work beyond get. On a first call the chain of factories runs. For example,
   * the first MeRetrofitHelper() call triggers getMeRetrofitProvider, then provideCouponProvider,
   * then LoginRetrofitProvider, and then the builder and client providers, whose client needs the
   * Context and so the App. Later calls return the cached helper without running the chain.
   */
  @Override
  public RetrofitHelper RetrofitHelper() {
    return retrofitHelperProvider.get();
  }

  @Override
  public haha.client.model.http.MeRetrofitHelper MeRetrofitHelper() {
    return getMeRetrofitProvider.get();
  }

  @Override
  public LoginRetrofit LoginRetrofit() {
    return getLoginRetrofitProvider.get();
  }

  @Override
  public RongRetrofit RongRetrofit() {
    return getRongRetrofitProvider.get();
  }

  @Override
  public DetailRetrofitHelper DetailRetrofitHelper() {
    return getDetailRetrofitHelperProvider.get();
  }

  @Override
  public BalanceRetrofitHelper BalanceRetrofitHelper() {
    return getBalanceRetrofitHelperProvider.get();
  }

  @Override
  public AccountRetrofitHelper AccountRetrofitHelper() {
    return getAccountRetrofitProvider.get();
  }

  /**
   * Collects the modules before build. Each setter throws NullPointerException on null and returns
   * this so calls can be chained.
   */
  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder(){}

    /**
     * appModule has no default, so calling build without it throws IllegalStateException.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      // The default HttpModule needs a no-argument constructor. It is stored on the builder, so a
      // second build call reuses the same HttpModule.
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      if (httpModule == null) {
        throw new NullPointerException("httpModule");
      }
      this.httpModule = httpModule;
      return this;
    }
  }
}
