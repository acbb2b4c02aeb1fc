/*
 * Hosts the gifticon list screen. It sets up a toolbar whose icon closes the activity, then puts a
 * GifticonListFragment into the container view. The companion either builds a plain start intent
 * or launches the activity directly from any Context.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityGifticonListBinding
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity

internal class GifticonListActivity : DestroyableAppCompatActivity() {
    private lateinit var binding: BstActivityGifticonListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BstActivityGifticonListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // Looks for a fragment already registered under this tag and creates one only when none is
        // found. The same tag is passed to replace, so the next lookup finds this fragment.
        val fragment = supportFragmentManager.findFragmentByTag("GifticonListFragment")
            ?: GifticonListFragment()
        supportFragmentManager.beginTransaction().replace(
            R.id.containerView,
            fragment,
            "GifticonListFragment",
        ).commit()
    }

    private fun setupToolbar() {
        // The title comes from a string resource, and tapping the toolbar icon finishes the
        // activity.
        binding.toolbar.setTitle(R.string.bst_gifticon_title)
        binding.toolbar.setIconOnClickListener {
            finish()
        }
    }

    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag =
        BuzzBoosterActivityTag.GIFTICON_LIST

    companion object {
        @JvmStatic
        fun makeStartActivityIntent(context: Context): Intent {
            return Intent(context, GifticonListActivity::class.java)
        }

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(makeStartActivityIntent(context))
        }
    }
}
