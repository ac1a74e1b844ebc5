/*
 * Implements one configurable dialog fragment that renders a plain alert, a single-choice list or
 * a progress dialog, with every setting carried in its arguments Bundle. Builder collects the
 * settings and build() writes them under the PARAM_ keys; getLayout and onDialogViewCreated read
 * them back to pick a layout and fill the AlertDialog.Builder. Button clicks and list selections
 * go to an AlertDialogCallback, taken from setCallback or from the host context in onAttach, and
 * each click passes back the tag stored in PARAM_TAG. Static helpers find, show and dismiss
 * instances by fragment manager tag, with indeterminate progress dialogs keyed by
 * IndeterminateDialogType.
 */
package com.melsaro.mobilepoker.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.ArrayList;

public class AlertDialogFragment extends StockAlertDialogFragment {

    /**
     * Each value keys its own indeterminate dialog, so different kinds of wait can be shown and
     * cancelled independently.
     */
    public enum IndeterminateDialogType {
        CONNECTION,
        AUTHENTICATING,
        CREATE_ACCOUNT,
        VERIFYING
    }

    private static final String TAG = "AlertDialogFragment";
    /**
     * The type name is appended to this prefix, e.g. CONNECTION gives
     * "AlertDialogFragment_INDETERMINATE_CONNECTION".
     */
    private static final String INDETERMINATE_TAG = TAG + "_INDETERMINATE_";

    /**
     * Keeping settings in the arguments Bundle rather than in fields lets the dialog rebuild
     * itself after the framework recreates the fragment.
     */
    private static final String PARAM_MESSAGE = TAG + ".PARAM_MESSAGE";
    private static final String PARAM_TITLE = TAG + ".PARAM_TITLE";
    private static final String PARAM_ICON = TAG + ".PARAM_ICON";
    private static final String PARAM_CANCELABLE = TAG + ".PARAM_CANCELABLE";
    private static final String PARAM_POSITIVE_BTN_STRING = TAG + ".PARAM_POSITIVE_BTN_STRING";
    private static final String PARAM_SECOND_POSITIVE_BTN_STRING = TAG + ".PARAM_SECOND_POSITIVE_BTN_STRING";
    private static final String PARAM_NEGATIVE_BTN_STRING = TAG + ".PARAM_NEGATIVE_BTN_STRING";
    private static final String PARAM_TAG = TAG + ".tag_param";
    private static final String PARAM_CHECKED_ITEM = TAG + ".checked_item_param";
    private static final String PARAM_VALUES = TAG + ".values_param";
    private static final String PARAM_INDETERMINATE = TAG + ".indeterminate_param";
    private static final String PARAM_IS_PROGRESS_DIALOG = TAG + ".is_progress_dialog_param";
    private static final String PARAM_MAX_PROGRESS = TAG + ".max_progress_param";

    /**
     * When null, button clicks still dismiss the dialog but no event is delivered.
     */
    private AlertDialogCallback alertDialogCallback;

    /**
     * Returns null when nothing is registered under the tag.
     */
    public static AlertDialogFragment findFragmentByTag(String tag, FragmentManager fragmentManager) {
        return (AlertDialogFragment) fragmentManager.findFragmentByTag(tag);
    }

    /**
     * Does nothing when no fragment has the tag or it is not currently added, so callers need not
     * check first.
     */
    public static void cancel(FragmentManager fragmentManager, String tag) {
        AlertDialogFragment fragment = (AlertDialogFragment) fragmentManager.findFragmentByTag(tag);
        if (fragment != null && fragment.isAdded()) {
            fragment.dismiss();
        }
    }

    /**
     * Shows a non-cancelable spinner dialog for the given type. If one for that type already
     * exists it is reused as is, and the message argument is then ignored.
     */
    public static void createIndeterminate(FragmentActivity activity, String message, IndeterminateDialogType type) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        AlertDialogFragment dialogFragment = (AlertDialogFragment) fragmentManager.findFragmentByTag(INDETERMINATE_TAG + type.name());

