/*
 * Shows a venue's name, address and coordinates from the launching intent's extras. On a tap of
 * the navigation text it hands a geo: URI to any map app that can open it.
 */
package haha.client.ui.me;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.base.Strings;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.util.ToastUtil;

/**
 * 场馆位置: the venue's name, address and coordinates, with a hand-off to a map app (geo: intent).
 */
public class MapActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.navigation)
    TextView navigation;

    @Override
    protected int getLayout() {
        return R.layout.activity_map;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, tv_toolbar, "场馆位置");
        // A missing extra gives 0, so an intent without coordinates points at 0,0 rather than
        // failing.
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        String collectName = Strings.nullToEmpty(getIntent().getStringExtra("collect_name"));
        name.setText(collectName);
        address.setText(Strings.nullToEmpty(getIntent().getStringExtra("collect_info")));
        position.setText("经度 " + longitude + "，纬度 " + latitude);
        navigation.setOnClickListener(v -> {
            // The geo: form puts latitude before longitude. With latitude 23.1 and longitude 113.3
            // this builds geo:23.1,113.3?q=23.1,113.3(Name), and Uri.encode keeps spaces, ? or &
            // in the name from breaking the query.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude
                    + "?q=" + latitude + "," + longitude + "(" + Uri.encode(collectName) + ")"));
            // Without this check, startActivity would throw ActivityNotFoundException on a device
            // with no app for geo: URIs.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                ToastUtil.shortShow("未找到可用的地图应用");
            }
        });
    }
}
