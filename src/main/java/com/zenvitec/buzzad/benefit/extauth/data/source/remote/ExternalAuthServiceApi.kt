package com.zenvitec.buzzad.benefit.extauth.data.source.remote

import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountAuthorizationStateResponse
import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountResponse
import com.zenvitec.buzzad.benefit.extauth.data.model.GetAuthProvidersResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The external auth server, reached with the login session the client keeps.
 */
interface ExternalAuthServiceApi {
    @GET("extauth/providers")
    fun getAuthProviders(@Query("key") key: String): Single<GetAuthProvidersResponse>

    @GET("extauth/account")
    fun getAccount(): Single<GetAccountResponse>

    /**
     * The provider key is placed in the path, and Retrofit URL-encodes it there.
     */
    @GET("extauth/account/authorization/{authProviderKey}")
    fun getAccountAuthorizationState(@Path("authProviderKey") authProviderKey: String): Single<GetAccountAuthorizationStateResponse>
}
