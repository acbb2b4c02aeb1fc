/*
 * Builds the SDK's object graph with the Dagger library. A builder collects the application
 * context, app key, base URL and an optional unit id, then creates a root component whose
 * providers cover networking, configuration, events, notifications, campaigns, points, gifticons
 * and rewards. The root hands out two child builders: one keyed by a user id and one for BI
 * events. The user component in turn hands out a referral builder. Each child reads its parent's
 * provider fields directly, so parent singletons such as the API, Gson and SharedPreferences are
 * shared down the tree. The inject methods fill members of Android objects that were constructed
 * elsewhere.
 */
package com.zenvitec.booster.internal.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitec.booster.external.BannerFragment;
import com.zenvitec.booster.external.BannerFragment_MembersInjector;
import com.zenvitec.booster.external.BuzzBooster;
import com.zenvitec.booster.external.BuzzBooster_MembersInjector;
import com.zenvitec.booster.internal.feature.banner.domain.usecase.FetchBanners;
import com.zenvitec.booster.internal.feature.banner.infrastructure.repository.BannerRepositoryImpl;
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModelFactory;
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIComponent;
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory;
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory;
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory;
import com.zenvitec.booster.internal.feature.bievent.domain.SendBIEvent;
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase;
import com.zenvitec.booster.internal.feature.campaign.di.ReferralComponent;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral_Factory;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaignPageState;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaignPageState_Factory;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign_Factory;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState_Factory;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.LocalCampaignDataSource;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.LocalCampaignDataSource_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.RemoteCampaignDataSource;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.RemoteCampaignDataSource_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.repository.CampaignRepositoryImpl;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.repository.CampaignRepositoryImpl_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.service.CampaignActionServiceImpl;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.service.CampaignActionServiceImpl_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.service.ReferralServiceImpl;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.service.ReferralServiceImpl_Factory;
import com.zenvitec.booster.internal.feature.campaign.presentation.BuzzBoosterCampaign;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceCampaignView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceV2CampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceV2CampaignView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CalendarCell;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CalendarCell_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignResultView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignResultView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignViewModelFactory;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.OptInMarketingCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.OptInMarketingCampaignView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.StampCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.StampCampaignView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralViewModelFactory;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog;
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog_MembersInjector;
import com.zenvitec.booster.internal.feature.component.BoxedInformationView;
import com.zenvitec.booster.internal.feature.component.BoxedInformationView_MembersInjector;
import com.zenvitec.booster.internal.feature.component.ImageBanners;
import com.zenvitec.booster.internal.feature.component.ImageBanners_MembersInjector;
import com.zenvitec.booster.internal.feature.component.ImageComponentView;
import com.zenvitec.booster.internal.feature.component.ImageComponentView_MembersInjector;
import com.zenvitec.booster.internal.feature.component.PageEntryView;
import com.zenvitec.booster.internal.feature.component.PageEntryView_MembersInjector;
import com.zenvitec.booster.internal.feature.component.PopUpDialog;
import com.zenvitec.booster.internal.feature.component.PopUpDialog_MembersInjector;
import com.zenvitec.booster.internal.feature.component.SecretRewardItem;
import com.zenvitec.booster.internal.feature.component.SecretRewardItem_MembersInjector;
import com.zenvitec.booster.internal.feature.config.domain.repository.BuzzBoosterConfigRepository;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme_Factory;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig_Factory;
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.LocalBuzzBoosterConfigDataSource;
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.LocalBuzzBoosterConfigDataSource_Factory;
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.RemoteBuzzBoosterConfigDataSource;
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.RemoteBuzzBoosterConfigDataSource_Factory;
import com.zenvitec.booster.internal.feature.config.infrastructure.repository.BuzzBoosterConfigRepositoryImpl;
import com.zenvitec.booster.internal.feature.config.infrastructure.repository.BuzzBoosterConfigRepositoryImpl_Factory;
import com.zenvitec.booster.internal.feature.event.domain.EventRepository;
import com.zenvitec.booster.internal.feature.event.domain.SendEvent;
import com.zenvitec.booster.internal.feature.event.domain.SendEventService;
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabaseImpl;
import com.zenvitec.booster.internal.feature.event.infrastructure.EventSender_Factory;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSourceImpl;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSourceImpl_Factory;
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity;
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.gifticon.GifticonModule_Companion_ProvidesGifticonMapperFactory;
import com.zenvitec.booster.internal.feature.gifticon.domain.FetchGifticons;
import com.zenvitec.booster.internal.feature.gifticon.domain.FetchGifticons_Factory;
import com.zenvitec.booster.internal.feature.gifticon.domain.PublishGifticon;
import com.zenvitec.booster.internal.feature.gifticon.domain.PublishGifticon_Factory;
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.GifticonServiceImpl;
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.GifticonServiceImpl_Factory;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonActivity;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListFragment;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonViewModelFactory;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.inappmessage.domain.FetchInAppMessages;
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService;
import com.zenvitec.booster.internal.feature.inappmessage.infrastructure.InAppMessageRepositoryImpl;
import com.zenvitec.booster.internal.feature.inappmessage.infrastructure.RemoteInAppMessageDataSource;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageNavigator;
import com.zenvitec.booster.internal.feature.list.domain.FetchListEntryPoints;
import com.zenvitec.booster.internal.feature.list.domain.FetchListEntryPoints_Factory;
import com.zenvitec.booster.internal.feature.list.infrastructure.ListEntryPointRepositoryImpl;
import com.zenvitec.booster.internal.feature.list.infrastructure.ListEntryPointRepositoryImpl_Factory;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointViewModelFactory;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.notification.domain.FCMService;
import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer;
import com.zenvitec.booster.internal.feature.notification.domain.SendFCMToken;
import com.zenvitec.booster.internal.feature.notification.domain.SendFCMToken_Factory;
import com.zenvitec.booster.internal.feature.notification.infrastructure.FCMServiceImpl;
import com.zenvitec.booster.internal.feature.notification.infrastructure.FCMServiceImpl_Factory;
import com.zenvitec.booster.internal.feature.notification.infrastructure.NotificationSmallIconFactory;
import com.zenvitec.booster.internal.feature.notification.infrastructure.NotificationSmallIconFactory_Factory;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationRenderer;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationRenderer_Factory;
import com.zenvitec.booster.internal.feature.page.presentation.PageNavigator;
import com.zenvitec.booster.internal.feature.point.domain.FetchPoint;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories_Factory;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit_Factory;
import com.zenvitec.booster.internal.feature.point.domain.FetchPoint_Factory;
import com.zenvitec.booster.internal.feature.point.infrastructure.PointRepositoryImpl;
import com.zenvitec.booster.internal.feature.point.infrastructure.PointRepositoryImpl_Factory;
import com.zenvitec.booster.internal.feature.point.infrastructure.RemotePointDataSource;
import com.zenvitec.booster.internal.feature.point.infrastructure.RemotePointDataSource_Factory;
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment;
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryFragment;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryViewModelFactory;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.point.presentation.PointViewModelFactory;
import com.zenvitec.booster.internal.feature.point.presentation.PointViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService;
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards;
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards_Factory;
import com.zenvitec.booster.internal.feature.reward.infrastructure.service.MyRewardsServiceImpl;
import com.zenvitec.booster.internal.feature.reward.infrastructure.service.MyRewardsServiceImpl_Factory;
import com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler;
import com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler_Factory;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsViewModelFactory;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.user.di.UserComponent;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker;
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker_MembersInjector;
import com.zenvitec.booster.internal.library.android.ActivityNavigator;
import com.zenvitec.booster.internal.library.android.ActivityNavigator_Factory;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;
import com.zenvitec.booster.internal.library.imageloader.ImageLoaderModule_Companion_ProvidesImageLoaderFactory;
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;
import com.zenvitec.booster.internal.library.network.HeaderBuilder;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager_Factory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvideHeaderBuilderFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesBuzzBoosterApi$buzz_booster_releaseFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesGsonFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesHeaderInterceptorFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesOkHttpClientFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesRetrofitFactory;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds no state, and its constructor is private, so builder() is the only way in.
 */
