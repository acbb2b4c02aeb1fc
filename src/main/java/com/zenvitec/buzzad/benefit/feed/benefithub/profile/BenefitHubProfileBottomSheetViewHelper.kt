/*
 * Runs the profile bottom sheet form. showProfileBottomSheet sends a view event, wires the click
 * handlers, fills the birth year spinner with a hint entry followed by years, clears the gender
 * choice, applies the hint color and animates the sheet in. Each spinner or gender change
 * recomputes whether submit is enabled, which needs both a numeric year and a gender. Submit and
 * close report to the view model and send analytics events.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.profile

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.feed.benefithub.bottomsheet.BenefitHubPopUpViewHelper
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding

internal class BenefitHubProfileBottomSheetViewHelper(
    private val activityContextForResource: Context,
    private val viewModel: BenefitHubFragmentViewModel,
    private val fragmentBinding: ZenvitecFeedFragmentBenefitHubBinding,
    private val profileBinding: ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding,
) {

    /**
     * Index 0 holds the hint text, so position 0 means no year is chosen, and parsing it as an Int
     * fails in getSelectedBirthYear.
     */
    private fun getBirthYearItems(): List<String> {
        return listOf(activityContextForResource.getString(R.string.zenvitec_feed_benefit_hub_profile_bottom_sheet_birth_year_select)) + GetBirthYearListUseCase().invoke()
    }

    private fun setupBirthYearSpinner() {
        val adapter = ArrayAdapter(
            activityContextForResource,
            R.layout.zenvitec_feed_fragment_benefit_hub_profile_banner_year_item,
            getBirthYearItems(),
        )
        profileBinding.profileBottomSheetDialogBirthYearSpinner.adapter = adapter
        profileBinding.profileBottomSheetDialogBirthYearSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long,
                ) {
                    updateSubmitButton()
                    updateSpinnerColor()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                    updateSubmitButton()
                    updateSpinnerColor()
                }
            }
    }

    private fun setupGenderRadioGroup() {
        // Clearing before the listener is attached drops any earlier choice, so a gender must be
        // picked again each time the sheet opens.
        profileBinding.profileBottomSheetDialogGenderRadioGroup.clearCheck()
        profileBinding.profileBottomSheetDialogGenderRadioGroup.setOnCheckedChangeListener { radioGroup, radioButtonId ->
            onGenderChanged(radioGroup, radioButtonId)
        }
    }

    private fun onGenderChanged(
        radioGroup: RadioGroup,
        radioButtonId: Int,
    ) {
        updateSubmitButton()
    }

    private fun updateSubmitButton() {
        profileBinding.profileBottomSheetDialogSubmitButton.isEnabled = isFormValid()
    }

    /**
     * The hint entry, or a null selection that fails the String cast, is caught here and yields
     * null.
     */
    private fun getSelectedBirthYear(): Int? {
        return try {
            (profileBinding.profileBottomSheetDialogBirthYearSpinner.selectedItem as String).toInt()
        } catch (e: Exception) {
            null
        }
    }

    private fun isFormValid(): Boolean {
        return getSelectedGender() != null && getSelectedBirthYear() != null
    }

    private fun getSelectedGender(): UserProfile.Gender? {
        return when {
            profileBinding.profileBottomSheetDialogGenderMaleRadioButton.isChecked -> UserProfile.Gender.MALE
            profileBinding.profileBottomSheetDialogGenderFemaleRadioButton.isChecked -> UserProfile.Gender.FEMALE
            else -> null
        }
    }

    private fun updateSpinnerColor() {
        // Position 0, the hint, gets the supportive color, and any real year gets the title color.
        val color = if (profileBinding.profileBottomSheetDialogBirthYearSpinner.selectedItemPosition == 0) {
            // 첫 번째 아이템이 선택되었을 때의 색상 (예: 힌트 색상)
            ContextCompat.getColor(activityContextForResource, com.zenvitec.buzzresource.R.color.zenvitec_benefit_hub_text_supportive)
        } else {
            // 다른 아이템이 선택되었을 때의 색상
            ContextCompat.getColor(activityContextForResource, com.zenvitec.buzzresource.R.color.zenvitec_benefit_hub_text_title)
        }

        // API 29 and above use BlendModeColorFilter. Older versions apply the same SRC_ATOP tint
        // through the deprecated PorterDuff call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            profileBinding.profileBottomSheetDialogBirthYearSpinner.background.colorFilter =
                BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION")
            profileBinding.profileBottomSheetDialogBirthYearSpinner.background.setColorFilter(
                color,
                PorterDuff.Mode.SRC_ATOP,
            )
        }

        // selectedView can be null before the spinner lays out its row; in that case only the
        // background tint changes.
        val textView = profileBinding.profileBottomSheetDialogBirthYearSpinner.selectedView as TextView?
        textView?.setTextColor(color)
    }

    private fun onCloseButtonClick(view: View) {
        viewModel.onProfileBottomSheetCloseButtonClicked()
        // Reports only whether each field held a value when the form was closed, not the values
        // themselves.
        viewModel.getBiEventTracker().sendEvent_UserProfileSubmission_UserProfileFormClose(
            getSelectedBirthYear() != null,
            getSelectedGender() != null,
        )
    }

    private fun onSubmitButtonClick(view: View) {
        // Returns without any call if either field is missing, which is also when isFormValid
        // keeps the button disabled.
        val birthYear = getSelectedBirthYear() ?: return
        val gender = getSelectedGender() ?: return

        viewModel.onProfileBottomSheetSubmitButtonClicked(birthYear, gender)
        viewModel.getBiEventTracker().sendEvent_UserProfileSubmission_UserProfileFormSubmit(birthYear, gender)
    }

    /**
     * Registering a listener makes the root clickable, so taps on the sheet are consumed instead
     * of reaching views behind it.
     */
    private fun onRootViewClick(view: View) {
        // intercept
    }

    fun showProfileBottomSheet() {
        viewModel.getBiEventTracker().sendEvent_UserProfileSubmission_UserProfileFormView()
        profileBinding.rootView.setOnClickListener {
            onRootViewClick(it)
        }
        profileBinding.profileBottomSheetDialogSubmitButton.setOnClickListener {
            onSubmitButtonClick(it)
        }
        profileBinding.profileBottomSheetDialogCloseButton.setOnClickListener {
            onCloseButtonClick(it)
        }

        setupBirthYearSpinner()
        setupGenderRadioGroup()
        // Sets the initial color, because the spinner starts on the hint entry.
        updateSpinnerColor()

        BenefitHubPopUpViewHelper.showBottomSheetWithAnimation(fragmentBinding, profileBinding.root)
    }

    /**
     * Closes through the same view model call as the close button but sends no close analytics
     * event.
     */
    fun onBackPressed() {
        viewModel.onProfileBottomSheetCloseButtonClicked()
    }
}
