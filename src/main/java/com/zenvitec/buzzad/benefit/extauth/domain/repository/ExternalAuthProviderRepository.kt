/*
 * Fetches the providers offered for a key and keeps the provider in use at the moment. A null
 * current provider means nobody is logged in.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.repository

import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider
import io.reactivex.Single

interface ExternalAuthProviderRepository {
    /**
     * The login screen passes its unit id as the key, and the result arrives asynchronously.
     */
    fun getAuthProviders(key: String): Single<List<ExternalAuthProvider>>
    fun loadCurrentAuthProvider(): ExternalAuthProvider?
    fun resetCurrentAuthProvider()
    fun saveCurrentAuthProvider(provider: ExternalAuthProvider)
}