public final class DaggerBuzzBoosterComponent {
  private DaggerBuzzBoosterComponent() {
  }

  /**
   * Each call returns a fresh builder. Two roots built this way keep separate singletons,
   * including separate HTTP clients, preferences handles and event databases.
   */
  public static BuzzBoosterComponent.Builder builder() {
    return new BuzzBoosterComponentBuilderImpl();
  }

  /**
   * Collects the root inputs. The setters for context, app key and base URL reject null right
   * away, and build() separately checks that each of those three setters was called at all.
   */
  private static final class BuzzBoosterComponentBuilderImpl implements BuzzBoosterComponent.Builder {
    private Context applicationContext;

    private String appKey;

    private String baseUrl;

    /**
     * The one optional input. Its setter accepts null, and build() never checks it, so an unset or
     * null unit id travels on as null.
     */
    private String unitId;

    @Override
    public BuzzBoosterComponentBuilderImpl applicationContext(Context context) {
      // Preconditions.checkNotNull throws NullPointerException at the setter, so a null context
      // fails here rather than later inside a provider.
      this.applicationContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public BuzzBoosterComponentBuilderImpl appKey(String value) {
      this.appKey = Preconditions.checkNotNull(value);
      return this;
    }

    @Override
    public BuzzBoosterComponentBuilderImpl baseUrl(String baseUrl) {
      this.baseUrl = Preconditions.checkNotNull(baseUrl);
      return this;
    }

    @Override
    public BuzzBoosterComponentBuilderImpl unitId(String unitId) {
      // No null check here, unlike the other setters. The nullable value is later wrapped with
      // createNullable so it can reach the header builder.
      this.unitId = unitId;
      return this;
    }

    @Override
    public BuzzBoosterComponent build() {
      // checkBuilderRequirement throws IllegalStateException when a required field is still null.
      // For example, setting only context and app key passes the first two checks and fails on the
      // baseUrl check.
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      Preconditions.checkBuilderRequirement(appKey, String.class);
      Preconditions.checkBuilderRequirement(baseUrl, String.class);
      // unitId is passed through unchecked, so a component built without calling unitId() still
      // works with a null unit id.
      return new BuzzBoosterComponentImpl(applicationContext, appKey, baseUrl, unitId);
    }
  }

  /**
   * Root component. It creates all of its providers once, in the constructor. Values behind
   * DoubleCheck providers are built lazily on their first get() and then reused for the life of
   * this instance. Plain factory providers build a new object on every get().
   */
  private static final class BuzzBoosterComponentImpl implements BuzzBoosterComponent {
    /**
     * Self reference, passed to child builders so the children can read this component's provider
     * fields and helper methods.
     */
    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl = this;

    /**
     * Kept as a plain field, next to its provider, for the helpers that build objects with new
     * instead of going through a provider. It is also read by the user component's helpers.
     */
    private final Context applicationContext;

    /**
     * Plain copy of the app key, used by the helpers and by inline construction of remote data
     * sources that take the raw string instead of a provider.
     */
    private final String appKey;

    /**
     * Every provider field is assigned exactly once in initialize() and never reassigned. Inject
     * methods and child components read these fields after construction.
     */
    private Provider<Gson> providesGsonProvider;

    private Provider<Context> applicationContextProvider;

    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<LocalBuzzBoosterConfigDataSource> localBuzzBoosterConfigDataSourceProvider;

    private Provider<String> appKeyProvider;

    private Provider<String> unitIdProvider;

    private Provider<AuthorizationTokenManager> authorizationTokenManagerProvider;

    private Provider<HeaderBuilder> provideHeaderBuilderProvider;

    private Provider<Interceptor> providesHeaderInterceptorProvider;

    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<String> baseUrlProvider;

    private Provider<Retrofit> providesRetrofitProvider;

    /**
     * Cached API interface. It is handed to every remote data source and service here and in the
     * user, referral and BI children, so all of them share one Retrofit and one OkHttp client.
     */
    private Provider<BuzzBoosterApi> providesBuzzBoosterApi$buzz_booster_releaseProvider;

    private Provider<RemoteBuzzBoosterConfigDataSource> remoteBuzzBoosterConfigDataSourceProvider;

    private Provider<BuzzBoosterConfigRepositoryImpl> buzzBoosterConfigRepositoryImplProvider;

    /**
     * Interface-typed view of the cached config repository. Every FetchBuzzBoosterConfig, whether
     * built here or in a child, wraps this single instance.
     */
    private Provider<BuzzBoosterConfigRepository> bindBuzzBoosterConfigRepositoryProvider;

    private Provider<String> providesBuzzUuidProvider;

    private Provider<RemoteEventDataSourceImpl> remoteEventDataSourceImplProvider;

    private Provider<RemoteEventDataSource> bindRemoteEventDataSourceProvider;

    private Provider<EventDatabaseImpl> providesEventDatabaseImplProvider;

    private Provider<LocalEventDataSource> providesLocalEventDataSourceProvider;

    private Provider<EventRepository> bindEventRepositoryProvider;

    private Provider<SendEventService> eventSenderProvider;

    private Provider<NotificationSmallIconFactory> notificationSmallIconFactoryProvider;

    private Provider<NotificationRenderer> notificationRendererProvider;

    private Provider<MessageRenderer> bindMessageRendererProvider;

