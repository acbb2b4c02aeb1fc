package com.zenvitec.buzzad.benefit.extauth.data;

import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountAuthorizationStateResponse;

import io.reactivex.y_2;

/**
 * Looks up the authorization state for one account.
 */
public interface ExternalAuthAccountAuthorizationStateDatasource {

    /**
     * Emits the response asynchronously through y_2.
     */
    y_2<GetAccountAuthorizationStateResponse> getAccountAuthorizationState(String accountId);
}
