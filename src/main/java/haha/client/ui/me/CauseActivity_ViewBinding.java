/*
 * Generated ButterKnife binding for CauseActivity. The constructor resolves all twenty-two
 * annotated views from source and writes them into the activity's package-private fields. unbind
 * nulls the same fields. Construction has to happen before any of the activity's listeners touch
 * those fields. The field list here and the @BindView fields in the activity must stay in step, or
 * the activity would see null views.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

/**
 * T may be a subclass of CauseActivity, so the same binding serves subclasses.
 */
public class CauseActivity_ViewBinding<T extends CauseActivity> implements Unbinder {
  protected T target;

  /**
   * source is the object the finder searches, typically the activity itself. A missing id or wrong
   * view class throws, and the quoted field description names the culprit in the error.
   */
  public CauseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.rea1 = finder.findRequiredViewAsType(source, R.id.rea1, "field 'rea1'", RelativeLayout.class);
    target.rea2 = finder.findRequiredViewAsType(source, R.id.rea2, "field 'rea2'", RelativeLayout.class);
    target.rea3 = finder.findRequiredViewAsType(source, R.id.rea3, "field 'rea3'", RelativeLayout.class);
    target.rea4 = finder.findRequiredViewAsType(source, R.id.rea4, "field 'rea4'", RelativeLayout.class);
    target.rea5 = finder.findRequiredViewAsType(source, R.id.rea5, "field 'rea5'", RelativeLayout.class);
    target.rea6 = finder.findRequiredViewAsType(source, R.id.rea6, "field 'rea6'", RelativeLayout.class);
    // The field is editText while the id is R.id.edit.
    target.editText = finder.findRequiredViewAsType(source, R.id.edit, "field 'editText'", EditText.class);
    target.image1 = finder.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = finder.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = finder.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = finder.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.image5 = finder.findRequiredViewAsType(source, R.id.image5, "field 'image5'", ImageView.class);
    target.image6 = finder.findRequiredViewAsType(source, R.id.image6, "field 'image6'", ImageView.class);
    target.ok_finish = finder.findRequiredViewAsType(source, R.id.ok_finish, "field 'ok_finish'", TextView.class);
    target.text1 = finder.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = finder.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = finder.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = finder.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = finder.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = finder.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
  }

  /**
   * Afterwards the activity's views are null, so any listener that still fires would fail. A
   * second call throws IllegalStateException.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_toolbar = null;
    target.rea1 = null;
    target.rea2 = null;
    target.rea3 = null;
    target.rea4 = null;
    target.rea5 = null;
    target.rea6 = null;
    target.editText = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.image6 = null;
    target.ok_finish = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;

    // Dropping the reference marks this binding as spent, which the null check above relies on.
    this.target = null;
  }
}
