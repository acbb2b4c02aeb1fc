/*
 * Fills the four dependency fields of a BuzzAdBenefitBase instance from providers handed in at
 * construction. The constructor or create stores the providers. injectMembers then calls get on
 * each provider and passes the result to a static setter, in the order core, config, remote
 * config, notification permission helper. The setters write straight into the instance's fields,
 * so those fields cannot be private and must be reachable from this package.
 */
package com.zenvitec.buzzad.benefit;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitRemoteConfig;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.permission.notification.PostNotificationPermissionHelper;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class BuzzAdBenefitBase_MembersInjector implements MembersInjector<BuzzAdBenefitBase> {
    /**
     * Providers are kept unresolved, so no value is obtained until injectMembers runs.
     */
    private final Provider<BuzzAdBenefitCore> coreProvider;

    private final Provider<BuzzAdBenefitBaseConfig> configProvider;

    private final Provider<BuzzAdBenefitRemoteConfig> remoteConfigProvider;

    private final Provider<PostNotificationPermissionHelper> postNotificationPermissionHelperProvider;

    public BuzzAdBenefitBase_MembersInjector(Provider<BuzzAdBenefitCore> coreProvider,
            Provider<BuzzAdBenefitBaseConfig> configProvider,
            Provider<BuzzAdBenefitRemoteConfig> remoteConfigProvider,
            Provider<PostNotificationPermissionHelper> postNotificationPermissionHelperProvider) {
        this.coreProvider = coreProvider;
        this.configProvider = configProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.postNotificationPermissionHelperProvider = postNotificationPermissionHelperProvider;
    }

    /**
     * Every call asks each provider again, so whether the same objects come back depends on how
     * the providers were built.
     */
    public void injectMembers(BuzzAdBenefitBase instance) {
        injectCore(instance, coreProvider.get());
        injectConfig(instance, configProvider.get());
        injectBuzzAdBenefitRemoteConfig(instance, remoteConfigProvider.get());
        injectPostNotificationPermissionHelper(instance, postNotificationPermissionHelperProvider.get());
    }

    /**
     * Returns a new injector typed as MembersInjector, equivalent to calling the constructor with
     * the same four providers.
     */
    public static MembersInjector<BuzzAdBenefitBase> create(
        Provider<BuzzAdBenefitCore> coreProvider, Provider<BuzzAdBenefitBaseConfig> configProvider,
        Provider<BuzzAdBenefitRemoteConfig> remoteConfigProvider,
        Provider<PostNotificationPermissionHelper> postNotificationPermissionHelperProvider) {
        return new BuzzAdBenefitBase_MembersInjector(coreProvider, configProvider, remoteConfigProvider, postNotificationPermissionHelperProvider);
    }

    /**
     * Each static setter overwrites one field. It can be called alone, without any provider, to
     * set just that dependency.
     */
    public static void injectBuzzAdBenefitRemoteConfig(BuzzAdBenefitBase instance,
            BuzzAdBenefitRemoteConfig buzzAdBenefitRemoteConfig) {
        instance.buzzAdBenefitRemoteConfig = buzzAdBenefitRemoteConfig;
    }

    public static void injectConfig(BuzzAdBenefitBase instance, BuzzAdBenefitBaseConfig config) {
        instance.config = config;
    }

    public static void injectCore(BuzzAdBenefitBase instance, BuzzAdBenefitCore core) {
        instance.core = core;
    }

    public static void injectPostNotificationPermissionHelper(BuzzAdBenefitBase instance,
            PostNotificationPermissionHelper postNotificationPermissionHelper) {
        instance.postNotificationPermissionHelper = postNotificationPermissionHelper;
    }
}
