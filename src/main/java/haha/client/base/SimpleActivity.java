/*
 * Base for activities without a presenter. onCreate inflates getLayout(), binds views with
 * ButterKnife and then calls initEventAndData; onDestroy unbinds them. Toolbar setup is delegated
 * to BaseActivity's static helper.
 */
package haha.client.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * An activity with no presenter: binds its views, then runs initEventAndData.
 */
public abstract class SimpleActivity extends AppCompatActivity {
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        initEventAndData();
    }

    protected void setToolBar(Toolbar toolbar, TextView title, String text) {
        // The helper is package-level and needs only an AppCompatActivity, so this class can use
        // it.
        BaseActivity.setToolBar(this, toolbar, title, text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnBinder.unbind();
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}
