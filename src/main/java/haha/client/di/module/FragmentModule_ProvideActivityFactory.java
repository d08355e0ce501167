/*
 * Resolves the Activity in two steps: it fetches the Fragment from its provider, then asks
 * FragmentModule for that fragment's activity.
 */
package haha.client.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Generated factory for FragmentModule.provideActivity.
 */
public final class FragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public FragmentModule_ProvideActivityFactory(FragmentModule module, Provider<Fragment> fragmentProvider) {
    assert module != null;
    this.module = module;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Activity get() {
    // Fragment.getActivity() returns null while the fragment is not attached. Calling get() before
    // attach or after detach therefore throws here rather than handing out null.
    Activity provided = module.provideActivity(fragmentProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(FragmentModule module, Provider<Fragment> fragmentProvider) {
    return new FragmentModule_ProvideActivityFactory(module, fragmentProvider);
  }
}
