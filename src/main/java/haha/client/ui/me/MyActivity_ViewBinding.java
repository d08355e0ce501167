/*
 * Binds fourteen views of a MyActivity into its fields and clears them on unbind. The constructor
 * resolves each view through the Finder by id. unbind can run only once and nulls the same fields
 * before releasing the target.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.hdodenhof.circleimageview.CircleImageView;

import haha.client.R;

public class MyActivity_ViewBinding<T extends MyActivity> implements Unbinder {
  protected T target;

  public MyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the Finder throw, with the quoted
    // description naming the field.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tv_toolabr is filled from R.id.tv_toolbar, with the field spelled as the activity declares
    // it.
    target.tv_toolabr = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolabr'", TextView.class);
    // head is the RelativeLayout at R.id.head, while the CircleImageView at R.id.user_head goes to
    // circleImageView.
    target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", RelativeLayout.class);
    target.input_gender = finder.findRequiredViewAsType(source, R.id.input_gender, "field 'input_gender'", TextView.class);
    target.input_nickname = finder.findRequiredViewAsType(source, R.id.input_nickname, "field 'input_nickname'", TextView.class);
    target.input_city = finder.findRequiredViewAsType(source, R.id.input_city, "field 'input_city'", TextView.class);
    target.input_signature = finder.findRequiredViewAsType(source, R.id.input_signature, "field 'input_signature'", TextView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", LinearLayout.class);
    target.signature = finder.findRequiredViewAsType(source, R.id.signature, "field 'signature'", RelativeLayout.class);
    target.gender = finder.findRequiredViewAsType(source, R.id.gender, "field 'gender'", RelativeLayout.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", RelativeLayout.class);
    target.circleImageView = finder.findRequiredViewAsType(source, R.id.user_head, "field 'circleImageView'", CircleImageView.class);
    target.ok = finder.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_toolabr = null;
    target.head = null;
    target.nickname = null;
    target.input_gender = null;
    target.input_nickname = null;
    target.input_city = null;
    target.input_signature = null;
    target.view_main = null;
    target.signature = null;
    target.gender = null;
    target.address = null;
    target.circleImageView = null;
    target.ok = null;

    // Releasing the target ends this binding's hold on the activity and makes any later unbind
    // throw.
    this.target = null;
  }
}
