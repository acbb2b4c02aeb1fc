/*
 * Sends the user to this app's system settings page to change a permission by hand, then reports
 * whether the permission is now held. onCreate reads the permission name, registers an
 * activity-result launcher and launches the settings intent. When the user comes back, the
 * launcher callback re-checks the permission through PermissionMapper. It then publishes one
 * PermissionCompleteEvent on RxBus and finishes. The launcher is registered inside onCreate
 * because the activity-result API needs registration before the activity is started.
 */
package com.zenvitec.permission.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity

import com.zenvitec.lib.rxbus.RxBus
import com.zenvitec.permission.GrantStatus
import com.zenvitec.permission.PermissionResult
import com.zenvitec.permission.internal.eventbus.PermissionCompleteEvent

internal class PermissionForwardSettingsActivity : AppCompatActivity() {
    private val permissionMapper = PermissionMapper()
    /**
     * Set by validatePermissionName, and "" when the extra is missing.
     */
    private lateinit var manifestPermission: String
    private lateinit var launcher: ActivityResultLauncher<Intent>

    companion object {
        fun getIntent(
            context: Context,
            manifestPermission: String,
        ): Intent =
            Intent(context, PermissionForwardSettingsActivity::class.java)
                .putExtra("permission_name", manifestPermission)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun validatePermissionName() {
        manifestPermission = intent.getStringExtra("permission_name") ?: ""
        if (manifestPermission.isEmpty()) {
            // A missing name is reported as a single DENIED result whose permission string is
            // empty.
            RxBus.publish(
                PermissionCompleteEvent(
                    permissionResultList =
                        listOf(
                            PermissionResult(
                                permission = manifestPermission,
                                grantStatus = GrantStatus.DENIED,
                            ),
                        ),
                ),
            )
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)

        validatePermissionName()
        registerLauncher()
        openAppSettings()
    }

    private fun registerLauncher() {
        // The result code is ignored, so only the permission's state after returning counts. For
        // example, notifications switched on in settings make isNeedToRequestPermission false,
        // which gives GRANTED.
        launcher = registerForActivityResult(StartActivityForResult()) { result ->
            val needToRequestPermission = permissionMapper
                .map(manifestPermission).isNeedToRequestPermission(this)
            val grantStatus = if (needToRequestPermission) {
                GrantStatus.DENIED
            } else {
                GrantStatus.GRANTED
            }
            RxBus.publish(
                PermissionCompleteEvent(
                    permissionResultList =
                        listOf(
                            PermissionResult(
                                permission = manifestPermission,
                                grantStatus = grantStatus,
                            ),
                        ),
                ),
            )
            finish()
        }
    }

    private fun openAppSettings() {
        val packageName = applicationInfo.packageName
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:$packageName"))
        launcher.launch(intent)
    }
}
