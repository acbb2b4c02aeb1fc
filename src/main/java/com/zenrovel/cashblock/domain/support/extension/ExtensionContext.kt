/*
 * Reads facts about the host app through its own Context, covering package info, label and
 * manifest meta-data; every package-manager lookup sits inside runCatching, so a failure gives a
 * fallback value rather than an exception.
 */
package com.zenrovel.cashblock.domain.support.extension

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

/**
 * The host app's package facts; a lookup that fails gives an empty text (version code "0").
 */
fun Context.getHostPackageName(): String = packageName

/**
 * versionName may be null; the elvis turns that case, and a failed lookup, into empty text.
 */
fun Context.getHostAppVersionName(): String =
    runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull() ?: ""

@Suppress("DEPRECATION")
fun Context.getHostAppVersionCode(): String =
    runCatching { packageManager.getPackageInfo(packageName, 0).versionCode.toString() }.getOrNull() ?: "0"

fun Context.getHostAppName(): String =
    runCatching { applicationInfo.loadLabel(packageManager).toString() }.getOrNull() ?: ""

/**
 * Fetches application info with GET_META_DATA on every call; the result is null when the lookup
 * fails or the manifest has no meta-data.
 */
private fun Context.metaData(): Bundle? =
    runCatching { packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData }.getOrNull()

/**
 * Manifest meta-data of the host app; null when the key is absent.
 */
fun Context.metaString(key: String): String? = metaData()?.takeIf { it.containsKey(key) }?.get(key)?.toString()

/**
 * containsKey is checked first, so an absent key gives null rather than getBoolean's false.
 */
fun Context.metaBoolean(key: String): Boolean? = metaData()?.takeIf { it.containsKey(key) }?.getBoolean(key)
