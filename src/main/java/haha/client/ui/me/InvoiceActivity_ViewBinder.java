/*
 * Hands ButterKnife an Unbinder for InvoiceActivity by building an InvoiceActivity_ViewBinding,
 * whose constructor does every view lookup at once.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceActivity_ViewBinder implements ViewBinder<InvoiceActivity> {
  @Override
  public Unbinder bind(Finder finder, InvoiceActivity target, Object source) {
    return new InvoiceActivity_ViewBinding<>(target, finder, source);
  }
}
