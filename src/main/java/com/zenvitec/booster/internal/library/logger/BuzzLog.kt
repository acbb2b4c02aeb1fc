/*
 * Routes the SDK's log calls to Android's Log with every tag prefixed by "BZ ", and optionally
 * shows ERROR messages as toasts. The shorthand methods (v, d, i, w, e) only pick a level and
 * forward to one of the two log overloads, which share the same on/off gate. State lives in the
 * companion object and is shared process-wide: a runtime switch set through setEnabled, and an
 * optional context set by enableErrorToast. Toasts appear only when a context has been registered
 * and an ERROR message passes the gate.
 */
package com.zenvitec.booster.internal.library.logger

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

@SuppressLint("AndroidLogIssue")
internal class BuzzLog {
    companion object {
        /**
         * Runtime switch read by isEnabled. It starts false, so without setEnabled(true) output
         * depends only on the log-property check.
         */
        private var enabled = false
        /**
         * Context used for error toasts. It is null until enableErrorToast gets a non-Activity
         * context, and null again after disableErrorToast, which turns toasts off.
         */
        private var toastContext: Context? = null

        @JvmStatic
        fun log(level: Int, tag: String, message: String) {
            // Output requires either the runtime switch or the "debug.zenvitec.booster" log
            // property at DEBUG, so logging can be turned on without calling setEnabled.
            if (!isEnabled() && !isDebugLoggable()) return
            // Levels outside VERBOSE..ERROR, such as Log.ASSERT, fall into the empty else branch
            // and are dropped without any output.
            when (level) {
                Log.VERBOSE -> Log.v("BZ $tag", message)
                Log.DEBUG -> Log.d("BZ $tag", message)
                Log.INFO -> Log.i("BZ $tag", message)
                Log.WARN -> Log.w("BZ $tag", message)
                // Only ERROR writes to logcat and also tries to show a toast, and the toast only
                // appears if a toast context is set.
                Log.ERROR -> {
                    Log.e("BZ $tag", message)
                    postErrorToast(tag, message)
                }
                else -> {
                }
            }
        }

        @JvmStatic
        fun log(level: Int, tag: String, message: String, throwable: Throwable) {
            if (!isEnabled() && !isDebugLoggable()) return
            // Same gate and level handling as the overload above, but the throwable is passed to
            // Log, so its stack trace is written too.
            when (level) {
                Log.VERBOSE -> Log.v("BZ $tag", message, throwable)
                Log.DEBUG -> Log.d("BZ $tag", message, throwable)
                Log.INFO -> Log.i("BZ $tag", message, throwable)
                Log.WARN -> Log.w("BZ $tag", message, throwable)
                Log.ERROR -> {
                    Log.e("BZ $tag", message, throwable)
                    postErrorToast(tag, message, throwable)
                }
                else -> {
                }
            }
        }

        private fun postErrorToast(tag: String, message: String) {
            // For example, tag "Net" and message "timeout" give the toast text "Net[E][timeout]".
            val errorMessage = "$tag[E][$message]"
            postToast(errorMessage)
        }

        private fun postErrorToast(tag: String, message: String, throwable: Throwable) {
            // The throwable is appended through its toString, so an IOException("x") gives
            // "Net[E][timeout]:java.io.IOException: x", without a stack trace.
            val errorMessage = "$tag[E][$message]:$throwable"
            postToast(errorMessage)
        }

        @SuppressLint("WrongConstant")
        private fun isDebugLoggable(): Boolean {
            // Returns false instead of letting an IllegalArgumentException from Log.isLoggable
            // escape, so a rejected tag disables the property path rather than crashing the log
            // call.
            return try {
                Log.isLoggable("debug.zenvitec.booster", Log.DEBUG)
            } catch (e: IllegalArgumentException) {
                false
            }
        }

        private fun postToast(errorMessage: String) {
            // Toast is shown via the main looper so error logs may come from any thread; nothing
            // is posted when no context is registered.
            toastContext?.let {
                Handler(Looper.getMainLooper()).post {
                    showToast(errorMessage)
                }
            }
        }

        private fun showToast(message: String) {
            // Context is read again when the posted block runs, so a disableErrorToast call made
            // after posting but before this runs suppresses the toast.
            val context = toastContext ?: return
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun setEnabled(state: Boolean) {
            enabled = state
        }

        @JvmStatic
        fun isEnabled() = enabled

        @JvmStatic
        fun v(tag: String, message: String) {
            log(Log.VERBOSE, tag, message)
        }

        @JvmStatic
        fun d(tag: String, message: String) {
            log(Log.DEBUG, tag, message)
        }

        @JvmStatic
        fun i(tag: String, message: String) {
            log(Log.INFO, tag, message)
        }

        @JvmStatic
        fun w(tag: String, message: String) {
            log(Log.WARN, tag, message)
        }

        @JvmStatic
        fun e(tag: String, message: String) {
            log(Log.ERROR, tag, message)
        }

        @JvmStatic
        fun enableErrorToast(applicationContext: Context) {
            // An Activity is refused and not stored, and an ERROR is logged instead, so the shared
            // field can only hold a non-Activity context.
            if (applicationContext is Activity) {
                log(Log.ERROR, "BuzzBoosterLog", "You need to pass ApplicationContext")
            } else {
                toastContext = applicationContext
            }
        }

        @JvmStatic
        fun disableErrorToast() {
            toastContext = null
        }

        @JvmStatic
        fun v(tag: String, throwable: Throwable) {
            // Throwable-only overloads log with an empty message, so an ERROR toast reads e.g.
            // "Net[E][]:java.lang.Exception".
            v(tag, "", throwable)
        }

        @JvmStatic
        fun d(tag: String, throwable: Throwable) {
            d(tag, "", throwable)
        }

        @JvmStatic
        fun i(tag: String, throwable: Throwable) {
            i(tag, "", throwable)
        }

        @JvmStatic
        fun w(tag: String, throwable: Throwable) {
            w(tag, "", throwable)
        }

        @JvmStatic
        fun e(tag: String, throwable: Throwable) {
            e(tag, "", throwable)
        }

        @JvmStatic
        fun v(tag: String, message: String, throwable: Throwable) {
            log(Log.VERBOSE, tag, message, throwable)
        }

        @JvmStatic
        fun d(tag: String, message: String, throwable: Throwable) {
            log(Log.DEBUG, tag, message, throwable)
        }

        @JvmStatic
        fun i(tag: String, message: String, throwable: Throwable) {
            log(Log.INFO, tag, message, throwable)
        }

        @JvmStatic
        fun w(tag: String, message: String, throwable: Throwable) {
            log(Log.WARN, tag, message, throwable)
        }

        @JvmStatic
        fun e(tag: String, message: String, throwable: Throwable) {
            log(Log.ERROR, tag, message, throwable)
        }
    }
}
