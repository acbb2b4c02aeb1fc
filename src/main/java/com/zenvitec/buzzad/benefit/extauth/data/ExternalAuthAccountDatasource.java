/*
 * Declares a parameterless account fetch, delivered as an RxJava Single.
 */
package com.zenvitec.buzzad.benefit.extauth.data;

import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountResponse;

import io.reactivex.Single;

public interface ExternalAuthAccountDatasource {

    Single<GetAccountResponse> getAccount();
}
