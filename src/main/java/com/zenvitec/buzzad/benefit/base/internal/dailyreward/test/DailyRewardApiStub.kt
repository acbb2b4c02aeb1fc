/*
 * Answers the daily-reward API calls with two fixed JSON responses, so callers get the same result
 * every time and no network is used. Fetching always yields a not-yet-attended state, and
 * requesting attendance always yields an attended one. Each public method hands off to a private
 * loader, which parses its JSON string with Gson into DailyRewardResponseDto and wraps the result
 * in a Single. No state is shared or changed between calls, so the answers do not depend on call
 * order.
 */
package com.zenvitec.buzzad.benefit.base.internal.dailyreward.test

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.remote.DailyRewardApi
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.remote.DailyRewardResponseDto
import com.google.gson.Gson
import io.reactivex.Single

/**
 * Holds no mutable state; the two JSON strings are its only fields, and they are only read.
 */
internal class DailyRewardApiStub : DailyRewardApi {

    /**
     * All four arguments are ignored, so every caller gets the same response whatever token, unit,
     * user or app it passes.
     */
    override fun fetchDailyReward(
        authToken: String,
        unitId: String,
        userId: String,
        appId: String,
    ): Single<DailyRewardResponseDto> {
        // Returns the not-attended response: attended_days 1 of max_attendable_days 5,
        // is_attended_today false and toast_message null.
        return loadNotAttendedResponse()
    }

    /**
     * rewardPath is never compared with the reward_callback in the fetched response, so any path,
     * including an empty one, gets the attended answer.
     */
    override fun requestRewardAttendance(
        authToken: String,
        unitId: String,
        rewardPath: String,
    ): Single<DailyRewardResponseDto> {
        // Returns the attended response: attended_days 4 of 5, is_attended_today true and a
        // non-null toast_message. Calling it again does not advance the count.
        return loadAttendedResponse()
    }

    private fun loadNotAttendedResponse(): Single<DailyRewardResponseDto> {
        // Single.just takes a value that is already built, so the JSON is parsed when this method
        // runs, not on subscribe. A parse failure would throw here instead of reaching the
        // subscriber as an error.
        return Single.just(
            Gson().run {
                // A new Gson and a new DTO are made on each call, so callers never share one
                // parsed object.
                fromJson(notAttendedResponseJson, DailyRewardResponseDto::class.java)
            },
        )
    }

    private fun loadAttendedResponse(): Single<DailyRewardResponseDto> {
        return Single.just(
            Gson().run {
                // Follows the same parsing path as the not-attended loader; only the source string
                // differs.
                fromJson(attendedResponseJson, DailyRewardResponseDto::class.java)
            },
        )
    }

    /**
     * Read only inside the loaders, which run after construction, so declaring these fields below
     * the methods does not leave them unset. Both payloads share page_type, page_id, notice,
     * reward_callback and reward_point_amount 2, and page_details_v2 is an empty object.
     */
    private val notAttendedResponseJson = "    {\n" +
        "        \"page_type\": \"daily_reward_a_01\",\n" +
        "        \"page_id\": \"52f3a1c6-ab9b-44ce-b87c-9456e1217148\",\n" +
        "        \"page_detail\": {\n" +
        "            \"attended_days\": 1,\n" +
        "            \"entry_description\": \"\ubc14\ud140\uc2dc\ud2b8 \ud14c\uc2a4\ud2b8 \uc785\ub2c8\ub2e4~\",\n" +
        "            \"is_attended_today\": false,\n" +
        "            \"max_attendable_days\": 5,\n" +
        "            \"notice\": [\n" +
        "                \"[\ud14c\uc2a4\ud2b8] \uccb4\ud06c\uc778 \uc774\ubca4\ud2b8\ub294 \ub9e4\uc77c 12:00AM \ubd80\ud130 \ub2e4\uc74c\ub0a0 11:59PM \uae4c\uc9c0 \ucc38\uc5ec\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.\",\n" +
        "                \"\ubaa8\ubc14\uc77c \uae30\uc885 \ubc0f OS \ud658\uacbd\uc5d0 \ub530\ub77c \ud654\uba74\uc774 \uc798 \ubcf4\uc774\uc9c0 \uc54a\uc744 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ud654\uba74\uc774 \uc798 \ubcf4\uc774\uc9c0 \uc54a\uc73c\uba74 OS\ub97c \uc5c5\ub370\uc774\ud2b8\ud574 \uc8fc\uc138\uc694.\",\n" +
        "                \"\ucd9c\uc11d\uccb4\ud06c\uc5d0 \ucc38\uc5ec\ud588\ub294\ub370\ub3c4 \ud3ec\uc778\ud2b8\ub97c \ubc1b\uc9c0 \ubabb\ud588\ub2e4\uba74 \uba54\ub274\uc5d0 [\ubb38\uc758\ud558\uae30]\ub97c \ud1b5\ud574 \ubb38\uc758\ub97c \uc811\uc218\ud574 \uc8fc\uc138\uc694.\",\n" +
        "                \"\ubd80\uc815\ud55c \ubc29\ubc95\uc73c\ub85c \ud3ec\uc778\ud2b8\ub97c \ubc1b\uc740 \uc0ac\uc2e4\uc774 \ud655\uc778\ub418\uba74, \ub2f9\uc0ac\uc5d0\uc11c \ud68c\uc6d0\uc758 \ud3ec\uc778\ud2b8 \ud68c\uc218 \ub610\ub294 \uacc4\uc815 \uc774\uc6a9 \uc815\uc9c0 \ub4f1\uc758 \uc870\uce58\ub97c \ucde8\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.\",\n" +
        "                \"\ud574\ub2f9 \uc774\ubca4\ud2b8\ub294 \ub2f9\uc0ac \uc0ac\uc815\uc5d0 \ub530\ub77c \uace0\uc9c0 \uc5c6\uc774 \ubcc0\uacbd \ub610\ub294 \uc885\ub8cc\ub420 \uc218 \uc788\uc2b5\ub2c8\ub2e4.\"\n" +
        "            ],\n" +
        "            \"reward_callback\": \"sdk/100000043/promotions/52f3a1c6-ab9b-44ce-b87c-9456e1217148/page/click/cGV0ZXIx?field=asset\",\n" +
        "            \"reward_point_amount\": 2,\n" +
        "            \"toast_message\": null,\n" +
        "            \"tooltip_message\": \"\ud234\ud301 \ud14c\uc2a4\ud2b8\"\n" +
        "        },\n" +
        "        \"page_details_v2\": {}\n" +
        "    }"

