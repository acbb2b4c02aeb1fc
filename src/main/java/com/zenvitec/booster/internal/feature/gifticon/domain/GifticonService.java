/*
 * Gifticon operations keyed by user id; fetch and publish both emit a list through a Single.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain;

import io.reactivex.Single;

import java.util.List;

public interface GifticonService {
    Single<List<Gifticon>> fetch(String userId);

    Single<List<Gifticon>> publish(String userId, String moduleId);
}
