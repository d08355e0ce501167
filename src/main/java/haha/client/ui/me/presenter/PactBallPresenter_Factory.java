/*
 * Builds a new PactBallPresenter on each get() by taking a MeRetrofitHelper from its provider,
 * passing it to the constructor, then running the members injector on the result. create() is a
 * static shortcut to the same constructor.
 */
package haha.client.ui.me.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class PactBallPresenter_Factory implements Factory<PactBallPresenter> {
  private final MembersInjector<PactBallPresenter> membersInjector;

  private final Provider<MeRetrofitHelper> meRetrofitProvider;

  public PactBallPresenter_Factory(
      MembersInjector<PactBallPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider) {
    // These assertions check only when the JVM runs with assertions enabled; otherwise a null
    // argument is stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
  }

  @Override
  public PactBallPresenter get() {
    PactBallPresenter instance =
        new PactBallPresenter(
            meRetrofitProvider.get()
        );
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PactBallPresenter> create(
      MembersInjector<PactBallPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider) {
    return new PactBallPresenter_Factory(membersInjector, meRetrofitProvider);
  }
}