    private Provider<FCMServiceImpl> fCMServiceImplProvider;

    private Provider<FCMService> bindFCMServiceProvider;

    private Provider<SendFCMToken> sendFCMTokenProvider;

    private Provider<ActivityNavigator> activityNavigatorProvider;

    private Provider<FCMNotificationHandler> fCMNotificationHandlerProvider;

    private Provider<ImageLoader> providesImageLoaderProvider;

    private Provider<SentryLight> provideErrorTrackerProvider;

    private Provider<ListEntryPointRepositoryImpl> listEntryPointRepositoryImplProvider;

    private Provider<RemoteCampaignDataSource> remoteCampaignDataSourceProvider;

    private Provider<LocalCampaignDataSource> localCampaignDataSourceProvider;

    private Provider<CampaignRepositoryImpl> campaignRepositoryImplProvider;

    private Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider;

    private Provider<CampaignActionServiceImpl> campaignActionServiceImplProvider;

    private Provider<RemotePointDataSource> remotePointDataSourceProvider;

    private Provider<PointRepositoryImpl> pointRepositoryImplProvider;

    private Provider<GifticonServiceImpl> gifticonServiceImplProvider;

    private Provider<MyRewardsServiceImpl> myRewardsServiceImplProvider;

    private Provider<MyRewardsService> bindMyRewardsServiceProvider;

    /**
     * Stores the context and app key before calling initialize(), so the helper methods can use
     * them. No provider is asked for a value during construction, so building the component does
     * no network or disk work of its own.
     */
    private BuzzBoosterComponentImpl(Context applicationContextParam, String appKeyParam,
        String baseUrlParam, String unitIdParam) {
      this.applicationContext = applicationContextParam;
      this.appKey = appKeyParam;
      initialize(applicationContextParam, appKeyParam, baseUrlParam, unitIdParam);
    }

