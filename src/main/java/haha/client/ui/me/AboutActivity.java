/*
 * Shows an about screen. The base class uses the layout id from getLayout, and the three annotated
 * views are bound to that layout. onCreate then sets the toolbar title and fills the version label
 * with the installed package's version name, prefixed by "版本" (version).
 */
package haha.client.ui.me;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import haha.client.R;
import haha.client.base.RootActivity;

public class AboutActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.banben)
    TextView banben;

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(toolbar, tv_toolbar, "关于荷尔蒙");
        banben.setText("版本 "+getVersion());
    }


    /**
     * Reads versionName from this app's own package info, so "1.2.0" makes the label read "版本
     * 1.2.0". Any exception during the lookup returns the fallback instead of propagating.
     */
    public String getVersion() {
        String version = "";
        try {
          //get the package manager.
            PackageManager pm = getPackageManager();
            //get package information, the second parameter identifies the app.
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
          //get the version name.
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // "未知" means unknown. It keeps the label filled when the package lookup fails.
            version = "未知";
        }
        return version;
    }

}
