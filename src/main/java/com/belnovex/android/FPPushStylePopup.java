/*
 * Shows a notification-like card at the top of the screen. The dialog window's decor view slides
 * down from above the status bar, waits three seconds, then slides back up and dismisses. Title,
 * message, colors and an optional remote image come from the arguments bundle, and on view
 * creation the message is marked read and its index saved. A drag up past 30% of the card height
 * dismisses it; a short release counts as a tap that marks the message checked and reports
 * onClick. Back-key release also dismisses the card. A main-looper handler carries the
 * auto-dismiss message: touch-down, back and onPause remove it, and onResume posts it again.
 */
package com.belnovex.android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.belnovex.android.interfaces.OnCampaignClickListener;

import org.json.JSONObject;

public class FPPushStylePopup extends DialogFragment {

    /**
     * Show, dismiss and snap-back animation lengths in milliseconds.
     */
    private final int showAnimDuration = 300;
    private final int dismissAnimDuration = 100;
    private final int snapBackDuration = 200;
    /**
     * The handler's message "what" code, not a duration.
     */
    private final int autoDismissMessage = 1000;
    /**
     * Delay in milliseconds before the card slides out on its own.
     */
    private final long autoDismissDelay = 3000;
    private OnCampaignClickListener campaignListener;
    /**
     * Card y minus raw finger y at touch-down, so the grab point stays under the finger while
     * moving.
     */
    private float touchOffset;
    private CardView container;

    /**
     * Dragged distance as a fraction of the card height, taken before the status bar is
     * subtracted; above 0.3 at release counts as a swipe-away.
     */
    private float dragProgress;
    /**
     * Example with the card at y 0, a 60 px status bar and a 200 px card. A 10 px upward drag
     * gives -70, which is above -79, so the window stays at -60 and progress resets to 0. A 50 px
     * drag moves the window to -110 with progress 0.25. Returning false leaves the event
     * unconsumed.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchOffset = v.getY() - event.getRawY();
                    handler.removeMessages(autoDismissMessage);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float newY = event.getRawY() + touchOffset;
                    dragProgress = Math.abs(newY / v.getHeight());
                    newY -= FPUtility.getInstance().getStatusBarHeight(getContext());
                    if (newY > -79f) {
                        newY = -FPUtility.getInstance().getStatusBarHeight(getContext());
                        dragProgress = 0f;
                    }
                    getDecorView().animate().y(newY).setDuration(0).start();
                    break;
                case MotionEvent.ACTION_UP:
                    // Both branches end in slideOutAndDismiss. Only the short-release branch snaps
                    // back and, when a listener is set, marks the message checked and reports
                    // onClick.
                    if (Math.abs(dragProgress) > 0.3) {
                        handler.removeCallbacksAndMessages(null);
                    } else {
                        getDecorView().animate().y(-FPUtility.getInstance().getStatusBarHeight(getContext())).setDuration(snapBackDuration).start();
                        if (campaignListener != null) {
                            markChecked();
                            JSONObject campaignJson = FPUtility.getInstance().getCampaignJson(getArguments());
                            campaignListener.onClick(campaignJson);
                        }
                    }
                    slideOutAndDismiss();
                    break;
            }
            return false;
        }
    };
    /**
     * Runs on the main thread and reacts only to the auto-dismiss code.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == autoDismissMessage) {
                slideOutAndDismiss();
            }
        }
    };


    /**
     * Moving the decor view moves the whole dialog content. It requires the dialog and its window
     * to exist.
     */
    private View getDecorView() {
        return getDialog().getWindow().getDecorView();
    }

