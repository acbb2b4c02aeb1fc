/*
 * Opens a system chooser to share content, and shows a toast when no activity can handle it.
 */
package com.zenvitec.booster.internal.library.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.library.logger.BuzzLog

internal fun shareContent(
    context: Context,
    type: String,
    content: String
) {
    try {
        val sendIntent = Intent()

        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = type
        // Only text/plain attaches the content. Any other type still opens the chooser, with an
        // intent that carries the type but no content.
        if (type == "text/plain") {
            sendIntent.putExtra(Intent.EXTRA_TEXT, content)
        } else {
            BuzzLog.d("shareContent", "type is not supported: $type")
        }
        context.startActivity(Intent.createChooser(sendIntent, null))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.bst_share_failed_message, Toast.LENGTH_SHORT).show()
    }
}
