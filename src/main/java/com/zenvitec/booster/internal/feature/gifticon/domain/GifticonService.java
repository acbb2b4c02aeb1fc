package com.zenvitec.booster.internal.feature.gifticon.domain;

import io.reactivex.y_2;

import java.util.List;

public interface GifticonService {
    /**
     * The call yields the gifticon list for the given user.
     */
    y_2<List<Gifticon>> fetch(String userId);

    /**
     * Publishing for a user and module also returns a gifticon list.
     */
    y_2<List<Gifticon>> publish(String userId, String moduleId);
}
