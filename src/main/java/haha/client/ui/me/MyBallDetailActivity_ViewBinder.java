/*
 * Creates the MyBallDetailActivity_ViewBinding that fills the activity's bound view fields and can
 * clear them later.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBallDetailActivity_ViewBinder implements ViewBinder<MyBallDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MyBallDetailActivity target, Object source) {
    return new MyBallDetailActivity_ViewBinding<>(target, finder, source);
  }
}
