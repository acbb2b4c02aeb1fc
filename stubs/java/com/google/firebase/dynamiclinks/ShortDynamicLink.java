// Stand-in for Firebase Dynamic Links' ShortDynamicLink (the library is not served here).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Unlike Firebase's interface, declares no getPreviewLink or getWarnings.
 */
public interface ShortDynamicLink {
    Uri getShortLink();
}
