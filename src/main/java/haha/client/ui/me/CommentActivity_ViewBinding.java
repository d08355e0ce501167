/*
 * Finds each view field of a CommentActivity in the source by id and clears them again on unbind.
 * The constructor must run before the activity uses these fields. Each lookup is required, so if
 * the layout lacks one of the ids, binding fails with the quoted field description in the error
 * instead of leaving a null. Unbind drops the target first, so a second call throws, and then sets
 * to null each field the constructor filled.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.xlhratingbar_lib.XLHRatingBar;

import haha.client.R;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  protected T target;

  /**
   * Lookups run in the order written; the first missing id throws, the constructor stops, and
   * later fields stay unset.
   */
  public CommentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The five check boxes, mContentEt and the photo layout use moment-add ids, so the activity's
    // layout must contain them along with the rating and comment views.
    target.mSingleChoiceCb = finder.findRequiredViewAsType(source, R.id.cb_moment_add_single_choice, "field 'mSingleChoiceCb'", CheckBox.class);
    target.mTakePhotoCb = finder.findRequiredViewAsType(source, R.id.cb_moment_add_take_photo, "field 'mTakePhotoCb'", CheckBox.class);
    target.mEditableCb = finder.findRequiredViewAsType(source, R.id.cb_moment_add_editable, "field 'mEditableCb'", CheckBox.class);
    target.mPlusCb = finder.findRequiredViewAsType(source, R.id.cb_moment_add_plus, "field 'mPlusCb'", CheckBox.class);
    target.mSortableCb = finder.findRequiredViewAsType(source, R.id.cb_moment_add_sortable, "field 'mSortableCb'", CheckBox.class);
    // mContentEt and content are separate EditText fields bound to different ids.
    target.mContentEt = finder.findRequiredViewAsType(source, R.id.et_moment_add_content, "field 'mContentEt'", EditText.class);
    target.mPhotosSnpl = finder.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", XLHRatingBar.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.one = finder.findRequiredViewAsType(source, R.id.one, "field 'one'", RelativeLayout.class);
    // Field two is bound to the cardView id, while one, three and four use ids that match their
    // names.
    target.two = finder.findRequiredViewAsType(source, R.id.cardView, "field 'two'", RelativeLayout.class);
    target.three = finder.findRequiredViewAsType(source, R.id.three, "field 'three'", RelativeLayout.class);
    target.four = finder.findRequiredViewAsType(source, R.id.four, "field 'four'", RelativeLayout.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
    target.zan_one = finder.findRequiredViewAsType(source, R.id.zan_one, "field 'zan_one'", ImageView.class);
    target.zan_two = finder.findRequiredViewAsType(source, R.id.zan_two, "field 'zan_two'", ImageView.class);
    target.zan_three = finder.findRequiredViewAsType(source, R.id.zan_three, "field 'zan_three'", ImageView.class);
    target.zan_four = finder.findRequiredViewAsType(source, R.id.zan_four, "field 'zan_four'", ImageView.class);
    target.lin_one = finder.findRequiredViewAsType(source, R.id.lin_one, "field 'lin_one'", LinearLayout.class);
    target.lin_two = finder.findRequiredViewAsType(source, R.id.lin_two, "field 'lin_two'", LinearLayout.class);
    target.lin_three = finder.findRequiredViewAsType(source, R.id.lin_three, "field 'lin_three'", LinearLayout.class);
    target.lin_four = finder.findRequiredViewAsType(source, R.id.lin_four, "field 'lin_four'", LinearLayout.class);
    // The view_ fields are looked up without a type, so any view with these ids is accepted.
    target.view_one = finder.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_two = finder.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.view_three = finder.findRequiredView(source, R.id.view_three, "field 'view_three'");
    target.view_four = finder.findRequiredView(source, R.id.view_four, "field 'view_four'");
    target.text_one = finder.findRequiredViewAsType(source, R.id.text_one, "field 'text_one'", TextView.class);
    target.text_three = finder.findRequiredViewAsType(source, R.id.text_three, "field 'text_three'", TextView.class);
    target.text_two = finder.findRequiredViewAsType(source, R.id.text_two, "field 'text_two'", TextView.class);
    // send is bound to the ok_finish id.
    target.send = finder.findRequiredViewAsType(source, R.id.ok_finish, "field 'send'", TextView.class);
    target.text_four = finder.findRequiredViewAsType(source, R.id.text_four, "field 'text_four'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor sets is cleared here, so adding a binding needs a line in both
    // places.
    target.mSingleChoiceCb = null;
    target.mTakePhotoCb = null;
    target.mEditableCb = null;
    target.mPlusCb = null;
    target.mSortableCb = null;
    target.mContentEt = null;
    target.mPhotosSnpl = null;
    target.toolbar = null;
    target.tv_toolbar = null;
    target.ratingBar = null;
    target.type = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.view_main = null;
    target.zan_one = null;
    target.zan_two = null;
    target.zan_three = null;
    target.zan_four = null;
    target.lin_one = null;
    target.lin_two = null;
    target.lin_three = null;
    target.lin_four = null;
    target.view_one = null;
    target.view_two = null;
    target.view_three = null;
    target.view_four = null;
    target.text_one = null;
    target.text_three = null;
    target.text_two = null;
    target.send = null;
    target.text_four = null;
    target.content = null;
  }
}
