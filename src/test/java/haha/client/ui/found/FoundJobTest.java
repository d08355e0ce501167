/*
 * Drives the found tab end to end under Robolectric. It covers the sport circle's hot and all-post
 * lists, a post's detail with likes, comments and replies, publishing with and without photos, and
 * the chat-list entry. Each test logs in or stays a guest and walks the UI by taps. It then checks
 * what the screens show and what the backend now holds, read back through the app's own Retrofit
 * APIs with blockingFirst. The UI only records each start, so every next screen is opened from the
 * intent the previous one recorded. Helpers build on each other: openFound, then openSport, then
 * openPost and openPublish.
 */
package haha.client.ui.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import javax.imageio.ImageIO;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import haha.client.JobTest;
import haha.client.R;
import haha.client.app.App;
import haha.client.bean.Comment;
import haha.client.bean.HotBean;
import haha.client.bean.PhotoPathBean;
import haha.client.model.http.api.MeApi;
import haha.client.ui.home.MainActivity;
import haha.client.ui.login.LoginActivity;
import haha.client.ui.me.BigPhotoActivity;
import haha.client.ui.me.ConditionActivity;
import haha.client.ui.me.HotDetailActivity;
import haha.client.ui.me.SportActivity;
import io.rong.imkit.RongConversationActivity;

/** The found tab, its posts and the chat list. */
@Config(qualifiers = "w360dp-h1000dp")
public class FoundJobTest extends JobTest {

    private MainActivity openFound() {
        // Opens the main screen and switches to the found tab by its bottom item.
        MainActivity main = open(MainActivity.class);
        click(main, R.id.item3);
        return main;
    }

