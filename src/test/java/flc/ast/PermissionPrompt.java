/*
 * Plays a user who refuses a permission under Robolectric. deny() takes the activity the app last
 * asked to start and builds it, presses the positive button of the explanation dialog, then
 * answers every requested permission as denied and runs the main looper so the results are
 * delivered. Call it only after app code has started that activity, and before anything else takes
 * the next started intent from the application shadow.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** utilcode's permission screen, as a user who refuses the storage permission goes through it. */
final class PermissionPrompt {

    /** Goes on past the explanation of utilcode's permission screen, then refuses at Android's prompt. */
    static void deny() {
        Intent req = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() takes the activity through create, start and resume, so its explanation dialog
        // is already showing when the next line looks for it.
        Activity perm = Robolectric.buildActivity(activityClass(req), req).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the looper lets the click go through, so the permission request is recorded on
        // the activity's shadow.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(perm).getLastRequestedPermission();
        // One result per requested permission, so the arrays line up index by index as
        // onRequestPermissionsResult expects.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        perm.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an AssertionError instead of forcing callers to
            // handle a checked exception.
            throw new AssertionError(e);
        }
    }
}