    // Raw casts let implementation providers be cached under their interface types.
    private void initialize(final Context applicationContextParam, final String appKeyParam,
        final String baseUrlParam, final String unitIdParam) {
      // One Gson per root component, shared by the local config source, the local campaign source
      // and Retrofit.
      this.providesGsonProvider = DoubleCheck.provider(NetworkModule_Companion_ProvidesGsonFactory.create());
      // InstanceFactory.create wraps an existing non-null value. Every get() returns that same
      // context object, with no further caching needed.
      this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
      // One SharedPreferences per root, built from the context on first use. The local config and
      // campaign sources, every LocalUserDataSource and every SkipInAppMessageService read through
      // it.
      this.providesSharedPreferencesProvider = DoubleCheck.provider(BuzzBoosterModule_Companion_ProvidesSharedPreferencesFactory.create(applicationContextProvider));
      // Unscoped, so each get() makes a new local config source. In practice it is only pulled by
      // the config repository, which is cached below.
      this.localBuzzBoosterConfigDataSourceProvider = LocalBuzzBoosterConfigDataSource_Factory.create(providesGsonProvider, providesSharedPreferencesProvider);
      this.appKeyProvider = InstanceFactory.create(appKeyParam);
      // createNullable, unlike create, lets a null unit id through. This matches the builder,
      // which never required one.
      this.unitIdProvider = InstanceFactory.createNullable(unitIdParam);
      // Unscoped, and read only by the cached header builder provider, so a single token manager
      // sits behind the request headers. BuzzBooster is instead injected with a separate instance
      // from authorizationTokenManager().
      this.authorizationTokenManagerProvider = AuthorizationTokenManager_Factory.create(applicationContextProvider, appKeyProvider);
      // The networking chain, each step cached: the header builder takes the unit id and token
      // manager, then an interceptor is built from it, then an OkHttp client uses that
      // interceptor. Each factory keeps the provider field's value at the time of the call, so
      // these lines must stay after the providers they take. Reordering them would capture null.
      this.provideHeaderBuilderProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideHeaderBuilderFactory.create(unitIdProvider, authorizationTokenManagerProvider));
      this.providesHeaderInterceptorProvider = DoubleCheck.provider(NetworkModule_Companion_ProvidesHeaderInterceptorFactory.create(applicationContextProvider, provideHeaderBuilderProvider));
      this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_Companion_ProvidesOkHttpClientFactory.create(providesHeaderInterceptorProvider));
      this.baseUrlProvider = InstanceFactory.create(baseUrlParam);
      // Retrofit combines the shared Gson, the cached client and the base URL. Because the API
      // below is cached and built from this, the base URL is fixed for the life of the component.
      this.providesRetrofitProvider = DoubleCheck.provider(NetworkModule_Companion_ProvidesRetrofitFactory.create(providesGsonProvider, providesOkHttpClientProvider, baseUrlProvider));
      this.providesBuzzBoosterApi$buzz_booster_releaseProvider = DoubleCheck.provider(NetworkModule_Companion_ProvidesBuzzBoosterApi$buzz_booster_releaseFactory.create(providesRetrofitProvider));
      // Unscoped remote config source, using the app key and the shared API. Like the local
      // source, it is only pulled through the cached repository.
      this.remoteBuzzBoosterConfigDataSourceProvider = RemoteBuzzBoosterConfigDataSource_Factory.create(appKeyProvider, providesBuzzBoosterApi$buzz_booster_releaseProvider);
      // The repository combines the local and remote config sources. It is unscoped itself; the
      // DoubleCheck on the next line is what makes it a single instance.
      this.buzzBoosterConfigRepositoryImplProvider = BuzzBoosterConfigRepositoryImpl_Factory.create(localBuzzBoosterConfigDataSourceProvider, remoteBuzzBoosterConfigDataSourceProvider);
      this.bindBuzzBoosterConfigRepositoryProvider = DoubleCheck.provider((Provider) buzzBoosterConfigRepositoryImplProvider);
      // A single UUID string per root, produced from the context on first get() and then reused by
      // the remote event source.
      this.providesBuzzUuidProvider = DoubleCheck.provider(BuzzBoosterModule_Companion_ProvidesBuzzUuidFactory.create(applicationContextProvider));
      // Unscoped remote event source. It is only read through the cached binding on the next line,
      // so one instance serves both event paths.
      this.remoteEventDataSourceImplProvider = RemoteEventDataSourceImpl_Factory.create(providesBuzzBoosterApi$buzz_booster_releaseProvider, appKeyProvider, providesBuzzUuidProvider);
      // Cached under the interface type, so the main event repository here and the BI event
      // repository in BoosterBIComponentImpl share one remote event source.
      this.bindRemoteEventDataSourceProvider = DoubleCheck.provider((Provider) remoteEventDataSourceImplProvider);
      // The main events get their own database and local source, both cached. The BI component
      // creates a separate database, so the two kinds of events are stored apart.
      this.providesEventDatabaseImplProvider = DoubleCheck.provider(BuzzBoosterModule_Companion_ProvidesEventDatabaseImplFactory.create(applicationContextProvider));
      this.providesLocalEventDataSourceProvider = DoubleCheck.provider(BuzzBoosterModule_Companion_ProvidesLocalEventDataSourceFactory.create(providesEventDatabaseImplProvider));
      // Event repository combining the shared remote source with the main local source, cached so
      // the sender below always works against one repository.
      this.bindEventRepositoryProvider = DoubleCheck.provider(BuzzBoosterModule_Companion_BindsEventRepositoryFactory.create(bindRemoteEventDataSourceProvider, providesLocalEventDataSourceProvider));
      // One sender per root, cached under its service interface. Each SendEvent built in
      // injectBuzzBooster wraps this same sender.
      this.eventSenderProvider = DoubleCheck.provider((Provider) EventSender_Factory.create(bindEventRepositoryProvider));
      this.notificationSmallIconFactoryProvider = NotificationSmallIconFactory_Factory.create(applicationContextProvider);
      this.notificationRendererProvider = NotificationRenderer_Factory.create(applicationContextProvider, notificationSmallIconFactoryProvider);
      this.bindMessageRendererProvider = DoubleCheck.provider((Provider) notificationRendererProvider);
      this.fCMServiceImplProvider = FCMServiceImpl_Factory.create(providesBuzzBoosterApi$buzz_booster_releaseProvider, appKeyProvider);
      // Cached FCM service bound to its interface. The send-token use case built from it is
      // unscoped, but it is only read when the cached notification handler is first created.
      this.bindFCMServiceProvider = DoubleCheck.provider((Provider) fCMServiceImplProvider);
      this.sendFCMTokenProvider = SendFCMToken_Factory.create(bindFCMServiceProvider);
      this.activityNavigatorProvider = ActivityNavigator_Factory.create(applicationContextProvider);
      // The notification handler is cached, so its renderer, token sender and navigator are each
      // built once. The navigator provider above is read only here, so no other object gets a
      // navigator from it.
      this.fCMNotificationHandlerProvider = DoubleCheck.provider(FCMNotificationHandler_Factory.create(bindMessageRendererProvider, sendFCMTokenProvider, activityNavigatorProvider));
      // One image loader per root. Every view, dialog, activity and fragment injected here or in
      // the user component gets this same instance.
      this.providesImageLoaderProvider = DoubleCheck.provider(ImageLoaderModule_Companion_ProvidesImageLoaderFactory.create());
      // Error tracker, built from the context once and shared. It is injected only into
      // BuzzBooster.
      this.provideErrorTrackerProvider = DoubleCheck.provider(ErrorTrackerModule_Companion_ProvideErrorTrackerFactory.create(applicationContextProvider));
      // The providers from here down are never read inside the root itself. UserComponentImpl
      // reads them to build its use cases, so they are defined here to let every user component
      // reuse the same factories and cached services.
      this.listEntryPointRepositoryImplProvider = ListEntryPointRepositoryImpl_Factory.create(providesBuzzBoosterApi$buzz_booster_releaseProvider, appKeyProvider);
      this.remoteCampaignDataSourceProvider = RemoteCampaignDataSource_Factory.create(providesBuzzBoosterApi$buzz_booster_releaseProvider, appKeyProvider);
      // Unscoped, as is the campaign repository below it. Each get() builds a new repository with
      // a new local source, although all of them reach the same cached Gson and SharedPreferences.
      this.localCampaignDataSourceProvider = LocalCampaignDataSource_Factory.create(providesGsonProvider, providesSharedPreferencesProvider);
      this.campaignRepositoryImplProvider = CampaignRepositoryImpl_Factory.create(remoteCampaignDataSourceProvider, localCampaignDataSourceProvider);
      // Unscoped config use case. Each get() wraps the one cached config repository.
      this.fetchBuzzBoosterConfigProvider = FetchBuzzBoosterConfig_Factory.create(bindBuzzBoosterConfigRepositoryProvider);
      this.campaignActionServiceImplProvider = CampaignActionServiceImpl_Factory.create(providesBuzzBoosterApi$buzz_booster_releaseProvider);
      this.remotePointDataSourceProvider = RemotePointDataSource_Factory.create(providesBuzzBoosterApi$buzz_booster_releaseProvider, appKeyProvider);
      this.pointRepositoryImplProvider = PointRepositoryImpl_Factory.create(remotePointDataSourceProvider);
      // The gifticon service takes the API, a mapper from the gifticon module and the app key. It
      // is unscoped, so the fetch and publish use cases in the user component each get their own
      // service.
      this.gifticonServiceImplProvider = GifticonServiceImpl_Factory.create(providesBuzzBoosterApi$buzz_booster_releaseProvider, GifticonModule_Companion_ProvidesGifticonMapperFactory.create(), appKeyProvider);
      this.myRewardsServiceImplProvider = MyRewardsServiceImpl_Factory.create(providesBuzzBoosterApi$buzz_booster_releaseProvider, appKeyProvider);
      // Cached under the interface type, so every user component's rewards use case wraps the same
      // rewards service.
      this.bindMyRewardsServiceProvider = DoubleCheck.provider((Provider) myRewardsServiceImplProvider);
    }

    /**
     * Each call returns a new builder. The user component it builds shares this root's singletons,
     * but caches its own view model factories.
     */
    @Override
    public UserComponent.Builder userComponent() {
      return new UserComponentBuilderImpl(buzzBoosterComponentImpl);
    }

    /**
     * Each call returns a new builder, and each BI component built from it creates its own BI
     * database while sharing this root's remote event source.
     */
    @Override
    public BoosterBIComponent.Builder biComponent() {
      return new BoosterBIComponentBuilderImpl(buzzBoosterComponentImpl);
    }

    /**
     * Public inject entry points only forward to the private inject helpers. Those helpers set the
     * members through the library's injectors and return the same instance.
     */
    @Override
    public void inject(final BuzzBooster buzzBooster) {
      injectBuzzBooster(buzzBooster);
    }

    @Override
    public void inject(final ImageBanners imageBanners) {
      injectImageBanners(imageBanners);
    }

    @Override
    public void inject(final PageEntryView pageEntryView) {
      injectPageEntryView(pageEntryView);
    }

    @Override
    public void inject(final CalendarCell calendarCell) {
      injectCalendarCell(calendarCell);
    }

    @Override
    public void inject(final StampCampaignView stampCampaignView) {
      injectStampCampaignView(stampCampaignView);
    }

    @Override
    public void inject(final ImageComponentView imageComponentView) {
      injectImageComponentView(imageComponentView);
    }

    @Override
    public void inject(final CampaignResultView campaignResultView) {
      injectCampaignResultView(campaignResultView);
    }

