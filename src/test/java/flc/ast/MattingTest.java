/*
 * Robolectric tests with native graphics for the matting flow: the Matt tab's template list, the
 * picture picker fed from MediaStore rows, a cut-out over a background colour, and a template over
 * a picture. picture writes small synthetic images whose pixels are known. save clicks a save
 * button and decodes the newest PNG in Pictures. launch, next, idle and waitFor drive the main
 * looper and check started intents.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.kuku.romatic.R;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.HotMattActivity;
import flc.ast.activity.MattActivity;
import flc.ast.activity.SelectPictureActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Matting: the Matt tab, picture selection, cut-out over a background, and template over a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MattingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Utils.init(app); // utilcode keeps the application of an earlier test otherwise
    }

    @Test
    public void mattTabShowsTemplatesAndOpensPicker() {
        HomeActivity host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The Matt tab lists 8 templates. Its title opens the picker with Image 0, and template 1
        // passes resource aa2.
        host.findViewById(R.id.ivMatt).performClick();
        idle();
        RecyclerView rv = host.findViewById(R.id.rvMatt);
        assertEquals(8, rv.getAdapter().getItemCount());
        host.findViewById(R.id.ivMattTitle).performClick();
        assertEquals(0, next(SelectPictureActivity.class).getIntExtra("Image", -1));
        rv.getChildAt(1).performClick();
        assertEquals(R.drawable.aa2, next(SelectPictureActivity.class).getIntExtra("Image", -1));
    }

    @Test
    public void selectPictureListsImagesAndRoutes() {
        // Two image rows are inserted, and the shadow MediaStore gives them ids 1 and 2.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        for (int i = 0; i < 2; i++) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DISPLAY_NAME, i + ".png");
            row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
        Activity ac = launch(SelectPictureActivity.class, new Intent().putExtra("Image", 0));
        RecyclerView rv = ac.findViewById(R.id.rvSelPicList);
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals(View.GONE, ac.findViewById(R.id.ivSelPicNoData).getVisibility());
        rv.getChildAt(0).performClick();
        // Row 0 is the later-inserted id 2; with Image 0 the picker routes to MattActivity.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2", next(MattActivity.class).getStringExtra("ImagePath"));

        ac = launch(SelectPictureActivity.class, new Intent().putExtra("Image", R.drawable.aa3));
        RecyclerView rv2 = ac.findViewById(R.id.rvSelPicList);
        waitFor(() -> rv2.getChildCount() == 2);
        rv2.getChildAt(1).performClick();
        // With a template resource, the picker routes to HotMattActivity, carrying both the
        // resource and row 1's path.
        Intent hot = next(HotMattActivity.class);
        assertEquals(R.drawable.aa3, hot.getIntExtra("Image", 0));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1", hot.getStringExtra("ImagePath"));
    }

    @Test
    public void selectPictureEmptyAndRefused() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // With permission granted but no images, the no-data view shows and the list is hidden.
        Activity ac = launch(SelectPictureActivity.class, new Intent());
        View noData = ac.findViewById(R.id.ivSelPicNoData);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ac.findViewById(R.id.rvSelPicList).getVisibility());

        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ac = launch(SelectPictureActivity.class, new Intent());
        // Refusing the prompt shows the no-permission view in place of the no-data view, plus a
        // toast.
        PermissionPrompt.deny();
        assertEquals(View.VISIBLE, ac.findViewById(R.id.ivSelPicNoPermission).getVisibility());
        assertEquals(View.GONE, ac.findViewById(R.id.ivSelPicNoData).getVisibility());
        assertEquals("未给予相关权限!", toast());
    }

    @Test
    public void mattCutsOutPersonOverChosenBackground() throws Exception {
        // The picture is a white background with a red figure. Loading runs in a dialog that hides
        // once matting ends.
        Activity ac = launch(MattActivity.class, new Intent().putExtra("ImagePath", picture(Color.WHITE, Color.RED)));
        Dialog load = ShadowDialog.getLatestDialog();
        assertNotNull(load.findViewById(R.id.llDialogLoad));
        waitFor(() -> !load.isShowing());
        Bitmap saved = save(ac, R.id.ivMattSave, "图片已保存到相册");
        // The corner takes the default background colour, while the centre, inside the figure,
        // stays red.
        assertEquals(Color.rgb(255, 205, 210), saved.getPixel(2, 2));
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));

        RecyclerView bgs = ac.findViewById(R.id.rvMattBGList);
        // Choosing background 2 moves the selection mark away from item 0 and changes the saved
        // corner colour.
        bgs.getChildAt(2).performClick();
        idle();
        assertEquals(View.GONE, bgs.getChildAt(0).findViewById(R.id.tvBgItemSel).getVisibility());
        assertEquals(View.VISIBLE, bgs.getChildAt(2).findViewById(R.id.tvBgItemSel).getVisibility());
        assertEquals(Color.rgb(255, 249, 196), save(ac, R.id.ivMattSave, "图片已保存到相册").getPixel(2, 2));
    }

    @Test
    public void mattWithoutPersonShowsFailurePanel() throws Exception {
        // An all-white picture has no figure to cut out, so the dialog switches to its failure
        // panel.
        Activity ac = launch(MattActivity.class, new Intent().putExtra("ImagePath", picture(Color.WHITE, Color.WHITE)));
        Dialog load = ShadowDialog.getLatestDialog();
        View failed = load.findViewById(R.id.llDialogLoadNo);
        waitFor(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, load.findViewById(R.id.llDialogLoad).getVisibility());
        // Saving with no cut-out only shows a toast. The dialog's right button then closes the
        // dialog and finishes the screen.
        ac.findViewById(R.id.ivMattSave).performClick();
        assertEquals("请先取得人脸图片", toast());
        load.findViewById(R.id.ivDialogLoadRight).performClick();
        assertFalse(load.isShowing());
        assertTrue(ac.isFinishing());
    }

    @Test
    public void hotMattPutsTemplateOverPicture() throws Exception {
        Activity ac = launch(HotMattActivity.class, new Intent().putExtra("Image", R.drawable.aa1)
                .putExtra("ImagePath", picture(Color.BLUE, Color.BLUE)));
        ImageView photo = ((stark.common.basic.view.PhotoModelView) ac.findViewById(R.id.photoView)).getTfImgView();
        waitFor(() -> photo.getDrawable() != null);
        Bitmap saved = save(ac, R.id.ivHotMattSave, "图片保存成功!");
        // The corner shows template aa1's colour, while the centre shows the blue picture through
        // it.
        assertEquals(Color.rgb(229, 57, 53), saved.getPixel(1, 1));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    /** A 60 x 90 picture of one colour with a 20 x 60 figure of another in the middle. */
    private String picture(int back, int figure) throws Exception {
        // The figure covers x 20 to 39 and y 15 to 74, so the centre pixel (30, 45) falls inside
        // it.
        Bitmap bmp = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(back);
        for (int x = 20; x < 40; x++) for (int y = 15; y < 75; y++) bmp.setPixel(x, y, figure);
        // Both colours go into the file name, so each colour pair gets its own file.
        File file = new File(app.getCacheDir(), "pic" + back + "_" + figure + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    /** Clicks save, waits for the toast and returns the PNG that was written. */
    private Bitmap save(Activity ac, int button, String message) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A missing directory counts as zero files.
        int before = dir.exists() ? dir.list().length : 0;
        ShadowToast.reset();
        ac.findViewById(button).performClick();
        // Advancing the paused clock by 600 ms runs delayed work queued by the save click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(message, toast());
        File[] files = dir.listFiles((d, n) -> n.endsWith(".png"));
        // Exactly one new PNG must appear. Sorting by modification time puts the newest file last,
        // and that file is decoded.
        assertEquals(before + 1, files.length);
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        Bitmap bmp;
        try (FileInputStream in = new FileInputStream(files[files.length - 1])) {
            bmp = BitmapFactory.decodeStream(in);
        }
        assertNotNull(bmp);
        return bmp;
    }

    private <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setClass lets tests build intents with extras only, and idling afterwards runs work
        // posted during setup.
        T ac = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get();
        idle();
        return ac;
    }

    private Intent next(Class<?> expected) {
        // Each started intent is handed out once, so consecutive calls to next read consecutive
        // starts.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier cond) {
        // Runs up to 250 rounds of idle plus a 20 ms sleep, about five seconds, before the final
        // assert fails.
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // waitFor's callers declare no checked exceptions, so an interruption is rethrown
                // as an assertion failure.
                throw new AssertionError(e);
            }
        }
        assertTrue(cond.getAsBoolean());
    }
}
