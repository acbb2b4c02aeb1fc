/*
 * Loads a unit's articles for the current session and reports to a listener on the main thread.
 * The constructor fills the three injected fields from the base component, so they are set before
 * any load. loadArticles checks the session, then the families policy, and only then fetches on
 * the IO scheduler.
 */
package com.zenvitec.buzzad.benefit.core.article

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.article.domain.model.Article
import com.zenvitec.buzzad.benefit.core.article.domain.model.ArticleRequest
import com.zenvitec.buzzad.benefit.core.article.domain.usecase.FetchArticleUseCase
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the articles of one unit for the signed-in user and hands them over on the main thread.
 */
class ArticlesLoader(private val unitId: String) {
    /**
     * Every load that reaches an outcome ends in exactly one of these two callbacks.
     */
    interface OnArticlesLoadedListener {
        fun onArticlesLoaded(articles: Collection<Article>)

        fun onError(error: AdError)
    }

    @JvmField internal var sessionRepository: BuzzAdSessionRepository? = null
    @JvmField internal var fetchArticleUseCase: FetchArticleUseCase? = null
    @JvmField internal var policyUseCase: IsRestrictedByFamiliesPolicyUseCase? = null

    init {
        BuzzAdBenefitBase.getInstance().getBenefitBaseComponent().inject(this)
    }

    fun loadArticles(listener: OnArticlesLoadedListener, count: Int? = null, categories: List<String>? = null) {
        // A missing repository and a missing token both count as no session.
        val sessionKey = sessionRepository?.getAuthToken()
        when {
            sessionKey == null -> listener.onError(AdError(AdError.AdErrorType.NOT_INITIALIZED))
            // The policy check runs only once a session exists, so a user without one gets
            // NOT_INITIALIZED rather than the age-policy error.
            policyUseCase!!() -> listener.onError(AdError(AdError.AdErrorType.GOOGLE_AGE_POLICY))
            else -> fetchArticleUseCase!!.fetch(ArticleRequest(unitId, sessionKey, count, categories))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val articles = result.articles.orEmpty()
                    // A success with a null or empty list is reported as EMPTY_RESPONSE, so
                    // onArticlesLoaded always gets at least one article.
                    if (articles.isEmpty()) listener.onError(AdError(AdError.AdErrorType.EMPTY_RESPONSE))
                    else listener.onArticlesLoaded(articles)
                }, { listener.onError(AdError(it)) })
        }
    }
}
