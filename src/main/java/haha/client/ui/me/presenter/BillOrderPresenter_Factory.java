/*
 * Dagger factory for BillOrderPresenter. get() takes a MeRetrofitHelper and a Fragment from the
 * providers, calls the @Inject constructor, then runs member injection on the new instance before
 * returning it. create() builds the factory from the three providers, and each get() returns a
 * fresh presenter.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class BillOrderPresenter_Factory implements Factory<BillOrderPresenter> {
  private final MembersInjector<BillOrderPresenter> membersInjector;

  private final Provider<MeRetrofitHelper> meRetrofitProvider;

  private final Provider<Fragment> fragmentProvider;

  public BillOrderPresenter_Factory(
      MembersInjector<BillOrderPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    // Null checks happen only with Java assertions enabled; with them off, a missing provider
    // fails in get() instead of here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BillOrderPresenter get() {
    BillOrderPresenter instance =
        new BillOrderPresenter(meRetrofitProvider.get(), fragmentProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BillOrderPresenter> create(
      MembersInjector<BillOrderPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    return new BillOrderPresenter_Factory(membersInjector, meRetrofitProvider, fragmentProvider);
  }
}
