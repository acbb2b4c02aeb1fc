package com.zenvitec.buzzad.benefit.di

/**
 * BuzzAdBenefit Feature 의 Provider 에 접근할 수 있는 Key를 모아놓은 클래스
 */
class BuzzAdBenefitProviderKey {
    companion object {
        /**
         * Lookup key for the main provider; changing it breaks any lookup done with the old value.
         */
        const val providerKey = "BuzzAdBenefit"
        const val providerPopKey = "BuzzAdBenefit-pop"
    }
}
