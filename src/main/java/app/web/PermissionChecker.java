package app.web;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker
{
    public boolean hasPermission( final Context context, String permission )
    {
        int permissionState = androidx.core.content.a_2.a( context, permission );

        return permissionState == PackageManager.PERMISSION_GRANTED;
    }
}
