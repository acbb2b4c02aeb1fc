/*
 * Keeps the linked account's id, and a null load means no account is linked, as isLoggedIn reads
 * it.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.repository

interface ExternalAuthAccountIdRepository {
    fun loadAccountId(): String?
    fun resetAccountId()
    fun saveAccountId(accountId: String)
}
