/*
 * Fills and later clears PactBallActivity's annotated view fields. The constructor looks up each
 * view by id in source and assigns it, cast to the field's type. unbind nulls the same fields and
 * then drops target, so it can succeed only once per binding.
 */
package haha.client.ui.me;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class PactBallActivity_ViewBinding<T extends PactBallActivity> implements Unbinder {
  protected T target;

  public PactBallActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the view is missing or
    // of another class, so every id here must exist in the layout with a matching type.
    target.reduce = finder.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
    target.add = finder.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    target.total = finder.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    // The field is monet_total while the id is money_total; the quoted name in the error message
    // follows the field.
    target.monet_total = finder.findRequiredViewAsType(source, R.id.money_total, "field 'monet_total'", EditText.class);
    target.switchCompat = finder.findRequiredViewAsType(source, R.id.switch_one, "field 'switchCompat'", SwitchCompat.class);
    target.describe = finder.findRequiredViewAsType(source, R.id.describe, "field 'describe'", EditText.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", LinearLayout.class);
    target.describe_one = finder.findRequiredViewAsType(source, R.id.describe_one, "field 'describe_one'", TextView.class);
    target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.describe_two = finder.findRequiredViewAsType(source, R.id.describe_two, "field 'describe_two'", TextView.class);
    target.describe_three = finder.findRequiredViewAsType(source, R.id.describe_three, "field 'describe_three'", TextView.class);
    target.describe_four = finder.findRequiredViewAsType(source, R.id.describe_four, "field 'describe_four'", TextView.class);
    target.pact = finder.findRequiredViewAsType(source, R.id.pact, "field 'pact'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reduce = null;
    target.add = null;
    target.total = null;
    target.toolbar = null;
    target.tv_toolbar = null;
    target.monet_total = null;
    target.switchCompat = null;
    target.describe = null;
    target.view_main = null;
    target.describe_one = null;
    target.tv_right = null;
    target.describe_two = null;
    target.describe_three = null;
    target.describe_four = null;
    target.pact = null;

    // Dropping the reference lets the activity be collected and marks this binding as spent for
    // the check above.
    this.target = null;
  }
}
