/*
 * Reports whether the app holds the given runtime permission by comparing the compat check result
 * with PERMISSION_GRANTED.
 */
package app.web;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker
{
    public boolean hasPermission( final Context context, String permission )
    {
        int permissionState = ContextCompat.checkSelfPermission( context, permission );

        return permissionState == PackageManager.PERMISSION_GRANTED;
    }
}
