/*
 * Builds LoginPresenter for dependency injection. Each get call takes a LoginRetrofit from its
 * provider, constructs a new presenter with it, then runs membersInjector on that instance before
 * returning it, so no instance is shared between calls.
 */
package haha.client.ui.login;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.LoginRetrofit;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;
  private final Provider<LoginRetrofit> loginRetrofitProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<LoginRetrofit> loginRetrofitProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert loginRetrofitProvider != null;
    this.loginRetrofitProvider = loginRetrofitProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = new LoginPresenter(loginRetrofitProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<LoginRetrofit> loginRetrofitProvider) {
    return new LoginPresenter_Factory(membersInjector, loginRetrofitProvider);
  }
}
