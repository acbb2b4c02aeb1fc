/*
 * Wraps the referral campaign layout, whose root is a ScrollView, so callers reach its child views
 * through typed final fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * resolves each child id in a fixed order and builds the object only when every lookup succeeds;
 * otherwise it throws an exception that names the first missing id. The constructor is private, so
 * instances come only from bind, and the final fields keep each binding tied to the one view tree
 * it was built from.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignInfoView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignNoticeView;
import com.zenvitec.booster.internal.feature.component.BoxedInformationListView;
import com.zenvitec.booster.internal.library.ui.Button;

import androidx.viewbinding.ViewBindings;

public final class BstReferralCampaignViewBinding {
  /**
   * The inflated root. The same object is exposed as scrollView and returned by both getRoot and
   * getRootLayout.
   */
  private final ScrollView rootView;

  public final LinearLayout campaignDetailLayout;

  public final CampaignInfoView campaignInfoView;

  public final TextView codeTextView;

  public final TextView copyMessageDescriptionTextView;

  public final TextView descriptionTextView;

  public final TextView inputReferralCodeGuideTextView;

  public final TextView navigateGuideMessageTextView;

  public final CardView navigateLayout;

  public final TextView navigateText;

  public final CampaignNoticeView noticeView;

  public final BoxedInformationListView referralBoxedInformationView;

  public final CardView referralCodeView;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same object as rootView
   * and not a nested scroll view.
   */
  public final ScrollView scrollView;

  public final Button shareButton;

  private BstReferralCampaignViewBinding(ScrollView rootView,
      LinearLayout campaignDetailLayout, CampaignInfoView campaignInfoView,
      TextView codeTextView, TextView copyMessageDescriptionTextView,
      TextView descriptionTextView, TextView inputReferralCodeGuideTextView,
      TextView navigateGuideMessageTextView, CardView navigateLayout,
      TextView navigateText, CampaignNoticeView noticeView,
      BoxedInformationListView referralBoxedInformationView,
      CardView referralCodeView, ScrollView scrollView,
      Button shareButton) {
    this.rootView = rootView;
    this.campaignDetailLayout = campaignDetailLayout;
    this.campaignInfoView = campaignInfoView;
    this.codeTextView = codeTextView;
    this.copyMessageDescriptionTextView = copyMessageDescriptionTextView;
    this.descriptionTextView = descriptionTextView;
    this.inputReferralCodeGuideTextView = inputReferralCodeGuideTextView;
    this.navigateGuideMessageTextView = navigateGuideMessageTextView;
    this.navigateLayout = navigateLayout;
    this.navigateText = navigateText;
    this.noticeView = noticeView;
    this.referralBoxedInformationView = referralBoxedInformationView;
    this.referralCodeView = referralCodeView;
    this.scrollView = scrollView;
    this.shareButton = shareButton;
  }

  /**
   * Returns the same object as getRootLayout, typed as a plain View for APIs that take any View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public ScrollView getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller adds getRoot to a container itself.
   */
  public static BstReferralCampaignViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly.
   */
  public static BstReferralCampaignViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // parent type without attaching. The root is then attached explicitly below, so bind always
    // receives the layout's own root rather than the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.bst_referral_campaign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if a required child is absent. Throws ClassCastException if the
   * root is not a ScrollView or if an id maps to a view of another type.
   */
  public static BstReferralCampaignViewBinding bind(View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // at the lookup that failed. For example, if codeTextView is absent, the first two lookups
    // succeed, id becomes R.id.codeTextView and the rest are skipped, so only that one id is
    // reported even when later ones are missing too.
    missingId: {
      id = R.id.campaignDetailLayout;
      LinearLayout campaignDetailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (campaignDetailLayout == null) {
        break missingId;
      }

      id = R.id.campaignInfoView;
      CampaignInfoView campaignInfoView = (CampaignInfoView) ViewBindings.findChildViewById(rootView, id);
      if (campaignInfoView == null) {
        break missingId;
      }

      id = R.id.codeTextView;
      TextView codeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      id = R.id.copyMessageDescriptionTextView;
      TextView copyMessageDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyMessageDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.inputReferralCodeGuideTextView;
      TextView inputReferralCodeGuideTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputReferralCodeGuideTextView == null) {
        break missingId;
      }

      id = R.id.navigateGuideMessageTextView;
      TextView navigateGuideMessageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navigateGuideMessageTextView == null) {
        break missingId;
      }

      id = R.id.navigateLayout;
      CardView navigateLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (navigateLayout == null) {
        break missingId;
      }

      id = R.id.navigateText;
      TextView navigateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navigateText == null) {
        break missingId;
      }

      id = R.id.noticeView;
      CampaignNoticeView noticeView = (CampaignNoticeView) ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.referralBoxedInformationView;
      BoxedInformationListView referralBoxedInformationView = (BoxedInformationListView) ViewBindings.findChildViewById(rootView, id);
      if (referralBoxedInformationView == null) {
        break missingId;
      }

      id = R.id.referralCodeView;
      CardView referralCodeView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (referralCodeView == null) {
        break missingId;
      }

      // This cast runs before the shareButton check, so a root that is not a ScrollView fails here
      // with ClassCastException even when shareButton is also missing.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.shareButton;
      Button shareButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for rootView,
      // giving the same object as scrollView.
      return new BstReferralCampaignViewBinding((ScrollView) rootView, campaignDetailLayout,
          campaignInfoView, codeTextView, copyMessageDescriptionTextView, descriptionTextView,
          inputReferralCodeGuideTextView, navigateGuideMessageTextView, navigateLayout,
          navigateText, noticeView, referralBoxedInformationView, referralCodeView, scrollView,
          shareButton);
    }
    // getResourceName gives the full name in package:type/entry form, ending for instance in
    // id/shareButton. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
