/*
 * Builds CollectPresenter instances for the injection graph. get pulls a MeRetrofitHelper from its
 * provider, passes it to the constructor, and then lets the members injector fill any injectable
 * fields. Each call to get returns a new presenter.
 */
package haha.client.ui.me.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class CollectPresenter_Factory implements Factory<CollectPresenter> {
  private final MembersInjector<CollectPresenter> membersInjector;
  private final Provider<MeRetrofitHelper> meRetrofitProvider;

  public CollectPresenter_Factory(
      MembersInjector<CollectPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
  }

  @Override
  public CollectPresenter get() {
    CollectPresenter instance = new CollectPresenter(meRetrofitProvider.get());
    // Field injection has to follow construction because it works on the finished instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CollectPresenter> create(
      MembersInjector<CollectPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider) {
    return new CollectPresenter_Factory(membersInjector, meRetrofitProvider);
  }
}
