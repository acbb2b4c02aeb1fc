/*
 * Runs one system runtime-permission request with no window animation and reports the outcome over
 * RxBus. getIntent packs the names into the "permission_list" extra. onCreate reads them back and
 * asks once. onRequestPermissionsResult turns the answers into a PermissionCompleteEvent and then
 * closes the activity. Results reach RxBus subscribers, not the caller of getIntent.
 */
package com.zenvitec.permission.internal

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.zenvitec.lib.rxbus.RxBus
import com.zenvitec.permission.GrantStatus
import com.zenvitec.permission.PermissionResult
import com.zenvitec.permission.internal.eventbus.PermissionCompleteEvent

internal class PermissionActivity : AppCompatActivity() {
    companion object {
        fun getIntent(
            context: Context,
            permissionList: Array<out String>,
        ): Intent = Intent(context, PermissionActivity::class.java)
            .putExtra("permission_list", permissionList)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private val pendingPermissions = mutableListOf<String>()

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero resources turn off the enter animation here and the exit animation in finish().
        overridePendingTransition(0, 0)

        val permissionList = intent.getStringArrayExtra("permission_list")
        // With no names to ask for, the activity closes without publishing any event.
        if (permissionList.isNullOrEmpty()) {
            finish()
        } else {
            pendingPermissions.addAll(permissionList.toList())
            // After recreation the first request is still pending, so asking again would show a
            // second dialog.
            if (savedInstanceState == null) {
                ActivityCompat.requestPermissions(this, permissionList, 0)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        RxBus.publish(
            PermissionCompleteEvent(
                permissionResultList =
                    grantResults.zip(permissions) { grantResult, permission ->
                        PermissionResult(
                            permission = permission,
                            grantStatus = if (grantResult == 0) GrantStatus.GRANTED else GrantStatus.DENIED,
                        )
                    },
            ),
        )
        finish()
    }
}
