/*
 * Builds and holds the object graph that supplies presenters to the app's fragments, using
 * Dagger's Provider, Factory and MembersInjector types. A Builder must receive both a
 * FragmentModule and an AppComponent before build() succeeds. The constructor then runs
 * initialize() once, which wires providers in dependency order: module-backed fragment and
 * activity providers, three Factory wrappers that pull network helpers out of the AppComponent,
 * one provider per presenter, and one members injector per fragment type. After that, each inject
 * method hands its fragment to the matching injector, and getActivity() reads a cached Activity
 * provider.
 */
package haha.client.di.component;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import haha.client.base.BaseFragment;
import haha.client.base.BaseFragment_MembersInjector;
import haha.client.base.BaseLazLoadFragment;
import haha.client.base.RootFragment;
import haha.client.di.module.FragmentModule;
import haha.client.di.module.FragmentModule_GetFragmentFactory;
import haha.client.di.module.FragmentModule_ProvideActivityFactory;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.http.RongRetrofit;
import haha.client.ui.home.HomeFragment;
import haha.client.ui.home.HomeFragmentPresent;
import haha.client.ui.home.HomeFragmentPresent_Factory;
import haha.client.ui.home.TrainPresenter;
import haha.client.ui.home.TrainPresenter_Factory;
import haha.client.ui.me.CouLoseFragment;
import haha.client.ui.me.CouLoseFragment_MembersInjector;
import haha.client.ui.me.CouUseFragment;
import haha.client.ui.me.CouUseFragment_MembersInjector;
import haha.client.ui.me.CouponLosPresenter;
import haha.client.ui.me.CouponLosPresenter_Factory;
import haha.client.ui.me.CouponPresenter;
import haha.client.ui.me.CouponPresenter_Factory;
import haha.client.ui.me.MeFragment;
import haha.client.ui.me.MeFragment_MembersInjector;
import haha.client.ui.me.fragment.AllHotFragment;
import haha.client.ui.me.fragment.AllHotFragment_MembersInjector;
import haha.client.ui.me.fragment.BallFragment;
import haha.client.ui.me.fragment.BallFragment_MembersInjector;
import haha.client.ui.me.fragment.BillFragment;
import haha.client.ui.me.fragment.BillFragment_MembersInjector;
import haha.client.ui.me.fragment.BillTrainFragment;
import haha.client.ui.me.fragment.BillTrainFragment_MembersInjector;
import haha.client.ui.me.fragment.HotFragment;
import haha.client.ui.me.fragment.HotFragment_MembersInjector;
import haha.client.ui.me.fragment.PactFragment;
import haha.client.ui.me.fragment.PactFragment_MembersInjector;
import haha.client.ui.me.fragment.SiteFragment;
import haha.client.ui.me.fragment.SiteFragment_MembersInjector;
import haha.client.ui.me.fragment.TrainFragment;
import haha.client.ui.me.fragment.TrainFragment_MembersInjector;
import haha.client.ui.me.fragment.UnCommentOrderFragment;
import haha.client.ui.me.fragment.UnCommentOrderFragment_MembersInjector;
import haha.client.ui.me.fragment.UnCommentPactOrderFragment;
import haha.client.ui.me.fragment.UnCommentPactOrderFragment_MembersInjector;
import haha.client.ui.me.fragment.UnCommentTrainOrderFragment;
import haha.client.ui.me.fragment.UnCommentTrainOrderFragment_MembersInjector;
import haha.client.ui.me.fragment.UnPayOrderFragment;
import haha.client.ui.me.fragment.UnPayOrderFragment_MembersInjector;
import haha.client.ui.me.fragment.UnPayPactOrderFragment;
import haha.client.ui.me.fragment.UnPayPactOrderFragment_MembersInjector;
import haha.client.ui.me.fragment.UnPayTrainOrderFragment;
import haha.client.ui.me.fragment.UnPayTrainOrderFragment_MembersInjector;
import haha.client.ui.me.fragment.UnStartOrderFragment;
import haha.client.ui.me.fragment.UnStartOrderFragment_MembersInjector;
import haha.client.ui.me.fragment.UnStartPactOrderFragment;
import haha.client.ui.me.fragment.UnStartPactOrderFragment_MembersInjector;
import haha.client.ui.me.fragment.UnStartTrainOrderFragment;
import haha.client.ui.me.fragment.UnStartTrainOrderFragment_MembersInjector;
import haha.client.ui.me.presenter.AllHotPresenter;
import haha.client.ui.me.presenter.AllHotPresenter_Factory;
import haha.client.ui.me.presenter.BallPresenter;
import haha.client.ui.me.presenter.BallPresenter_Factory;
import haha.client.ui.me.presenter.BillOrderPresenter;
import haha.client.ui.me.presenter.BillOrderPresenter_Factory;
import haha.client.ui.me.presenter.BillTrainOrderPresenter;
import haha.client.ui.me.presenter.BillTrainOrderPresenter_Factory;
import haha.client.ui.me.presenter.HotPresenter;
import haha.client.ui.me.presenter.HotPresenter_Factory;
import haha.client.ui.me.presenter.MePresenter;
import haha.client.ui.me.presenter.MePresenter_Factory;
import haha.client.ui.me.presenter.PactPresenter;
import haha.client.ui.me.presenter.PactPresenter_Factory;
import haha.client.ui.me.presenter.SitePresenter;
import haha.client.ui.me.presenter.SitePresenter_Factory;
import haha.client.ui.me.presenter.UnCommentPactPresenter;
import haha.client.ui.me.presenter.UnCommentPactPresenter_Factory;
import haha.client.ui.me.presenter.UnCommentPresenter;
import haha.client.ui.me.presenter.UnCommentPresenter_Factory;
import haha.client.ui.me.presenter.UnCommentTrainPresenter;
import haha.client.ui.me.presenter.UnCommentTrainPresenter_Factory;
import haha.client.ui.me.presenter.UnPayPactPresenter;
import haha.client.ui.me.presenter.UnPayPactPresenter_Factory;
import haha.client.ui.me.presenter.UnPayPresenter;
import haha.client.ui.me.presenter.UnPayPresenter_Factory;
import haha.client.ui.me.presenter.UnPayTrainPresenter;
import haha.client.ui.me.presenter.UnPayTrainPresenter_Factory;
import haha.client.ui.me.presenter.UnStartPactPresenter;
import haha.client.ui.me.presenter.UnStartPactPresenter_Factory;
import haha.client.ui.me.presenter.UnStartPresenter;
import haha.client.ui.me.presenter.UnStartPresenter_Factory;
import haha.client.ui.me.presenter.UnStartTrainPresenter;
import haha.client.ui.me.presenter.UnStartTrainPresenter_Factory;
import haha.client.ui.site.SiteManagementFragment;
import haha.client.ui.site.SiteManagementFragmentPresent;
import haha.client.ui.site.SiteManagementFragmentPresent_Factory;
import haha.client.ui.train.HomeTrainFragment;
import haha.client.ui.train.HomeTrainFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Implements FragmentComponent by storing a provider or members injector per binding in mutable
 * fields. All of them are assigned inside initialize() during construction and are only read
 * afterwards, so an instance is fully wired before any caller can reach it.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Backed directly by the FragmentModule factory with no caching wrapper. The activity provider
   * and every presenter factory that takes a MeRetrofitHelper receive this provider as their
   * Fragment source.
   */
  private Provider<Fragment> getFragmentProvider;

  /**
   * Wrapped in ScopedProvider, so the first get() result is kept and returned for the life of this
   * component instance.
   */
  private Provider<Activity> provideActivityProvider;

  private MembersInjector<CouUseFragment> couUseFragmentMembersInjector;

  private MembersInjector<HomeTrainFragment> homeTrainFragmentMembersInjector;

  private MembersInjector<HotFragment> hotFragmentMembersInjector;

  private MembersInjector<AllHotFragment> allHotFragmentMembersInjector;

  private MembersInjector<BillTrainFragment> billTrainFragmentMembersInjector;

  private MembersInjector<BillFragment> billFragmentMembersInjector;

  private MembersInjector<BallFragment> ballFragmentMembersInjector;

  private MembersInjector<MeFragment> meFragmentMembersInjector;

  private MembersInjector<UnCommentTrainOrderFragment> unCommentTrainOrderFragmentMembersInjector;

  private MembersInjector<UnPayTrainOrderFragment> unPayTrainOrderFragmentMembersInjector;

  private MembersInjector<UnStartTrainOrderFragment> unStartTrainOrderFragmentMembersInjector;

  private MembersInjector<UnCommentPactOrderFragment> unCommentPactOrderFragmentMembersInjector;

  private MembersInjector<TrainFragment> trainFragmentMembersInjector;

  private MembersInjector<UnStartPactOrderFragment> unStartPactOrderFragmentMembersInjector;

  private MembersInjector<UnPayPactOrderFragment> unPayPactOrderFragmentMembersInjector;

  private MembersInjector<UnCommentOrderFragment> unCommentOrderFragmentMembersInjector;

  private MembersInjector<PactFragment> pactFragmentMembersInjector;

  private MembersInjector<UnPayOrderFragment> unPayOrderFragmentMembersInjector;

  private MembersInjector<UnStartOrderFragment> unStartOrderFragmentMembersInjector;

  private MembersInjector<CouLoseFragment> couLoseFragmentMembersInjector;

  private MembersInjector<SiteFragment> siteFragmentMembersInjector;

  /**
   * Feeds the presenter factories in the me package and the home TrainPresenter factory. Each
   * get() asks the AppComponent again, because this Factory does not cache.
   */
  private Provider<MeRetrofitHelper> MeRetrofitHelperProvider;

  /**
   * Used only by the HomeFragmentPresent and SiteManagementFragmentPresent factories.
   */
  private Provider<RetrofitHelper> RetrofitHelperProvider;

  /**
   * Used only by the HomeFragmentPresent factory, alongside the RetrofitHelper provider.
   */
  private Provider<RongRetrofit> RongRetrofitProvider;

  private Provider<HomeFragmentPresent> homeFragmentPresentProvider;

  /**
   * The only injector that does real work for HomeFragment. The root and HomeFragment injectors
   * below just forward to it.
   */
  private MembersInjector<BaseFragment<HomeFragmentPresent>> baseFragmentMembersInjector;

  private MembersInjector<RootFragment<HomeFragmentPresent>> rootFragmentMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private Provider<SiteManagementFragmentPresent> siteManagementFragmentPresentProvider;

  private MembersInjector<BaseFragment<SiteManagementFragmentPresent>>
  baseSiteManagementFragmentMembersInjector;

  private MembersInjector<RootFragment<SiteManagementFragmentPresent>>
  rootSiteManagementFragmentMembersInjector;

  /**
   * Last link but one in the forwarding chain that ends at the BaseFragment injector built with
   * the SiteManagementFragmentPresent provider.
   */
  private MembersInjector<BaseLazLoadFragment<SiteManagementFragmentPresent>>
  baseLazLoadFragmentMembersInjector;

  private MembersInjector<SiteManagementFragment> siteManagementFragmentMembersInjector;

  private Provider<CouponPresenter> couponPresenterProvider;

  private Provider<TrainPresenter> trainPresenterProvider;

  private Provider<HotPresenter> hotPresenterProvider;

  private Provider<AllHotPresenter> allHotPresenterProvider;

  private Provider<BillTrainOrderPresenter> billTrainOrderPresenterProvider;

  private Provider<BillOrderPresenter> billOrderPresenterProvider;

  private Provider<BallPresenter> ballPresenterProvider;

  private Provider<MePresenter> mePresenterProvider;

  private Provider<UnCommentTrainPresenter> unCommentTrainPresenterProvider;

  private Provider<UnPayTrainPresenter> unPayTrainPresenterProvider;

  private Provider<UnStartTrainPresenter> unStartTrainPresenterProvider;

  private Provider<UnCommentPactPresenter> unCommentPactPresenterProvider;

  /**
   * Fully qualified because a TrainPresenter type from the home package is imported under the
   * short name. This one serves TrainFragment, while trainPresenterProvider serves
   * HomeTrainFragment.
   */
  private Provider<haha.client.ui.me.presenter.TrainPresenter> meTrainPresenterProvider;

  private Provider<UnStartPactPresenter> unStartPactPresenterProvider;

  private Provider<UnPayPactPresenter> unPayPactPresenterProvider;

  private Provider<UnCommentPresenter> unCommentPresenterProvider;

  private Provider<PactPresenter> pactPresenterProvider;

  private Provider<UnPayPresenter> unPayPresenterProvider;

  private Provider<UnStartPresenter> unStartPresenterProvider;

  private Provider<CouponLosPresenter> couponLosPresenterProvider;

  private Provider<SitePresenter> sitePresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both
   * dependencies. The assert runs only when assertions are enabled on the runtime.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts a fresh Builder. Each builder, once filled, yields its own component with its own
   * cached Activity.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each create(...) or delegatingTo(...) call receives the current
   * value of an earlier field, not a reference to the field itself. Moving a line above the one
   * that fills its dependency would hand a null provider or injector down, and the failure would
   * only surface on a later get() or injectMembers() call.
   */
  private void initialize(final Builder builder) {

    // Assigned first because the activity provider and every MeRetrofitHelper-based presenter
    // factory below take this provider as an argument.
    this.getFragmentProvider = FragmentModule_GetFragmentFactory.create(builder.fragmentModule);

    // ScopedProvider wraps the module factory so the Activity derived from the fragment is
    // produced once per component. Later getActivity() calls return that same instance.
    this.provideActivityProvider =
        ScopedProvider.create(
            FragmentModule_ProvideActivityFactory.create(
                builder.fragmentModule, getFragmentProvider));

    // Anonymous Factory that captures the AppComponent reference when initialize() runs. Each
    // get() goes back to the AppComponent, so nothing is fetched until a presenter is actually
    // built. It must be assigned before couponPresenterProvider and every presenter factory that
    // follows.
    this.MeRetrofitHelperProvider =
        new Factory<MeRetrofitHelper>() {
          // Copied from the builder when this Factory is constructed. Later changes to the builder
          // do not reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public MeRetrofitHelper get() {
            // A null answer from the AppComponent is turned into an immediate NullPointerException
            // here. Without this check, a presenter would be constructed with a missing helper and
            // fail later.
            MeRetrofitHelper provided = appComponent.MeRetrofitHelper();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Each presenter factory gets a no-op members injector, so nothing is injected into the
    // presenter's fields after construction. The helper and fragment providers are the factory's
    // other inputs. Because no ScopedProvider wraps these factories, nothing in this class caches
    // the presenters they return.
    this.couponPresenterProvider =
        CouponPresenter_Factory.create(
            MembersInjectors.<CouponPresenter>noOp(),
            MeRetrofitHelperProvider,
            getFragmentProvider);

    // Pairs a no-op injector with the coupon presenter provider. Every fragment injector built the
    // same way below follows this shape, each with its own presenter provider.
    this.couUseFragmentMembersInjector =
        CouUseFragment_MembersInjector.create(
            MembersInjectors.noOp(), couponPresenterProvider);

    // This is the home-package TrainPresenter. It is fed by the same MeRetrofitHelper and Fragment
    // providers as the me-package presenters.
    this.trainPresenterProvider =
        TrainPresenter_Factory.create(
            MembersInjectors.<TrainPresenter>noOp(), MeRetrofitHelperProvider, getFragmentProvider);

    this.homeTrainFragmentMembersInjector =
        HomeTrainFragment_MembersInjector.create(
            MembersInjectors.noOp(), trainPresenterProvider);

    this.hotPresenterProvider =
        HotPresenter_Factory.create(
            MembersInjectors.<HotPresenter>noOp(), MeRetrofitHelperProvider, getFragmentProvider);

    this.hotFragmentMembersInjector =
        HotFragment_MembersInjector.create(MembersInjectors.noOp(), hotPresenterProvider);

    this.allHotPresenterProvider =
        AllHotPresenter_Factory.create(
            MembersInjectors.<AllHotPresenter>noOp(),
            MeRetrofitHelperProvider,
            getFragmentProvider);

    this.allHotFragmentMembersInjector =
        AllHotFragment_MembersInjector.create(
            MembersInjectors.noOp(), allHotPresenterProvider);

    this.billTrainOrderPresenterProvider =
        BillTrainOrderPresenter_Factory.create(
            MembersInjectors.<BillTrainOrderPresenter>noOp(),
            MeRetrofitHelperProvider,
            getFragmentProvider);

    this.billTrainFragmentMembersInjector =
        BillTrainFragment_MembersInjector.create(
            MembersInjectors.noOp(), billTrainOrderPresenterProvider);

    this.billOrderPresenterProvider =
        BillOrderPresenter_Factory.create(
            MembersInjectors.<BillOrderPresenter>noOp(),
            MeRetrofitHelperProvider,
            getFragmentProvider);

    this.billFragmentMembersInjector =
        BillFragment_MembersInjector.create(
            MembersInjectors.noOp(), billOrderPresenterProvider);

    this.ballPresenterProvider =
        BallPresenter_Factory.create(
            MembersInjectors.<BallPresenter>noOp(), MeRetrofitHelperProvider, getFragmentProvider);

    this.ballFragmentMembersInjector =
        BallFragment_MembersInjector.create(MembersInjectors.noOp(), ballPresenterProvider);

    this.mePresenterProvider =
        MePresenter_Factory.create(
            MembersInjectors.<MePresenter>noOp(), MeRetrofitHelperProvider, getFragmentProvider);

    this.meFragmentMembersInjector =
        MeFragment_MembersInjector.create(MembersInjectors.noOp(), mePresenterProvider);

    this.unCommentTrainPresenterProvider =
        UnCommentTrainPresenter_Factory.create(
            MembersInjectors.<UnCommentTrainPresenter>noOp(),
            MeRetrofitHelperProvider,
            getFragmentProvider);

    this.unCommentTrainOrderFragmentMembersInjector =
        UnCommentTrainOrderFragment_MembersInjector.create(
            MembersInjectors.noOp(), unCommentTrainPresenterProvider);

    this.unPayTrainPresenterProvider =
        UnPayTrainPresenter_Factory.create(
            MembersInjectors.<UnPayTrainPresenter>noOp(),
            MeRetrofitHelperProvider,
            getFragmentProvider);

    this.unPayTrainOrderFragmentMembersInjector =
        UnPayTrainOrderFragment_MembersInjector.create(
            MembersInjectors.noOp(), unPayTrainPresenterProvider);

    this.unStartTrainPresenterProvider =
        UnStartTrainPresenter_Factory.create(
            MembersInjectors.<UnStartTrainPresenter>noOp(),
            MeRetrofitHelperProvider,
            getFragmentProvider);

    this.unStartTrainOrderFragmentMembersInjector =
        UnStartTrainOrderFragment_MembersInjector.create(
            MembersInjectors.noOp(), unStartTrainPresenterProvider);

    this.unCommentPactPresenterProvider =
        UnCommentPactPresenter_Factory.create(
            MembersInjectors.<UnCommentPactPresenter>noOp(),
            MeRetrofitHelperProvider,
            getFragmentProvider);

    this.unCommentPactOrderFragmentMembersInjector =
        UnCommentPactOrderFragment_MembersInjector.create(
            MembersInjectors.noOp(), unCommentPactPresenterProvider);

    // Same construction pattern as the home TrainPresenter, but uses the me-presenter class and
    // factory, which are a distinct binding.
    this.meTrainPresenterProvider =
        haha.client.ui.me.presenter.TrainPresenter_Factory.create(
            MembersInjectors.<haha.client.ui.me.presenter.TrainPresenter>noOp(),
            MeRetrofitHelperProvider,
            getFragmentProvider);

    this.trainFragmentMembersInjector =
        TrainFragment_MembersInjector.create(
            MembersInjectors.noOp(), meTrainPresenterProvider);

    this.unStartPactPresenterProvider =
        UnStartPactPresenter_Factory.create(
            MembersInjectors.<UnStartPactPresenter>noOp(),
            MeRetrofitHelperProvider,
            getFragmentProvider);

    this.unStartPactOrderFragmentMembersInjector =
        UnStartPactOrderFragment_MembersInjector.create(
            MembersInjectors.noOp(), unStartPactPresenterProvider);

    this.unPayPactPresenterProvider =
        UnPayPactPresenter_Factory.create(
            MembersInjectors.<UnPayPactPresenter>noOp(),
            MeRetrofitHelperProvider,
            getFragmentProvider);

    this.unPayPactOrderFragmentMembersInjector =
        UnPayPactOrderFragment_MembersInjector.create(
            MembersInjectors.noOp(), unPayPactPresenterProvider);

    this.unCommentPresenterProvider =
        UnCommentPresenter_Factory.create(
            MembersInjectors.<UnCommentPresenter>noOp(),
            MeRetrofitHelperProvider,
            getFragmentProvider);

    this.unCommentOrderFragmentMembersInjector =
        UnCommentOrderFragment_MembersInjector.create(
            MembersInjectors.noOp(), unCommentPresenterProvider);

    this.pactPresenterProvider =
        PactPresenter_Factory.create(
            MembersInjectors.<PactPresenter>noOp(), MeRetrofitHelperProvider, getFragmentProvider);

    this.pactFragmentMembersInjector =
        PactFragment_MembersInjector.create(MembersInjectors.noOp(), pactPresenterProvider);

    this.unPayPresenterProvider =
        UnPayPresenter_Factory.create(
            MembersInjectors.<UnPayPresenter>noOp(), MeRetrofitHelperProvider, getFragmentProvider);

    this.unPayOrderFragmentMembersInjector =
        UnPayOrderFragment_MembersInjector.create(
            MembersInjectors.noOp(), unPayPresenterProvider);

    this.unStartPresenterProvider =
        UnStartPresenter_Factory.create(
            MembersInjectors.<UnStartPresenter>noOp(), MeRetrofitHelperProvider, getFragmentProvider);

    this.unStartOrderFragmentMembersInjector =
        UnStartOrderFragment_MembersInjector.create(
            MembersInjectors.noOp(), unStartPresenterProvider);

    this.couponLosPresenterProvider =
        CouponLosPresenter_Factory.create(
            MembersInjectors.<CouponLosPresenter>noOp(),
            MeRetrofitHelperProvider,
            getFragmentProvider);

    this.couLoseFragmentMembersInjector =
        CouLoseFragment_MembersInjector.create(
            MembersInjectors.noOp(), couponLosPresenterProvider);

    this.sitePresenterProvider =
        SitePresenter_Factory.create(
            MembersInjectors.<SitePresenter>noOp(), MeRetrofitHelperProvider, getFragmentProvider);

    this.siteFragmentMembersInjector =
        SiteFragment_MembersInjector.create(MembersInjectors.noOp(), sitePresenterProvider);

    // Same lazy, null-checking wrapper as the MeRetrofitHelper Factory, reading the RetrofitHelper
    // from the AppComponent. It must exist before the HomeFragmentPresent and
    // SiteManagementFragmentPresent factories are created.
    this.RetrofitHelperProvider =
        new Factory<RetrofitHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RetrofitHelper get() {
            // Each get() calls the AppComponent method again. Whether it returns the same object
            // each time is decided there, not here.
            RetrofitHelper provided = appComponent.RetrofitHelper();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Third AppComponent-backed wrapper. Its only consumer is the HomeFragmentPresent factory
    // created next.
    this.RongRetrofitProvider =
        new Factory<RongRetrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RongRetrofit get() {
            // A null from the AppComponent is rejected with the same NullPointerException message
            // as the other two wrappers.
            RongRetrofit provided = appComponent.RongRetrofit();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Unlike the me-package presenters, this factory receives no Fragment provider. Its inputs are
    // the RetrofitHelper and RongRetrofit providers.
    this.homeFragmentPresentProvider =
        HomeFragmentPresent_Factory.create(
            MembersInjectors.<HomeFragmentPresent>noOp(),
            RetrofitHelperProvider,
            RongRetrofitProvider);

    // Uses the generic BaseFragment injector with HomeFragmentPresent as the presenter type. It is
    // a separate instance from the one built later for SiteManagementFragmentPresent.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), homeFragmentPresentProvider);

    // delegatingTo wraps an existing injector instead of building a new one, so RootFragment adds
    // no injection of its own. It must come after baseFragmentMembersInjector is set, or it would
    // forward to null.
    this.rootFragmentMembersInjector =
        MembersInjectors.<RootFragment<HomeFragmentPresent>>delegatingTo(
            baseFragmentMembersInjector);

    // Completes the chain HomeFragment to RootFragment to BaseFragment. Injecting a HomeFragment
    // therefore performs only the BaseFragment-level injection, backed by the HomeFragmentPresent
    // provider.
    this.homeFragmentMembersInjector =
        MembersInjectors.<HomeFragment>delegatingTo(rootFragmentMembersInjector);

    // Receives only the RetrofitHelper provider, with a no-op members injector.
    this.siteManagementFragmentPresentProvider =
        SiteManagementFragmentPresent_Factory.create(
            MembersInjectors.<SiteManagementFragmentPresent>noOp(), RetrofitHelperProvider);

    // Second BaseFragment injector, this time backed by the site-management presenter provider.
    this.baseSiteManagementFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            siteManagementFragmentPresentProvider);

    // Forwards unchanged to the site-management BaseFragment injector and must follow it in order.
    this.rootSiteManagementFragmentMembersInjector =
        MembersInjectors.<RootFragment<SiteManagementFragmentPresent>>delegatingTo(
            baseSiteManagementFragmentMembersInjector);

    // Adds the BaseLazLoadFragment level, which also forwards without extra injection.
    this.baseLazLoadFragmentMembersInjector =
        MembersInjectors.<BaseLazLoadFragment<SiteManagementFragmentPresent>>delegatingTo(
            rootSiteManagementFragmentMembersInjector);

    // Final link, so injecting a SiteManagementFragment runs SiteManagementFragment to
    // BaseLazLoadFragment to RootFragment to BaseFragment, and only the last step does any work.
    this.siteManagementFragmentMembersInjector =
        MembersInjectors.<SiteManagementFragment>delegatingTo(
            baseLazLoadFragmentMembersInjector);
  }

  /**
   * The first call triggers the module factory through the ScopedProvider. Every later call on the
   * same component returns that first Activity.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each inject method passes its fragment to the injector wired for that exact class. A fragment
   * must be passed to the overload matching its declared type to get the matching presenter
   * provider.
   */
  @Override
  public void inject(CouUseFragment couUseFragment) {
    couUseFragmentMembersInjector.injectMembers(couUseFragment);
  }

  /**
   * Uses the injector backed by the home-package TrainPresenter provider.
   */
  @Override
  public void inject(HomeTrainFragment homeTrainFragment) {
    homeTrainFragmentMembersInjector.injectMembers(homeTrainFragment);
  }

  @Override
  public void inject(HotFragment hotFragment) {
    hotFragmentMembersInjector.injectMembers(hotFragment);
  }

  @Override
  public void inject(AllHotFragment allHotFragment) {
    allHotFragmentMembersInjector.injectMembers(allHotFragment);
  }

  @Override
  public void inject(BillTrainFragment billTrainFragment) {
    billTrainFragmentMembersInjector.injectMembers(billTrainFragment);
  }

  @Override
  public void inject(BillFragment billFragment) {
    billFragmentMembersInjector.injectMembers(billFragment);
  }

  @Override
  public void inject(BallFragment ballFragment) {
    ballFragmentMembersInjector.injectMembers(ballFragment);
  }

  @Override
  public void inject(MeFragment meFragment) {
    meFragmentMembersInjector.injectMembers(meFragment);
  }

  @Override
  public void inject(UnCommentTrainOrderFragment unCommentTrainOrderFragment) {
    unCommentTrainOrderFragmentMembersInjector.injectMembers(unCommentTrainOrderFragment);
  }

  @Override
  public void inject(UnPayTrainOrderFragment unPayTrainOrderFragment) {
    unPayTrainOrderFragmentMembersInjector.injectMembers(unPayTrainOrderFragment);
  }

  @Override
  public void inject(UnStartTrainOrderFragment unStartTrainOrderFragment) {
    unStartTrainOrderFragmentMembersInjector.injectMembers(unStartTrainOrderFragment);
  }

  @Override
  public void inject(UnCommentPactOrderFragment unCommentPactOrderFragment) {
    unCommentPactOrderFragmentMembersInjector.injectMembers(unCommentPactOrderFragment);
  }

  /**
   * Uses the injector backed by the me-package TrainPresenter provider, not the home one used for
   * HomeTrainFragment.
   */
  @Override
  public void inject(TrainFragment trainFragment) {
    trainFragmentMembersInjector.injectMembers(trainFragment);
  }

  @Override
  public void inject(UnStartPactOrderFragment unStartPactOrderFragment) {
    unStartPactOrderFragmentMembersInjector.injectMembers(unStartPactOrderFragment);
  }

  @Override
  public void inject(UnPayPactOrderFragment unPayPactOrderFragment) {
    unPayPactOrderFragmentMembersInjector.injectMembers(unPayPactOrderFragment);
  }

  @Override
  public void inject(UnCommentOrderFragment unCommentOrderFragment) {
    unCommentOrderFragmentMembersInjector.injectMembers(unCommentOrderFragment);
  }

  @Override
  public void inject(PactFragment pactFragment) {
    pactFragmentMembersInjector.injectMembers(pactFragment);
  }

  @Override
  public void inject(UnPayOrderFragment unPayOrderFragment) {
    unPayOrderFragmentMembersInjector.injectMembers(unPayOrderFragment);
  }

  @Override
  public void inject(UnStartOrderFragment unStartOrderFragment) {
    unStartOrderFragmentMembersInjector.injectMembers(unStartOrderFragment);
  }

  @Override
  public void inject(CouLoseFragment couLoseFragment) {
    couLoseFragmentMembersInjector.injectMembers(couLoseFragment);
  }

  @Override
  public void inject(SiteFragment siteFragment) {
    // Uses the SitePresenter-backed injector. It is unrelated to the SiteManagementFragment chain
    // below.
    siteFragmentMembersInjector.injectMembers(siteFragment);
  }

  /**
   * Goes through two forwarding injectors before reaching the BaseFragment injector that holds the
   * HomeFragmentPresent provider.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(SiteManagementFragment siteManagementFragment) {
    // Goes through three forwarding injectors before reaching the BaseFragment injector that holds
    // the SiteManagementFragmentPresent provider.
    siteManagementFragmentMembersInjector.injectMembers(siteManagementFragment);
  }

  /**
   * Collects the two required inputs. The setters reject null at once, and build() rejects any
   * input that was never set, so a component is never created with a missing module or
   * AppComponent.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    /**
     * Private, so builders are obtained only through DaggerFragmentComponent.builder().
     */
    private Builder() {}

    /**
     * Checks fragmentModule before appComponent, so when both are missing the exception names
     * fragmentModule. The builder is not cleared afterwards, so calling build() again creates
     * another independent component from the same inputs.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Passing null throws NullPointerException immediately rather than at build(). Calling the
     * method again replaces the earlier module, so the last value set wins.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * Same rules as the module setter: null is rejected on the spot, and a repeated call
     * overwrites the earlier AppComponent. The three network-helper Factories read whatever value
     * is held when build() runs initialize().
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
