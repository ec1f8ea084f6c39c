/*
 * Robolectric tests that seed the shared-preference store with wall records or head items, then
 * launch the collection and wallpaper detail screens. They click through those screens and read
 * back both the store and the drawables shown. launch and item idle the main looper so that posted
 * work and pending RecyclerView layout have run before assertions, and stored reads a list back
 * for a given TypeToken type.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.kuku.romatic.R;
import com.zhouwei.mzbanner.MZBannerView;

import bean.HeadItem;
import bean.WallRecord;
import flc.ast.activity.CollectionActivity;
import flc.ast.activity.HeadPreviewActivity;
import flc.ast.activity.HomeItemActivity;
import flc.ast.activity.HomePreviewActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stark.common.api.StkResourceServer;
import stark.common.basic.utils.SPUtil;

/** Wallpaper and head collections, the wallpaper detail screen and its preview. */
@RunWith(RobolectricTestRunner.class)
public class CollectionWallTest {
    /**
     * Gson TypeTokens carry the generic list type, so SPUtil can read and write a list for each
     * element type.
     */
    private static final Type WALLS = new TypeToken<List<WallRecord>>() {}.getType();
    private static final Type HEADS = new TypeToken<List<HeadItem>>() {}.getType();
    private final Context ctx = RuntimeEnvironment.getApplication();

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setClass lets callers pass an intent built only with extras. setup drives the activity
        // through create, start and resume.
        T activity = Robolectric.buildActivity(type, intent.setClass(ctx, type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String toast() {
        // Reads the text of the latest toast's message view, and throws if no toast has been
        // shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static int imageRes(View view) {
        // The shadow drawable remembers the resource it came from, so icon state can be compared
        // by resource id.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private int stored(Type type) {
        List<?> list = SPUtil.getObject(ctx, type);
        // Returns -1 when nothing is stored, which keeps that case apart from a stored empty list
        // (0).
        return list == null ? -1 : list.size();
    }

    private static View item(Activity ac, int list, int position) {
        // Idling first lets the RecyclerView bind pending changes; without it the holder can be
        // null and this line throws.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) ac.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clear with items asks, confirming empties the store and shows the empty view; then it toasts. */
    private void clearAll(Activity ac, Type type) {
        // With items in the store, the first click opens the confirm dialog, and tvDialogRight
        // confirms it.
        ac.findViewById(R.id.ivCollectionClear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvDialogRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, stored(type));
        assertEquals(View.VISIBLE, ac.findViewById(R.id.emptyView).getVisibility());
        ac.findViewById(R.id.ivCollectionClear).performClick();
        assertEquals("暂无收藏!", toast());
    }

    @Test
    public void wallCollectionListsTogglesOpensAndClears() {
        // Two records are stored. Row 0 shows the on heart on this screen even though its record
        // was stored with false.
        SPUtil.putObject(ctx, Arrays.asList(new WallRecord("a.png", 0, false), new WallRecord("b.png", 0, true)), WALLS);
        CollectionActivity ac = launch(CollectionActivity.class, new Intent().putExtra("Title", "我收藏的壁纸"));
        assertEquals(View.GONE, ac.findViewById(R.id.emptyView).getVisibility());
        View heart = item(ac, R.id.rvWall, 0).findViewById(R.id.ivWallCollItemColl);
        assertEquals(R.drawable.iv_wall_coll_on, imageRes(heart));
        // The first click removes the record (2 to 1) and turns the heart off; clicking again
        // re-adds it (1 to 2).
        heart.performClick();
        assertEquals(1, stored(WALLS));
        assertEquals(R.drawable.iv_wall_coll_off, imageRes(item(ac, R.id.rvWall, 0).findViewById(R.id.ivWallCollItemColl)));
        item(ac, R.id.rvWall, 0).findViewById(R.id.ivWallCollItemColl).performClick();
        assertEquals(2, stored(WALLS));

        // Opening row 1 passes its position and the whole stored list of 2 to the detail screen.
        item(ac, R.id.rvWall, 1).performClick();
        Intent next = shadowOf(ac).getNextStartedActivity();
        assertEquals(HomeItemActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("Position", -1));
        assertEquals(2, ((List<?>) next.getSerializableExtra("List")).size());
        clearAll(ac, WALLS);
    }

    @Test
    public void headCollectionOpensPreviewAndClears() {
        SPUtil.putObject(ctx, Arrays.asList(new HeadItem("h1.png", true), new HeadItem("h2.png", true)), HEADS);
        CollectionActivity ac = launch(CollectionActivity.class, new Intent().putExtra("Title", "我收藏的头像"));
        assertEquals(2, ((RecyclerView) ac.findViewById(R.id.rvHead)).getAdapter().getItemCount());
        // Opening row 1 starts the head preview with that item's path.
        item(ac, R.id.rvHead, 1).performClick();
        Intent next = shadowOf(ac).getNextStartedActivity();
        assertEquals(HeadPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("h2.png", next.getStringExtra("ImagePath"));
        clearAll(ac, HEADS);
    }

    @Test
    public void homeItemPagesCollectsPreviewsAndDownloads() throws Exception {
        // A local resource server on a free port serves the images under /img/.
        StkResourceServer server = StkResourceServer.start(0);
        try {
            String base = "http://localhost:" + server.getPort() + "/img/";
            ArrayList<WallRecord> list = new ArrayList<>();
            for (String name : new String[]{"r01", "r02", "r03"}) {
                list.add(new WallRecord(base + name + ".png", 0, false));
            }
            // Only r02 is stored, so the page opened at Position 1 shows the on heart and page 2
            // (r03) shows the off heart.
            SPUtil.putObject(ctx, Arrays.asList(new WallRecord(base + "r02.png", 0, true)), WALLS);
            HomeItemActivity ac = launch(HomeItemActivity.class,
                    new Intent().putExtra("Title", "壁纸").putExtra("Position", 1).putExtra("List", list));
            assertEquals("壁纸", ((TextView) ac.findViewById(R.id.tvHomeItemTitle)).getText().toString());
            View coll = ac.findViewById(R.id.ivHomeItemColl);
            assertEquals(R.drawable.iv_wall_coll_on, imageRes(coll));
            ((MZBannerView) ac.findViewById(R.id.wallBanner)).getViewPager().setCurrentItem(2);
            assertEquals(R.drawable.iv_wall_coll_off, imageRes(coll));
            // Each click on the current page toggles r03 in the store: 1 to 2, then back to 1.
            coll.performClick();
            assertEquals(2, stored(WALLS));
            coll.performClick();
            assertEquals(1, stored(WALLS));

            String[] flags = new String[2];
            int[] choices = {R.id.tvDialogMain, R.id.tvDialogLock};
            Intent next = null;
            // Each pass opens the preview dialog and picks one option. The flags come back in
            // click order, and the last intent targets the current page, r03.
            for (int i = 0; i < 2; i++) {
                ac.findViewById(R.id.ivHomeItemPreview).performClick();
                ShadowDialog.getLatestDialog().findViewById(choices[i]).performClick();
                next = shadowOf(ac).getNextStartedActivity();
                flags[i] = next.getStringExtra("Flag");
            }
            assertEquals("[MainPreview, LockPreview]", Arrays.toString(flags));
            assertEquals(base + "r03.png", next.getStringExtra("ImagePath"));
            HomePreviewActivity preview = launch(HomePreviewActivity.class, next);
            // The lock choice draws the lock overlay, and clicking the under view closes the
            // preview.
            assertEquals(R.drawable.iv_lock_preview, imageRes(preview.findViewById(R.id.ivPreviewOn)));
            preview.findViewById(R.id.ivPreviewUnder).performClick();
            assertTrue(preview.isFinishing());

            // Utils.init gives utilcode the current test application before the download runs.
            Utils.init(RuntimeEnvironment.getApplication());
            View down = ac.findViewById(R.id.ivHomeItemDown);
            down.performClick();
            // The button is disabled while the permission prompt is open and is enabled again
            // after a refusal.
            assertFalse(down.isClickable());
            PermissionPrompt.deny();
            assertTrue(down.isClickable());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
            down.performClick();
            // Polls up to 100 times at 50 ms, about five seconds in all, until the button is
            // enabled again, which marks the end of the download.
            for (int i = 0; i < 100 && !down.isClickable(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("下载成功！", toast());
        } finally {
            server.stop();
        }
    }
}
