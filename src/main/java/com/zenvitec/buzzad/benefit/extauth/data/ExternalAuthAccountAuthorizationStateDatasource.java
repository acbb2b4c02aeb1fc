/*
 * Declares an asynchronous lookup of an account's authorization state by account ID.
 */
package com.zenvitec.buzzad.benefit.extauth.data;

import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountAuthorizationStateResponse;

import io.reactivex.Single;

public interface ExternalAuthAccountAuthorizationStateDatasource {

    /**
     * Emits the response asynchronously through Single.
     */
    Single<GetAccountAuthorizationStateResponse> getAccountAuthorizationState(String accountId);
}
