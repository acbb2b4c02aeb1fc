// Stand-in for Firebase Dynamic Links' DynamicLink and its builders (the library is not served here). With no link
// service to shorten it, buildShortDynamicLink answers with the long link: the domain prefix with the deep link and
// the Android, iOS and social parameters as its query, the form the service itself accepts.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters android;
        private IosParameters ios;
        private SocialMetaTagParameters social;

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String prefix) {
            this.domainUriPrefix = prefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            this.android = parameters;
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            this.ios = parameters;
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            this.social = parameters;
            return this;
        }

        private Uri longLink() {
            if (link == null || domainUriPrefix == null) {
                throw new IllegalArgumentException("link and domain prefix are required");
            }
            Uri.Builder uri = Uri.parse(domainUriPrefix).buildUpon().appendQueryParameter("link", link.toString());
            if (android != null) uri.appendQueryParameter("apn", android.packageName);
            if (ios != null) {
                uri.appendQueryParameter("ibi", ios.bundleId);
                if (ios.appStoreId != null) uri.appendQueryParameter("isi", ios.appStoreId);
            }
            if (social != null) {
                if (social.title != null) uri.appendQueryParameter("st", social.title);
                if (social.description != null) uri.appendQueryParameter("sd", social.description);
                if (social.imageUrl != null) uri.appendQueryParameter("si", social.imageUrl.toString());
            }
            return uri.build();
        }

        /**
         * The suffix is ignored and the task is already complete with the long link, unlike
         * Firebase, which asks its link service for the short link and uses the suffix to pick a
         * short or an unguessable path.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            try {
                final Uri uri = longLink();
                return Tasks.forResult(new ShortDynamicLink() {
                    @Override
                    public Uri getShortLink() {
                        return uri;
                    }
                });
            } catch (IllegalArgumentException e) {
                return Tasks.forException(e);
            }
        }
    }

    public static final class AndroidParameters {
        final String packageName;

        private AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {
            private final String packageName;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static final class IosParameters {
        final String bundleId;
        final String appStoreId;

        private IosParameters(String bundleId, String appStoreId) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
        }

        public static final class Builder {
            private final String bundleId;
            private String appStoreId;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setAppStoreId(String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final String title;
        final String description;
        final Uri imageUrl;

        private SocialMetaTagParameters(String title, String description, Uri imageUrl) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
        }

        public static final class Builder {
            private String title;
            private String description;
            private Uri imageUrl;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(title, description, imageUrl);
            }
        }
    }
}
