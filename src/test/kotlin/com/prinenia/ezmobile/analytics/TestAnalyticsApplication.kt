/*
 * Points every server the app's SDKs and uploader read at the AdServerStandIn URL and clears
 * leftover SDK state, all before super.onCreate. This order lets AnalyticsApplication start
 * against the local server with fresh singletons.
 */
package com.prinenia.ezmobile.analytics

import app.vast.VastConfigLoader
import com.belnovex.android.NetworkUtility
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.bi.internal.data.source.event.remote.EventsRemoteDataSourceImpl
import com.zenvitec.buzzad.benefit.forgetSdkInstances
import com.zenrovel.cashblock.basement.CashBlockSDK
import com.zenvitec.lib.config.data.ConfigMetadataMemorySource
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.standin.AdServerStandIn
import org.robolectric.Robolectric
import upload.FileUploader

/**
 * The app under Robolectric, which takes this class in place of the manifest's [AnalyticsApplication] by its name:
 * before the app starts, the servers it talks to (ad SDK, push, cashblock, VAST platform, BI events, offline-card
 * upload) are pointed at the stand-in server on this machine, and the permission library's content provider, which
 * Android creates from the manifest before the app starts and Robolectric does not, hands the library its context. Each test is a new process:
 * the SDK singletons and remote config times an earlier test left in this JVM are dropped first.
 */
class TestAnalyticsApplication : AnalyticsApplication() {
    override fun onCreate() {
        val server = AdServerStandIn.get().url()
        for (domain in ServerDomain.values())
            // Keeps each domain's path and swaps only the leading scheme and host for the server
            // URL; the regex is anchored at the start, so nothing later in the URL is touched.
            ServerUrlSettings.set(domain, ServerUrl(ServerUrlSettings.get(domain).url.replaceFirst(Regex("^https?://[^/]+"), server)))
        NetworkUtility.setServerUrl("$server/push")
        CashBlockSDK.setHostUrl(server)
        VastConfigLoader.serverUrl = server
        EventsRemoteDataSourceImpl.baseUrl = "$server/benefit/events/"
        FileUploader.serverOverride = server
        // The authority is the package name followed by .tedpermissionprovider.
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, "$packageName.tedpermissionprovider")
        // Cleared after the URLs are rewritten and before super.onCreate, so the SDKs are created
        // again during the app's own start.
        forgetSdkInstances()
        ConfigMetadataMemorySource.clear()
        BuzzBooster.setUser(null)
        BuzzBooster.destroy()
        // Runs last, once every override is in place.
        super.onCreate()
    }
}
