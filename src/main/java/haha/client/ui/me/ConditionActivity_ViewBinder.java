/*
 * Butter Knife entry point that binds a ConditionActivity by creating the
 * ConditionActivity_ViewBinding that fills its view fields.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ConditionActivity_ViewBinder implements ViewBinder<ConditionActivity> {
  @Override
  public Unbinder bind(Finder finder, ConditionActivity target, Object source) {
    return new ConditionActivity_ViewBinding<>(target, finder, source);
  }
}
