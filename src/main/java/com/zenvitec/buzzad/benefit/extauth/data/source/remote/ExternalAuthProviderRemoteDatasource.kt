/*
 * Fetches the providers for a key from the auth service and unwraps the response into its list. It
 * implements only that remote half of the datasource contract: load, reset and save always throw
 * UnsupportedOperationException, so it must be used only where lookups are needed.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.remote

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthProviderDatasource
import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider
import io.reactivex.Single

internal class ExternalAuthProviderRemoteDatasource constructor(
    private val api: ExternalAuthServiceApi,
) : ExternalAuthProviderDatasource {
    override fun getAuthProviders(key: String): Single<List<ExternalAuthProvider>> {
        // map runs only on a successful response; a request error passes through the Single
        // untouched.
        return api.getAuthProviders(key).map { it.authProviders }
    }

    override fun loadCurrentAuthProvider(): ExternalAuthProvider? {
        throw UnsupportedOperationException()
    }

    override fun resetCurrentAuthProvider() {
        throw UnsupportedOperationException()
    }

    override fun saveCurrentAuthProvider(provider: ExternalAuthProvider) {
        throw UnsupportedOperationException()
    }
}
