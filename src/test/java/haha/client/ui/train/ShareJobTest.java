/*
 * Shares the first training that getOfficicl returns, from its web page, and checks the exact text
 * handed to Android's share chooser and the success toast. The page is opened with that training's
 * id, title and address and the token from the login, and the expected text is built from the same
 * values.
 */
package haha.client.ui.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import haha.client.JobTest;
import haha.client.R;
import haha.client.app.App;
import haha.client.bean.LoginOkBean;
import haha.client.bean.OfficialBean;

/** Sharing a training from its page. */
public class ShareJobTest extends JobTest {

    @Test
    public void sharesATraining() {
        LoginOkBean user = login("13800000001", "123456");
        OfficialBean training = App.getAppComponent().MeRetrofitHelper().meApi.getOfficicl().blockingFirst().get(0);
        WebActivity page = open(WebActivity.class, new Intent().putExtra("id", training.getId()).putExtra("token", user.getToken())
                .putExtra("address", training.getAddress()).putExtra("name", training.getTitle()));

        click(page, R.id.tv_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.weixin).performClick();
        idle();
        // Activities started before the chooser are skipped until the one with ACTION_CHOOSER; the
        // send intent inside it holds the text.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) chooser = shadowOf(page).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The title appears twice, followed by the address and then the id in the page path, so
        // the check holds for whichever training the server lists first.
        assertEquals("快上动感星参加" + training.getTitle() + "吧!超便宜!\n" + training.getTitle() + "位于" + training.getAddress()
                + "名额有限,先来先得 http://www.fitclub.example/page/details/" + training.getId(), text);
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
    }
}
