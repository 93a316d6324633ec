package com.ralrobex.lib_common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限
 */
public class EasyPermission {

    /** 权限请求结果回调 */
    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True for an empty list; stops at the first missing permission.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** 检查权限，缺少时（且是 Activity）发起请求 */
    public static boolean checkPermissions(Context context, String[] permissions) {
        boolean granted = hasPermissions(context, permissions);
        if (!granted && context instanceof Activity) {
            // Request code 100 is fixed, so results arrive with that code. Non-Activity contexts
            // only get the check.
            requestPermissions((Activity) context, 100, permissions);
        }
        return granted;
    }

    /** 被拒绝且勾选了不再询问 */
    public static boolean isPermanentlyDenied(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** 分发请求结果给实现了 PermissionCallbacks 的接收者 */
    public static void onPermissionResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // grantResults is matched by index to permissions. An empty result, as when the request is
        // interrupted, calls neither callback.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            // Receivers that don't implement PermissionCallbacks are skipped, so callers can pass
            // any object.
            if (!(receiver instanceof PermissionCallbacks)) {
                continue;
            }
            PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
            // Each callback fires only with a non-empty list, and all receivers get the same list
            // instances.
            if (!granted.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                callbacks.onPermissionsDenied(requestCode, denied);
            }
        }
    }
}
