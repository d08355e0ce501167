/*
 * Supplies the Fragment held by FragmentModule on each get(), and throws NullPointerException if
 * it is null. This is the Fragment binding that FragmentModule_ProvideActivityFactory asks for.
 */
package haha.client.di.module;

import android.support.v4.app.Fragment;
import dagger.internal.Factory;

/**
 * Generated factory for FragmentModule.getFragment.
 */
public final class FragmentModule_GetFragmentFactory implements Factory<Fragment> {
  private final FragmentModule module;

  public FragmentModule_GetFragmentFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Fragment get() {
    Fragment provided = module.getFragment();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Fragment> create(FragmentModule module) {
    return new FragmentModule_GetFragmentFactory(module);
  }
}
