/*
 * Passes account id loads, saves and resets straight to the given datasource. It adds no caching
 * or checks, so a null load result reaches callers unchanged.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountIdDatasource
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountIdRepository

class ExternalAuthAccountIdRepositoryImpl(private val datasource: ExternalAuthAccountIdDatasource) :
    ExternalAuthAccountIdRepository {
    override fun loadAccountId(): String? = datasource.loadAccountId()

    override fun resetAccountId() {
        datasource.resetAccountId()
    }

    override fun saveAccountId(accountId: String) {
        datasource.saveAccountId(accountId)
    }
}
