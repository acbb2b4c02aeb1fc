/*
 * Shows a campaign image in a title-less dialog with a transparent window sized to the screen
 * width, with two close buttons and a tappable image. The bitmap must be handed in through
 * setImage before the view is created. The arguments bundle supplies the c_idx and m_idx strings
 * used for the read and click reports sent through BelnoVexManager. Once the image is laid out,
 * markRead reports the message as read, and each of the three clicks notifies the optional
 * OnCampaignClickListener and then dismisses the popup.
 */
package com.belnovex.android;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.belnovex.android.interfaces.OnCampaignClickListener;

import org.json.JSONObject;

/**
 * 중앙 팝업 스타일 용 Class 입니다.
 */
public class FPCenterPopup extends DialogFragment implements View.OnClickListener {

    /**
     * Set only through setImage; onViewCreated may replace it with a copy scaled to the container
     * width.
     */
    private Bitmap image;
    private OnCampaignClickListener campaignListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before the dialog's content is set, which is why this
        // is done here rather than once the view exists.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fp_center_style_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here as well ensures the dialog does not outlive the fragment; a rotation
        // destroys it after the state was saved, so the removal may not be kept.
        dismissAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the window width follows the current screen width, while the
        // height fills the parent.
        getDialog().getWindow().setLayout(FPUtility.getInstance().getScreenWidth(getActivity()), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View todayClose = view.findViewById(R.id.btn_today_close);
        View close = view.findViewById(R.id.btn_close);
        View containerView = view.findViewById(R.id.container);
        ImageView iv = view.findViewById(R.id.imgv_image);

        todayClose.setOnClickListener(this);
        close.setOnClickListener(this);
        iv.setOnClickListener(this);

        // Without arguments none of the sizing runs, the image stays empty and nothing is marked
        // read.
        Bundle mData = getArguments();
        if (mData != null) {
            mData.getString("m_img_link");

            int sideMargin = 0;
            // The cast requires the container to sit in a ConstraintLayout. Its horizontal margins
            // are subtracted so that the image fits between them.
            ViewGroup.MarginLayoutParams mParams = (ConstraintLayout.LayoutParams) containerView.getLayoutParams();
            if(mParams!=null){
                sideMargin = mParams.leftMargin + mParams.rightMargin;
            }
            // For example, a 1080 px screen with 40 px margins on each side gives a width of 1000.
            int width = FPUtility.getInstance().getScreenWidth(getActivity()) - sideMargin;

            //image bitmap is null
            if(image == null){
                // Returning before markRead means a popup without a bitmap is never reported as
                // read.
                this.dismiss();
                return;
            }

            // With width 1000 and a 500x400 bitmap, sc is 2.0 and the bitmap becomes 1000x800, so
            // the aspect ratio is kept.
            if(width != image.getWidth()){
                float sc = (float)width/image.getWidth();
                image = Bitmap.createScaledBitmap(image, (int) (image.getWidth()*sc), (int) (image.getHeight()*sc), true);
            }

            // Recomputed from the possibly scaled bitmap with integer math, multiplying first, so
            // the example gives 1000 * 800 / 1000 = 800.
            int height = width * image.getHeight() / image.getWidth();
            iv.getLayoutParams().height = height;

            iv.setImageBitmap(this.image);

            markRead();
        }
    }

    /**
     * Sends c_idx and m_idx from the arguments to markMessageRead. Both outcomes are only logged,
     * so a failed report is not retried.
     */
    private void markRead(){
        if(getArguments()!=null){
                BelnoVexManager.getInstance(getContext()).markMessageRead(getArguments().getString("c_idx"), getArguments().getString("m_idx"), new NetworkUtility.ObjectListener() {
                    @Override
                    public void onComplete(String code, String message, JSONObject data) {
                        FPLogger.i("setReadMsg onComplete", "code : " + code + " | message : " + message);
                    }

                    @Override
                    public void onError(String code, String message) {
                        FPLogger.i("setReadMsg onError", "code : " + code + " | message : " + message);
                    }
                });
        }
    }

    /**
     * Records m_idx through saveMessageIndex, then reports the click with c_idx and m_idx. Results
     * are only logged.
     */
    private void markChecked(){

        if(getArguments()!=null){
            FPUtility.getInstance().saveMessageIndex(getArguments().getString("m_idx"));
            BelnoVexManager.getInstance(getContext()).markMessageChecked(getArguments().getString("c_idx"), getArguments().getString("m_idx"), new NetworkUtility.ObjectListener() {
                @Override
                public void onComplete(String code, String message, JSONObject data) {
                    FPLogger.i("checkMsg onComplete", "code : " + code + " | message : " + message);
                }

                @Override
                public void onError(String code, String message) {
                    FPLogger.i("checkMsg onError", "code : " + code + " | message : " + message);
                }
            });

        }
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    /**
     * Optional. When it is null, clicks still dismiss the popup but no listener is told.
     */
    public void setCampaignListener(OnCampaignClickListener listener) {
        campaignListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The campaign JSON from getCampaignJson is given to whichever listener method fires.
        Bundle mData = getArguments();
        // Every branch informs the listener if one is set, and the popup is dismissed afterwards
        // in all cases. Plain close does not call saveMessageIndex with m_idx; the other two
        // buttons do.
        JSONObject data = FPUtility.getInstance().getCampaignJson(mData);

        int id = view.getId();
        if (view.getId() == R.id.btn_today_close) {
            FPUtility.getInstance().saveMessageIndex(mData.getString("m_idx"));
            if (campaignListener != null) {
                campaignListener.onNotToday(data);
            }
        } else if (view.getId() == R.id.btn_close) {
            if (campaignListener != null) {
                campaignListener.onClose(data);
            }
        } else if (id == R.id.imgv_image) {
            // The image branch calls saveMessageIndex here and again inside markChecked, and it
            // reports the click before notifying the listener.
            FPUtility.getInstance().saveMessageIndex(mData.getString("m_idx"));

            this.markChecked();

            if (campaignListener != null) {
                campaignListener.onClick(data);
            }
        }

        // Reached for every view wired to this listener, so the popup never stays open after a
        // click.
        this.dismiss();
    }

}