    @Override
    public void inject(final SecretRewardItem secretRewardItem) {
      injectSecretRewardItem(secretRewardItem);
    }

    @Override
    public void inject(final AttendanceCampaignView attendanceCampaignView) {
      injectAttendanceCampaignView(attendanceCampaignView);
    }

    @Override
    public void inject(final AttendanceV2CampaignView attendanceV2CampaignView) {
      injectAttendanceV2CampaignView(attendanceV2CampaignView);
    }

    @Override
    public void inject(final BottomSheetDialog bottomSheetDialog) {
      injectBottomSheetDialog(bottomSheetDialog);
    }

    @Override
    public void inject(final NotificationEntryActivity notificationEntryActivity) {
      injectNotificationEntryActivity(notificationEntryActivity);
    }

    @Override
    public void inject(final BoxedInformationView boxedInformationView) {
      injectBoxedInformationView(boxedInformationView);
    }

    @Override
    public void inject(final OptInMarketingCampaignView optInMarketingCampaignView) {
      injectOptInMarketingCampaignView(optInMarketingCampaignView);
    }

    @Override
    public void inject(final GifticonActivity gifticonActivity) {
      injectGifticonActivity(gifticonActivity);
    }

    @Override
    public void inject(final PopUpDialog popUpDialog) {
      injectPopUpDialog(popUpDialog);
    }

    /**
     * Not cached: each call builds a new token manager from the stored context and app key. Only
     * BuzzBooster is injected through this path.
     */
    private AuthorizationTokenManager authorizationTokenManager() {
      return new AuthorizationTokenManager(applicationContext, appKey);
    }

    /**
     * Not cached: each view that needs navigation gets its own navigator, all built from the same
     * application context.
     */
    private ActivityNavigator activityNavigator() {
      return new ActivityNavigator(applicationContext);
    }

    /**
     * A new data source on each call, but always over the one cached SharedPreferences. The user
     * and referral components use this helper for their activities.
     */
    private LocalUserDataSource localUserDataSource() {
      return new LocalUserDataSource(providesSharedPreferencesProvider.get());
    }

    /**
     * Fills eight members. Three separate FetchBuzzBoosterConfig objects (the direct one, the one
     * inside the in-app navigator and the one inside the page navigator) all wrap the same cached
     * repository. The first call here triggers construction of the cached providers it touches,
     * including the whole HTTP stack via the API.
     */
    private BuzzBooster injectBuzzBooster(final BuzzBooster instance) {
      BuzzBooster_MembersInjector.injectFetchBuzzBoosterConfig(instance, new FetchBuzzBoosterConfig(bindBuzzBoosterConfigRepositoryProvider.get()));
      BuzzBooster_MembersInjector.injectSendEvent(instance, new SendEvent(eventSenderProvider.get()));
      BuzzBooster_MembersInjector.injectErrorTracker(instance, provideErrorTrackerProvider.get());
      // The in-app message navigator is built inline from a skip service over the shared
      // preferences, a fetch use case over a repository and remote source using the cached API and
      // raw app key, and another config fetcher. None of these is cached, so injecting again
      // builds new ones.
      BuzzBooster_MembersInjector.injectInAppMessageNavigator(instance, new InAppMessageNavigator(new SkipInAppMessageService(providesSharedPreferencesProvider.get()), new FetchInAppMessages(new InAppMessageRepositoryImpl(new RemoteInAppMessageDataSource(providesBuzzBoosterApi$buzz_booster_releaseProvider.get(), appKey))), new FetchBuzzBoosterConfig(bindBuzzBoosterConfigRepositoryProvider.get())));
      BuzzBooster_MembersInjector.injectFcmNotificationHandler(instance, fCMNotificationHandlerProvider.get());
      // Built inline instead of through localUserDataSource(), with the same result: a new source
      // over the cached preferences.
      BuzzBooster_MembersInjector.injectLocalUserDataSource(instance, new LocalUserDataSource(providesSharedPreferencesProvider.get()));
      BuzzBooster_MembersInjector.injectPageNavigator(instance, new PageNavigator(new FetchBuzzBoosterConfig(bindBuzzBoosterConfigRepositoryProvider.get())));
      BuzzBooster_MembersInjector.injectAuthorizationTokenManager(instance, authorizationTokenManager());
      return instance;
    }

    /**
     * Banners get both the shared image loader and a fresh navigator. The same pairing is used for
     * page entry views and bottom sheet dialogs.
     */
    private ImageBanners injectImageBanners(final ImageBanners instance) {
      ImageBanners_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      ImageBanners_MembersInjector.injectActivityNavigator(instance, activityNavigator());
      return instance;
    }

    private PageEntryView injectPageEntryView(final PageEntryView instance) {
      PageEntryView_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      PageEntryView_MembersInjector.injectActivityNavigator(instance, activityNavigator());
      return instance;
    }

