/*
 * Builds UnStartTrainPresenter instances for dependency injection. The constructor stores a
 * members injector and two providers. get() asks the providers for a helper and a fragment,
 * constructs the presenter, runs member injection, and returns it. create gives a static way to
 * obtain the factory.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class UnStartTrainPresenter_Factory implements Factory<UnStartTrainPresenter> {
  private final MembersInjector<UnStartTrainPresenter> membersInjector;

  private final Provider<MeRetrofitHelper> meRetrofitProvider;

  private final Provider<Fragment> fragmentProvider;

  public UnStartTrainPresenter_Factory(
      MembersInjector<UnStartTrainPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    // These checks depend on Java assertions being enabled; with them off, null providers are
    // accepted here and fail only in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UnStartTrainPresenter get() {
    // The fragment from the provider has to be an UnStartTrainOrderFragment, because the presenter
    // constructor casts it.
    UnStartTrainPresenter instance =
        new UnStartTrainPresenter(meRetrofitProvider.get(), fragmentProvider.get());
    // This step must come after construction, since member injection needs an existing instance to
    // write into.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UnStartTrainPresenter> create(
      MembersInjector<UnStartTrainPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    return new UnStartTrainPresenter_Factory(membersInjector, meRetrofitProvider, fragmentProvider);
  }
}
