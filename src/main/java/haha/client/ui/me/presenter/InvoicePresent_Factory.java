/*
 * Creates InvoicePresent objects for injection. get() takes a RetrofitHelper from its provider,
 * constructs a new presenter with it and then applies the members injector, so each call returns a
 * separate instance.
 */
package haha.client.ui.me.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.RetrofitHelper;

import javax.inject.Provider;

public final class InvoicePresent_Factory implements Factory<InvoicePresent> {
  private final MembersInjector<InvoicePresent> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public InvoicePresent_Factory(
      MembersInjector<InvoicePresent> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // The asserts only take effect with assertions enabled; otherwise a null provider surfaces on
    // the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public InvoicePresent get() {
    InvoicePresent instance =
        new InvoicePresent(mRetrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InvoicePresent> create(
      MembersInjector<InvoicePresent> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new InvoicePresent_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