    private void setReadMessage() {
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
     * The resting y is minus the status bar height. The listener is cleared at the end because a
     * ViewPropertyAnimator keeps its listener for later animations. Only then is the three-second
     * auto-dismiss posted.
     */
    private void animateIn() {
        getDecorView().animate().y(-FPUtility.getInstance().getStatusBarHeight(getContext())).setDuration(showAnimDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getDecorView().animate().setListener(null);
                handler.sendEmptyMessageDelayed(autoDismissMessage, autoDismissDelay);
            }
        }).start();
    }

    /**
     * Saves the index and asks the manager to mark the message checked; the outcome is only
     * logged.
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
     * NOT_TOUCH_MODAL lets touches outside the card reach the activity underneath. Clearing the
     * dim, using a transparent background and pinning the window to the top make it sit like a
     * heads-up banner.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.TOP);
        return dialog;
    }

    /**
     * Acts only on the back key's release. It consumes that event after cancelling pending
     * messages; every other key event is left unconsumed.
     */
    private boolean handleBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            handler.removeCallbacksAndMessages(null);
            slideOutAndDismiss();
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fp_push_style_layout, container, false);
    }

    /**
     * Target y is -(card height + status bar), fully above the screen; for example a 200 px card
     * and a 60 px status bar give -260 over 100 ms. The fragment is dismissed when the animation
     * ends.
     */
    private void slideOutAndDismiss() {
        getDecorView().animate().y(-(container.getHeight() + FPUtility.getInstance().getStatusBarHeight(getContext()))).setDuration(dismissAnimDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismiss();
            }
        }).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-dismiss cannot fire while paused; onResume posts it again.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width is set to the screen width on every resume, with height wrapping the card.
        getDialog().getWindow().setLayout(FPUtility.getInstance().getScreenWidth(getActivity()), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Posts only when no auto-dismiss message is already pending.
        if (handler != null && !handler.hasMessages(autoDismissMessage)) {
            handler.sendEmptyMessageDelayed(autoDismissMessage, autoDismissDelay);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setOnKeyListener((dialogInterface, keyCode, event) -> handleBackKey(dialogInterface, keyCode, event));

        container = view.findViewById(R.id.container);
        TextView title = view.findViewById(R.id.txtv_title);
        TextView message = view.findViewById(R.id.txtv_message);
        ImageView image = view.findViewById(R.id.imgv_image);

        container.setClickable(true);
        container.setOnTouchListener(touchListener);

        // Runs after layout so the card height is known. It jumps the window instantly above the
        // screen, and its end listener starts animateIn.
        container.post(new Runnable() {
            @Override
            public void run() {
                int statusBarHeight = FPUtility.getInstance().getStatusBarHeight(getContext());
                getDecorView().animate().y(-(container.getHeight() + statusBarHeight)).setDuration(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animateIn();
                    }
                }).start();
            }
        });

        if (getArguments() != null) {
            String fontColor = getArguments().getString("m_fontcolor");
            String bgColor = getArguments().getString("m_bgcolor");
            String imageString = getArguments().getString("m_img_link");
            String titleString = FPUtility.from(getContext()).toDisplayText(getArguments().getString("m_title"));
            String messageString = FPUtility.from(getContext()).toDisplayText(getArguments().getString("m_msg"));
            title.setText(titleString);
            message.setText(messageString);
            // Color.parseColor throws IllegalArgumentException for an unparsable string; the error
            // is logged and the layout's colors stay.
            if (!TextUtils.isEmpty(fontColor)) {
                try {
                    title.setTextColor(Color.parseColor(fontColor));
                    message.setTextColor(Color.parseColor(fontColor));
                } catch (IllegalArgumentException e) {
                    FPLogger.i("onViewCreated", "invalid font color : " + fontColor);
                }
            }
            if (!TextUtils.isEmpty(bgColor)) {
                try {
                    container.setCardBackgroundColor(Color.parseColor(bgColor));
                } catch (IllegalArgumentException e) {
                    FPLogger.i("onViewCreated", "invalid background color : " + bgColor);
                }
            }
            // The image loads asynchronously. An empty link or a failed load hides the image view,
            // so the card shrinks to its text.
            if (!TextUtils.isEmpty(imageString)) {
                BelnoVexManager.getInstance(getContext()).getAttachedImageURL(imageString, new NetworkUtility.NetworkBitmapListener() {
                    @Override
                    public void onComplete(String code, String msg, Bitmap bitmap) {
                        image.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        image.setVisibility(View.GONE);
                    }
                });
            } else {
                image.setVisibility(View.GONE);
            }
            // Read-marking and index saving run every time the view is created with arguments.
            setReadMessage();
            FPUtility.getInstance().saveMessageIndex(getArguments().getString("m_idx"));
        }
    }

    /**
     * Without a listener, a tap still dismisses the card but neither marks the message checked nor
     * reports onClick.
     */
    public void setCampaignListener(OnCampaignClickListener listener) {
        campaignListener = listener;
    }
}
