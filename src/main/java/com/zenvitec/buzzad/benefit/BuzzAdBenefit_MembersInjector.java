/*
 * Sets the error tracker, privacy policy manager, external profile use case and remote config
 * service fields of a BuzzAdBenefit instance. The constructor or create keeps one provider per
 * dependency. injectMembers resolves each provider with get and hands the result to the matching
 * static setter, in that order. Because the setters assign the fields directly, the fields on
 * BuzzAdBenefit must be visible from this package.
 */
package com.zenvitec.buzzad.benefit;

import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService;
import com.zenvitec.lib.errortracker.BuzzErrorTracker;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class BuzzAdBenefit_MembersInjector implements MembersInjector<BuzzAdBenefit> {
    /**
     * Providers are stored as given, and nothing is fetched from them until injectMembers runs.
     */
    private final Provider<BuzzErrorTracker> errorTrackerProvider;

    private final Provider<PrivacyPolicyManager> privacyPolicyManagerProvider;

    private final Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider;

    private final Provider<BuzzAdBenefitRemoteConfigService> remoteConfigServiceProvider;

    public BuzzAdBenefit_MembersInjector(Provider<BuzzErrorTracker> errorTrackerProvider,
            Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
            Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider,
            Provider<BuzzAdBenefitRemoteConfigService> remoteConfigServiceProvider) {
        this.errorTrackerProvider = errorTrackerProvider;
        this.privacyPolicyManagerProvider = privacyPolicyManagerProvider;
        this.getExternalProfileUseCaseProvider = getExternalProfileUseCaseProvider;
        this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    }

    /**
     * Runs all four gets and assignments on every call, so injecting the same instance twice
     * replaces every field with whatever the providers return at that time.
     */
    public void injectMembers(BuzzAdBenefit instance) {
        injectErrorTracker(instance, errorTrackerProvider.get());
        injectPrivacyPolicyManager(instance, privacyPolicyManagerProvider.get());
        injectGetExternalProfileUseCase(instance, getExternalProfileUseCaseProvider.get());
        injectBuzzAdBenefitRemoteConfigService(instance, remoteConfigServiceProvider.get());
    }

    /**
     * Returns a new injector built from the four providers, the same as calling the constructor.
     */
    public static MembersInjector<BuzzAdBenefit> create(Provider<BuzzErrorTracker> errorTrackerProvider,
            Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
            Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider,
            Provider<BuzzAdBenefitRemoteConfigService> remoteConfigServiceProvider) {
        return new BuzzAdBenefit_MembersInjector(errorTrackerProvider, privacyPolicyManagerProvider, getExternalProfileUseCaseProvider, remoteConfigServiceProvider);
    }

    /**
     * The setter's name differs from its target field, which is remoteConfigService. Like the
     * other setters, it does a plain assignment with no null check.
     */
    public static void injectBuzzAdBenefitRemoteConfigService(BuzzAdBenefit instance,
            BuzzAdBenefitRemoteConfigService remoteConfigService) {
        instance.remoteConfigService = remoteConfigService;
    }

    public static void injectErrorTracker(BuzzAdBenefit instance, BuzzErrorTracker errorTracker) {
        instance.errorTracker = errorTracker;
    }

    public static void injectGetExternalProfileUseCase(BuzzAdBenefit instance,
            GetExternalProfileUseCase getExternalProfileUseCase) {
        instance.getExternalProfileUseCase = getExternalProfileUseCase;
    }

    public static void injectPrivacyPolicyManager(BuzzAdBenefit instance,
            PrivacyPolicyManager privacyPolicyManager) {
        instance.privacyPolicyManager = privacyPolicyManager;
    }
}
