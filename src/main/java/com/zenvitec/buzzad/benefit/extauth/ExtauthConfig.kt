/*
 * Holds the publisher icon, return deeplink and login texts used by the external auth feature,
 * created through a Builder. Title and description are read from string resources when the Builder
 * is constructed, and setters replace them. Icon and deeplink are filled in only at build time,
 * and only if they are still unset, so explicit setter values win.
 */
package com.zenvitec.buzzad.benefit.extauth

import android.content.Context
import com.zenvitec.buzzad.benefit.config.FeatureConfig

class ExtauthConfig(
    val publisherAppIcon: Int?,
    val comebackDeeplink: String,
    val loginTitle: String,
    val loginDescription: String
) : FeatureConfig {

    class Builder(private val context: Context) {
        private var appIcon: Int? = null
        private var comebackDeeplink: String? = null
        /**
         * Resolved eagerly at construction, which is why the Builder needs a Context before any
         * setter runs.
         */
        private var loginTitle: String = context.getString(R.string.buzz_extauth_login_single_provider_title)
        private var loginDescription: String = context.getString(R.string.buzz_extauth_login_single_provider_description)

        /**
         * 연동 기능을 사용하는 퍼블리셔 앱의 아이콘 리소스 ID
         */
        fun setAppIcon(appIcon: Int): Builder {
            this.appIcon = appIcon
            return this
        }

        /**
         * 인증 과정이 완료된 후 퍼블리셔 앱으로 돌아올 때 사용될 딥링크
         */
        fun setComebackDeeplink(comebackDeeplink: String): Builder {
            this.comebackDeeplink = comebackDeeplink
            return this
        }

        /**
         * 기본 로그인 설명 문구를 덮어쓰는 값
         */
        fun setLoginDescription(description: String): Builder {
            loginDescription = description
            return this
        }

        /**
         * 기본 로그인 제목 문구를 덮어쓰는 값
         */
        fun setLoginTitle(title: String): Builder {
            loginTitle = title
            return this
        }

        /**
         * Fills only fields that are still null, so values passed to setters are kept.
         */
        private fun applyDefaults() {
            if (appIcon == null) {
                // Can stay null when applicationInfo is null, which is why publisherAppIcon is
                // nullable.
                appIcon = context.applicationInfo?.icon
            }
            if (comebackDeeplink == null) {
                comebackDeeplink =
                    context.getString(R.string.buzz_extauth_deeplink_scheme) + "://" + context.packageName + context.getString(
                        R.string.buzz_extauth_deeplink_path
                    )
            }
        }

        fun build(): ExtauthConfig {
            applyDefaults()
            // applyDefaults has just assigned comebackDeeplink if it was null, so the assertion
            // holds. A second build reuses the stored defaults.
            return ExtauthConfig(appIcon, comebackDeeplink!!, loginTitle, loginDescription)
        }
    }
}