    /** Taps a view of the found tab (other tabs have views with the same ids). */
    private static void clickFound(MainActivity main, int id) {
        // Other attached fragments reuse the same view ids, so only a FoundFragment's view is
        // searched; with no such fragment attached, nothing is tapped.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FoundFragment) tab.getView().findViewById(id).performClick();
        }
        // idle() follows the tap, as after every tap in these tests, so the caller sees its
        // effects.
        idle();
    }

    private SportActivity openSport() {
        MainActivity main = openFound();
        clickFound(main, R.id.sport);
        // The sport screen is built from the recorded intent, so it gets the same extras the real
        // start would carry.
        return open(SportActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private static MeApi api() {
        // Reaches the app's API client directly, bypassing the UI, so tests can check what the
        // backend stored.
        return App.getAppComponent().MeRetrofitHelper().meApi;
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 8 by 8 RGB image encoded as PNG gives real, decodable bytes for uploads and temp
        // files.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    /** Uploads a photo as the logged-in user, as the app's pickers do. */
    private static String upload() throws Exception {
        // Sends the bytes as a multipart part named file and returns the url from the reply;
        // blockingFirst waits for the call, so the url is ready.
        return App.getAppComponent().BalanceRetrofitHelper().balanceApi.images(MultipartBody.Part.createFormData("file",
                "a.png", RequestBody.create(MediaType.parse("image/png"), png()))).blockingFirst().url;
    }

    /** Posts as the logged-in user, with one uploaded photo, as ConditionActivity would. */
    private void publishWithPhoto(String content) throws Exception {
        // The post is created through the API, not the publish screen, so the all-posts list gets
        // a fresh post with exactly one photo.
        App.getAppComponent().BalanceRetrofitHelper().balanceApi.publish(content, new String[]{upload()}).blockingFirst();
    }

    private static View row(Activity screen, int id, int position) {
        // findViewByPosition returns only rows already laid out, so a position off screen gives
        // null.
        return ((RecyclerView) screen.findViewById(id)).getLayoutManager().findViewByPosition(position);
    }

    /** Waits for Glide to bring the photo of the row (its strip attaches the tap once loaded). */
    private static View loadedPhoto(View row) throws InterruptedException {
        View photo = null;
        // Polls at most 200 times, 20 ms apart (about 4 seconds), idling each time until the
        // strip's first photo exists and has a click listener; after the limit it returns whatever
        // it found, which may be null or lack a listener.
        for (int i = 0; i < 200 && (photo == null || !photo.hasOnClickListeners()); i++) {
            Thread.sleep(20);
            idle();
            photo = ((RecyclerView) row.findViewById(R.id.recycler)).getLayoutManager().findViewByPosition(0);
        }
        return photo;
    }

    private static void clickDialog(int id) {
        // Taps a view in the most recently shown dialog, such as the comment sheet or the
        // photo-source chooser.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    private static void send(String text) {
        // The text is set as given, even when empty, so the screen's own empty check is what gets
        // tested.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.content)).setText(text);
        clickDialog(R.id.send);
    }

    private HotDetailActivity openPost(int position) {
        SportActivity sport = openSport();
        // The position counts rows of the list the sport circle shows on opening, before any tab
        // change.
        row(sport, R.id.recycler, position).performClick();
        return open(HotDetailActivity.class, shadowOf(sport).getNextStartedActivity());
    }

    @Test
    public void browsesHotAndAllPostsAndOpensAPostsPhotoOnce() throws Exception {
        // Publishing first puts a one-photo post at the top of the all-posts tab.
        login("13800000001", "123456");
        publishWithPhoto("新球场打卡");
        SportActivity sport = openSport();
        assertShows(sport, "今天游泳 2000 米,打卡。");
        // Tapping a hot post's avatar starts a conversation with its author instead of opening the
        // post.
        row(sport, R.id.recycler, 0).findViewById(R.id.user_head).performClick();
        assertShows(open(RongConversationActivity.class, shadowOf(sport).getNextStartedActivity()), "小明");

        ((TabLayout) sport.findViewById(R.id.tablayout)).getTabAt(1).select();
        idle();
        View first = row(sport, R.id.recycler, 0);
        assertEquals("新球场打卡", ((TextView) first.findViewById(R.id.content)).getText().toString());
        // The photo gets its listener only after Glide loads it, hence the wait before the tap.
        loadedPhoto(first).performClick();
        idle();
        Intent viewer = shadowOf(sport).getNextStartedActivity();
        assertEquals(BigPhotoActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the post's whole photo list under total; one upload means exactly
        // one url, served from the backend's files path.
        List<PhotoPathBean> photos = viewer.getParcelableArrayListExtra("total");
        assertEquals(1, photos.size());
        assertTrue(photos.get(0).getPhoto().startsWith(backend.url() + "/files/"));
        // Drains every other recorded start to prove one tap opened the viewer only once.
        for (Intent next; (next = shadowOf(sport).getNextStartedActivity()) != null; ) {
            assertFalse(BigPhotoActivity.class.getName().equals(String.valueOf(next.getComponent())));
        }
        // 1/1 is the viewer's counter for the first of one photo.
        assertShows(open(BigPhotoActivity.class, viewer), "1/1");

        // Tapping the row outside the photo opens the detail, carrying the whole post as a
        // serializable extra.
        first.performClick();
        Intent detail = shadowOf(sport).getNextStartedActivity();
        assertEquals("新球场打卡", ((HotBean) detail.getSerializableExtra("hot")).getContent());
    }

    @Test
    public void readsAPostLikesItCommentsAndOpensItsPhoto() {
        login("13800000002", "abcdef");
        // Row 1 of the hot list already has comments, including a reply, which the detail must
        // show.
        HotDetailActivity post = openPost(1);
        assertShows(post, "周末羽毛球约起来!");
        assertShows(post, "算我一个");
        assertShows(post, "小红 回复 小明");

        click(post, R.id.root_zan);
        assertShows(post, "已赞");
        // Reads the hot list again as this user; index 1 is the post that was opened, so its count
        // and liked flag reflect the tap.
        HotBean liked = api().getHot(1, 19).blockingFirst().get(1);
        assertEquals(2, liked.getLikes());
        assertTrue(liked.isLiked());
        // A second tap toggles the like off, restoring the label and clearing the flag on the
        // backend.
        click(post, R.id.root_zan);
        assertEquals("赞", ((TextView) post.findViewById(R.id.root_zan).findViewById(R.id.zan)).getText().toString());
        assertFalse(api().getHot(1, 19).blockingFirst().get(1).isLiked());

        click(post, R.id.root_pinglun);
        send("我也来");
        assertShows(post, "评论成功");
        assertShows(post, "我也来");

        // Storage permission is granted before the tap, which must then start the photo preview
        // activity.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((ViewGroup) post.findViewById(R.id.npl_item_moment_photos)).getChildAt(0).performClick();
        idle();
        Intent viewer = shadowOf(post).getNextStartedActivity();
        assertEquals(BGAPhotoPreviewActivity.class.getName(), viewer.getComponent().getClassName());
        assertShows(open(BGAPhotoPreviewActivity.class, viewer), "1/1");
    }

    @Test
    public void repliesToACommentAndLikesAndUnlikesIt() {
        login("13800000001", "123456");
        HotDetailActivity post = openPost(1);
        // Row 2 of the comment list is the last comment, the one answered here.
        View last = row(post, R.id.recyclerView, 2);
        assertEquals("算我一个", ((TextView) last.findViewById(R.id.content)).getText().toString());
        // Each comment row has its own reply button, which opens the same sheet that send fills.
        last.findViewById(R.id.comment).performClick();
        idle();
        send("周六几点?");
        assertShows(post, "小明 回复 小明");
        // Element 0 of the comments read back is the reply just sent, and it keeps a link to the
        // comment it answers.
        Comment reply = api().getComment(1, 1, 19).blockingFirst().get(0);
        assertEquals("周六几点?", reply.getContent());
        assertEquals("算我一个", reply.getParent().getContent());

        // Row 1 of the list is the comment whose likes the API then reports at index 0.
        View own = row(post, R.id.recyclerView, 1);
        own.findViewById(R.id.zan_image).performClick();
        idle();
        assertShows(post, "成功");
        assertEquals(1, api().getComment(1, 1, 19).blockingFirst().get(0).getLikes());
        // The row is looked up again rather than reusing own, as the list may have rebound its
        // views after the first like.
        row(post, R.id.recyclerView, 1).findViewById(R.id.zan_image).performClick();
        idle();
        assertShows(post, "取消点赞");
        assertEquals(0, api().getComment(1, 1, 19).blockingFirst().get(0).getLikes());

        // A second post checks that a reply names the author of the comment it answers.
        HotDetailActivity other = openPost(0);
        row(other, R.id.recyclerView, 1).findViewById(R.id.comment).performClick();
        idle();
        send("一起游");
        assertShows(other, "小明 回复 小红");
    }

    @Test
    public void refusesAnEmptyCommentAndReportsFailuresOfAGuest() {
        // No login: the post opens as a guest, so reading works while every write must fail.
        HotDetailActivity post = openPost(1);
        click(post, R.id.root_pinglun);
        // An empty comment is refused with its own message before any failure from the backend.
        send("");
        assertShows(post, "评论内容不能为空");

        row(post, R.id.recyclerView, 1).findViewById(R.id.zan_image).performClick();
        idle();
        assertShows(post, "失败");
        click(post, R.id.root_pinglun);
        send("路过");
        assertShows(post, "评论失败");
        click(post, R.id.root_zan);
        assertShows(post, "操作失败");
        // The post still has its two comments, so none of the guest's writes reached the backend.
        assertEquals(2, api().getComment(1, 1, 19).blockingFirst().size());
    }

    /** Opens 发布 from the sport circle, as a logged-in user does. */
    private ConditionActivity openPublish() {
        SportActivity sport = openSport();
        // tv_right is the sport circle's publish action; a guest is sent to login instead, as
        // publishingNeedsALoginAndText checks.
        click(sport, R.id.tv_right);
        return open(ConditionActivity.class, shadowOf(sport).getNextStartedActivity());
    }

    private static Uri photo() throws Exception {
        // Each call writes a new temp PNG, so two calls give two distinct picked files.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), png());
        return Uri.fromFile(photo);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishesAPostWithTwoPhotos() throws Exception {
        login("13800000001", "123456");
        ConditionActivity publish = openPublish();
        type(publish, R.id.content, "晨跑五公里");
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        // Tapping the first grid cell opens a dialog whose set_password button leads to an
        // ACTION_GET_CONTENT pick, as asserted next.
        row(publish, R.id.recyclerView, 0).findViewById(R.id.image).performClick();
        idle();
        clickDialog(R.id.set_password);
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ClipData photos = ClipData.newRawUri("", photo());
        // Two URIs in one ClipData imitate a multi-select gallery result.
        photos.addItem(new ClipData.Item(photo()));
        Intent picked = new Intent();
        picked.setClipData(photos);
        // Delivers the result to the activity as if the gallery had returned it.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, picked);
        click(publish, R.id.publish);

        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
        // The newest post comes first from getAllHot and must carry both photos.
        HotBean newest = api().getAllHot(1, 19).blockingFirst().get(0);
        assertEquals("晨跑五公里", newest.getContent());
        assertEquals(2, newest.getImages().size());
    }

    @Test
    public void publishingNeedsALoginAndText() {
        SportActivity sport = openSport();
        click(sport, R.id.tv_right);
        // As a guest, the publish action starts login.
        assertEquals(LoginActivity.class.getName(), shadowOf(sport).getNextStartedActivity().getComponent().getClassName());

        login("13800000002", "abcdef");
        ConditionActivity publish = openPublish();
        // Counts posts before tapping publish with empty text, so an unchanged count proves
        // nothing was sent.
        int posts = api().getAllHot(1, 19).blockingFirst().size();
        click(publish, R.id.publish);
        assertFalse(publish.isFinishing());
        assertEquals(posts, api().getAllHot(1, 19).blockingFirst().size());
        // Text alone, with no photo, is enough to publish.
        type(publish, R.id.content, "只有文字");
        click(publish, R.id.publish);
        assertTrue(publish.isFinishing());
        assertEquals("只有文字", api().getAllHot(1, 19).blockingFirst().get(0).getContent());
    }

    @Test
    public void opensTheChatList() throws Exception {
        login("13800000001", "123456");
        // Gives the user an avatar through the API, then logs in again so the session the app
        // holds includes it.
        App.getAppComponent().BalanceRetrofitHelper().balanceApi.setInfo(upload(), "", 0, "", "").blockingFirst();
        login("13800000001", "123456");
        MainActivity main = openFound();
        // image_one is the found tab's chat-list entry.
        clickFound(main, R.id.image_one);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(RongConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertShows(open(RongConversationActivity.class, chat), "会话列表");
    }

    @Test
    public void theChatListNeedsALoginWithAnAvatar() {
        MainActivity main = openFound();
        clickFound(main, R.id.image_one);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Logged in but without an avatar, the entry still leads to login.
        login("13800000002", "abcdef");
        clickFound(main, R.id.image_one);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
