/*
 * An otherwise empty activity that holds ExternalAuthFragment and passes on the unit id from its
 * start intent.
 */
package com.zenvitec.buzzad.benefit.extauth.presentation.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.buzzad.benefit.extauth.R
import com.zenvitec.buzzad.benefit.extauth.databinding.BuzzExtauthDummyActivityBinding

/**
 * Hosts the login screen for the unit it is started with.
 */
class ExternalAuthDummyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(BuzzExtauthDummyActivityBinding.inflate(layoutInflater).root)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the old fragment, and replacing it again would swap in a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.buzzExtauthDummyRoot, ExternalAuthFragment.newInstance(intent.getStringExtra(EXTRA_UNIT_ID).orEmpty()))
                .commit()
        }
    }

    companion object {
        /**
         * ExternalAuthViewManager puts the unit id under this key. A missing extra becomes an
         * empty id.
         */
        const val EXTRA_UNIT_ID = "com.zenvitec.buzzad.benefit.extauth.EXTRA_UNIT_ID"
    }
}
