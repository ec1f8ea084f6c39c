/*
 * Tests the screen that shows a camera shot, optionally under a template image, saves what it
 * shows, and asks before leaving unsaved. Each test sets the activity's static inputs sPicResult
 * and selTemplate before building it, because the activity picks them up when it is created.
 * Picture results are built by reflection from raw JPEG bytes. shownPhoto and idleUntil poll the
 * main looper because the photo appears only after queued work runs. The cases cover: a template
 * plus a save, no template with the back dialog, bytes that decode to nothing, and no picture
 * result at all.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kuku.romatic.R;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotResultActivityTest {

    /** A JPEG picture result as the camera hands it over (its constructor is package-private). */
    private static PictureResult redJpeg(int width, int height) throws Exception {
        // A solid red bitmap, so any pixel of the shown or saved image should still read strongly
        // red after JPEG loss and scaling.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        return picture(jpeg.toByteArray(), width, height);
    }

    private static PictureResult picture(byte[] data, int width, int height) throws Exception {
        // PictureResult is built from the library's nested Stub holder. Its fields are public
        // (getField finds them), so only the two constructors need setAccessible.
        Class<?> stubClass = Class.forName("com.otaliastudios.cameraview.PictureResult$Stub");
        Constructor<?> stubConstructor = stubClass.getDeclaredConstructor();
        stubConstructor.setAccessible(true);
        Object stub = stubConstructor.newInstance();
        stubClass.getField("size").set(stub, new Size(width, height));
        stubClass.getField("data").set(stub, data);
        stubClass.getField("format").set(stub, PictureFormat.JPEG);
        Constructor<PictureResult> constructor = PictureResult.class.getDeclaredConstructor(stubClass);
        constructor.setAccessible(true);
        return constructor.newInstance(stub);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds with a 10 ms sleep each, about three seconds plus looper work. It
        // returns at once if the condition already holds, and the final assertTrue fails the test
        // if it never does.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Bitmap shownPhoto(ShotResultActivity activity) throws InterruptedException {
        ImageView photo = activity.findViewById(R.id.ivShotResultImg);
        idleUntil(() -> photo.getDrawable() != null);
        // Expects the activity to set a BitmapDrawable; any other drawable type would make this
        // cast throw.
        return ((BitmapDrawable) photo.getDrawable()).getBitmap();
    }

    @Test
    public void showsPhotoUnderTemplateAndSavesShownContent() throws Exception {
        // A large shot; the bounds check below compares the shown bitmap with the screen size in
        // pixels, so the photo must come out no bigger than the screen.
        ShotResultActivity.sPicResult = redJpeg(1000, 1500);
        ShotResultActivity.selTemplate = R.drawable.aa1;
        ShotResultActivity activity = Robolectric.buildActivity(ShotResultActivity.class).setup().get();
        Bitmap photo = shownPhoto(activity);
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        assertTrue(photo.getWidth() <= screen.widthPixels && photo.getHeight() <= screen.heightPixels);
        // A red centre pixel shows the image view holds the photo itself, not a blank or
        // placeholder bitmap.
        assertTrue(Color.red(photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2)) > 200);
        ImageView template = activity.findViewById(R.id.ivShotResultTemplate);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertNotNull(template.getDrawable());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The first MediaStore insert answers .../1.
        shadowOf(activity.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), png);
        View down = activity.findViewById(R.id.ivShotResultDown);
        down.performClick();
        // Right after the click the button is not clickable, which marks a save in progress.
        // Waiting until it is clickable again marks the end of the save, and the toast and bytes
        // are checked after that.
        assertFalse(down.isClickable());
        idleUntil(down::isClickable);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("保存成功", toast.getText().toString());
        byte[] bytes = png.toByteArray();
        // A PNG file starts with byte 0x89 followed by the ASCII letters PNG, so bytes 1 to 3
        // spell "PNG".
        assertEquals("PNG", new String(bytes, 1, 3));
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        View content = activity.findViewById(R.id.llShotResult);
        // The saved image has the size of the content layout, so what is saved is that view as
        // drawn, template included, and not the decoded photo.
        assertEquals(content.getWidth(), saved.getWidth());
        assertEquals(content.getHeight(), saved.getHeight());
        assertTrue(Color.red(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2)) > 200);

        // Once saved, back closes at once.
        activity.findViewById(R.id.ivShotResultBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backBeforeSavingAsksFirst() throws Exception {
        ShotResultActivity.sPicResult = redJpeg(40, 30);
        // Zero means no template; the template view is then expected to be GONE.
        ShotResultActivity.selTemplate = 0;
        ShotResultActivity activity = Robolectric.buildActivity(ShotResultActivity.class).setup().get();
        Bitmap photo = shownPhoto(activity);
        // Width 40 is smaller than the screen, so the shown bitmap keeps the shot's own size.
        assertEquals(40, photo.getWidth());
        assertEquals(View.GONE, activity.findViewById(R.id.ivShotResultTemplate).getVisibility());

        activity.findViewById(R.id.ivShotResultBack).performClick();
        // The test keeps this dialog and clicks in it again after the second back press, so it
        // expects the activity to show this same instance again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvDialogCancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel only closes the dialog; the activity stays open.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.ivShotResultBack).performClick();
        dialog.findViewById(R.id.tvDialogRight).performClick();
        // Advances the looper by 500 ms so that a delayed finish after confirming has run before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadBeforeThePhotoIsReadyAnswersAgain() throws Exception {
        ShotResultActivity.sPicResult = picture(new byte[]{1, 2, 3}, 40, 30); // no bitmap comes of it
        ShotResultActivity.selTemplate = 0;
        ShotResultActivity activity = Robolectric.buildActivity(ShotResultActivity.class).setup().get();
        View down = activity.findViewById(R.id.ivShotResultDown);
        down.performClick();
        // With no photo to save, the click leaves the button clickable, so it can be pressed again
        // later instead of staying locked.
        assertTrue(down.isClickable());
    }

    @Test
    public void withoutPictureResultClosesAtOnce() {
        ShotResultActivity.sPicResult = null;
        // With no picture result, the activity finishes during setup itself.
        assertTrue(Robolectric.buildActivity(ShotResultActivity.class).setup().get().isFinishing());
    }
}
