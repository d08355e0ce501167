/*
 * Builds the Context binding in two steps: it takes the App from its provider, then passes it to
 * AppModule.getContext. So the App binding must resolve before any Context can be injected.
 */
package haha.client.di.module;

import android.content.Context;
import dagger.internal.Factory;
import haha.client.app.App;
import javax.inject.Provider;

/**
 * Generated factory for AppModule.getContext.
 */
public final class AppModule_GetContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<App> applicationProvider;

  public AppModule_GetContextFactory(AppModule module, Provider<App> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The App provider is asked on every call. A null from getContext throws here instead of
    // reaching an injected field.
    Context provided = module.getContext(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(AppModule module, Provider<App> applicationProvider) {
    return new AppModule_GetContextFactory(module, applicationProvider);
  }
}
