/*
 * Contract for point data looked up by user id, with each result delivered as an RxJava Single.
 */
package com.zenvitec.booster.internal.feature.point.domain;

import io.reactivex.Single;

import java.util.List;

public interface PointRepository {
    Single<Point> fetchPoint(String userId);
    Single<String> fetchPointUnit(String userId);
    /**
     * Histories are fetched one page at a time, selected by the page argument.
     */
    Single<List<PointRedemptionHistory>> fetchPointRedemptionHistories(String userId, int page);
}
