/*
 * Loads the in-app messages for one user id as a Single list.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain;

import io.reactivex.Single;

import java.util.List;

public interface InAppMessageRepository {

    Single<List<InAppMessage>> fetchInAppMessages(String userId);
}
