/*
 * Stores the current external auth provider as Gson JSON text in the DataStore. Every read goes
 * through loadCurrentAuthProvider, which first runs migrateLegacyProvider. When the older
 * provider-key entry holds "naverpay", that migration writes a full ExternalAuthProvider under the
 * newer key and deletes the old entry. Saving and resetting touch only the newer key, and the
 * provider-list query is not served here.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.local

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthProviderDatasource
import com.zenvitec.buzzad.benefit.extauth.data.model.ExternalAuthProvider
import com.google.gson.Gson
import io.reactivex.Single

internal class ExternalAuthProviderLocalDatasource constructor(
    private val dataStore: DataStore,
) : ExternalAuthProviderDatasource {

    private val providerKey = "com.zenvitec.buzzad.benefit.extauth.data.source.local.KEY_PROVIDER"
    private val authProviderKey =
        "com.zenvitec.buzzad.benefit.extauth.data.source.local.KEY_AUTH_PROVIDER"

    // Replaces a provider key saved under the old key with a full provider entry.
    private fun migrateLegacyProvider() {
        // Only the "naverpay" value is migrated. Any other value under the old key stays in place,
        // and reads never look at it.
        if (loadProviderKey() == "naverpay") {
            saveCurrentAuthProvider(
                ExternalAuthProvider(
                    "naverpay",
                    "네이버페이",
                    "네이버페이 포인트",
                    "원",
                    "",
                    "https://assets.example/prod/naverpay-v210407.png",
                )
            )
            // Deleting the old entry after the save means a later call finds no "naverpay" value
            // and does nothing. The save itself overwrites any provider already stored under the
            // new key.
            clearProviderKey()
        }
    }

    override fun loadCurrentAuthProvider(): ExternalAuthProvider? {
        // The migration runs before the read, so a provider saved only under the old key is
        // returned on the first load.
        migrateLegacyProvider()
        // Decodes with a fresh Gson instance. An absent entry yields null without any parsing.
        return dataStore.get(authProviderKey, String::class.java)
            ?.let { Gson().fromJson(it, ExternalAuthProvider::class.java) }
    }

    override fun resetCurrentAuthProvider() {
        dataStore.delete(authProviderKey)
    }

    override fun saveCurrentAuthProvider(provider: ExternalAuthProvider) {
        dataStore.set(authProviderKey, Gson().toJson(provider))
    }

    private fun loadProviderKey(): String? {
        return dataStore.get(providerKey, String::class.java)
    }

    private fun clearProviderKey() {
        dataStore.delete(providerKey)
    }

    override fun getAuthProviders(key: String): Single<List<ExternalAuthProvider>> {
        // Provider lists are not available from local storage; any call throws
        // UnsupportedOperationException.
        throw UnsupportedOperationException()
    }
}
