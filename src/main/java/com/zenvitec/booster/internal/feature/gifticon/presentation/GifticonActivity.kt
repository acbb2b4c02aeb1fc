/*
 * Shows a single gifticon image in its own activity. Callers start it through startActivity with
 * an image URL, which travels in a Bundle nested inside the intent. onCreate injects dependencies,
 * inflates the layout, reads that URL back and hands it to the image loader. Tapping the close
 * text or the root view finishes the activity.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenvitec.booster.databinding.BstActivityGifticonBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class GifticonActivity : DestroyableAppCompatActivity() {

    /**
     * This is set by the component injection at the start of onCreate. Reading it earlier throws,
     * because it is lateinit.
     */
    @Inject
    lateinit var imageLoader: ImageLoader
    private lateinit var binding: BstActivityGifticonBinding

    companion object {
        const val TAG: String = "GifticonDialogFragment"

        @JvmStatic
        fun startActivity(context: Context, imageUrl: String) {
            val intent = Intent(context, GifticonActivity::class.java)
            val bundle = Bundle().apply {
                putString("IMAGE_URL", imageUrl)
            }
            intent.putExtra("GIFTICON_DETAIL_ACTIVITY_BUNDLE", bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the lateinit imageLoader is set before setupViews uses it.
        BuzzBooster.buzzBoosterComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = BstActivityGifticonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        bindClickListeners()
    }

    private fun setupViews() {
        // Clips the loaded image to the container's outline, so the image follows the container's
        // shape.
        binding.imageViewContainer.clipToOutline = true
        // If the bundle or the URL extra is missing, imageUrl is null, and that null is still
        // passed to the loader.
        val bundle = intent?.getBundleExtra("GIFTICON_DETAIL_ACTIVITY_BUNDLE")
        val imageUrl = bundle?.getString("IMAGE_URL")
        imageLoader.loadImageIntoAmbiguousSizeImage(binding.imageView, imageUrl)
    }

    private fun bindClickListeners() {
        binding.closeTextView.setOnClickListener { v ->
            onCloseClicked(v)
        }

        // A tap on the root view also finishes the activity, so the screen can be dismissed
        // without the close text.
        binding.root.setOnClickListener { v ->
            onRootClicked(v)
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onRootClicked(view: View) {
        finish()
    }

    override fun getBuzzBoosterActivityTag() = BuzzBoosterActivityTag.GIFTICON
}
