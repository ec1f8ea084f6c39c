/*
 * Robolectric tests for the head screens, all served by one local resource server shared by the
 * class. The server starts before any test, and the stk.api.base system property points requests
 * at it. The tests use await to wait for asynchronous loads on the launcher's head tab, the more
 * list and the preview. One test points the property at a closed port to check the empty path.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kuku.romatic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import flc.ast.activity.CollectionActivity;
import flc.ast.activity.HeadMoreActivity;
import flc.ast.activity.HeadPreviewActivity;
import flc.ast.activity.HomeActivity;
import stark.common.api.StkResourceServer;

@RunWith(RobolectricTestRunner.class)
public class HeadScreensTest {

    /**
     * The server is shared by every test. base keeps its URL so the down-server test can restore
     * the property afterwards.
     */
    private static StkResourceServer server;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StkResourceServer.start(0);
        base = "http://localhost:" + server.getPort();
        // Set before any activity is built, so requests made in these tests go to the local
        // server.
        System.setProperty("stk.api.base", base);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so that later test classes do not inherit the local address.
        System.clearProperty("stk.api.base");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds. Each round advances the paused main looper by 10 ms and sleeps 10
        // ms of real time so background threads can post results. The final assert fails the test
        // on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static int count(Activity a, int rv) {
        return ((RecyclerView) a.findViewById(rv)).getAdapter().getItemCount();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static int iconRes(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.ivHeadPreviewColl)).getDrawable()).getCreatedFromResId();
    }

    private static HeadPreviewActivity preview(String path) {
        return Robolectric.buildActivity(HeadPreviewActivity.class,
                new Intent().putExtra("ImagePath", path)).setup().get();
    }

    @Test
    public void launcherSectionsFillChangeReloadsMoreAndHeadOpenScreens() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The head fragment's views appear only after the fragment transaction runs, so the null
        // check guards the counts. The sections fill to 8, 4, 8 and 4 items.
        await(() -> home.findViewById(R.id.rvHeadLoversList) != null
                && count(home, R.id.rvHeadRecomList) == 8 && count(home, R.id.rvHeadHouseList) == 4
                && count(home, R.id.rvHeadUsingList) == 8 && count(home, R.id.rvHeadLoversList) == 4);

        // Emptying the house list and clicking change must refetch it back to 4 items.
        RecyclerView house = home.findViewById(R.id.rvHeadHouseList);
        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) house.getAdapter()).setList(null);
        home.findViewById(R.id.ivHeadHouseChange).performClick();
        await(() -> count(home, R.id.rvHeadHouseList) == 4);

        int[] more = {R.id.ivHeadRecomMore, R.id.ivHeadHouseMore, R.id.ivHeadUsingMore, R.id.ivHeadLoversMore};
        String[] titles = {"智能推荐", "宅男之属", "大家在用", "情侣专属"};
        // Each more icon opens HeadMoreActivity with its section's title, in the order of the
        // titles array.
        for (int i = 0; i < 4; i++) {
            home.findViewById(more[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(HeadMoreActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(titles[i], started.getStringExtra("Title"));
        }

        RecyclerView recom = home.findViewById(R.id.rvHeadRecomList);
        // Measuring and laying out at 1000 by 1000 creates the row views so getChildAt(1) exists;
        // the second item is r02.
        recom.measure(0, 0);
        recom.layout(0, 0, 1000, 1000);
        recom.getChildAt(1).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(HeadPreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(base + "/img/r02.png", started.getStringExtra("ImagePath"));
    }

    @Test
    public void moreShowsTwentyLoadMoreAppendsRefreshGoesBack() throws Exception {
        HeadMoreActivity a = Robolectric.buildActivity(HeadMoreActivity.class, new Intent()
                .putExtra("Title", "智能推荐").putExtra("HashId", "hRecom01")).setup().get();
        assertEquals("智能推荐", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        // The first page holds 20 items. Load more appends 6 for 26 in total, and refresh goes
        // back to the first 20.
        await(() -> count(a, R.id.rvHead) == 20);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        await(() -> count(a, R.id.rvHead) == 26);
        // autoRefresh is only asserted to start after the layout has returned to None from the
        // load-more.
        await(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoRefresh());
        await(() -> count(a, R.id.rvHead) == 20);
    }

    @Test
    public void previewShowsImageCollectTogglesStoreAndDownloadAnswers() throws Exception {
        String path = base + "/img/h03.png";
        HeadPreviewActivity a = preview(path);
        ImageView img = a.findViewById(R.id.ivHeadPreviewImg);
        await(() -> img.getDrawable() != null);
        // A path that has never been collected starts with the off icon.
        assertEquals(R.drawable.iv_wall_coll_off, iconRes(a));

        a.findViewById(R.id.ivHeadPreviewColl).performClick();
        assertEquals(R.drawable.iv_wall_coll_on, iconRes(a));
        // A new preview of the same path reads the stored state, and the head collection then
        // lists exactly one item.
        assertEquals(R.drawable.iv_wall_coll_on, iconRes(preview(path)));
        Intent heads = new Intent().putExtra("Title", "我收藏的头像");
        Activity coll = Robolectric.buildActivity(CollectionActivity.class, heads).setup().get();
        assertEquals(1, count(coll, R.id.rvHead));

        a.findViewById(R.id.ivHeadPreviewColl).performClick();
        assertEquals(R.drawable.iv_wall_coll_off, iconRes(a));
        assertEquals(R.drawable.iv_wall_coll_off, iconRes(preview(path)));

        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // With the next insert id set to 0, the inserted row's URI ends in /1, which is the URI
        // registered below to capture the written bytes.
        shadowOf(a.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(a.getContentResolver()).registerOutputStream(
                android.net.Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        View down = a.findViewById(R.id.ivHeadPreviewDown);
        down.performClick();
        // The button stays disabled until the download answers.
        assertFalse(down.isClickable());
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("下载成功！", toast());
        assertTrue(down.isClickable());
        // Bytes 1 to 3 of every PNG file are the ASCII letters PNG, so this checks that a PNG was
        // written.
        assertEquals("PNG", new String(saved.toByteArray(), 1, 3));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(a.getContentResolver()).getInsertStatements().get(0).getUri());

        HeadPreviewActivity bad = preview(base + "/img/missing.png");
        // Reset so that the await below sees only the new toast from the failed download.
        ShadowToast.reset();
        bad.findViewById(R.id.ivHeadPreviewDown).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("下载失败！", toast());
        assertTrue(bad.findViewById(R.id.ivHeadPreviewDown).isClickable());
    }

    @Test
    public void serverDownLeavesSectionsEmptyAndButtonsIdle() throws Exception {
        // Starting and then stopping a server yields a port with nothing listening, so every
        // section request fails.
        StkResourceServer down = StkResourceServer.start(0);
        down.stop();
        System.setProperty("stk.api.base", "http://localhost:" + down.getPort());
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            await(() -> home.findViewById(R.id.rvHeadRecomList) != null);
            // About 50 rounds let the failed requests come back before the lists are checked as
            // empty.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            int[] lists = {R.id.rvHeadRecomList, R.id.rvHeadHouseList, R.id.rvHeadUsingList, R.id.rvHeadLoversList};
            for (int rv : lists) {
                assertEquals(0, count(home, rv));
            }
            home.findViewById(R.id.ivHeadRecomMore).performClick();
            home.findViewById(R.id.ivHeadHouseChange).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // With empty sections, neither More nor Change starts an activity.
            assertNull(shadowOf(home).getNextStartedActivity());
        } finally {
            // Restores the shared server address rather than clearing it, because other tests in
            // this class still use it.
            System.setProperty("stk.api.base", base);
        }
    }
}
