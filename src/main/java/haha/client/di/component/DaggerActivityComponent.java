/*
 * Builds the object graph that hands presenters to the app's activities. A Builder collects an
 * ActivityModule and an AppComponent, and the constructor wires every provider and members
 * injector once, in two passes. Network helpers come from the AppComponent through small Factory
 * adapters, and presenter factories are built on top of them. Each presenter provider feeds a
 * BaseActivity injector; the RootActivity injectors and the concrete activity injectors only
 * delegate to it. Many activities share one injector chain, so changing a presenter's dependencies
 * affects every activity wired to that chain. Callers build the component first, then pass an
 * activity to inject; getActivity returns the module's Activity, reused after the first call.
 */
package haha.client.di.component;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import haha.client.base.BaseActivity;
import haha.client.base.BaseActivity_MembersInjector;
import haha.client.base.RootActivity;
import haha.client.di.module.ActivityModule;
import haha.client.di.module.ActivityModule_ProvideActivityFactory;
import haha.client.model.http.AccountRetrofitHelper;
import haha.client.model.http.DetailRetrofitHelper;
import haha.client.model.http.LoginRetrofit;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.rx.BalanceRetrofitHelper;
import haha.client.ui.home.MainActivity;
import haha.client.ui.home.PositionActivity;
import haha.client.ui.home.PositionActivityPresent;
import haha.client.ui.home.PositionActivityPresent_Factory;
import haha.client.ui.home.SearchActivity;
import haha.client.ui.home.TrainSearchActivity;
import haha.client.ui.login.BindActivity;
import haha.client.ui.login.ForgetActivity;
import haha.client.ui.login.LoginActivity;
import haha.client.ui.login.LoginPhoneActivity;
import haha.client.ui.login.LoginPresenter;
import haha.client.ui.login.LoginPresenter_Factory;
import haha.client.ui.login.RegisterActivity;
import haha.client.ui.me.AccountActivity;
import haha.client.ui.me.AccountPresenter;
import haha.client.ui.me.AccountPresenter_Factory;
import haha.client.ui.me.AllOrderActivity;
import haha.client.ui.me.AmendActivity;
import haha.client.ui.me.BalanceActivity;
import haha.client.ui.me.BallDetailActivity;
import haha.client.ui.me.BallOrderDetailActivity;
import haha.client.ui.me.CauseActivity;
import haha.client.ui.me.CityActivity;
import haha.client.ui.me.CollectActivity;
import haha.client.ui.me.CollectDetailActivity;
import haha.client.ui.me.CommentActivity;
import haha.client.ui.me.ConditionActivity;
import haha.client.ui.me.ForgetPayActivity;
import haha.client.ui.me.HistoryActivity;
import haha.client.ui.me.HotDetailActivity;
import haha.client.ui.me.IdeaActivity;
import haha.client.ui.me.InvoiceActivity;
import haha.client.ui.me.MyActivity;
import haha.client.ui.me.MyBallDetailActivity;
import haha.client.ui.me.OrderPayActivity;
import haha.client.ui.me.PactBallActivity;
import haha.client.ui.me.PayActivity;
import haha.client.ui.me.PublishHotActivity;
import haha.client.ui.me.RechargeActivity;
import haha.client.ui.me.RefundActivity;
import haha.client.ui.me.RefundTrainActivity;
import haha.client.ui.me.SetActivity;
import haha.client.ui.me.SetBindActivity;
import haha.client.ui.me.SetPasswordActivity;
import haha.client.ui.me.SiteCommentActivity;
import haha.client.ui.me.SiteOrderDetailActivity;
import haha.client.ui.me.TrainOrderDetailActivity;
import haha.client.ui.me.UnPayActivity;
import haha.client.ui.me.UserCommentActivity;
import haha.client.ui.me.presenter.AllOrderPresenter;
import haha.client.ui.me.presenter.AllOrderPresenter_Factory;
import haha.client.ui.me.presenter.BalancePresenter;
import haha.client.ui.me.presenter.BalancePresenter_Factory;
import haha.client.ui.me.presenter.BindPresenter;
import haha.client.ui.me.presenter.BindPresenter_Factory;
import haha.client.ui.me.presenter.CollectPresenter;
import haha.client.ui.me.presenter.CollectPresenter_Factory;
import haha.client.ui.me.presenter.HotDetailPresenter;
import haha.client.ui.me.presenter.HotDetailPresenter_Factory;
import haha.client.ui.me.presenter.InvoicePresent;
import haha.client.ui.me.presenter.InvoicePresent_Factory;
import haha.client.ui.me.presenter.OrderDetailPresenter;
import haha.client.ui.me.presenter.OrderDetailPresenter_Factory;
import haha.client.ui.me.presenter.PactBallPresenter;
import haha.client.ui.me.presenter.PactBallPresenter_Factory;
import haha.client.ui.me.presenter.RechargePresent;
import haha.client.ui.me.presenter.RechargePresent_Factory;
import haha.client.ui.me.presenter.UnPayActivityPresenter;
import haha.client.ui.me.presenter.UnPayActivityPresenter_Factory;
import haha.client.ui.site.PaySuccessActivity;
import haha.client.ui.site.PaySuccessActivityPrensent;
import haha.client.ui.site.PaySuccessActivityPrensent_Factory;
import haha.client.ui.site.SiteActivity;
import haha.client.ui.site.SiteActivityPrensent;
import haha.client.ui.site.SiteActivityPrensent_Factory;
import haha.client.ui.site.SiteChangeActivity;
import haha.client.ui.site.SiteChangeActivityPresenter;
import haha.client.ui.site.SiteChangeActivityPresenter_Factory;
import haha.client.ui.site.SiteCommitActivity;
import haha.client.ui.site.SiteCommitActivityPresenter;
import haha.client.ui.site.SiteCommitActivityPresenter_Factory;
import haha.client.ui.site.SiteManagementActivity;
import haha.client.ui.site.SiteManagementPresenter;
import haha.client.ui.site.SiteManagementPresenter_Factory;
import haha.client.ui.site.SwimActivity;
import haha.client.ui.site.SwimActivityPrensent;
import haha.client.ui.site.SwimActivityPrensent_Factory;
import haha.client.ui.train.TrainActivity;
import haha.client.ui.train.TrainActivityPrensent;
import haha.client.ui.train.TrainActivityPrensent_Factory;
import haha.client.ui.train.WebActivity;

