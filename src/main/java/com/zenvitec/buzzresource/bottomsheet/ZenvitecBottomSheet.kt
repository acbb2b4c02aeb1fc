/*
 * startActivity puts a provider class and an argument Bundle into an intent. onCreate then builds
 * a fresh provider by reflection, asks it for a fragment and places that fragment in a container
 * with a generated ID.
 */
package com.zenvitec.buzzresource.bottomsheet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen that shows the fragment of a [ZenvitecBottomSheetFragmentProvider], started with
 * [startActivity].
 */
class ZenvitecBottomSheet : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // replace finds the container by ID, so the FrameLayout built in code needs one.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // After a restore the fragment manager brings the fragment back itself, so building
        // another one would stack a duplicate.
        if (savedInstanceState != null) return
        @Suppress("UNCHECKED_CAST")
        val providerClass = intent.getSerializableExtra(EXTRA_PROVIDER) as? Class<out ZenvitecBottomSheetFragmentProvider>
        if (providerClass == null) {
            finish()
            return
        }
        val fragment = providerClass.getDeclaredConstructor().run {
            // Lets a provider with a private no-argument constructor be built; a provider without
            // such a constructor throws.
            isAccessible = true
            newInstance()
        }.getFragment(this, intent.getBundleExtra(EXTRA_ARGUMENTS))
        supportFragmentManager.beginTransaction().replace(container.id, fragment).commit()
    }

    companion object {
        private const val EXTRA_PROVIDER = "com.zenvitec.buzzresource.bottomsheet.PROVIDER"
        private const val EXTRA_ARGUMENTS = "com.zenvitec.buzzresource.bottomsheet.ARGUMENTS"

        @JvmStatic
        fun startActivity(context: Context, providerClass: Class<out ZenvitecBottomSheetFragmentProvider>, bundle: Bundle?) {
            val intent = Intent(context, ZenvitecBottomSheet::class.java)
                .putExtra(EXTRA_PROVIDER, providerClass)
                .putExtra(EXTRA_ARGUMENTS, bundle)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
