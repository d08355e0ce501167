/*
 * Shows a person's details read-only. The name, age, phone, sex, content and order name all arrive
 * as Intent extras and are copied straight into bound TextViews. There is no presenter, and
 * nothing is loaded beyond those extras.
 */
package haha.client.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import haha.client.R;
import haha.client.base.RootActivity;

public class UserInfoActivity extends RootActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.order_name)
    TextView order_name;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.content)
    TextView content;

    private int user_age;
    private String user_name;
    private String user_phone;
    private String user_sex;
    private String user_content;
    private String user_order_name;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_info;
    }

    /**
     * Nothing is injected here, since this activity uses no presenter.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * A missing string extra gives null, and a missing "AGE" gives 0.
     */
    private void initData() {
        setToolBar(toolbar,tv_toolbar,"信息");
        Intent data = getIntent();
        user_order_name = data.getStringExtra("ORDER_CONTENT");
        user_name = data.getStringExtra("NAME");
        user_age = data.getIntExtra("AGE",0);
        user_phone = data.getStringExtra("PHONE");
        user_sex = data.getStringExtra("SEX");
        user_content = data.getStringExtra("CONTENT");
        order_name.setText(user_order_name);
        name.setText(user_name);
        phone.setText(user_phone);
        sex.setText(user_sex);
        // The age is turned into a string first, because setText with an int would treat the
        // number as a resource id.
        age.setText(user_age+"");
        content.setText(user_content);
    }
}
