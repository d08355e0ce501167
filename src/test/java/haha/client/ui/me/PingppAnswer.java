/*
 * Finishes a Ping++ payment that a screen has launched for result, so that a test can go on past
 * it. started takes the pending launch, checks that it targets PaymentActivity and returns its
 * intent. unpaid then builds a real PaymentActivity from that intent and forwards that activity's
 * result code and data. success instead sends RESULT_OK with pay_result "success". Both then drain
 * the main looper so that the screen handles the result before the test asserts.
 */
package haha.client.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pingplusplus.android.PaymentActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Answers the Ping++ payment that a screen has just started: as the stand-in does (unpaid), or "success" as a test may. */
final class PingppAnswer {
    private PingppAnswer() {
    }

    static void unpaid(Activity screen) {
        Intent request = started(screen);
        // Building the payment activity from the same request intent lets it read the charge
        // extras the screen put in, and its own result is passed back unchanged.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, request).create().get();
        shadowOf(screen).receiveResult(request, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void success(Activity screen) {
        shadowOf(screen).receiveResult(started(screen), Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Activity screen) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), request.intent.getComponent().getClassName());
        // The launch is also queued as a plain start. Consuming that copy too keeps a later
        // getNextStartedActivity in the test from returning the payment intent again.
        shadowOf(screen).getNextStartedActivity();
        return request.intent;
    }
}
