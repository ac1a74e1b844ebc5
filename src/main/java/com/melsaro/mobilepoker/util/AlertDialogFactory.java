/*
 * Builds and shows one of three fixed alert dialogs, chosen by a tag string that also serves as
 * the fragment manager tag and as the tag passed back to button callbacks. showDialog first reuses
 * any dialog already registered under that tag. Otherwise it builds a new one through the private
 * create methods, then shows it synchronously if it is not yet added. Every dialog built here is
 * non-cancelable, so it closes only through its buttons.
 */
package com.melsaro.mobilepoker.util;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;

public class AlertDialogFactory {
    private final static String TAG = "AlertDialogFactory";

    public static final String REGISTRATION_SUCCESS_TAG = TAG + ".registration_success";
    public static final String CANCEL_ACC_CREATION_TAG = TAG + ".cancel_acc_creation";
    public static final String NO_NETWORK_TAG = TAG + ".no_network";


    public static  AlertDialogFragment showDialog(Context context, String dialogTag, FragmentManager fragmentManager, boolean shouldVerifyEmail) {

        // Looking up the tag first means a repeat call, while the dialog is shown or after the
        // fragment manager recreated it, returns the existing instance instead of stacking a
        // second copy.
        AlertDialogFragment fragment = AlertDialogFragment.findFragmentByTag(dialogTag, fragmentManager);

        if (fragment == null) {

            if (REGISTRATION_SUCCESS_TAG.equals(dialogTag)) {

                fragment = createRegistrationSuccessDialog(context, shouldVerifyEmail);
            } else if (CANCEL_ACC_CREATION_TAG.equals(dialogTag)) {

                fragment = createCancelRegistrationDialog(context);
            } else if (NO_NETWORK_TAG.equals(dialogTag)) {

                fragment = createNoNetworkDialog(context);
            }
        }

        // showNow commits the transaction immediately, so on success the returned fragment is
        // already added; any exception it throws is logged and swallowed, and the fragment is
        // returned unshown.
        if (!fragment.isAdded()) {

            try {

                fragment.showNow(fragmentManager, dialogTag);
            } catch (Exception e) {

                PokerLog.d(TAG, e.getMessage());
            }
        }

        return fragment;
    }

    /**
     * shouldVerifyEmail only changes the registration-success text, so this overload passes false.
     */
    public static  AlertDialogFragment showDialog(Context context,String dialogTag, FragmentManager fragmentManager) {

        return showDialog(context, dialogTag, fragmentManager, false);
    }

    private static AlertDialogFragment createNoNetworkDialog(Context context) {
        return new AlertDialogFragment.Builder()
                .setMessage(context.getResources().getString(R.string.no_network_dialog_message))
                .setTitle(context.getResources().getString(R.string.no_network_title))
                .setPositiveBtnString(android.R.string.ok)
                .setCancelable(false)
                .setTag(NO_NETWORK_TAG)
                .build();
    }

    /**
     * The positive button is labelled yes and the negative no, so a host's onPositiveButtonClick
     * receives CANCEL_ACC_CREATION_TAG when the user confirms.
     */
    private static AlertDialogFragment createCancelRegistrationDialog(Context context) {
        return new AlertDialogFragment.Builder()
                .setMessage(context.getResources().getString(R.string.cancel_acc_creation))
                .setTitle(context.getResources().getString(R.string.cancel_acc_title))
                .setNegativeBtnString(android.R.string.no)
                .setPositiveBtnString(android.R.string.yes)
                .setCancelable(false)
                .setTag(CANCEL_ACC_CREATION_TAG)
                .build();
    }

    private static AlertDialogFragment createRegistrationSuccessDialog(Context context, boolean shouldVerifyEmail) {
        String regCompletedMessage = context.getResources().getString(R.string.register_completed_dialog_message);
        // With shouldVerifyEmail true, the verify-email text replaces the plain completion text
        // entirely; regCompletedMessage is used only when it is false.
        String message = shouldVerifyEmail ? context.getResources().getString(R.string.register_completed_dialog_message_verify_email) : regCompletedMessage;
        // The single button sits in the negative slot even though it is labelled yes, so a click
        // reaches onNegativeButtonClick with REGISTRATION_SUCCESS_TAG rather than the positive
        // callback.
        return new AlertDialogFragment.Builder()
                .setNegativeBtnString(android.R.string.yes)
                .setMessage(message)
                .setTitle(context.getResources().getString(R.string.register_completed_dialog_title))
                .setCancelable(false)
                .setTag(REGISTRATION_SUCCESS_TAG)
                .build();
    }


}
