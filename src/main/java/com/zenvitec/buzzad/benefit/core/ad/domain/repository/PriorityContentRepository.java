/*
 * Domain-level contract for requesting priority content by slot, age, gender and placement,
 * answered asynchronously as a Single.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.repository;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContentResponse;

import io.reactivex.Single;

public interface PriorityContentRepository {

  Single<PriorityContentResponse> requestPriorityContent(
      String slotId,
      String age,
      String gender,
      String placement
  );

}
