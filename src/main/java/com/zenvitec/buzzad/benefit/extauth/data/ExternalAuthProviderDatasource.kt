/*
 * Contract covering both storage of the chosen provider and lookup of offered ones; an
 * implementation may support only one half, as the remote source does.
 */
package com.zenvitec.buzzad.benefit.extauth.data

import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider
import io.reactivex.Single

/**
 * The local source keeps the chosen provider; the remote source lists the providers offered for a key.
 */
interface ExternalAuthProviderDatasource {
    fun loadCurrentAuthProvider(): ExternalAuthProvider?
    fun resetCurrentAuthProvider()
    fun saveCurrentAuthProvider(provider: ExternalAuthProvider)
    fun getAuthProviders(key: String): Single<List<ExternalAuthProvider>>
}
