/*
 * Binds the top-level view hierarchy of a benefit hub screen into one object with typed fields.
 * inflate builds the layout and passes its root to bind, which looks up twenty views by id in a
 * fixed order. For seven of them, the found view is passed to the bind method of another binding
 * class, so this object holds nested bindings for those parts instead of raw views. A lookup that
 * finds nothing stops the sequence, and an exception names that id. The root ConstraintLayout is
 * reachable through getRoot and getRootLayout.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzad.benefit.feed.benefithub.scroll.BenefitHubMorePointView;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzbanner.BuzzBannerView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubBinding {
  /**
   * Set from the cast root in bind and returned by both root getters. Unlike every other field it
   * is private.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout boosterBannerContainer;

  /**
   * bind casts the view with this id to BuzzBannerView, so the layout must declare that class, or
   * a subclass, for this id.
   */
  @NonNull
  public final BuzzBannerView buzzBannerView;

  /**
   * Typed as plain View, so bind stores the lookup result with no cast and accepts any view class
   * with this id.
   */
  @NonNull
  public final View clickGuard;

  @NonNull
  public final LinearLayout collapsedLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout eventZone;

  /**
   * A nested binding built from the view with this id. The roulette field below uses the same
   * binding class, so both slots expose the same set of fields.
   */
  @NonNull
  public final ZenvitecFeedFragmentBenefitHubEventZoneItemBinding eventZoneDailyReward;

  @NonNull
  public final ZenvitecFeedFragmentBenefitHubEventZoneItemBinding eventZoneRoulette;

  /**
   * This and recyclerView are separate RecyclerView instances found under different ids; bind
   * checks each one on its own.
   */
  @NonNull
  public final RecyclerView filterListView;

  @NonNull
  public final ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding fullscreenErrorView;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ZenvitecFeedFragmentBenefitHubNaviagationBarBinding navigationBar;

  @NonNull
  public final FrameLayout popUpViewContainer;

  @NonNull
  public final ZenvitecFeedFragmentBenefitHubProfileBannerBinding profileBanner;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind casts the view with this id to BenefitHubMorePointView, so a view of any other class
   * throws ClassCastException there instead of the missing-view error.
   */
  @NonNull
  public final BenefitHubMorePointView scrollInducerButton;

  @NonNull
  public final ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding scrollToTopButton;

  @NonNull
  public final ZenvitecFeedFragmentBenefitHubToastBinding toastLayout;

  /**
   * Private, so every instance comes from bind, which passes each argument only after it has been
   * found non-null.
   */
  private ZenvitecFeedFragmentBenefitHubBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout boosterBannerContainer,
      @NonNull BuzzBannerView buzzBannerView, @NonNull View clickGuard,
      @NonNull LinearLayout collapsedLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout eventZone,
      @NonNull ZenvitecFeedFragmentBenefitHubEventZoneItemBinding eventZoneDailyReward,
      @NonNull ZenvitecFeedFragmentBenefitHubEventZoneItemBinding eventZoneRoulette,
      @NonNull RecyclerView filterListView,
      @NonNull ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding fullscreenErrorView,
      @NonNull FrameLayout headerLayout, @NonNull ProgressBar loadingView,
      @NonNull ZenvitecFeedFragmentBenefitHubNaviagationBarBinding navigationBar,
      @NonNull FrameLayout popUpViewContainer,
      @NonNull ZenvitecFeedFragmentBenefitHubProfileBannerBinding profileBanner,
      @NonNull RecyclerView recyclerView,
      @NonNull BenefitHubMorePointView scrollInducerButton,
      @NonNull ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding scrollToTopButton,
      @NonNull ZenvitecFeedFragmentBenefitHubToastBinding toastLayout) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.boosterBannerContainer = boosterBannerContainer;
    this.buzzBannerView = buzzBannerView;
    this.clickGuard = clickGuard;
    this.collapsedLayout = collapsedLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.eventZone = eventZone;
    this.eventZoneDailyReward = eventZoneDailyReward;
    this.eventZoneRoulette = eventZoneRoulette;
    this.filterListView = filterListView;
    this.fullscreenErrorView = fullscreenErrorView;
    this.headerLayout = headerLayout;
    this.loadingView = loadingView;
    this.navigationBar = navigationBar;
    this.popUpViewContainer = popUpViewContainer;
    this.profileBanner = profileBanner;
    this.recyclerView = recyclerView;
    this.scrollInducerButton = scrollInducerButton;
    this.scrollToTopButton = scrollToTopButton;
    this.toastLayout = toastLayout;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return this.rootLayout;
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, and the caller then places getRoot() in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated layout's own root rather
    // than the parent, which is what bind needs. The parent, when given, only supplies the
    // generated layout params.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below. The first one that returns null breaks out of this block
    // with id still set to that view's id, skips the return and reaches the throw. Views found
    // before it are dropped.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.boosterBannerContainer;
      FrameLayout boosterBannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (boosterBannerContainer == null) {
        break missingId;
      }

      id = R.id.buzzBannerView;
      BuzzBannerView buzzBannerView = (BuzzBannerView) ViewBindings.findChildViewById(rootView, id);
      if (buzzBannerView == null) {
        break missingId;
      }

      id = R.id.clickGuard;
      // No cast, which matches the plain View field.
      View clickGuard = ViewBindings.findChildViewById(rootView, id);
      if (clickGuard == null) {
        break missingId;
      }

      id = R.id.collapsedLayout;
      LinearLayout collapsedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsedLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.eventZone;
      ConstraintLayout eventZone = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (eventZone == null) {
        break missingId;
      }

      id = R.id.eventZoneDailyReward;
      // Included parts are first looked up as plain Views, and then their own binding class is
      // built from that view.
      View eventZoneDailyReward = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneDailyReward == null) {
        break missingId;
      }
      // The nested bind runs right away, before the later lookups, so it runs even when a view
      // further down turns out to be missing. Any exception it throws leaves this method uncaught
      // and never reaches the throw at the end.
      ZenvitecFeedFragmentBenefitHubEventZoneItemBinding binding__eventZoneDailyReward = ZenvitecFeedFragmentBenefitHubEventZoneItemBinding.bind(eventZoneDailyReward);

      id = R.id.eventZoneRoulette;
      View eventZoneRoulette = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneRoulette == null) {
        break missingId;
      }
      // The same binding class as the daily reward slot, bound to the view under a different id.
      ZenvitecFeedFragmentBenefitHubEventZoneItemBinding binding__eventZoneRoulette = ZenvitecFeedFragmentBenefitHubEventZoneItemBinding.bind(eventZoneRoulette);

      id = R.id.filterListView;
      RecyclerView filterListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filterListView == null) {
        break missingId;
      }

      id = R.id.fullscreenErrorView;
      View fullscreenErrorView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorView == null) {
        break missingId;
      }
      ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding binding__fullscreenErrorView = ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding.bind(fullscreenErrorView);

      id = R.id.headerLayout;
      FrameLayout headerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The view with this id must be a ProgressBar or a subclass for the cast to succeed.
      ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }
      ZenvitecFeedFragmentBenefitHubNaviagationBarBinding binding__navigationBar = ZenvitecFeedFragmentBenefitHubNaviagationBarBinding.bind(navigationBar);

      id = R.id.popUpViewContainer;
      FrameLayout popUpViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (popUpViewContainer == null) {
        break missingId;
      }

      id = R.id.profileBanner;
      View profileBanner = ViewBindings.findChildViewById(rootView, id);
      if (profileBanner == null) {
        break missingId;
      }
      ZenvitecFeedFragmentBenefitHubProfileBannerBinding binding__profileBanner = ZenvitecFeedFragmentBenefitHubProfileBannerBinding.bind(profileBanner);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollInducerButton;
      BenefitHubMorePointView scrollInducerButton = (BenefitHubMorePointView) ViewBindings.findChildViewById(rootView, id);
      if (scrollInducerButton == null) {
        break missingId;
      }

      id = R.id.scrollToTopButton;
      View scrollToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopButton == null) {
        break missingId;
      }
      ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding binding__scrollToTopButton = ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding.bind(scrollToTopButton);

      id = R.id.toastLayout;
      View toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
        break missingId;
      }
      ZenvitecFeedFragmentBenefitHubToastBinding binding__toastLayout = ZenvitecFeedFragmentBenefitHubToastBinding.bind(toastLayout);

      // The root is cast to ConstraintLayout only after every lookup has succeeded. A root of
      // another type throws ClassCastException here, after all seven nested binds have already
      // run.
      return new ZenvitecFeedFragmentBenefitHubBinding((ConstraintLayout) rootView, appBarLayout,
          boosterBannerContainer, buzzBannerView, clickGuard, collapsedLayout, coordinatorLayout,
          eventZone, binding__eventZoneDailyReward, binding__eventZoneRoulette, filterListView,
          binding__fullscreenErrorView, headerLayout, loadingView, binding__navigationBar,
          popUpViewContainer, binding__profileBanner, recyclerView, scrollInducerButton,
          binding__scrollToTopButton, binding__toastLayout);
    }
    // Example: if every view up to loadingView was found but navigationBar was not, id is
    // R.id.navigationBar and getResourceName puts its full package:type/entry name into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that message, not as an inflation or
    // resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
