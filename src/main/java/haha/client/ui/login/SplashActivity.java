/*
 * Splash screen that asks for location and storage permissions. It then either opens MainActivity
 * after a two-second delay, or shows a toast and closes when permission is refused.
 */
package haha.client.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import haha.client.R;
import haha.client.ui.home.MainActivity;
import haha.client.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 起始页
 */
public class SplashActivity extends AppCompatActivity {
    private Disposable time;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            // RxPermissions emits a single true only when all three requested permissions are
            // granted.
            if (granted) {
                // The timer handle is kept so onDestroy can cancel the pending launch if the
                // splash closes early.
                time = Observable.timer(2, TimeUnit.SECONDS)
                        .subscribe(aLong -> {
                            startActivity(new Intent(this, MainActivity.class));
                            this.finish();
                        });
            } else {
                ToastUtil.shortLong("请开启相关权限,否则会影响部分功能");
                // Closes without ever opening MainActivity.
                this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when permission was refused or the answer has not yet arrived.
        if (time != null)
            time.dispose();
    }
}
