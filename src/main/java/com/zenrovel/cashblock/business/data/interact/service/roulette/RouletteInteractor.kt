/*
 * Groups roulette data requests behind one interactor class, Roulette, which hands each call to a
 * RouletteDataBehavior.Roulette and routes that behavior's result back to the caller. Each public
 * method takes a callback whose receiver is an InteractDataResult of the expected type. The
 * behavior's raw result and that callback both go to the inherited sendResponse, so callers never
 * touch the behavior directly.
 */
package com.zenrovel.cashblock.business.data.interact.service.roulette

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.roulette.RouletteDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataResult
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.roulette.entity.RankingMessageData
import com.zenrovel.cashblock.domain.model.roulette.entity.RouletteData
import com.zenrovel.cashblock.domain.model.roulette.entity.RouletteParticipateData

object RouletteInteractor {

    class Roulette(
        private val context: Context,
        private val blockConfig: IBlockConfig
    ) : InteractDataContract(context, blockConfig) {

        /**
         * Built from the inherited behaviorContext on the first request, not at construction;
         * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
         */
        private val behavior: RouletteDataBehavior.Roulette by lazy {
            RouletteDataBehavior.Roulette(behaviorContext)
        }

        /**
         * Every method below follows this forward-then-sendResponse pattern, changing only the
         * arguments and the payload type.
         */
        fun postParticipate(rouletteId: String, response: InteractDataResult<RouletteParticipateData>.() -> Unit) {
            this.behavior.postParticipate(rouletteId) { this.sendResponse(it, response) }
        }

        fun postRankingMessage(participateId: String, message: String, response: InteractDataResult<Unit>.() -> Unit) {
            this.behavior.postRankingMessage(participateId, message) { this.sendResponse(it, response) }
        }

        fun retrieve(rouletteId: String, response: InteractDataResult<RouletteData>.() -> Unit) {
            this.behavior.retrieve(rouletteId) { this.sendResponse(it, response) }
        }

        fun retrieveList(response: InteractDataResult<List<RouletteData>>.() -> Unit) {
            this.behavior.retrieveList { this.sendResponse(it, response) }
        }

        fun retrieveRankingList(response: InteractDataResult<List<RankingMessageData>>.() -> Unit) {
            this.behavior.retrieveRankingList { this.sendResponse(it, response) }
        }
    }
}
