package com.zenvitec.booster.internal.feature.inappmessage.domain;

import io.reactivex.y_2;

import java.util.List;

public interface InAppMessageRepository {

    /**
     * This yields the in-app messages for the given user id.
     */
    y_2<List<InAppMessage>> fetchInAppMessages(String userId);
}
