/*
 * Dagger factory for BillPresenter. get() builds a presenter from the provided MeRetrofitHelper,
 * applies member injection and returns it; no Fragment is involved, because this presenter reports
 * through its view.
 */
package haha.client.ui.me.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class BillPresenter_Factory implements Factory<BillPresenter> {
  private final MembersInjector<BillPresenter> membersInjector;

  private final Provider<MeRetrofitHelper> meRetrofitProvider;

  public BillPresenter_Factory(
      MembersInjector<BillPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider) {
    // The providers are checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
  }

  @Override
  public BillPresenter get() {
    // Each get() call constructs a new BillPresenter rather than reusing one; member injection
    // runs after the constructor returns.
    BillPresenter instance = new BillPresenter(meRetrofitProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BillPresenter> create(
      MembersInjector<BillPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider) {
    return new BillPresenter_Factory(membersInjector, meRetrofitProvider);
  }
}
