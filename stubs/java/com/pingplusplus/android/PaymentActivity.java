// Stand-in for the Ping++ payment screen (billing): answers unpaid; no payment can be made here.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Finishes at once with pay_result "fail", delivered as RESULT_OK as Ping++ does. */
public class PaymentActivity extends Activity {
    static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent()
                .putExtra("pay_result", "fail")
                .putExtra("error_msg", "此处没有可用的支付渠道")
                .putExtra("extra_msg", ""));
        finish();
    }
}