import javax.inject.Provider;

/**
 * Implements ActivityComponent. Every field below is assigned only inside initialize or
 * initialize1 and is then read by getActivity and the inject methods. None is declared final, but
 * nothing in this class reassigns them after the constructor returns.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Adapter over the AppComponent's LoginRetrofit method. It is the only dependency of
   * loginPresenterProvider, so every LoginPresenter built here gets its LoginRetrofit from the
   * AppComponent.
   */
  private Provider<LoginRetrofit> LoginRetrofitProvider;

  /**
   * Wrapped in ScopedProvider, so the module's Activity is produced on the first get and that same
   * instance is returned for the rest of this component's life.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Provider of LoginPresenter built on LoginRetrofitProvider. Through the delegation chain it
   * serves LoginPhoneActivity, LoginActivity, BindActivity, RegisterActivity and ForgetActivity.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Injector for BaseActivity members typed to LoginPresenter. It is the only injector in the
   * login chain that does real work; the RootActivity and activity injectors forward to it.
   */
  private MembersInjector<BaseActivity<LoginPresenter>> baseActivityMembersInjectorLoginPresenter;

  /**
   * Forwards to baseActivityMembersInjectorLoginPresenter. It sits between that injector and the
   * five login-side activity injectors.
   */
  private MembersInjector<RootActivity<LoginPresenter>> rootActivityMembersInjectorLoginPresenter;

  private MembersInjector<LoginPhoneActivity> loginPhoneActivityMembersInjector;

  /**
   * Adapter over the AppComponent's RetrofitHelper method. It is the most shared dependency here:
   * fourteen presenter factories take it, including the Balance and OrderDetail presenters as
   * their second argument.
   */
  private Provider<RetrofitHelper> RetrofitHelperProvider;

  /**
   * Provider of PositionActivityPresent. Its chain serves SearchActivity, TrainSearchActivity and
   * PositionActivity.
   */
  private Provider<PositionActivityPresent> positionActivityPresentProvider;

  private MembersInjector<BaseActivity<PositionActivityPresent>>
      baseActivityMembersInjectorPositionActivityPresent;

  private MembersInjector<RootActivity<PositionActivityPresent>>
      rootActivityMembersInjectorPositionActivityPresent;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private MembersInjector<TrainSearchActivity> trainSearchActivityMembersInjector;

  /**
   * Adapter over the AppComponent's BalanceRetrofitHelper method. Only balancePresenterProvider
   * reads it.
   */
  private Provider<BalanceRetrofitHelper> BalanceRetrofitHelperProvider;

  /**
   * Provider of BalancePresenter, built from both BalanceRetrofitHelper and RetrofitHelper. Its
   * chain is the most widely shared in this component, serving twelve activities.
   */
  private Provider<BalancePresenter> balancePresenterProvider;

  /**
   * BaseActivity injector typed to BalancePresenter. It is the root of the chain for SiteComment,
   * PublishHot, MyBallDetail, Condition, Comment, BallOrderDetail, SiteOrderDetail, BallDetail,
   * My, Balance, ForgetPay and Amend activities.
   */
  private MembersInjector<BaseActivity<BalancePresenter>> baseActivityMembersInjectorBalancePresenter;

  private MembersInjector<RootActivity<BalancePresenter>> rootActivityMembersInjectorBalancePresenter;

  private MembersInjector<SiteCommentActivity> siteCommentActivityMembersInjector;

  /**
   * Provider of UnPayActivityPresenter. Its chain serves OrderPayActivity and UnPayActivity.
   */
  private Provider<UnPayActivityPresenter> unPayActivityPresenterProvider;

  private MembersInjector<BaseActivity<UnPayActivityPresenter>>
      baseActivityMembersInjectorUnPayActivityPresenter;

  private MembersInjector<RootActivity<UnPayActivityPresenter>>
      rootActivityMembersInjectorUnPayActivityPresenter;

  private MembersInjector<OrderPayActivity> orderPayActivityMembersInjector;

  /**
   * Adapter over the AppComponent's DetailRetrofitHelper method. Only orderDetailPresenterProvider
   * reads it.
   */
  private Provider<DetailRetrofitHelper> DetailRetrofitHelperProvider;

  /**
   * Provider of OrderDetailPresenter. Its chain serves Refund, SetPassword, SetBind, RefundTrain,
   * Cause and TrainOrderDetail activities.
   */
  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private MembersInjector<BaseActivity<OrderDetailPresenter>>
      baseActivityMembersInjectorOrderDetailPresenter;

  private MembersInjector<RootActivity<OrderDetailPresenter>>
      rootActivityMembersInjectorOrderDetailPresenter;

  private MembersInjector<RefundActivity> refundActivityMembersInjector;

  /**
   * Provider of AllOrderPresenter. Its chain serves MainActivity and AllOrderActivity.
   */
  private Provider<AllOrderPresenter> allOrderPresenterProvider;

  private MembersInjector<BaseActivity<AllOrderPresenter>>
      baseActivityMembersInjectorAllOrderPresenter;

  private MembersInjector<RootActivity<AllOrderPresenter>>
      rootActivityMembersInjectorAllOrderPresenter;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Provider of TrainActivityPrensent. Its chain serves WebActivity and TrainActivity.
   */
  private Provider<TrainActivityPrensent> trainActivityPrensentProvider;

  private MembersInjector<BaseActivity<TrainActivityPrensent>>
      baseActivityMembersInjectorTrainActivityPrensent;

  private MembersInjector<RootActivity<TrainActivityPrensent>>
      rootActivityMembersInjectorTrainActivityPrensent;

  private MembersInjector<WebActivity> webActivityMembersInjector;

  /**
   * Adapter over the AppComponent's MeRetrofitHelper method. The Bind, Collect, HotDetail and
   * PactBall presenter factories read it.
   */
  private Provider<MeRetrofitHelper> MeRetrofitHelperProvider;

  /**
   * Provider of BindPresenter. Its chain serves SetActivity, CityActivity and AccountActivity, not
   * BindActivity, which is wired to the login chain.
   */
  private Provider<BindPresenter> bindPresenterProvider;

  private MembersInjector<BaseActivity<BindPresenter>> baseActivityMembersInjectorBindPresenter;

  private MembersInjector<RootActivity<BindPresenter>> rootActivityMembersInjectorBindPresenter;

  private MembersInjector<SetActivity> setActivityMembersInjector;

  private MembersInjector<SetPasswordActivity> setPasswordActivityMembersInjector;

  private MembersInjector<SetBindActivity> setBindActivityMembersInjector;

  private MembersInjector<RefundTrainActivity> refundTrainActivityMembersInjector;

  private MembersInjector<CauseActivity> causeActivityMembersInjector;

  private MembersInjector<CityActivity> cityActivityMembersInjector;

  private MembersInjector<PublishHotActivity> publishHotActivityMembersInjector;

  private MembersInjector<MyBallDetailActivity> myBallDetailActivityMembersInjector;

  /**
   * Provider of CollectPresenter. Its chain serves UserComment, History, Idea, CollectDetail and
   * Collect activities.
   */
  private Provider<CollectPresenter> collectPresenterProvider;

  private MembersInjector<BaseActivity<CollectPresenter>>
      baseActivityMembersInjectorCollectPresenter;

  private MembersInjector<RootActivity<CollectPresenter>>
      rootActivityMembersInjectorCollectPresenter;

  private MembersInjector<UserCommentActivity> userCommentActivityMembersInjector;

  private MembersInjector<ConditionActivity> conditionActivityMembersInjector;

  private MembersInjector<CommentActivity> commentActivityMembersInjector;

  /**
   * Adapter over the AppComponent's AccountRetrofitHelper method. Only accountPresenterProvider
   * reads it.
   */
  private Provider<AccountRetrofitHelper> AccountRetrofitHelperProvider;

  /**
   * Provider of AccountPresenter. Its chain is used only by PayActivity, not by AccountActivity.
   */
  private Provider<AccountPresenter> accountPresenterProvider;

  private MembersInjector<BaseActivity<AccountPresenter>>
      baseActivityMembersInjectorAccountPresenter;

  private MembersInjector<RootActivity<AccountPresenter>>
      rootActivityMembersInjectorAccountPresenter;

  private MembersInjector<PayActivity> payActivityMembersInjector;

  private MembersInjector<BallOrderDetailActivity> ballOrderDetailActivityMembersInjector;

  private MembersInjector<HistoryActivity> historyActivityMembersInjector;

  private MembersInjector<SiteOrderDetailActivity> siteOrderDetailActivityMembersInjector;

  /**
   * Provider of HotDetailPresenter, built on MeRetrofitHelper. Its chain is used only by
   * HotDetailActivity.
   */
  private Provider<HotDetailPresenter> hotDetailPresenterProvider;

  private MembersInjector<BaseActivity<HotDetailPresenter>>
      baseActivityMembersInjectorHotDetailPresenter;

  private MembersInjector<RootActivity<HotDetailPresenter>>
      rootActivityMembersInjectorHotDetailPresenter;

  private MembersInjector<HotDetailActivity> hotDetailActivityMembersInjector;

  private MembersInjector<BallDetailActivity> ballDetailActivityMembersInjector;

  private MembersInjector<IdeaActivity> ideaActivityMembersInjector;

  private MembersInjector<MyActivity> myActivityMembersInjector;

  private MembersInjector<BalanceActivity> balanceActivityMembersInjector;

  private MembersInjector<AccountActivity> accountActivityMembersInjector;

  private MembersInjector<CollectDetailActivity> collectDetailActivityMembersInjector;

  private MembersInjector<TrainOrderDetailActivity> trainOrderDetailActivityMembersInjector;

  private MembersInjector<ForgetPayActivity> forgetPayActivityMembersInjector;

  private MembersInjector<AmendActivity> amendActivityMembersInjector;

  private MembersInjector<CollectActivity> collectActivityMembersInjector;

  /**
   * Provider of PactBallPresenter, built on MeRetrofitHelper. Its chain is used only by
   * PactBallActivity.
   */
  private Provider<PactBallPresenter> pactBallPresenterProvider;

  private MembersInjector<BaseActivity<PactBallPresenter>>
      baseActivityMembersInjectorPactBallPresenter;

  private MembersInjector<RootActivity<PactBallPresenter>>
      rootActivityMembersInjectorPactBallPresenter;

  private MembersInjector<PactBallActivity> pactBallActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<BindActivity> bindActivityMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private MembersInjector<ForgetActivity> forgetActivityMembersInjector;

  private MembersInjector<PositionActivity> positionActivityMembersInjector;

  /**
   * Site, SiteManagement, SiteCommit, SiteChange, Swim, Recharge, Invoice and PaySuccess each get
   * their own presenter provider and injector chain. Every one of those presenters is built on
   * RetrofitHelperProvider alone and serves a single activity.
   */
  private Provider<SiteActivityPrensent> siteActivityPrensentProvider;

  private MembersInjector<BaseActivity<SiteActivityPrensent>>
      baseActivityMembersInjectorSiteActivityPrensent;

  private MembersInjector<RootActivity<SiteActivityPrensent>>
      rootActivityMembersInjectorSiteActivityPrensent;

  private MembersInjector<SiteActivity> siteActivityMembersInjector;

  private Provider<SiteManagementPresenter> siteManagementPresenterProvider;

  private MembersInjector<BaseActivity<SiteManagementPresenter>>
      baseActivityMembersInjectorSiteManagementPresenter;

  private MembersInjector<RootActivity<SiteManagementPresenter>>
      rootActivityMembersInjectorSiteManagementPresenter;

  private MembersInjector<SiteManagementActivity> siteManagementActivityMembersInjector;

  private Provider<SiteCommitActivityPresenter> siteCommitActivityPresenterProvider;

  private MembersInjector<BaseActivity<SiteCommitActivityPresenter>>
      baseActivityMembersInjectorSiteCommitActivityPresenter;

  private MembersInjector<RootActivity<SiteCommitActivityPresenter>>
      rootActivityMembersInjectorSiteCommitActivityPresenter;

  private MembersInjector<SiteCommitActivity> siteCommitActivityMembersInjector;

  private Provider<SiteChangeActivityPresenter> siteChangeActivityPresenterProvider;

  private MembersInjector<BaseActivity<SiteChangeActivityPresenter>>
      baseActivityMembersInjectorSiteChangeActivityPresenter;

  private MembersInjector<RootActivity<SiteChangeActivityPresenter>>
      rootActivityMembersInjectorSiteChangeActivityPresenter;

  private MembersInjector<SiteChangeActivity> siteChangeActivityMembersInjector;

  private Provider<SwimActivityPrensent> swimActivityPrensentProvider;

  private MembersInjector<BaseActivity<SwimActivityPrensent>>
      baseActivityMembersInjectorSwimActivityPrensent;

  private MembersInjector<RootActivity<SwimActivityPrensent>>
      rootActivityMembersInjectorSwimActivityPrensent;

  private MembersInjector<SwimActivity> swimActivityMembersInjector;

  private MembersInjector<TrainActivity> trainActivityMembersInjector;

  private Provider<RechargePresent> rechargePresentProvider;

  private MembersInjector<BaseActivity<RechargePresent>>
      baseActivityMembersInjectorRechargePresent;

  private MembersInjector<RootActivity<RechargePresent>>
      rootActivityMembersInjectorRechargePresent;

  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

  private Provider<InvoicePresent> invoicePresentProvider;

  private MembersInjector<BaseActivity<InvoicePresent>>
      baseActivityMembersInjectorInvoicePresent;

  private MembersInjector<RootActivity<InvoicePresent>>
      rootActivityMembersInjectorInvoicePresent;

  private MembersInjector<InvoiceActivity> invoiceActivityMembersInjector;

  private MembersInjector<UnPayActivity> unPayActivityMembersInjector;

  private MembersInjector<AllOrderActivity> allOrderActivityMembersInjector;

  private Provider<PaySuccessActivityPrensent> paySuccessActivityPrensentProvider;

  private MembersInjector<BaseActivity<PaySuccessActivityPrensent>>
      baseActivityMembersInjectorPaySuccessActivityPrensent;

  private MembersInjector<RootActivity<PaySuccessActivityPrensent>>
      rootActivityMembersInjectorPaySuccessActivityPrensent;

  private MembersInjector<PaySuccessActivity> paySuccessActivityMembersInjector;

  /**
   * Reachable only through Builder.build, which has already rejected a missing module or
   * AppComponent. The assert is an extra check that runs only when assertions are enabled.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
    // Must run after initialize. initialize1 reads providers and root injectors that the first
    // pass assigns, and calling it first would hand null fields to the factories and delegating
    // injectors.
    initialize1(builder);
  }

  /**
   * Entry point for callers. They set both the module and the AppComponent on the returned Builder
   * before calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * First wiring pass. Inside it, each field is assigned before any later line reads it. For
   * example, RetrofitHelperProvider is set before positionActivityPresentProvider uses it, so
   * moving a step above its inputs would pass a null provider along.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ScopedProvider wraps the module factory, so every getActivity call on this component returns
    // the same Activity instance.
    this.provideActivityProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Turns the AppComponent method into a Provider. Each get calls the method again with no
    // caching at this level. A null return is rejected with a NullPointerException here rather
    // than being handed to a presenter.
    this.LoginRetrofitProvider =
        new Factory<LoginRetrofit>() {
          // Copies the builder's AppComponent into a final field when the adapter is created. A
          // later call to appComponent on the same Builder therefore does not change what this
          // component reads.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LoginRetrofit get() {
            LoginRetrofit provided = appComponent.LoginRetrofit();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The noOp members injector means the factory injects no fields into the presenter after
    // constructing it. LoginPresenter's only input here is the LoginRetrofit provider.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), LoginRetrofitProvider);

    // The noOp supertype injector means nothing above BaseActivity receives injection; only
    // BaseActivity's own members are filled from the presenter provider. The raw casts let a
    // concrete presenter provider stand in for the generic parameter.
    this.baseActivityMembersInjectorLoginPresenter =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) loginPresenterProvider);

    // RootActivity declares no injected members of its own in this graph, so its injector is
    // simply a delegate to the BaseActivity injector for the same presenter type.
    this.rootActivityMembersInjectorLoginPresenter =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorLoginPresenter);

    // LoginPhoneActivity adds no injected members either, so injecting it comes down to filling
    // BaseActivity's members with a LoginPresenter.
    this.loginPhoneActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorLoginPresenter);

    // Same adapter pattern as LoginRetrofitProvider: a fresh call into the AppComponent on each
    // get, and a NullPointerException if it returns null.
    this.RetrofitHelperProvider =
        new Factory<RetrofitHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RetrofitHelper get() {
            RetrofitHelper provided = appComponent.RetrofitHelper();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The raw casts remove generic checking, so the compiler would not catch a provider of the
    // wrong helper type passed here.
    this.positionActivityPresentProvider =
        PositionActivityPresent_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) RetrofitHelperProvider);

    // Completes the PositionActivityPresent chain. Three activity injectors delegate to it, one of
    // which is assigned in initialize1.
    this.baseActivityMembersInjectorPositionActivityPresent =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) positionActivityPresentProvider);

    this.rootActivityMembersInjectorPositionActivityPresent =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorPositionActivityPresent);

    // SearchActivity and TrainSearchActivity share this root injector. Both receive a
    // PositionActivityPresent.
    this.searchActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorPositionActivityPresent);

    this.trainSearchActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorPositionActivityPresent);

    // Same adapter pattern, for BalanceRetrofitHelper.
    this.BalanceRetrofitHelperProvider =
        new Factory<BalanceRetrofitHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BalanceRetrofitHelper get() {
            BalanceRetrofitHelper provided = appComponent.BalanceRetrofitHelper();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Argument order follows the factory's create signature: BalanceRetrofitHelper first, then
    // RetrofitHelper. Because of the raw casts, swapping the two would still compile, and the
    // mismatch would surface only when a BalancePresenter is built.
    this.balancePresenterProvider =
        BalancePresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) BalanceRetrofitHelperProvider,
            (Provider) RetrofitHelperProvider);

    // Completes the BalancePresenter chain. Five of the twelve activities that use it are wired in
    // initialize1, which is why this pass must run first.
    this.baseActivityMembersInjectorBalancePresenter =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) balancePresenterProvider);

    this.rootActivityMembersInjectorBalancePresenter =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorBalancePresenter);

    // SiteCommentActivity is injected with a BalancePresenter through the shared chain.
    this.siteCommentActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorBalancePresenter);

    // UnPayActivityPresenter depends on RetrofitHelper only.
    this.unPayActivityPresenterProvider =
        UnPayActivityPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) RetrofitHelperProvider);

    this.baseActivityMembersInjectorUnPayActivityPresenter =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) unPayActivityPresenterProvider);

    this.rootActivityMembersInjectorUnPayActivityPresenter =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorUnPayActivityPresenter);

    // OrderPayActivity shares the UnPayActivityPresenter chain with UnPayActivity, whose injector
    // is assigned in the second pass.
    this.orderPayActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorUnPayActivityPresenter);

    // Same adapter pattern, for DetailRetrofitHelper.
    this.DetailRetrofitHelperProvider =
        new Factory<DetailRetrofitHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DetailRetrofitHelper get() {
            DetailRetrofitHelper provided = appComponent.DetailRetrofitHelper();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Two providers again: DetailRetrofitHelper first, then RetrofitHelper. As with the Balance
    // factory, the raw casts mean the order is checked only at run time.
    this.orderDetailPresenterProvider =
        OrderDetailPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) DetailRetrofitHelperProvider,
            (Provider) RetrofitHelperProvider);

    this.baseActivityMembersInjectorOrderDetailPresenter =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) orderDetailPresenterProvider);

    this.rootActivityMembersInjectorOrderDetailPresenter =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorOrderDetailPresenter);

    // RefundActivity is the first of six activities wired to the OrderDetailPresenter chain.
    this.refundActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorOrderDetailPresenter);

    // AllOrderPresenter depends on RetrofitHelper only.
    this.allOrderPresenterProvider =
        AllOrderPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) RetrofitHelperProvider);

    this.baseActivityMembersInjectorAllOrderPresenter =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) allOrderPresenterProvider);

    this.rootActivityMembersInjectorAllOrderPresenter =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorAllOrderPresenter);

    // MainActivity receives an AllOrderPresenter through this chain.
    this.mainActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorAllOrderPresenter);

    // TrainActivityPrensent depends on RetrofitHelper only.
    this.trainActivityPrensentProvider =
        TrainActivityPrensent_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) RetrofitHelperProvider);

    this.baseActivityMembersInjectorTrainActivityPrensent =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) trainActivityPrensentProvider);

    this.rootActivityMembersInjectorTrainActivityPrensent =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorTrainActivityPrensent);

    // WebActivity shares the TrainActivityPrensent chain. TrainActivity is attached to it in
    // initialize1.
    this.webActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorTrainActivityPrensent);

    // Same adapter pattern, for MeRetrofitHelper. Four presenter factories read it, one of them in
    // the second pass.
    this.MeRetrofitHelperProvider =
        new Factory<MeRetrofitHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public MeRetrofitHelper get() {
            MeRetrofitHelper provided = appComponent.MeRetrofitHelper();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // BindPresenter depends on MeRetrofitHelper only.
    this.bindPresenterProvider =
        BindPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) MeRetrofitHelperProvider);

    this.baseActivityMembersInjectorBindPresenter =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) bindPresenterProvider);

    this.rootActivityMembersInjectorBindPresenter =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorBindPresenter);

    // SetActivity receives a BindPresenter.
    this.setActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorBindPresenter);

    // SetPassword, SetBind, RefundTrain and Cause activities reuse the OrderDetailPresenter root
    // injector built above, so they get an OrderDetailPresenter rather than a presenter of their
    // own.
    this.setPasswordActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorOrderDetailPresenter);

    this.setBindActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorOrderDetailPresenter);

    this.refundTrainActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorOrderDetailPresenter);

    this.causeActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorOrderDetailPresenter);

    // CityActivity reuses the BindPresenter chain.
    this.cityActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorBindPresenter);

    // PublishHot and MyBallDetail activities reuse the BalancePresenter chain.
    this.publishHotActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorBalancePresenter);

    this.myBallDetailActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorBalancePresenter);

    // CollectPresenter depends on MeRetrofitHelper only.
    this.collectPresenterProvider =
        CollectPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) MeRetrofitHelperProvider);

    this.baseActivityMembersInjectorCollectPresenter =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) collectPresenterProvider);

    this.rootActivityMembersInjectorCollectPresenter =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorCollectPresenter);

    // UserCommentActivity is the first of five activities on the CollectPresenter chain.
    this.userCommentActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorCollectPresenter);

    // Condition and Comment activities also reuse the BalancePresenter chain.
    this.conditionActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorBalancePresenter);

    this.commentActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorBalancePresenter);

    // Same adapter pattern, for AccountRetrofitHelper.
    this.AccountRetrofitHelperProvider =
        new Factory<AccountRetrofitHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AccountRetrofitHelper get() {
            AccountRetrofitHelper provided = appComponent.AccountRetrofitHelper();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // AccountPresenter depends on AccountRetrofitHelper only.
    this.accountPresenterProvider =
        AccountPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) AccountRetrofitHelperProvider);

    this.baseActivityMembersInjectorAccountPresenter =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) accountPresenterProvider);

    this.rootActivityMembersInjectorAccountPresenter =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorAccountPresenter);

    // PayActivity is the only activity wired to the AccountPresenter chain.
    this.payActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorAccountPresenter);

    // BallOrderDetail and SiteOrderDetail activities reuse the BalancePresenter chain, and
    // HistoryActivity sits between them on the CollectPresenter chain.
    this.ballOrderDetailActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorBalancePresenter);

    this.historyActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorCollectPresenter);

    this.siteOrderDetailActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorBalancePresenter);

    // HotDetailPresenter depends on MeRetrofitHelper only.
    this.hotDetailPresenterProvider =
        HotDetailPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) MeRetrofitHelperProvider);

    this.baseActivityMembersInjectorHotDetailPresenter =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) hotDetailPresenterProvider);

    this.rootActivityMembersInjectorHotDetailPresenter =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorHotDetailPresenter);

    // HotDetailActivity is the only user of this chain.
    this.hotDetailActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorHotDetailPresenter);

    // BallDetail, Idea and My activities are attached to existing chains: BalancePresenter,
    // CollectPresenter and BalancePresenter respectively.
    this.ballDetailActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorBalancePresenter);

    this.ideaActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorCollectPresenter);

    this.myActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorBalancePresenter);
  }

  /**
   * Second wiring pass. It depends on the first pass for RetrofitHelperProvider,
   * MeRetrofitHelperProvider and the Balance, Bind, Collect, OrderDetail, Login,
   * PositionActivityPresent, TrainActivityPrensent, UnPayActivityPresenter and AllOrderPresenter
   * root injectors.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {

    // Balance, ForgetPay and Amend activities attach to the BalancePresenter chain from the first
    // pass, completing its twelve users.
    this.balanceActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorBalancePresenter);

    // AccountActivity is wired to the BindPresenter chain, so it receives a BindPresenter.
    this.accountActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorBindPresenter);

    // CollectDetail and Collect activities complete the five users of the CollectPresenter chain.
    this.collectDetailActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorCollectPresenter);

    // TrainOrderDetailActivity is the sixth activity on the OrderDetailPresenter chain.
    this.trainOrderDetailActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorOrderDetailPresenter);

    this.forgetPayActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorBalancePresenter);

    this.amendActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorBalancePresenter);

    this.collectActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorCollectPresenter);

    // PactBallPresenter is built on MeRetrofitHelperProvider, which was assigned in the first
    // pass.
    this.pactBallPresenterProvider =
        PactBallPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) MeRetrofitHelperProvider);

    this.baseActivityMembersInjectorPactBallPresenter =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) pactBallPresenterProvider);

    this.rootActivityMembersInjectorPactBallPresenter =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorPactBallPresenter);

    // PactBallActivity is the only user of this chain.
    this.pactBallActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorPactBallPresenter);

    // LoginActivity, BindActivity, RegisterActivity and ForgetActivity all reuse the
    // LoginPresenter root injector, joining LoginPhoneActivity from the first pass.
    this.loginActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorLoginPresenter);

    this.bindActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorLoginPresenter);

    this.registerActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorLoginPresenter);

    this.forgetActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorLoginPresenter);

    // PositionActivity is the third activity on the PositionActivityPresent chain.
    this.positionActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorPositionActivityPresent);

    // SiteActivityPrensent is built on RetrofitHelperProvider from the first pass.
    this.siteActivityPrensentProvider =
        SiteActivityPrensent_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) RetrofitHelperProvider);

    this.baseActivityMembersInjectorSiteActivityPrensent =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) siteActivityPrensentProvider);

    this.rootActivityMembersInjectorSiteActivityPrensent =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorSiteActivityPrensent);

    // SiteActivity is the only user of this chain.
    this.siteActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorSiteActivityPrensent);

    // SiteManagementPresenter depends on RetrofitHelper only and serves SiteManagementActivity
    // alone.
    this.siteManagementPresenterProvider =
        SiteManagementPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) RetrofitHelperProvider);

    this.baseActivityMembersInjectorSiteManagementPresenter =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) siteManagementPresenterProvider);

    this.rootActivityMembersInjectorSiteManagementPresenter =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorSiteManagementPresenter);

    this.siteManagementActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorSiteManagementPresenter);

    // SiteCommitActivityPresenter depends on RetrofitHelper only and serves SiteCommitActivity
    // alone.
    this.siteCommitActivityPresenterProvider =
        SiteCommitActivityPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) RetrofitHelperProvider);

    this.baseActivityMembersInjectorSiteCommitActivityPresenter =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) siteCommitActivityPresenterProvider);

    this.rootActivityMembersInjectorSiteCommitActivityPresenter =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorSiteCommitActivityPresenter);

    this.siteCommitActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorSiteCommitActivityPresenter);

    // SiteChangeActivityPresenter depends on RetrofitHelper only and serves SiteChangeActivity
    // alone.
    this.siteChangeActivityPresenterProvider =
        SiteChangeActivityPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) RetrofitHelperProvider);

    this.baseActivityMembersInjectorSiteChangeActivityPresenter =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) siteChangeActivityPresenterProvider);

    this.rootActivityMembersInjectorSiteChangeActivityPresenter =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorSiteChangeActivityPresenter);

    this.siteChangeActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorSiteChangeActivityPresenter);

    // SwimActivityPrensent depends on RetrofitHelper only and serves SwimActivity alone.
    this.swimActivityPrensentProvider =
        SwimActivityPrensent_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) RetrofitHelperProvider);

    this.baseActivityMembersInjectorSwimActivityPrensent =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) swimActivityPrensentProvider);

    this.rootActivityMembersInjectorSwimActivityPrensent =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorSwimActivityPrensent);

    this.swimActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorSwimActivityPrensent);

    // TrainActivity reuses the TrainActivityPrensent chain created in the first pass alongside
    // WebActivity.
    this.trainActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorTrainActivityPrensent);

    // RechargePresent depends on RetrofitHelper only and serves RechargeActivity alone.
    this.rechargePresentProvider =
        RechargePresent_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) RetrofitHelperProvider);

    this.baseActivityMembersInjectorRechargePresent =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) rechargePresentProvider);

    this.rootActivityMembersInjectorRechargePresent =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorRechargePresent);

    this.rechargeActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorRechargePresent);

    // InvoicePresent depends on RetrofitHelper only and serves InvoiceActivity alone.
    this.invoicePresentProvider =
        InvoicePresent_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) RetrofitHelperProvider);

    this.baseActivityMembersInjectorInvoicePresent =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) invoicePresentProvider);

    this.rootActivityMembersInjectorInvoicePresent =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorInvoicePresent);

    this.invoiceActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorInvoicePresent);

    // UnPayActivity and AllOrderActivity attach to chains from the first pass, shared with
    // OrderPayActivity and MainActivity.
    this.unPayActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorUnPayActivityPresenter);

    this.allOrderActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorAllOrderPresenter);

    // PaySuccessActivityPrensent depends on RetrofitHelper only, and its chain serves
    // PaySuccessActivity alone.
    this.paySuccessActivityPrensentProvider =
        PaySuccessActivityPrensent_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) RetrofitHelperProvider);

    this.baseActivityMembersInjectorPaySuccessActivityPrensent =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) paySuccessActivityPrensentProvider);

    this.rootActivityMembersInjectorPaySuccessActivityPrensent =
        (MembersInjector)
            MembersInjectors.delegatingTo(baseActivityMembersInjectorPaySuccessActivityPrensent);

    this.paySuccessActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(rootActivityMembersInjectorPaySuccessActivityPrensent);
  }

  /**
   * Returns the module's Activity through the scoped provider, so repeated calls give back the
   * same object.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each inject method hands its argument to one prebuilt members injector and does nothing else.
   * The injector decides which presenter the activity's BaseActivity members receive.
   */
  @Override
  public void inject(LoginPhoneActivity loginPhoneActivity) {
    loginPhoneActivityMembersInjector.injectMembers(loginPhoneActivity);
  }

  /**
   * Fills SearchActivity's BaseActivity members with a PositionActivityPresent.
   */
  @Override
  public void inject(SearchActivity searchActivity) {
    searchActivityMembersInjector.injectMembers(searchActivity);
  }

  /**
   * Same PositionActivityPresent chain as SearchActivity.
   */
  @Override
  public void inject(TrainSearchActivity trainSearchActivity) {
    trainSearchActivityMembersInjector.injectMembers(trainSearchActivity);
  }

  /**
   * SiteCommentActivity receives a BalancePresenter, built from BalanceRetrofitHelper and
   * RetrofitHelper.
   */
  @Override
  public void inject(SiteCommentActivity siteCommentActivity) {
    siteCommentActivityMembersInjector.injectMembers(siteCommentActivity);
  }

  /**
   * OrderPayActivity receives an UnPayActivityPresenter.
   */
  @Override
  public void inject(OrderPayActivity orderPayActivity) {
    orderPayActivityMembersInjector.injectMembers(orderPayActivity);
  }

  /**
   * RefundActivity receives an OrderDetailPresenter, built from DetailRetrofitHelper and
   * RetrofitHelper.
   */
  @Override
  public void inject(RefundActivity refundActivity) {
    refundActivityMembersInjector.injectMembers(refundActivity);
  }

  /**
   * MainActivity receives an AllOrderPresenter.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * WebActivity receives a TrainActivityPrensent.
   */
  @Override
  public void inject(WebActivity webActivity) {
    webActivityMembersInjector.injectMembers(webActivity);
  }

  /**
   * SetActivity receives a BindPresenter built on MeRetrofitHelper.
   */
  @Override
  public void inject(SetActivity setActivity) {
    setActivityMembersInjector.injectMembers(setActivity);
  }

  /**
   * SetPasswordActivity receives an OrderDetailPresenter.
   */
  @Override
  public void inject(SetPasswordActivity setPasswordActivity) {
    setPasswordActivityMembersInjector.injectMembers(setPasswordActivity);
  }

  /**
   * SetBindActivity receives an OrderDetailPresenter.
   */
  @Override
  public void inject(SetBindActivity setBindActivity) {
    setBindActivityMembersInjector.injectMembers(setBindActivity);
  }

  /**
   * RefundTrainActivity receives an OrderDetailPresenter.
   */
  @Override
  public void inject(RefundTrainActivity refundTrainActivity) {
    refundTrainActivityMembersInjector.injectMembers(refundTrainActivity);
  }

  /**
   * CauseActivity receives an OrderDetailPresenter.
   */
  @Override
  public void inject(CauseActivity causeActivity) {
    causeActivityMembersInjector.injectMembers(causeActivity);
  }

  /**
   * CityActivity receives a BindPresenter.
   */
  @Override
  public void inject(CityActivity cityActivity) {
    cityActivityMembersInjector.injectMembers(cityActivity);
  }

  /**
   * PublishHotActivity receives a BalancePresenter.
   */
  @Override
  public void inject(PublishHotActivity publishHotActivity) {
    publishHotActivityMembersInjector.injectMembers(publishHotActivity);
  }

  /**
   * MyBallDetailActivity receives a BalancePresenter.
   */
  @Override
  public void inject(MyBallDetailActivity myBallDetailActivity) {
    myBallDetailActivityMembersInjector.injectMembers(myBallDetailActivity);
  }

  /**
   * UserCommentActivity receives a CollectPresenter.
   */
  @Override
  public void inject(UserCommentActivity userCommentActivity) {
    userCommentActivityMembersInjector.injectMembers(userCommentActivity);
  }

  /**
   * ConditionActivity receives a BalancePresenter.
   */
  @Override
  public void inject(ConditionActivity conditionActivity) {
    conditionActivityMembersInjector.injectMembers(conditionActivity);
  }

  /**
   * CommentActivity receives a BalancePresenter.
   */
  @Override
  public void inject(CommentActivity commentActivity) {
    commentActivityMembersInjector.injectMembers(commentActivity);
  }

  /**
   * PayActivity receives an AccountPresenter, whose only input is AccountRetrofitHelper.
   */
  @Override
  public void inject(PayActivity payActivity) {
    payActivityMembersInjector.injectMembers(payActivity);
  }

  /**
   * BallOrderDetailActivity receives a BalancePresenter.
   */
  @Override
  public void inject(BallOrderDetailActivity ballOrderDetailActivity) {
    ballOrderDetailActivityMembersInjector.injectMembers(ballOrderDetailActivity);
  }

  /**
   * HistoryActivity receives a CollectPresenter.
   */
  @Override
  public void inject(HistoryActivity historyActivity) {
    historyActivityMembersInjector.injectMembers(historyActivity);
  }

  /**
   * SiteOrderDetailActivity receives a BalancePresenter.
   */
  @Override
  public void inject(SiteOrderDetailActivity siteOrderDetailActivity) {
    siteOrderDetailActivityMembersInjector.injectMembers(siteOrderDetailActivity);
  }

  /**
   * HotDetailActivity receives a HotDetailPresenter.
   */
  @Override
  public void inject(HotDetailActivity hotDetailActivity) {
    hotDetailActivityMembersInjector.injectMembers(hotDetailActivity);
  }

  /**
   * BallDetailActivity receives a BalancePresenter.
   */
  @Override
  public void inject(BallDetailActivity ballDetailActivity) {
    ballDetailActivityMembersInjector.injectMembers(ballDetailActivity);
  }

  /**
   * IdeaActivity receives a CollectPresenter.
   */
  @Override
  public void inject(IdeaActivity ideaActivity) {
    ideaActivityMembersInjector.injectMembers(ideaActivity);
  }

  /**
   * MyActivity receives a BalancePresenter.
   */
  @Override
  public void inject(MyActivity myActivity) {
    myActivityMembersInjector.injectMembers(myActivity);
  }

  /**
   * BalanceActivity receives a BalancePresenter.
   */
  @Override
  public void inject(BalanceActivity balanceActivity) {
    balanceActivityMembersInjector.injectMembers(balanceActivity);
  }

  /**
   * AccountActivity receives a BindPresenter, not an AccountPresenter.
   */
  @Override
  public void inject(AccountActivity accountActivity) {
    accountActivityMembersInjector.injectMembers(accountActivity);
  }

  /**
   * CollectDetailActivity receives a CollectPresenter.
   */
  @Override
  public void inject(CollectDetailActivity collectDetailActivity) {
    collectDetailActivityMembersInjector.injectMembers(collectDetailActivity);
  }

  /**
   * TrainOrderDetailActivity receives an OrderDetailPresenter.
   */
  @Override
  public void inject(TrainOrderDetailActivity trainOrderDetailActivity) {
    trainOrderDetailActivityMembersInjector.injectMembers(trainOrderDetailActivity);
  }

  /**
   * ForgetPayActivity receives a BalancePresenter.
   */
  @Override
  public void inject(ForgetPayActivity forgetPayActivity) {
    forgetPayActivityMembersInjector.injectMembers(forgetPayActivity);
  }

  /**
   * AmendActivity receives a BalancePresenter.
   */
  @Override
  public void inject(AmendActivity amendActivity) {
    amendActivityMembersInjector.injectMembers(amendActivity);
  }

  /**
   * CollectActivity receives a CollectPresenter.
   */
  @Override
  public void inject(CollectActivity collectActivity) {
    collectActivityMembersInjector.injectMembers(collectActivity);
  }

  /**
   * PactBallActivity receives a PactBallPresenter.
   */
  @Override
  public void inject(PactBallActivity pactBallActivity) {
    pactBallActivityMembersInjector.injectMembers(pactBallActivity);
  }

  /**
   * Worked trace: inject(loginActivity) goes to loginActivityMembersInjector, which delegates to
   * the LoginPresenter root injector and then the BaseActivity injector. That injector asks
   * loginPresenterProvider for a presenter. The factory calls LoginRetrofitProvider.get, which
   * calls appComponent.LoginRetrofit() and throws if the result is null.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * BindActivity receives a LoginPresenter through the login chain.
   */
  @Override
  public void inject(BindActivity bindActivity) {
    bindActivityMembersInjector.injectMembers(bindActivity);
  }

  /**
   * RegisterActivity receives a LoginPresenter.
   */
  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  /**
   * ForgetActivity receives a LoginPresenter.
   */
  @Override
  public void inject(ForgetActivity forgetActivity) {
    forgetActivityMembersInjector.injectMembers(forgetActivity);
  }

  /**
   * PositionActivity receives a PositionActivityPresent.
   */
  @Override
  public void inject(PositionActivity positionActivity) {
    positionActivityMembersInjector.injectMembers(positionActivity);
  }

  /**
   * SiteActivity receives a SiteActivityPrensent.
   */
  @Override
  public void inject(SiteActivity siteActivity) {
    siteActivityMembersInjector.injectMembers(siteActivity);
  }

  /**
   * SiteManagementActivity receives a SiteManagementPresenter.
   */
  @Override
  public void inject(SiteManagementActivity siteManagementActivity) {
    siteManagementActivityMembersInjector.injectMembers(siteManagementActivity);
  }

  /**
   * SiteCommitActivity receives a SiteCommitActivityPresenter.
   */
  @Override
  public void inject(SiteCommitActivity siteCommitActivity) {
    siteCommitActivityMembersInjector.injectMembers(siteCommitActivity);
  }

  /**
   * SiteChangeActivity receives a SiteChangeActivityPresenter.
   */
  @Override
  public void inject(SiteChangeActivity siteChangeActivity) {
    siteChangeActivityMembersInjector.injectMembers(siteChangeActivity);
  }

  /**
   * SwimActivity receives a SwimActivityPrensent.
   */
  @Override
  public void inject(SwimActivity swimActivity) {
    swimActivityMembersInjector.injectMembers(swimActivity);
  }

  /**
   * TrainActivity receives a TrainActivityPrensent, the same chain as WebActivity.
   */
  @Override
  public void inject(TrainActivity trainActivity) {
    trainActivityMembersInjector.injectMembers(trainActivity);
  }

  /**
   * RechargeActivity receives a RechargePresent.
   */
  @Override
  public void inject(RechargeActivity rechargeActivity) {
    rechargeActivityMembersInjector.injectMembers(rechargeActivity);
  }

  /**
   * InvoiceActivity receives an InvoicePresent.
   */
  @Override
  public void inject(InvoiceActivity invoiceActivity) {
    invoiceActivityMembersInjector.injectMembers(invoiceActivity);
  }

  /**
   * UnPayActivity receives an UnPayActivityPresenter.
   */
  @Override
  public void inject(UnPayActivity unPayActivity) {
    unPayActivityMembersInjector.injectMembers(unPayActivity);
  }

  /**
   * AllOrderActivity receives an AllOrderPresenter.
   */
  @Override
  public void inject(AllOrderActivity allOrderActivity) {
    allOrderActivityMembersInjector.injectMembers(allOrderActivity);
  }

  /**
   * PaySuccessActivity receives a PaySuccessActivityPrensent.
   */
  @Override
  public void inject(PaySuccessActivity paySuccessActivity) {
    paySuccessActivityMembersInjector.injectMembers(paySuccessActivity);
  }

  /**
   * Collects the two required inputs. The setters reject null right away, and build rejects an
   * input that was never set. Both can be given in either order before build.
   */
  public static final class Builder {
    /**
     * Source of the Activity returned by getActivity, through
     * ActivityModule_ProvideActivityFactory.
     */
    private ActivityModule activityModule;

    /**
     * Source of every network helper. Each Factory adapter in initialize keeps its own reference
     * to it.
     */
    private AppComponent appComponent;

    /**
     * Private, so instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Fails with IllegalStateException, naming the missing input, if either setter was skipped.
     * Otherwise it constructs a fully wired component.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once, so build only ever sees a non-null
     * module or none at all. A second call replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Same rule as activityModule: a null is rejected immediately, and a later call overrides an
     * earlier one as long as build has not run yet.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
