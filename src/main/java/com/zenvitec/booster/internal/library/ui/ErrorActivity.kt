package com.zenvitec.booster.internal.library.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.booster.R

/**
 * A screen with a title and a message only, shown when an SDK screen cannot be opened.
 */
internal class ErrorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bst_activity_error)
        findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(intent.getStringExtra(TITLE_KEY) ?: "")
            setIconOnClickListener { finish() }
        }
        findViewById<ErrorView>(R.id.errorView).setMessage(intent.getStringExtra(MESSAGE_KEY) ?: "")
    }

    companion object {
        private const val TITLE_KEY = "title"
        private const val MESSAGE_KEY = "message"

        fun startActivity(activity: Activity, title: String, message: String) {
            activity.startActivity(
                Intent(activity, ErrorActivity::class.java)
                    .putExtra(TITLE_KEY, title)
                    .putExtra(MESSAGE_KEY, message)
            )
        }
    }
}
