/*
 * Wires twenty-three views of an InvoiceActivity into its fields and later releases them. The
 * constructor looks each view up by resource id through the supplied Finder and stores it straight
 * into the target's field. unbind clears the same fields and then drops its own target reference,
 * so construction comes first and unbind works only once.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class InvoiceActivity_ViewBinding<T extends InvoiceActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Every lookup is required: if an id is missing from source or its view has another class, the
   * Finder throws and the quoted description names the failing field, while fields assigned before
   * it stay set.
   */
  public InvoiceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvToolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'mTvToolbar'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCheckboxGongsi = finder.findRequiredViewAsType(source, R.id.checkbox_gongsi, "field 'mCheckboxGongsi'", CheckBox.class);
    target.mText1 = finder.findRequiredViewAsType(source, R.id.text1, "field 'mText1'", TextView.class);
    target.mCheckboxGeren = finder.findRequiredViewAsType(source, R.id.checkbox_geren, "field 'mCheckboxGeren'", CheckBox.class);
    target.mEdit1 = finder.findRequiredViewAsType(source, R.id.edit1, "field 'mEdit1'", EditText.class);
    target.mEdit2 = finder.findRequiredViewAsType(source, R.id.edit2, "field 'mEdit2'", EditText.class);
    // From here some fields drop the m prefix; each is still matched to the id of the same
    // spelling, such as neirong to R.id.neirong.
    target.neirong = finder.findRequiredViewAsType(source, R.id.neirong, "field 'neirong'", EditText.class);
    target.goumaifang = finder.findRequiredViewAsType(source, R.id.goumaifang, "field 'goumaifang'", EditText.class);
    target.beizhu = finder.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", EditText.class);
    target.shoukuanren = finder.findRequiredViewAsType(source, R.id.shoukuanren, "field 'shoukuanren'", EditText.class);
    target.mTextMoney = finder.findRequiredViewAsType(source, R.id.text_money, "field 'mTextMoney'", TextView.class);
    target.mEdit3 = finder.findRequiredViewAsType(source, R.id.edit3, "field 'mEdit3'", EditText.class);
    target.mEdit4 = finder.findRequiredViewAsType(source, R.id.edit4, "field 'mEdit4'", EditText.class);
    target.mEdit5 = finder.findRequiredViewAsType(source, R.id.edit5, "field 'mEdit5'", EditText.class);
    target.mImage2 = finder.findRequiredViewAsType(source, R.id.image2, "field 'mImage2'", ImageView.class);
    target.mText2 = finder.findRequiredViewAsType(source, R.id.text2, "field 'mText2'", TextView.class);
    target.mCheckbox1 = finder.findRequiredViewAsType(source, R.id.checkbox1, "field 'mCheckbox1'", CheckBox.class);
    target.mImage1 = finder.findRequiredViewAsType(source, R.id.image1, "field 'mImage1'", ImageView.class);
    target.mText3 = finder.findRequiredViewAsType(source, R.id.text3, "field 'mText3'", TextView.class);
    target.mCheckbox2 = finder.findRequiredViewAsType(source, R.id.checkbox2, "field 'mCheckbox2'", CheckBox.class);
    target.mTextTijiao = finder.findRequiredViewAsType(source, R.id.text_tijiao, "field 'mTextTijiao'", TextView.class);
    target.mTextPhone = finder.findRequiredViewAsType(source, R.id.text_phone, "field 'mTextPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local first lets the null check and all the clearing work on one reference.
    T target = this.target;
    // A second unbind fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the target's references to the views, so later reads of these
    // fields see null.
    target.mTvToolbar = null;
    target.mToolbar = null;
    target.mCheckboxGongsi = null;
    target.mText1 = null;
    target.mCheckboxGeren = null;
    target.mEdit1 = null;
    target.mEdit2 = null;
    target.neirong = null;
    target.goumaifang = null;
    target.beizhu = null;
    target.shoukuanren = null;
    target.mTextMoney = null;
    target.mEdit3 = null;
    target.mEdit4 = null;
    target.mEdit5 = null;
    target.mImage2 = null;
    target.mText2 = null;
    target.mCheckbox1 = null;
    target.mImage1 = null;
    target.mText3 = null;
    target.mCheckbox2 = null;
    target.mTextTijiao = null;
    target.mTextPhone = null;

    // Clearing the reference arms the check above for any later call and stops this binding
    // keeping the target reachable.
    this.target = null;
  }
}