        if (dialogFragment == null) {
            dialogFragment = new Builder()
                    .setIsIndeterminate(true)
                    .setIsProgressDialog(true)
                    .setCancelable(false)
                    .setMessage(message)
                    .build();
        }
        // show() schedules the transaction rather than committing it at once; any exception it
        // throws is logged and the call returns normally.
        if (!dialogFragment.isAdded()) {
            try {
                // The fragment's cancelable flag is set directly here as well as through
                // PARAM_CANCELABLE, which onDialogViewCreated applies again.
                dialogFragment.setCancelable(false);
                dialogFragment.show(activity.getSupportFragmentManager(), INDETERMINATE_TAG + type.name());
            } catch (Exception e) {
                PokerLog.d(INDETERMINATE_TAG, e.getMessage());
            }
        }
    }

    /**
     * Dismisses the dialog that createIndeterminate showed for the same type; does nothing if none
     * is showing.
     */
    public static void cancelIndeterminate(FragmentActivity activity, IndeterminateDialogType type) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        AlertDialogFragment.cancel(fragmentManager, INDETERMINATE_TAG + type.name());

    }


    /**
     * Does nothing when already added or when no fragment manager is given; unlike
     * createIndeterminate, exceptions from show propagate to the caller.
     */
    public void showDialog(FragmentManager fragmentManager, String dialogTag) {
        if (!isAdded()) {
            if (fragmentManager == null) {
                return;
            }
            this.show(fragmentManager, dialogTag);
        }
    }

    /**
     * Progress plus indeterminate gives the spinner layout, progress alone the horizontal bar
     * layout, and anything else the plain alert layout; indeterminate without progress is treated
     * as a plain alert.
     */
    @Override
    protected int getLayout() {

        if (getArguments().getBoolean(PARAM_IS_PROGRESS_DIALOG) && getArguments().getBoolean(PARAM_INDETERMINATE)) {
            return R.layout.progress_dialog_fragment_indeterminate_layout;
        } else if (getArguments().getBoolean(PARAM_IS_PROGRESS_DIALOG)) {
            return R.layout.progress_dialog_fragment_horizontal_layout;
        } else {
            return R.layout.alert_dialog_fragment_layout;
        }
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // Applied on every creation so the Builder's cancelable setting still holds after
        // recreation.
        setCancelable(getArguments().getBoolean(PARAM_CANCELABLE));
        // Progress dialogs only fill the inflated view and add no title or buttons; other dialogs
        // are configured through the builder.
        if (getArguments().getBoolean(PARAM_IS_PROGRESS_DIALOG)) {
            createProgressDialog(view);
        } else {
            createAlertDialog(builder);
        }

        return builder.create();

    }


    private void createProgressDialog(View view) {
        // The indeterminate layout shows only the message; the horizontal layout uses the title as
        // its label, starts the percent text at 0 and shows PARAM_MAX_PROGRESS in progress_number.
        if (getArguments().getBoolean(PARAM_INDETERMINATE)) {
            TextView textView = (TextView) view.findViewById(android.R.id.message);

            String message = getArguments().getString(PARAM_MESSAGE);
            textView.setText(message);
        } else {
            TextView progressPercent = (TextView) view.findViewById(R.id.progress_percent);
            progressPercent.setText(String.valueOf(0));
            TextView progressNumber = (TextView) view.findViewById(R.id.progress_number);
            progressNumber.setText(String.valueOf(getArguments().getInt(PARAM_MAX_PROGRESS)));
            TextView progressMessage = (TextView) view.findViewById(R.id.progress_message);
            progressMessage.setText(getArguments().getString(PARAM_TITLE));
        }
    }

    private void createAlertDialog(AlertDialog.Builder builder) {
        builder.setTitle(getArguments().getString(PARAM_TITLE));
        builder.setIcon(getArguments().getInt(PARAM_ICON));

        // The Builder always stores a list, empty by default, so a non-empty list switches the
        // dialog to single-choice mode and the message is not shown at all.
        ArrayList<String> values = getArguments().getStringArrayList(PARAM_VALUES);
        if (!values.isEmpty()) {
            // PARAM_CHECKED_ITEM is preselected, index 0 unless set; selection changes go to the
            // callback without dismissing the dialog.
            builder.setSingleChoiceItems(values.toArray(new String[]{}), getArguments().getInt(PARAM_CHECKED_ITEM), (dialog, which) -> {
                if (alertDialogCallback != null) {
                    alertDialogCallback.onSelectedItemChanged(dialog, which);
                }
            });

        } else {
            builder.setMessage(getArguments().getString(PARAM_MESSAGE));
        }


        // A resource id of 0, the Builder default, omits the button; each present button notifies
        // the callback with PARAM_TAG read at click time and then dismisses.
        int positiveBtnStringRes = getArguments().getInt(PARAM_POSITIVE_BTN_STRING);
        if (positiveBtnStringRes != 0) {
            builder.setPositiveButton(getResources().getString(positiveBtnStringRes), (dialog, which) -> {
                if (alertDialogCallback != null) {
                    alertDialogCallback.onPositiveButtonClick(getArguments().getString(PARAM_TAG));
                }
                dismiss();
            });
        }

        int secondPositiveBtnStringRes = getArguments().getInt(PARAM_SECOND_POSITIVE_BTN_STRING);
        if (secondPositiveBtnStringRes != 0) {
            // The second positive action uses the neutral button slot of AlertDialog.
            builder.setNeutralButton(getResources().getString(secondPositiveBtnStringRes), (dialog, which) -> {
                if (alertDialogCallback != null) {
                    alertDialogCallback.onSecondPositiveButtonClick(getArguments().getString(PARAM_TAG));
                }
                dismiss();
            });
        }

        int negativeBtnStringRes = getArguments().getInt(PARAM_NEGATIVE_BTN_STRING);
        if (negativeBtnStringRes != 0) {
            builder.setNegativeButton(getResources().getString(negativeBtnStringRes), (dialog, which) -> {
                if (alertDialogCallback != null) {
                    alertDialogCallback.onNegativeButtonClick(getArguments().getString(PARAM_TAG));
                }
                dismiss();
            });
        }
    }

    /**
     * The host context becomes the callback only when none was set via setCallback; a host that
     * does not implement AlertDialogCallback is logged and leaves the callback null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (alertDialogCallback == null) {
            try {
                alertDialogCallback = (AlertDialogCallback) context;
            } catch (ClassCastException e) {
                PokerLog.e(TAG, e.toString());
            }
        }
    }

    /**
     * Clearing here drops the reference to the detaching host; a callback given through
     * setCallback is lost too, and the next onAttach tries the new context again.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        alertDialogCallback = null;
    }

    public void setCallback(AlertDialogCallback callback) {
        alertDialogCallback = callback;
    }

    /**
     * Only onPositiveButtonClick must be implemented; the other events default to doing nothing.
     */
    public interface AlertDialogCallback {
        void onPositiveButtonClick(String tag);

        default void onNegativeButtonClick(String tag) {

        }

        default void onSecondPositiveButtonClick(String tag) {

        }

        default void onSelectedItemChanged(DialogInterface dialog, int which) {

        }
    }

    /**
     * The cast holds because onDialogViewCreated always returns an AlertDialog; the list view is
     * meaningful only for single-choice dialogs.
     */
    public View getListView() {
        AlertDialog dialog = (AlertDialog) getDialog();
        return dialog.getListView();
    }

    /**
     * Acts only on an added, determinate progress dialog. The value goes unchanged to the bar and
     * as plain text to the percent view, e.g. 40 gives a bar at 40 and the text "40". Calls on
     * other dialogs, or before the views are found, are ignored.
     */
    public void updateProgress(int progress) {
        if (isAdded() && getArguments().getBoolean(PARAM_IS_PROGRESS_DIALOG) && !getArguments().getBoolean(PARAM_INDETERMINATE)) {
            ProgressBar progressBar = (ProgressBar) getDialog().findViewById(R.id.progress_bar);
            PokerTextView progressPercent = (PokerTextView) getDialog().findViewById(R.id.progress_percent);
            if (progressBar != null && progressPercent != null) {
                progressBar.setProgress(progress);
                progressPercent.setText(String.valueOf(progress));
            }
        }
    }

    /**
     * Defaults are an empty title and message, no buttons, no icon, not cancelable, an empty item
     * list, the first item checked, no progress and a max progress of 100.
     */
    public static class Builder {
        private String title = "";
        private String message = "";
        private int positiveBtnString = 0;
        private int secondPositiveBtnString = 0;
        private int negativeBtnString = 0;
        private int icon = 0;
        private boolean cancelable = false;
        private String tag;
        private ArrayList<String> values = new ArrayList<>();
        private int checkedItem = 0;
        private boolean isProgress = false;
        private boolean isIndeterminate = false;
        private int maxProgress = 100;

        public Builder setTag(String tag) {
            this.tag = tag;

            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeBtnString(int negativeBtnString) {
            this.negativeBtnString = negativeBtnString;
            return this;
        }

        public Builder setPositiveBtnString(int positiveBtnString) {
            this.positiveBtnString = positiveBtnString;

            return this;
        }

        public Builder setSecondPositiveBtnString(int secondPositiveBtnString) {
            this.secondPositiveBtnString = secondPositiveBtnString;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;

            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;

            return this;
        }

        /**
         * The list is stored by reference here until build() puts it into the arguments.
         */
        public Builder setSingleChoiceItems(ArrayList<String> values, int checkedItem) {
            this.values = values;
            this.checkedItem = checkedItem;

            return this;
        }

        public Builder setIsProgressDialog(boolean isProgress) {
            this.isProgress = isProgress;

            return this;
        }

        public Builder setIsIndeterminate(boolean isIndeterminate) {
            this.isIndeterminate = isIndeterminate;

            return this;
        }

        public Builder setMaxProgress(int maxProgress) {
            this.maxProgress = maxProgress;

            return this;
        }

        /**
         * Each call creates a new fragment with its own arguments Bundle holding every field, so
         * one Builder can build several dialogs.
         */
        public AlertDialogFragment build() {
            AlertDialogFragment fragment = new AlertDialogFragment();

            Bundle args = new Bundle();
            args.putString(AlertDialogFragment.PARAM_MESSAGE, message);
            args.putString(AlertDialogFragment.PARAM_TITLE, title);
            args.putInt(AlertDialogFragment.PARAM_POSITIVE_BTN_STRING, positiveBtnString);
            args.putInt(AlertDialogFragment.PARAM_SECOND_POSITIVE_BTN_STRING, secondPositiveBtnString);
            args.putInt(AlertDialogFragment.PARAM_NEGATIVE_BTN_STRING, negativeBtnString);
            args.putInt(AlertDialogFragment.PARAM_ICON, icon);
            args.putStringArrayList(AlertDialogFragment.PARAM_VALUES, values);
            args.putInt(AlertDialogFragment.PARAM_CHECKED_ITEM, checkedItem);
            args.putBoolean(AlertDialogFragment.PARAM_CANCELABLE, cancelable);
            args.putString(AlertDialogFragment.PARAM_TAG, tag);
            args.putBoolean(AlertDialogFragment.PARAM_IS_PROGRESS_DIALOG, isProgress);
            args.putBoolean(AlertDialogFragment.PARAM_INDETERMINATE, isIndeterminate);
            args.putInt(AlertDialogFragment.PARAM_MAX_PROGRESS, maxProgress);

            fragment.setArguments(args);

            return fragment;
        }
    }
}
