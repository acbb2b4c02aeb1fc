/*
 * Persists a single account ID string in the DataStore under one fixed key. Saving overwrites the
 * stored value, loading returns it as a nullable string, and resetting deletes the entry.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.local

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountIdDatasource

internal class ExternalAuthAccountIdLocalDatasource constructor(
    private val dataStore: DataStore,
) : ExternalAuthAccountIdDatasource {

    private val accountIdKey = "com.zenvitec.buzzad.benefit.extauth.data.source.local.KEY_ACCOUNT_ID"

    override fun loadAccountId(): String? {
        return dataStore.get(accountIdKey, String::class.java)
    }

    override fun resetAccountId() {
        dataStore.delete(accountIdKey)
    }

    override fun saveAccountId(accountId: String) {
        dataStore.set(accountIdKey, accountId)
    }
}