    /**
     * Differs from the not-attended payload only in attended_days, is_attended_today and
     * toast_message, so the change from one state to the other is confined to those three fields.
     */
    private val attendedResponseJson = "    {\n" +
        "        \"page_type\": \"daily_reward_a_01\",\n" +
        "        \"page_id\": \"52f3a1c6-ab9b-44ce-b87c-9456e1217148\",\n" +
        "        \"page_detail\": {\n" +
        "            \"attended_days\": 4,\n" +
        "            \"entry_description\": \"\ubc14\ud140\uc2dc\ud2b8 \ud14c\uc2a4\ud2b8 \uc785\ub2c8\ub2e4~\",\n" +
        "            \"is_attended_today\": true,\n" +
        "            \"max_attendable_days\": 5,\n" +
        "            \"notice\": [\n" +
        "                \"[\ud14c\uc2a4\ud2b8] \uccb4\ud06c\uc778 \uc774\ubca4\ud2b8\ub294 \ub9e4\uc77c 12:00AM \ubd80\ud130 \ub2e4\uc74c\ub0a0 11:59PM \uae4c\uc9c0 \ucc38\uc5ec\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.\",\n" +
        "                \"\ubaa8\ubc14\uc77c \uae30\uc885 \ubc0f OS \ud658\uacbd\uc5d0 \ub530\ub77c \ud654\uba74\uc774 \uc798 \ubcf4\uc774\uc9c0 \uc54a\uc744 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ud654\uba74\uc774 \uc798 \ubcf4\uc774\uc9c0 \uc54a\uc73c\uba74 OS\ub97c \uc5c5\ub370\uc774\ud2b8\ud574 \uc8fc\uc138\uc694.\",\n" +
        "                \"\ucd9c\uc11d\uccb4\ud06c\uc5d0 \ucc38\uc5ec\ud588\ub294\ub370\ub3c4 \ud3ec\uc778\ud2b8\ub97c \ubc1b\uc9c0 \ubabb\ud588\ub2e4\uba74 \uba54\ub274\uc5d0 [\ubb38\uc758\ud558\uae30]\ub97c \ud1b5\ud574 \ubb38\uc758\ub97c \uc811\uc218\ud574 \uc8fc\uc138\uc694.\",\n" +
        "                \"\ubd80\uc815\ud55c \ubc29\ubc95\uc73c\ub85c \ud3ec\uc778\ud2b8\ub97c \ubc1b\uc740 \uc0ac\uc2e4\uc774 \ud655\uc778\ub418\uba74, \ub2f9\uc0ac\uc5d0\uc11c \ud68c\uc6d0\uc758 \ud3ec\uc778\ud2b8 \ud68c\uc218 \ub610\ub294 \uacc4\uc815 \uc774\uc6a9 \uc815\uc9c0 \ub4f1\uc758 \uc870\uce58\ub97c \ucde8\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.\",\n" +
        "                \"\ud574\ub2f9 \uc774\ubca4\ud2b8\ub294 \ub2f9\uc0ac \uc0ac\uc815\uc5d0 \ub530\ub77c \uace0\uc9c0 \uc5c6\uc774 \ubcc0\uacbd \ub610\ub294 \uc885\ub8cc\ub420 \uc218 \uc788\uc2b5\ub2c8\ub2e4.\"\n" +
        "            ],\n" +
        "            \"reward_callback\": \"sdk/100000043/promotions/52f3a1c6-ab9b-44ce-b87c-9456e1217148/page/click/cGV0ZXIx?field=asset\",\n" +
        "            \"reward_point_amount\": 2,\n" +
        "            \"toast_message\": \"\ucd9c\uc11d\uccb4\ud06c \uc644\ub8cc! 2P \ubc1b\uc558\uc5b4\uc694 \ud83d\ude4c\",\n" +
        "            \"tooltip_message\": \"\ud234\ud301 \ud14c\uc2a4\ud2b8\"\n" +
        "        },\n" +
        "        \"page_details_v2\": {}\n" +
        "    }"
}
