package com.zenvitec.buzzad.benefit.extauth.data.repository

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountDatasource
import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountResponse
import com.zenvitec.buzzad.benefit.extauth.data.model.mapper.GetAccountResponseDataMapper
import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthAccount
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountRepository

import io.reactivex.y_2

class ExternalAuthAccountRepositoryImpl(private val datasource: ExternalAuthAccountDatasource) :
    ExternalAuthAccountRepository {
    override fun getAccount(): y_2<ExternalAuthAccount> {
        return transform(datasource.getAccount())
    }

    /**
     * Each emitted GetAccountResponse becomes an ExternalAuthAccount. Errors and empty completion
     * from the datasource reach the caller as they are.
     */
    fun transform(account: y_2<GetAccountResponse>): y_2<ExternalAuthAccount> {
        return account.q { accountResponse ->
            GetAccountResponseDataMapper().transform(accountResponse)
        }
    }
}
