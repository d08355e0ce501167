/*
 * Robolectric tests of reviewing orders. A review screen is either reached from the all-orders
 * list or opened directly with a ball_id extra. The test fills it in and submits it, then checks
 * the result on screen and by querying the server through the app's own Retrofit helpers with
 * blockingFirst. The @Before hook logs in one fixed user before every test. pickPhoto drives the
 * photo picker end to end with a real JPEG written to the cache directory.
 */
package haha.client.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import haha.client.JobTest;
import haha.client.R;
import haha.client.app.App;
import haha.client.bean.CollectCommentBean;
import haha.client.ui.me.constance.BalanceConstance;

/** Reviewing a yard order and a training order, and reading the venue's comments. */
public class ReviewJobTest extends JobTest {

    @Before
    public void xiaoMing() {
        login("13800000001", "123456");
    }

    private static List<CollectCommentBean> venueComments(int venue) {
        // Returns the first page of the venue's comments. The caller reads index 0 as the newest
        // comment, so this relies on the server listing the newest first.
        return App.getAppComponent().MeRetrofitHelper().meApi.getCollectComment(venue, 1, 19).blockingFirst();
    }

    private static int yard(int id) {
        // Returns the yard order's status as the server reports it. The review tests expect 4 once
        // a review has gone in.
        return App.getAppComponent().BalanceRetrofitHelper().balanceApi.getSiteDetail(id).blockingFirst().getStatus();
    }

    private static int train(int id) {
        return App.getAppComponent().DetailRetrofitHelper().detailApi.getTrain(id).blockingFirst().getStatus();
    }

    /** The review screen that "立即评价" of the order's row opens in the all-orders list. */
    private <T extends Activity> T reviewFromAllOrders(Class<T> type, String orderNo) {
        // Opens the list and taps the order row's button with id pay. It checks that the next
        // started activity is the expected review class, then builds that screen from the same
        // intent, so the extras the list put in reach it.
        AllOrderActivity all = open(AllOrderActivity.class);
        OrderRows.tap(all, orderNo, R.id.pay);
        Intent next = shadowOf(all).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** Picks a photo as the user does: the grid's "+" opens the picker, and the gallery hands back a file. */
    private static void pickPhoto(Activity screen) throws IOException {
        // Writes a 40×30 JPEG at quality 90, so the gallery step hands back a real file that can
        // be decoded.
        File photo = new File(App.getInstance().getCacheDir(), "court.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Grants storage and camera permission up front, so any permission check on the way to the
        // picker passes without a dialog.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ViewGroup grid = (ViewGroup) screen.findViewById(R.id.snpl_moment_add_photos);
        // The last child of the add-photos grid is the "+" cell, and clicking it makes the screen
        // start the picker for result.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The picker is built from the intent the screen sent, so it sees the same extras. It then
        // starts its own gallery request for result.
        BGAPhotoPickerActivity gallery = Robolectric.buildActivity(BGAPhotoPickerActivity.class, picker.intent).create().get();
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        // The gallery is answered with the file's URI. The picker's resulting code and data are
        // then forwarded as they are to the review screen, which is the path a real pick takes.
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(screen).receiveResult(picker.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        idle();
    }

    @Test
    public void reviewsAYardOrderFromAllOrdersAndTheVenueShowsIt() throws IOException {
        SiteCommentActivity review = reviewFromAllOrders(SiteCommentActivity.class, "Y202405010003");
        ((ViewGroup) review.findViewById(R.id.ratingBar)).getChildAt(3).performClick();
        // Child 3 of the rating bar is the fourth star. The label then shows the text for a score
        // of 4, and the server later stores that score.
        assertShows(review, "比较满意，但仍可改善");
        click(review, R.id.one);
        type(review, R.id.content, "灯光很好，场地干净");
        pickPhoto(review);
        click(review, R.id.ok_finish);

        assertTrue(review.isFinishing());
        // The test takes order id 3 to be the order behind Y202405010003, so its status must move
        // to the reviewed value 4.
        assertEquals(4, yard(3));
        // Index 0 is the newest comment, and it must carry the typed text, score 4 and exactly the
        // one picked photo.
        CollectCommentBean newest = venueComments(1).get(0);
        assertEquals("灯光很好，场地干净", newest.getContent());
        assertEquals(4, newest.getScore());
        assertEquals(1, newest.getImages().size());
        assertShows(open(UserCommentActivity.class, new Intent(App.getInstance(), UserCommentActivity.class).putExtra("ball_id", 1)), "灯光很好，场地干净");
    }

    @Test
    public void yardReviewNeedsTextAndReportsARefusal() {
        // Opened directly with ball_id 4 and ball 1 rather than from the list. The two extras are
        // the ones the yard screen is given elsewhere in this test.
        SiteCommentActivity review = open(SiteCommentActivity.class, new Intent(App.getInstance(), SiteCommentActivity.class)
                .putExtra("ball_id", 4).putExtra("ball", 1));
        click(review, R.id.ok_finish);
        // The checks run in order: the empty text is refused first. Once text is typed, the
        // missing photo is refused next, and the screen stays open in both cases.
        assertShows(review, "评论内容不能为空");
        type(review, R.id.content, "再评一次");
        click(review, R.id.ok_finish);
        assertShows(review, "图片不能为空");
        assertFalse(review.isFinishing());
    }

    /** An upload answered without a URL, as the presenter hands it on, is reported, for yards and for trainings alike. */
    @Test
    public void anUploadAnsweredWithoutAUrlIsReportedAsFailed() throws IOException {
        // The same steps run for both the yard and the training review screens, since both
        // implement BalanceConstance.View.
        for (Class<? extends Activity> type : Arrays.asList(SiteCommentActivity.class, CommentActivity.class)) {
            Activity review = open(type, new Intent(App.getInstance(), type).putExtra("ball_id", 4).putExtra("ball", 1));
            pickPhoto(review);
            ((BalanceConstance.View) review).imageSucceed("");
            // Calling imageSucceed with an empty string after a photo is picked gives the screen
            // the answer the presenter passes on for an upload with no URL. Draining the looper
            // lets the screen show its upload-failed message.
            idle();
            assertShows(review, "图片上传失败，请重试");
        }
    }

    @Test
    public void reviewsATrainingOrderFromAllOrders() {
        // A training review needs no rating or photo here: typing the text and submitting is
        // enough to finish the screen.
        CommentActivity review = reviewFromAllOrders(CommentActivity.class, "T202404010003");
        type(review, R.id.content, "教练耐心");
        click(review, R.id.ok_finish);
        assertTrue(review.isFinishing());
        // As with the yard order, the test takes training order 3 to be the one behind
        // T202404010003, and expects status 4 after the review.
        assertEquals(4, train(3));
    }

    @Test
    public void trainingReviewNeedsTextAndReportsARefusal() {
        // Only ball_id 4 is passed. Text is checked locally first; the second submit then reaches
        // the server, and its failure shows as a toast while the screen stays open.
        CommentActivity review = open(CommentActivity.class, new Intent(App.getInstance(), CommentActivity.class).putExtra("ball_id", 4));
        click(review, R.id.ok_finish);
        assertShows(review, "评论内容不能为空");
        type(review, R.id.content, "再评一次");
        click(review, R.id.ok_finish);
        assertShows(review, "失败");
        assertFalse(review.isFinishing());
    }
}
