/*
 * Supplies OrderDetailPresenter objects for injection. get() asks one provider for a
 * DetailRetrofitHelper and the other for a RetrofitHelper and passes them to the constructor in
 * that order. It then applies the members injector before returning. A new presenter is built on
 * every get(), and create() only wraps the three arguments.
 */
package haha.client.ui.me.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.DetailRetrofitHelper;
import haha.client.model.http.RetrofitHelper;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final MembersInjector<OrderDetailPresenter> membersInjector;
  private final Provider<DetailRetrofitHelper> detailRetrofitHelperProvider;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public OrderDetailPresenter_Factory(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<DetailRetrofitHelper> detailRetrofitHelperProvider,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These checks reject null providers only when assertions are enabled; otherwise a null shows
    // up on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert detailRetrofitHelperProvider != null;
    this.detailRetrofitHelperProvider = detailRetrofitHelperProvider;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    OrderDetailPresenter instance =
        new OrderDetailPresenter(detailRetrofitHelperProvider.get(), mRetrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<DetailRetrofitHelper> detailRetrofitHelperProvider,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new OrderDetailPresenter_Factory(
        membersInjector, detailRetrofitHelperProvider, mRetrofitHelperProvider);
  }
}
