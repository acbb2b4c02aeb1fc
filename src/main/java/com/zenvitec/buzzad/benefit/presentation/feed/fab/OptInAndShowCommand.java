/*
 * Command run with a Context and URL; isEnabled reports availability.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.fab;

import android.content.Context;

public interface OptInAndShowCommand {
    void execute(Context context, String url);

    boolean isEnabled();
}
