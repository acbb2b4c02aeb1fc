/*
 * Declares one request for priority content for a slot, given age, gender and placement strings,
 * answered as a Single of PriorityContentResponse.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContentResponse;

import io.reactivex.Single;

public interface PriorityContentDataSource {

  Single<PriorityContentResponse> requestPriorityContent(
      String slotId,
      String age,
      String gender,
      String placement
  );
}
