/*
 * Holds the error text and the button action for a feed error screen.
 * updateErrorActionAndErrorTextSet asks ErrorTextSetMapper for an ErrorTextSet, derives the action
 * from that set's isLastMessage flag, and then publishes the set through LiveData. The action sits
 * in a plain field read through getErrorAction, not in LiveData. onTabSelected publishes the
 * mapper's empty set but leaves the action unchanged.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.error;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenvitec.buzzad.benefit.core.ad.AdError;

public final class RetryFeedErrorViewModel extends ViewModel {
    private final MutableLiveData<ErrorTextSet> errorTextSet;
    private DefaultFeedErrorAction errorAction;

    public enum DefaultFeedErrorAction {
        NO_BUTTON,
        SHOW_PRIVACY_POLICY_BOTTOM_SHEET,
        RETRY_LOAD_AD,
        MOVE_NEXT_TAB,
        TERMINATE_FEED;

        /**
         * True only for RETRY_LOAD_AD, MOVE_NEXT_TAB and TERMINATE_FEED; false for NO_BUTTON and
         * SHOW_PRIVACY_POLICY_BOTTOM_SHEET.
         */
        public final boolean isRefreshActionForBi() {
            return this == RETRY_LOAD_AD || this == MOVE_NEXT_TAB || this == TERMINATE_FEED;
        }
    }

    public RetryFeedErrorViewModel() {
        errorTextSet = new MutableLiveData<>();
        errorAction = DefaultFeedErrorAction.NO_BUTTON;
    }

    public final DefaultFeedErrorAction getErrorAction() {
        return errorAction;
    }

    private final DefaultFeedErrorAction determineErrorAction(
            Boolean isLastMessage,
            boolean isLastTab,
            AdError.AdErrorType errorType
    ) {
        // A null flag or null type yields NO_BUTTON, which is also the constructor's starting
        // value.
        if (isLastMessage == null || errorType == null) {
            return DefaultFeedErrorAction.NO_BUTTON;
        }

        switch (errorType) {
            case PRIVACY_POLICY_NOT_ALLOWED:
                return DefaultFeedErrorAction.SHOW_PRIVACY_POLICY_BOTTOM_SHEET;
            case CONNECTION_TIMEOUT:
            case SERVER_ERROR:
                // Timeouts and server errors ignore isLastTab. For example, SERVER_ERROR with
                // isLastMessage true gives TERMINATE_FEED even when isLastTab is false.
                return (isLastMessage) ?
                        DefaultFeedErrorAction.TERMINATE_FEED : DefaultFeedErrorAction.RETRY_LOAD_AD;
            default:
                // For any other type, the last message ends the feed on the last tab and moves to
                // the next tab otherwise; an earlier message gets a retry.
                if (isLastMessage) {
                    return (isLastTab) ?
                            DefaultFeedErrorAction.TERMINATE_FEED : DefaultFeedErrorAction.MOVE_NEXT_TAB;
                }

                return DefaultFeedErrorAction.RETRY_LOAD_AD;
        }
    }

    public final void updateErrorActionAndErrorTextSet(
            AdError.AdErrorType adErrorType,
            int errorCode,
            boolean isLastTab
    ) {
        ErrorTextSet errorTextSetBy = ErrorTextSetMapper.INSTANCE.getErrorTextSet(adErrorType, errorCode, isLastTab);
        // The action is updated before setValue, so observers of the new text that call
        // getErrorAction see the matching action. setValue also requires the main thread.
        errorAction = determineErrorAction(
                errorTextSetBy.isLastMessage(),
                isLastTab,
                adErrorType
        );
        errorTextSet.setValue(errorTextSetBy);
    }

    public final LiveData<ErrorTextSet> getErrorTextSet() {
        return errorTextSet;
    }

    public final void onTabSelected() {
        errorTextSet.setValue(ErrorTextSetMapper.INSTANCE.getEmptyErrorTextSet());
    }
}
