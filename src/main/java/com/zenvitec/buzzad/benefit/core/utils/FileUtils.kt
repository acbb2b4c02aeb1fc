package com.zenvitec.buzzad.benefit.core.utils

import android.content.Context

import com.zenvitec.lib.BuzzLog

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.InputStreamReader

import kotlin.text.Charsets

internal object FileUtils {
    private val TAG = "FileUtils"

    /**
     * Deletes all cache
     * @param context Application context
     */
    fun clearCacheDir(context: Context) {
        try {
            val dir = context.cacheDir
            dir.deleteRecursively()
        } catch (e: Exception) {
            // Failures are only logged at debug level; the caller is never told the directory was
            // not cleared.
            BuzzLog.d(TAG, "clearCacheDir failed: $e")
        }
    }

    /**
     * Reads cache file from filename.
     * @param context Application context
     * @param filename FileName of cache
     * @return Cached data
     */
    fun readCache(context: Context, filename: String): String {
        return try {
            val cachedFile = File(context.cacheDir, filename)
            var cache = ""
            // A missing file and a failed read both give an empty string, so callers cannot tell
            // them apart.
            if (cachedFile.exists()) {
                val fStream = FileInputStream(cachedFile)
                val br = BufferedReader(InputStreamReader(fStream, Charsets.UTF_8))
                cache = br.use { it.readText() }
                fStream.close()
            }
            cache
        } catch (e: Exception) {
            BuzzLog.d(TAG, "Failed to read cache: $e")
            ""
        }
    }

    /**
     * Save content into cache
     * @param context Application context
     * @param filename FileName of cache
     * @param content Data to cache
     */
    fun writeCache(context: Context, filename: String, content: String) {
        // Any failure is only logged, so callers must not assume the content was saved.
        try {
            val cachedFile = File(context.cacheDir, filename)
            if (!cachedFile.exists()) {
                cachedFile.createNewFile()
            }
            // FileWriter truncates the file first, so each call replaces the whole entry rather
            // than appending.
            val fileWriter = FileWriter(cachedFile)
            fileWriter.write(content)
            fileWriter.flush()
            fileWriter.close()
        } catch (e: Exception) {
            BuzzLog.d(TAG, "Failed to save cache: $e")
        }
    }
}
