/*
 * Dagger factory for TrainActivityPrensent. get builds the presenter with a RetrofitHelper taken
 * from the provider, then runs member injection on the new instance. create builds a factory from
 * the same two dependencies.
 */
package haha.client.ui.train;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.RetrofitHelper;

import javax.inject.Provider;

public final class TrainActivityPrensent_Factory implements Factory<TrainActivityPrensent> {
  private final MembersInjector<TrainActivityPrensent> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public TrainActivityPrensent_Factory(
      MembersInjector<TrainActivityPrensent> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These null checks only run when assertions are enabled; otherwise a null dependency fails
    // later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @SuppressWarnings({"unchecked","rawtypes"})
  @Override
  public TrainActivityPrensent get() {
    // Each call to get builds a new presenter and asks the provider again for a RetrofitHelper.
    TrainActivityPrensent instance = new TrainActivityPrensent(mRetrofitHelperProvider.get());
    // Member injection runs after the constructor, so the presenter is only fully set up when get
    // returns.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TrainActivityPrensent> create(
      MembersInjector<TrainActivityPrensent> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new TrainActivityPrensent_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
