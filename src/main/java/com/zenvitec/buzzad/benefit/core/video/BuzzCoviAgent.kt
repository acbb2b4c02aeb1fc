/*
 * Checks whether the BuzzCovi library can be loaded at runtime, logging and returning false when
 * its class is missing, and builds a new BuzzCovi on each get() call.
 */
package com.zenvitec.buzzad.benefit.core.video

import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.covi.BuzzCovi

class BuzzCoviAgent {
    fun isIntegrated(): Boolean {
        return try {
            Class.forName(BuzzCovi::class.java.name)
            true
        } catch (e: NoClassDefFoundError) {
            BuzzLog.d("BuzzCoviAgent", "BuzzCovi is not integrated")
            false
        } catch (e: ClassNotFoundException) {
            BuzzLog.d("BuzzCoviAgent", "BuzzCovi is not integrated")
            false
        }
    }

    fun get(): BuzzCovi? {
        return BuzzCovi()
    }

    companion object
}
