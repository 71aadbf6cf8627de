/*
 * Links Android runtime permission names to string resources that describe them.
 * getValueByPermission finds the constant whose permission string matches and resolves its text
 * through getValue, which needs a Context to read resources.
 */
package ca.jalvabex.android.im.business.enu;

import android.Manifest;
import android.content.Context;

import androidx.annotation.StringRes;

import ca.jalvabex.android.im.R;

/**
 * 权限枚举类：对应权限的提示
 */
public enum PermissionTypeEnum {

    CAMERA_PERMISSION(Manifest.permission.CAMERA, R.string.ft_camera),
    AUDIO_PERMISSION(Manifest.permission.RECORD_AUDIO, R.string.ft_audio);

    private String permission;

    @StringRes
    private int value;

    PermissionTypeEnum(String permission, int value) {
        this.permission = permission;
        this.value = value;
    }

    public String getPermission() {
        return permission;
    }

    public String getValue(Context context) {
        // Without a Context the resource can't be resolved, so an empty string is returned instead
        // of throwing.
        if (context == null) {
            return "";
        }
        return context.getResources().getString(value);
    }

    public static String getValueByPermission(Context context, String permission) {
        for (PermissionTypeEnum permissionTypeEnum: values()) {
            // The match is an exact string comparison against the Manifest constant; an unknown or
            // null permission gives an empty string.
            if (permissionTypeEnum.permission.equals(permission)) {
                return permissionTypeEnum.getValue(context);
            }
        }
        return "";
    }

}
