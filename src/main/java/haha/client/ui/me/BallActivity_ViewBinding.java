/*
 * Assigns BallActivity's six view fields by id from the given source, and clears them again later.
 * The constructor does every lookup at once; unbind reverses them and may be called only once.
 */
package haha.client.ui.me;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

/**
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
public class BallActivity_ViewBinding<T extends BallActivity> implements Unbinder {
  protected T target;

  public BallActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view has another type, so the
    // layout ids must match these fields. Note that tabLayout is bound from R.id.tab.
    target.pact = finder.findRequiredViewAsType(source, R.id.pact, "field 'pact'", TextView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled last, so a second call to unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pact = null;
    target.back = null;
    target.name = null;
    target.viewpager = null;
    target.tabLayout = null;
    target.view_main = null;

    this.target = null;
  }
}
