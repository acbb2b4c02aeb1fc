/*
 * Fetches the account by delegating to ExternalAuthServiceApi. It returns the api's Single without
 * mapping, caching or error handling, so callers receive the response model directly.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.remote

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountDatasource
import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountResponse
import io.reactivex.Single

internal class ExternalAuthAccountRemoteDatasource constructor(
    private val api: ExternalAuthServiceApi,
) : ExternalAuthAccountDatasource {
    override fun getAccount(): Single<GetAccountResponse> {
        return api.getAccount()
    }
}
