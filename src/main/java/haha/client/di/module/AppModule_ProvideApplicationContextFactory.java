/*
 * Supplies the App by calling AppModule.provideApplicationContext on each get(), and turns null
 * into a NullPointerException. AppModule_GetContextFactory takes a Provider<App> for the App it
 * passes to getContext.
 */
package haha.client.di.module;

import dagger.internal.Factory;
import haha.client.app.App;

/**
 * Generated factory for AppModule.provideApplicationContext.
 */
public final class AppModule_ProvideApplicationContextFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public App get() {
    App provided = module.provideApplicationContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<App> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }
}
