/*
 * Answers each ButterKnife bind request for a SiteFragment by creating a SiteFragment_ViewBinding
 * from the finder and source, returned as its Unbinder.
 */
package haha.client.ui.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SiteFragment_ViewBinder implements ViewBinder<SiteFragment> {
  @Override
  public Unbinder bind(Finder finder, SiteFragment target, Object source) {
    return new SiteFragment_ViewBinding<>(target, finder, source);
  }
}
