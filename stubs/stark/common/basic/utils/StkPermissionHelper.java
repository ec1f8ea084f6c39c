/*
 * Stand-in for the stark common library's StkPermissionHelper (not served here): maps the stark
 * permission names to Android permissions and hands the request on to utilcodex's PermissionUtils,
 * showing the description before Android asks.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

public class StkPermissionHelper {

    private final String[] permissions;
    private String desc;
    private ACallback callback;

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    public static StkPermissionHelper permission(String permission) {
        if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(permission)) {
            return new StkPermissionHelper(new String[]{Build.VERSION.SDK_INT >= 33
                    ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE});
        }
        return new StkPermissionHelper(new String[]{permission});
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        PermissionUtils.permission(permissions)
                .explain((activity, denied, shouldRequest) -> {
                    if (desc == null) {
                        shouldRequest.start(true);
                        return;
                    }
                    new AlertDialog.Builder(activity)
                            .setMessage(desc)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, (d, w) -> shouldRequest.start(true))
                            .setNegativeButton(android.R.string.cancel, (d, w) -> {
                                shouldRequest.start(false);
                                if (callback != null) callback.onDenied(false);
                            })
                            .show();
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        if (callback != null) callback.onGranted();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        if (callback != null) callback.onDenied(!deniedForever.isEmpty());
                    }
                })
                .request();
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        /** @param deniedForever true when Android will no longer ask */
        public void onDenied(boolean deniedForever) {
        }
    }
}
