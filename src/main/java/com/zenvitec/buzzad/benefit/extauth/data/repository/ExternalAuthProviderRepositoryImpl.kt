/*
 * Combines two provider sources behind one repository. Lookups by key go only to the remote
 * source, while reading, saving and clearing the chosen provider go only to the local one. The
 * order of the constructor arguments matters: the remote source throws on the local operations, so
 * swapping the two would make those calls throw.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthProviderDatasource
import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthProviderRepository
import io.reactivex.Single

/**
 * The provider list comes from the remote source; the chosen provider is kept by the local one.
 */
class ExternalAuthProviderRepositoryImpl(
    private val remoteDatasource: ExternalAuthProviderDatasource,
    private val localDatasource: ExternalAuthProviderDatasource,
) : ExternalAuthProviderRepository {
    override fun getAuthProviders(key: String): Single<List<ExternalAuthProvider>> =
        remoteDatasource.getAuthProviders(key)

    override fun loadCurrentAuthProvider(): ExternalAuthProvider? = localDatasource.loadCurrentAuthProvider()

    override fun resetCurrentAuthProvider() {
        localDatasource.resetCurrentAuthProvider()
    }

    override fun saveCurrentAuthProvider(provider: ExternalAuthProvider) {
        localDatasource.saveCurrentAuthProvider(provider)
    }
}