    /**
     * Only the shared image loader is set here. The calendar cell, stamp, image component, result,
     * secret reward, attendance, boxed information, opt-in and pop-up helpers follow the same
     * pattern.
     */
    private CalendarCell injectCalendarCell(final CalendarCell instance) {
      CalendarCell_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    private StampCampaignView injectStampCampaignView(final StampCampaignView instance) {
      StampCampaignView_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    private ImageComponentView injectImageComponentView(final ImageComponentView instance) {
      ImageComponentView_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    private CampaignResultView injectCampaignResultView(final CampaignResultView instance) {
      CampaignResultView_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    private SecretRewardItem injectSecretRewardItem(final SecretRewardItem instance) {
      SecretRewardItem_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    private AttendanceCampaignView injectAttendanceCampaignView(final AttendanceCampaignView instance) {
      AttendanceCampaignView_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    private AttendanceV2CampaignView injectAttendanceV2CampaignView(
        final AttendanceV2CampaignView instance) {
      AttendanceV2CampaignView_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    /**
     * The bottom sheet dialog gets both the shared image loader and a new navigator, like banners
     * and page entry views.
     */
    private BottomSheetDialog injectBottomSheetDialog(final BottomSheetDialog instance) {
      BottomSheetDialog_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      BottomSheetDialog_MembersInjector.injectActivityNavigator(instance, activityNavigator());
      return instance;
    }

    /**
     * Only the local user data source is set, built inline over the cached preferences.
     */
    private NotificationEntryActivity injectNotificationEntryActivity(
        final NotificationEntryActivity instance) {
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, new LocalUserDataSource(providesSharedPreferencesProvider.get()));
      return instance;
    }

    private BoxedInformationView injectBoxedInformationView(final BoxedInformationView instance) {
      BoxedInformationView_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    private OptInMarketingCampaignView injectOptInMarketingCampaignView(
        final OptInMarketingCampaignView instance) {
      OptInMarketingCampaignView_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    /**
     * Sets the local user data source through the NotificationEntryActivity injector, then the
     * shared image loader through the gifticon injector.
     */
    private GifticonActivity injectGifticonActivity(final GifticonActivity instance) {
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, new LocalUserDataSource(providesSharedPreferencesProvider.get()));
      GifticonActivity_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    private PopUpDialog injectPopUpDialog(final PopUpDialog instance) {
      PopUpDialog_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }
  }

  /**
   * Builder for a per-user child. It keeps a reference to the root so that the component it builds
   * can read the root's providers.
   */
  private static final class UserComponentBuilderImpl implements UserComponent.Builder {
    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

    private String userId;

    private UserComponentBuilderImpl(BuzzBoosterComponentImpl buzzBoosterComponentImpl) {
      this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
    }

    @Override
    public UserComponentBuilderImpl userId(String userId) {
      // Null is rejected right at the setter, by checkNotNull.
      this.userId = Preconditions.checkNotNull(userId);
      return this;
    }

    @Override
    public UserComponent build() {
      // Throws IllegalStateException if userId() was never called, so every user component has a
      // non-null id.
      Preconditions.checkBuilderRequirement(userId, String.class);
      return new UserComponentImpl(buzzBoosterComponentImpl, userId);
    }
  }

  /**
   * Scoped to one user id. It caches its own view model factories, so two user components built
   * for different ids never share a factory. Both still read the root's API, preferences,
   * repositories and services through buzzBoosterComponentImpl.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Self reference, passed to the referral builder so the referral component can read this
     * component's use case and user id providers.
     */
    private final UserComponentImpl userComponentImpl = this;

    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

    private final String userId;

    private Provider<String> userIdProvider;

    private Provider<FetchListEntryPoints> fetchListEntryPointsProvider;

    private Provider<ListEntryPointViewModelFactory> listEntryPointViewModelFactoryProvider;

    private Provider<FetchCampaign> fetchCampaignProvider;

    private Provider<UpdateCampaignPageState> updateCampaignPageStateProvider;

    private Provider<FetchCampaignPageState> fetchCampaignPageStateProvider;

    private Provider<CampaignViewModelFactory> campaignViewModelFactoryProvider;

    private Provider<FetchPoint> fetchPointProvider;

    private Provider<PointViewModelFactory> pointViewModelFactoryProvider;

    private Provider<FetchPointUnit> fetchPointUnitProvider;

    private Provider<FetchPointRedemptionHistories> fetchPointRedemptionHistoriesProvider;

    private Provider<FetchBrandColorTheme> fetchBrandColorThemeProvider;

    private Provider<PointRedemptionHistoryViewModelFactory> pointRedemptionHistoryViewModelFactoryProvider;

    private Provider<FetchGifticons> fetchGifticonsProvider;

    private Provider<PublishGifticon> publishGifticonProvider;

    private Provider<GifticonViewModelFactory> gifticonViewModelFactoryProvider;

    private Provider<FetchMyRewards> fetchMyRewardsProvider;

    private Provider<MyRewardsViewModelFactory> myRewardsViewModelFactoryProvider;

    /**
     * Keeps the plain user id for direct injection and bannerViewModelFactory(), then creates the
     * providers.
     */
    private UserComponentImpl(BuzzBoosterComponentImpl buzzBoosterComponentImpl, String userIdParam) {
      this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
      this.userId = userIdParam;
      initialize(userIdParam);
    }

    /**
     * Same as the root's helper: a new navigator per call, built from the root's application
     * context.
     */
    private ActivityNavigator activityNavigator() {
      return new ActivityNavigator(buzzBoosterComponentImpl.applicationContext);
    }

    /**
     * A new banner repository per call, over the root's cached API and raw app key.
     */
    private FetchBanners fetchBanners() {
      return new FetchBanners(new BannerRepositoryImpl(buzzBoosterComponentImpl.providesBuzzBoosterApi$buzz_booster_releaseProvider.get(), buzzBoosterComponentImpl.appKey));
    }

    /**
     * Not cached: each BannerFragment injection gets a new view model factory with a new
     * FetchBanners. The other fragments' factories, by contrast, are DoubleCheck-cached per user
     * component.
     */
    private BannerViewModelFactory bannerViewModelFactory() {
      return new BannerViewModelFactory(fetchBanners(), userId, new FetchBuzzBoosterConfig(buzzBoosterComponentImpl.bindBuzzBoosterConfigRepositoryProvider.get()));
    }

    private void initialize(final String userIdParam) {
      // Wraps the id as a provider so the view model factories can take it alongside their other
      // providers.
      this.userIdProvider = InstanceFactory.create(userIdParam);
      // The raw casts pass the root's implementation providers where the use case factories expect
      // interface providers. The list repository is unscoped, but the view model factory that uses
      // this use case is cached.
      this.fetchListEntryPointsProvider = FetchListEntryPoints_Factory.create((Provider) buzzBoosterComponentImpl.listEntryPointRepositoryImplProvider);
      this.listEntryPointViewModelFactoryProvider = DoubleCheck.provider(ListEntryPointViewModelFactory_Factory.create(fetchListEntryPointsProvider, userIdProvider));
      // Cached per user. The campaign view model factory here and the referral view model factory
      // in ReferralComponentImpl receive the same FetchCampaign.
      this.fetchCampaignProvider = DoubleCheck.provider(FetchCampaign_Factory.create((Provider) buzzBoosterComponentImpl.campaignRepositoryImplProvider));
      // Unscoped, like the page state fetcher below. Because the root's campaign repository
      // provider is unscoped too, every get() builds a new use case over a new repository. These
      // repositories share only what they reach through the root's Gson, preferences and API.
      this.updateCampaignPageStateProvider = UpdateCampaignPageState_Factory.create((Provider) buzzBoosterComponentImpl.campaignRepositoryImplProvider);
      this.fetchCampaignPageStateProvider = FetchCampaignPageState_Factory.create((Provider) buzzBoosterComponentImpl.campaignRepositoryImplProvider);
      // The campaign view model factory takes six providers: the cached campaign fetcher, the
      // root's config fetcher, the root's action service, the user id and the two page state use
      // cases. It is cached so that each CampaignActivity injected for this user gets the same
      // factory.
      this.campaignViewModelFactoryProvider = DoubleCheck.provider(CampaignViewModelFactory_Factory.create(fetchCampaignProvider, buzzBoosterComponentImpl.fetchBuzzBoosterConfigProvider, (Provider) buzzBoosterComponentImpl.campaignActionServiceImplProvider, userIdProvider, updateCampaignPageStateProvider, fetchCampaignPageStateProvider));
      // The points use case combines the root's config fetcher and the root's point repository.
      // The point view model factory built from it is cached per user.
      this.fetchPointProvider = FetchPoint_Factory.create(buzzBoosterComponentImpl.fetchBuzzBoosterConfigProvider, (Provider) buzzBoosterComponentImpl.pointRepositoryImplProvider);
      this.pointViewModelFactoryProvider = DoubleCheck.provider(PointViewModelFactory_Factory.create(fetchPointProvider, userIdProvider));
      this.fetchPointUnitProvider = FetchPointUnit_Factory.create((Provider) buzzBoosterComponentImpl.pointRepositoryImplProvider);
      this.fetchPointRedemptionHistoriesProvider = FetchPointRedemptionHistories_Factory.create((Provider) buzzBoosterComponentImpl.pointRepositoryImplProvider);
      // Unscoped brand color theme use case over the root's config fetcher. The redemption
      // history, gifticon and referral view model factories all take this provider.
      this.fetchBrandColorThemeProvider = FetchBrandColorTheme_Factory.create(buzzBoosterComponentImpl.fetchBuzzBoosterConfigProvider);
      // The redemption history factory takes the point unit use case, the history use case, the
      // brand theme use case and the user id. It is cached per user.
      this.pointRedemptionHistoryViewModelFactoryProvider = DoubleCheck.provider(PointRedemptionHistoryViewModelFactory_Factory.create(fetchPointUnitProvider, fetchPointRedemptionHistoriesProvider, fetchBrandColorThemeProvider, userIdProvider));
      // The fetch and publish use cases each pull from the root's unscoped gifticon service
      // provider, so each ends up with its own service instance.
      this.fetchGifticonsProvider = FetchGifticons_Factory.create((Provider) buzzBoosterComponentImpl.gifticonServiceImplProvider);
      this.publishGifticonProvider = PublishGifticon_Factory.create((Provider) buzzBoosterComponentImpl.gifticonServiceImplProvider);
      this.gifticonViewModelFactoryProvider = DoubleCheck.provider(GifticonViewModelFactory_Factory.create(fetchGifticonsProvider, publishGifticonProvider, fetchBrandColorThemeProvider, userIdProvider));
      // Reads the root's cached rewards service, so rewards use cases for every user wrap the same
      // service object.
      this.fetchMyRewardsProvider = FetchMyRewards_Factory.create(buzzBoosterComponentImpl.bindMyRewardsServiceProvider);
      // The rewards view model factory combines the config fetcher, the rewards use case and the
      // user id, and is cached per user.
      this.myRewardsViewModelFactoryProvider = DoubleCheck.provider(MyRewardsViewModelFactory_Factory.create(buzzBoosterComponentImpl.fetchBuzzBoosterConfigProvider, fetchMyRewardsProvider, userIdProvider));
    }

    /**
     * Each call returns a new builder tied to both this user component and the root, so the
     * referral component it builds sees this user's id and cached campaign fetcher.
     */
    @Override
    public ReferralComponent.Builder referralComponent() {
      return new ReferralComponentBuilderImpl(buzzBoosterComponentImpl, userComponentImpl);
    }

    @Override
    public void inject(final ListEntryPointFragment listEntryPointFragment) {
      injectListEntryPointFragment(listEntryPointFragment);
    }

    @Override
    public void inject(final CampaignActivity campaignActivity) {
      injectCampaignActivity(campaignActivity);
    }

    @Override
    public void inject(final BuzzBoosterCampaign buzzBoosterCampaign) {
    }

    @Override
    public void inject(final ReferralCampaignView referralCampaignView) {
    }

    @Override
    public void inject(final InAppMessageActivity inAppMessageActivity) {
      injectInAppMessageActivity(inAppMessageActivity);
    }

    @Override
    public void inject(final PointFragment pointFragment) {
      injectPointFragment(pointFragment);
    }

    @Override
    public void inject(final PointRedemptionHistoryFragment pointRedemptionHistoryFragment) {
      injectPointRedemptionHistoryFragment(pointRedemptionHistoryFragment);
    }

    @Override
    public void inject(final ExternalPointExchangeActivity externalPointExchangeActivity) {
      injectExternalPointExchangeActivity(externalPointExchangeActivity);
    }

    @Override
    public void inject(final GifticonListFragment gifticonListFragment) {
      injectGifticonListFragment(gifticonListFragment);
    }

    @Override
    public void inject(final MyRewardsFragment myRewardsFragment) {
      injectMyRewardsFragment(myRewardsFragment);
    }

    @Override
    public void inject(final BannerFragment bannerFragment) {
      injectBannerFragment(bannerFragment);
    }

    /**
     * Sets the local user data source through the root helper, then the cached campaign view model
     * factory for this user.
     */
    private CampaignActivity injectCampaignActivity(final CampaignActivity instance) {
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, buzzBoosterComponentImpl.localUserDataSource());
      CampaignActivity_MembersInjector.injectViewModelFactory(instance, campaignViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Sets the local user data source, a new skip service over the root's preferences, and a new
     * navigator.
     */
    private InAppMessageActivity injectInAppMessageActivity(final InAppMessageActivity instance) {
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, buzzBoosterComponentImpl.localUserDataSource());
      InAppMessageActivity_MembersInjector.injectSkipInAppMessageService(instance, new SkipInAppMessageService(buzzBoosterComponentImpl.providesSharedPreferencesProvider.get()));
      InAppMessageActivity_MembersInjector.injectActivityNavigator(instance, activityNavigator());
      return instance;
    }

    /**
     * Sets this user's cached list view model factory and the root's shared image loader.
     */
    private ListEntryPointFragment injectListEntryPointFragment(
        final ListEntryPointFragment instance) {
      ListEntryPointFragment_MembersInjector.injectViewModelFactory(instance, listEntryPointViewModelFactoryProvider.get());
      ListEntryPointFragment_MembersInjector.injectImageLoader(instance, buzzBoosterComponentImpl.providesImageLoaderProvider.get());
      return instance;
    }

    /**
     * Sets the shared image loader and this user's cached point view model factory.
     */
    private PointFragment injectPointFragment(final PointFragment instance) {
      PointFragment_MembersInjector.injectImageLoader(instance, buzzBoosterComponentImpl.providesImageLoaderProvider.get());
      PointFragment_MembersInjector.injectViewModelFactory(instance, pointViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Receives the plain user id string directly, rather than a view model factory, plus a new
     * config fetcher over the cached repository.
     */
    private ExternalPointExchangeActivity injectExternalPointExchangeActivity(
        final ExternalPointExchangeActivity instance) {
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, buzzBoosterComponentImpl.localUserDataSource());
      ExternalPointExchangeActivity_MembersInjector.injectUserId(instance, userId);
      ExternalPointExchangeActivity_MembersInjector.injectFetchBuzzBoosterConfig(instance, new FetchBuzzBoosterConfig(buzzBoosterComponentImpl.bindBuzzBoosterConfigRepositoryProvider.get()));
      return instance;
    }

    /**
     * Only this user's cached redemption history view model factory is set.
     */
    private PointRedemptionHistoryFragment injectPointRedemptionHistoryFragment(
        final PointRedemptionHistoryFragment instance) {
      PointRedemptionHistoryFragment_MembersInjector.injectViewModelFactory(instance, pointRedemptionHistoryViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Only this user's cached gifticon view model factory is set.
     */
    private GifticonListFragment injectGifticonListFragment(final GifticonListFragment instance) {
      GifticonListFragment_MembersInjector.injectViewModelFactory(instance, gifticonViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Only this user's cached rewards view model factory is set.
     */
    private MyRewardsFragment injectMyRewardsFragment(final MyRewardsFragment instance) {
      MyRewardsFragment_MembersInjector.injectViewModelFactory(instance, myRewardsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Gets a fresh banner view model factory on every injection and the shared image loader.
     */
    private BannerFragment injectBannerFragment(final BannerFragment instance) {
      BannerFragment_MembersInjector.injectViewModelFactory(instance, bannerViewModelFactory());
      BannerFragment_MembersInjector.injectImageLoader(instance, buzzBoosterComponentImpl.providesImageLoaderProvider.get());
      return instance;
    }
  }

  /**
   * Needs no input of its own. It only carries the two parent components into the referral
   * component.
   */
  private static final class ReferralComponentBuilderImpl implements ReferralComponent.Builder {
    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private ReferralComponentBuilderImpl(BuzzBoosterComponentImpl buzzBoosterComponentImpl,
        UserComponentImpl userComponentImpl) {
      this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ReferralComponent build() {
      return new ReferralComponentImpl(buzzBoosterComponentImpl, userComponentImpl);
    }
  }

  /**
   * Lives under one user component. It caches the referral service, the verify and authorize use
   * cases and the view model factory once per referral component instance, taking the brand theme,
   * campaign fetcher and user id providers from the parent user component.
   */
  private static final class ReferralComponentImpl implements ReferralComponent {
    private final ReferralComponentImpl referralComponentImpl = this;

    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private Provider<ReferralServiceImpl> referralServiceImplProvider;

    private Provider<VerifyReferral> verifyReferralProvider;

    private Provider<AuthorizeReferral> authorizeReferralProvider;

    private Provider<ReferralViewModelFactory> referralViewModelFactoryProvider;

    private ReferralComponentImpl(BuzzBoosterComponentImpl buzzBoosterComponentImpl,
        UserComponentImpl userComponentImpl) {
      this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
      this.userComponentImpl = userComponentImpl;
      initialize();
    }

    private void initialize() {
      // One referral service per referral component, over the root's cached API. The verify and
      // authorize use cases below both wrap it.
      this.referralServiceImplProvider = DoubleCheck.provider(ReferralServiceImpl_Factory.create(buzzBoosterComponentImpl.providesBuzzBoosterApi$buzz_booster_releaseProvider));
      this.verifyReferralProvider = DoubleCheck.provider(VerifyReferral_Factory.create((Provider) referralServiceImplProvider));
      this.authorizeReferralProvider = DoubleCheck.provider(AuthorizeReferral_Factory.create((Provider) referralServiceImplProvider));
      // Mixes providers from three levels: the brand theme, campaign fetcher and user id come from
      // the user component, and the referral use cases come from here. These fields must already
      // be set, which holds because the user component finishes initialize() in its constructor.
      this.referralViewModelFactoryProvider = DoubleCheck.provider(ReferralViewModelFactory_Factory.create(userComponentImpl.fetchBrandColorThemeProvider, userComponentImpl.fetchCampaignProvider, verifyReferralProvider, authorizeReferralProvider, userComponentImpl.userIdProvider));
    }

    @Override
    public void inject(final ReferralActivity referralActivity) {
      injectReferralActivity(referralActivity);
    }

    /**
     * Sets the local user data source through the root helper, then the cached referral view model
     * factory.
     */
    private ReferralActivity injectReferralActivity(final ReferralActivity instance) {
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, buzzBoosterComponentImpl.localUserDataSource());
      ReferralActivity_MembersInjector.injectViewModelFactory(instance, referralViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Needs only the root. Each build() makes a BI component with its own BI database.
   */
  private static final class BoosterBIComponentBuilderImpl implements BoosterBIComponent.Builder {
    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

    private BoosterBIComponentBuilderImpl(BuzzBoosterComponentImpl buzzBoosterComponentImpl) {
      this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
    }

    @Override
    public BoosterBIComponent build() {
      return new BoosterBIComponentImpl(buzzBoosterComponentImpl);
    }
  }

  /**
   * BI event child. It keeps separate local storage for BI events but sends them through the
   * root's shared remote event source.
   */
  private static final class BoosterBIComponentImpl implements BoosterBIComponent {
    private final BoosterBIComponentImpl boosterBIComponentImpl = this;

    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

    private Provider<BIEventDatabase> providesBIEventDatabaseProvider;

    private Provider<LocalEventDataSource> providesLocalBIEventDataSourceProvider;

    private Provider<EventRepository> providesBIEventRepositoryImplProvider;

    private BoosterBIComponentImpl(BuzzBoosterComponentImpl buzzBoosterComponentImpl) {
      this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
      initialize();
    }

    /**
     * A new SendBIEvent on each call, always over this component's one cached BI event repository.
     */
    private SendBIEvent sendBIEvent() {
      return new SendBIEvent(providesBIEventRepositoryImplProvider.get());
    }

    private void initialize() {
      // The BI database is built from the root's context and cached per BI component. If two BI
      // components are built, each creates its own database object.
      this.providesBIEventDatabaseProvider = DoubleCheck.provider(BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory.create(buzzBoosterComponentImpl.applicationContextProvider));
      this.providesLocalBIEventDataSourceProvider = DoubleCheck.provider(BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory.create(providesBIEventDatabaseProvider));
      // The repository pairs the root's cached remote event source with the BI local source. As a
      // result, BI and main events go out through the same remote object but are stored apart.
      this.providesBIEventRepositoryImplProvider = DoubleCheck.provider(BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory.create(buzzBoosterComponentImpl.bindRemoteEventDataSourceProvider, providesLocalBIEventDataSourceProvider));
    }

    @Override
    public void inject(final UserEventTracker userEventTracker) {
      injectUserEventTracker(userEventTracker);
    }

    /**
     * Gives the tracker a fresh SendBIEvent. Trackers injected separately share the underlying
     * repository but not the use case object.
     */
    private UserEventTracker injectUserEventTracker(final UserEventTracker instance) {
      UserEventTracker_MembersInjector.injectSendBIEvent(instance, sendBIEvent());
      return instance;
    }
  }
}
