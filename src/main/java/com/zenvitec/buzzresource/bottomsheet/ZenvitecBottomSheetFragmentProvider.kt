/*
 * Contract between a caller and ZenvitecBottomSheet: a context and the caller's bundle, which may
 * be null, go in, and one fragment comes out.
 */
package com.zenvitec.buzzresource.bottomsheet

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Makes the fragment a [ZenvitecBottomSheet] shows, from the arguments it was started with. It
 * is built by its class, so it needs a constructor without arguments.
 */
interface ZenvitecBottomSheetFragmentProvider {
    fun getFragment(context: Context, bundle: Bundle?): Fragment
}
