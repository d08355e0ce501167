/*
 * Hands ButterKnife an Unbinder for MyActivity by constructing a MyActivity_ViewBinding that looks
 * up its views.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyActivity_ViewBinder implements ViewBinder<MyActivity> {
  @Override
  public Unbinder bind(Finder finder, MyActivity target, Object source) {
    return new MyActivity_ViewBinding<>(target, finder, source);
  }
}
