/*
 * Hosts a BuzzAdBrowserFragment built from the URL and interface names in the starting intent, and
 * sends back presses to that fragment's page history before closing.
 */
package com.zenvitec.buzzad.browser

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The browser as its own screen; back goes through the page history first.
 */
class BuzzAdBrowserActivity : AppCompatActivity() {
    private val fragment get() = supportFragmentManager.findFragmentById(R.id.browserContainer) as? BuzzAdBrowserFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.buzz_browser_activity)
        // Only on first creation; after a restore the fragment manager already holds the fragment.
        if (savedInstanceState == null) {
            // Without a URL there is nothing to show, so the screen closes at once.
            val url = intent.getStringExtra(BuzzAdBrowserFragment.KEY_URL) ?: return finish()
            val interfaces = intent.getStringArrayExtra(BuzzAdBrowserFragment.KEY_INTERFACES)
            supportFragmentManager.beginTransaction()
                .replace(R.id.browserContainer, BuzzAdBrowserFragment.newInstance(url, interfaces)).commitNow()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (fragment?.goBack() != true) super.onBackPressed()
    }
}
