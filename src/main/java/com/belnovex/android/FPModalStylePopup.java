/*
 * Shows a bitmap handed in through setImage as a fully expanded, hideable bottom sheet. In
 * portrait the image is scaled to the screen width; in landscape it is scaled to the screen height
 * left over by the container that holds the buttons. Close, "not today" and image taps go to an
 * optional campaign listener. The arguments bundle supplies the "c_idx", "m_idx" and "vmode" keys:
 * the message is marked read when the view is created and marked checked when the image is tapped.
 * onCreateDialog defers sheet setup to a show listener, and onViewCreated wires the clicks, picks
 * the top or bottom button group and sizes the image.
 */
package com.belnovex.android;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;


import com.belnovex.android.interfaces.OnCampaignClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.json.JSONObject;

/**
 * Bottom-sheet campaign popup showing one image. setImage must be called before the view is
 * created, or the popup dismisses itself.
 */
public class FPModalStylePopup extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Both containers get the scaled image width; in landscape the measured height of one of them,
     * chosen by banner mode, is subtracted from the screen height.
     */
    private View relativeContainer;
    private View linearContainer;
    private ImageView imageView;
    /**
     * Replaced by a scaled copy during sizing, so after onViewCreated it holds the size actually
     * shown.
     */
    private Bitmap image;
    /**
     * May be null; every callback site checks it first.
     */
    private OnCampaignClickListener campaignListener;

    /**
     * Saves the message index locally, then asks the manager to mark the message checked; the
     * server reply is only logged. It does nothing when there are no arguments.
     */
    private void markChecked() {
        Bundle args = getArguments();
        if (args != null) {
            FPUtility.getInstance().saveMessageIndex(getArguments().getString("m_idx"));
            BelnoVexManager.getInstance(getContext()).markMessageChecked(
                    args.getString("c_idx"),
                    args.getString("m_idx"),
                    new NetworkUtility.ObjectListener() {
                        @Override
                        public void onComplete(String message, String result, JSONObject jsonObject) {
                            FPLogger.i("checkMsg onComplete", "code : " + message + " | message : " + result);
                        }

                        @Override
                        public void onError(String message, String result) {
                            FPLogger.i("checkMsg onError", "code : " + message + " | message : " + result);
                        }
                    }
            );
        }
    }

    /**
     * Landscape sizing. The available height is the screen height minus the container height.
     * Example: screen 1080, container 180, so 900 is available; a 1200x600 image gives factor 1.5
     * and becomes 1800x900, and showWidth = 1800*900/900 = 1800. No new bitmap is made when the
     * heights already match.
     */
    private void resizeImage(int containerHeight) {
        int screenHeight = FPUtility.getInstance().getScreenHeight(getActivity()) - containerHeight;
        if (screenHeight != image.getHeight()) {
            // The int casts below truncate, so the scaled height can land a pixel off
            // screenHeight; showWidth then corrects for that ratio.
            float mWidth = (float) screenHeight / image.getHeight();
            image = Bitmap.createScaledBitmap(image, (int) (image.getWidth() * mWidth),
                    (int) (image.getHeight() * mWidth), true);
        }
        // 윈도우화면/이미지높이 *이미지너비
        int showWidth = image.getWidth() * screenHeight / image.getHeight();
        // The view width comes from showWidth and its height from the bitmap; both containers take
        // the bitmap width.
        imageView.getLayoutParams().width = showWidth;
        imageView.getLayoutParams().height = image.getHeight();
        relativeContainer.getLayoutParams().width = image.getWidth();
        linearContainer.getLayoutParams().width = image.getWidth();
        imageView.setImageBitmap(image);
    }

    /**
     * Runs as the dialog's dismiss listener, so a swipe-down that hides the sheet also reports
     * onClose with the campaign JSON before the fragment is dismissed.
     */
    private void onDialogDismiss(DialogInterface dialogInterface) {
        JSONObject campaignJson = FPUtility.getInstance().getCampaignJson(getArguments());
        if (campaignListener != null) {
            campaignListener.onClose(campaignJson); // 팝업 닫기 리스너 호출
        }
        dismiss();
    }

    /**
     * Called from the show listener, once the dialog's internal views exist. The transparent
     * background lets the rounded image corners show. Skipping the collapsed state means a drag
     * down hides the sheet instead of stopping at peek height.
     */
    private void setupBottomSheet(DialogInterface dialogInterface) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        // com.google.android.material.R.id.design_bottom_sheet must match the sheet container inside the dialog, otherwise
        // bottomSheet is null and the next line throws.
        View bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior
                .from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setHideable(true);
        bottomSheetDialog.setOnDismissListener(m_dialogInterface -> onDialogDismiss(m_dialogInterface));
    }

    /**
     * Case-insensitive match on "ba"; a missing "vmode" gives false. It reads the arguments
     * without a null check, so callers check them first.
     */
    private boolean isBannerMode() {
        String vmode = getArguments().getString("vmode");
        return "ba".equalsIgnoreCase(vmode);
    }

    private void resizeToRelativeContainer() {
        resizeImage(relativeContainer.getHeight());
    }

    private void resizeToLinearContainer() {
        resizeImage(linearContainer.getHeight());
    }


    private void markRead() {
        if (getArguments() != null) {
            BelnoVexManager.getInstance(getContext()).markMessageRead(
                    getArguments().getString("c_idx"),
                    getArguments().getString("m_idx"),
                    new NetworkUtility.ObjectListener() {
                        @Override
                        public void onComplete(String message, String result, JSONObject jsonObject) {
                            FPLogger.i("setReadMsg onComplete", "code : " + message + " | message : " + result);
                        }

                        @Override
                        public void onError(String message, String result) {
                            FPLogger.i("setReadMsg onError", "code : " + message + " | message : " + result);
                        }
                    }

            );
        }
    }


    /**
     * Every tap on a registered view ends in dismiss(). "Not today" saves the index and reports
     * onNotToday. An image tap saves the index and, through markChecked, saves it again, marks the
     * message checked and reports onClick.
     */
    @Override
    public void onClick(View view) {
        JSONObject campaignJson = FPUtility.getInstance().getCampaignJson(getArguments());
        int viewId = view.getId();
        if (viewId == R.id.txtv_today_close || viewId == R.id.btn_today_close) { // 오늘 하루 보지 않기 클릭
            FPUtility.getInstance().saveMessageIndex(getArguments().getString("m_idx"));
            if (campaignListener != null) {
                campaignListener.onNotToday(campaignJson);
            }
        } else if (viewId == R.id.imgv_close || viewId == R.id.btn_close) { // 닫기 버튼 클릭
            if (campaignListener != null) {
                campaignListener.onClose(campaignJson);
            }
        } else if (viewId == R.id.imgv_image) {// 이미지 클릭
            FPUtility.getInstance().saveMessageIndex(getArguments().getString("m_idx"));
            markChecked();
            if (campaignListener != null) {
                campaignListener.onClick(campaignJson);
            }
        }

        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The sheet container inside the dialog is only found after the dialog is shown, so setup
        // waits for the show listener.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialog1 -> setupBottomSheet(dialog1));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fp_modal_style_layout, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Group topLayout = view.findViewById(R.id.grp_top);
        Group bottomLayout = view.findViewById(R.id.grp_bottom);
        View viewTodayCloseText = view.findViewById(R.id.txtv_today_close);
        View viewCloseIcon = view.findViewById(R.id.imgv_close);
        View viewTodayCloseButton = view.findViewById(R.id.btn_today_close);
        View viewCloseButton = view.findViewById(R.id.btn_close);
        relativeContainer = view.findViewById(R.id.rl_container);
        linearContainer = view.findViewById(R.id.ll_container);
        imageView = view.findViewById(R.id.imgv_image);

        viewTodayCloseText.setOnClickListener(this);
        viewCloseIcon.setOnClickListener(this);
        viewTodayCloseButton.setOnClickListener(this);
        viewCloseButton.setOnClickListener(this);
        imageView.setOnClickListener(this);

        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // 0번 인덱스의 좌측 상단은 round만큼 깍아냄
                // 0번 인덱스의 우측 상단은 round만큼 깍아냄
                // 1, 2 아래 부분으로 round를 길이만큼 화면에서 이동됨(소용이 없음)
                int round = (int) getContext().getResources().getDimension(R.dimen.fp_24dp);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + round,
                        round);
            }
        });
        // Clipping to the outline is what rounds the drawn bitmap; the outline alone only shapes
        // the shadow.
        imageView.setClipToOutline(true);

        // Button visibility, sizing and read-marking all happen only when arguments were supplied.
        if (getArguments() != null) {
            // 광고의 보여질 모드가 배너모드이면
            if (isBannerMode()) {
                topLayout.setVisibility(View.VISIBLE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
            getArguments().getString("m_img_link");
            // A popup the system recreates (after a rotation) has no image set: it closes.
            if (image == null) {
                dismiss();
                return;
            }
            // Portrait: scale to the screen width. Example: screen 1080, image 540x800, factor 2,
            // giving 1080x1600 and showHeight = 1600*1080/1080 = 1600.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 현재 화면 비율 구하고
                int screenWidth = FPUtility.getInstance().getScreenWidth(getActivity());
                if (screenWidth != image.getWidth()) {
                    float mWidth = (float) screenWidth / image.getWidth();
                    image = Bitmap.createScaledBitmap(image, (int) (image.getWidth() * mWidth),
                            (int) (image.getHeight() * mWidth), true);
                }
                // 윈도우화면/이미지높이 *이미지너비
                int showHeight = image.getHeight() * screenWidth / image.getWidth();
                imageView.getLayoutParams().width = image.getWidth();
                imageView.getLayoutParams().height = showHeight;
                relativeContainer.getLayoutParams().width = image.getWidth();
                linearContainer.getLayoutParams().width = image.getWidth();
                imageView.setImageBitmap(image);
            } else {

                // Container heights are only known after layout, so the sizing is posted. The
                // container used belongs to whichever button group was made visible above.
                if (isBannerMode()) {
                    relativeContainer.post(() -> resizeToRelativeContainer());
                } else {
                    linearContainer.post(() -> resizeToLinearContainer());
                }
            }
            // Reached only with a non-null image, because the null case returns early.
            markRead();
        }
    }

    /**
     * Must be called before onViewCreated. The bitmap is held only in this field and not in saved
     * state.
     */
    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setCampaignListener(OnCampaignClickListener listener) {
        campaignListener = listener;
    }

}
