package com.zenvitec.lib.errortracker

import io.sentry.f4
import io.sentry.protocol.p_2

internal class ExceptionUtils {
    companion object {
        fun isZenvitecEvent(event: f4?): Boolean {
            // A null event or one without exceptions counts as not ours.
            val exceptions = event?.o0()
            exceptions?.forEach { exception ->
                if (isZenvitecException(exception)) {
                    return true
                }
            }
            return false
        }

        fun isZenvitecException(exception: p_2): Boolean {
            val stackFrames = exception.h()?.d()
            stackFrames?.forEach { frame ->
                val module = frame.r()
                // Frames without a module name are skipped; any single matching frame is enough.
                if (module != null && module.contains("com.zenvitec")) {
                    return true
                }
            }
            return false
        }
    }
}
