// Stand-in for the Ping++ SDK (billing): answers unpaid; no payment can be made here.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

/** Starts the payment screen for a server-made charge; its answer comes back in onActivityResult. */
public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 1;

    public static void createPayment(Activity activity, String charge) {
        activity.startActivityForResult(new Intent(activity, PaymentActivity.class).putExtra(PaymentActivity.EXTRA_CHARGE, charge), REQUEST_CODE_PAYMENT);
    }
}
