/*
 * Converts an account reply into the domain ExternalAuthAccount, turning the raw gender code into
 * a UserProfile.Gender value.
 */
package com.zenvitec.buzzad.benefit.extauth.data.model.mapper

import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountResponse
import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthAccount

class GetAccountResponseDataMapper {
    /**
     * Only the exact codes "M" and "F" are recognised; lowercase letters, any other text or null
     * all yield null.
     */
    private fun parseGender(gender: String?): UserProfile.Gender? {
        return when (gender) {
            "M" -> UserProfile.Gender.MALE
            "F" -> UserProfile.Gender.FEMALE
            else -> null
        }
    }

    /**
     * Account id and birth year are copied as they are; for example, gender "F" with 1990 gives
     * FEMALE and 1990.
     */
    fun transform(accountResponse: GetAccountResponse): ExternalAuthAccount {
        return ExternalAuthAccount(
            accountId = accountResponse.accountId,
            gender = parseGender(accountResponse.gender),
            yearOfBirth = accountResponse.yearOfBirth,
        )
    }
}
