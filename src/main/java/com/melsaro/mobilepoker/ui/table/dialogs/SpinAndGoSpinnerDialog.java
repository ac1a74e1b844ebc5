/*
 * Shows a non-cancelable dialog that scrolls through a list of multiplier items, stops on the
 * chosen multiplier and then closes itself. showDialog stores the chosen multiplier and the
 * possible ones in the fragment arguments. onDialogViewCreated reads them back, appends the chosen
 * value after the possible ones and records that last index as the stop position. It also starts
 * the logo and background animations and schedules the scroll. A scroll listener notices when the
 * stop position becomes the last visible item and posts a delayed dismiss. The scroll and dismiss
 * posts share one Handler, and onDestroyView clears it.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go.Multiplier;
import com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go.MultiplierItemHolderFactory;
import com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go.SpinAndGoLayoutManager;
import com.melsaro.mobilepoker.util.PokerLog;

import java.util.ArrayList;
import java.util.List;

public class SpinAndGoSpinnerDialog extends StockAlertDialogFragment {
    private static final String CHOSEN_MULTIPLIER = "multiplier";
    private static final String POSSIBLE_MULTIPLIERS = "possible_multipliers";
    public static String TAG = "SpinAndGoSpinnerDialog";
    private static final int LOGO_ANIMATION_DURATION = 900;
    private static final long SCROLL_DELAY = 1000;
    private static final long DISMISS_DELAY = 2000;
    private static final float SCALE_SIZE = 1.1f;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. Both
     * delayed posts go through it, so one call in onDestroyView cancels them together.
     */
    private final Handler handler = new Handler();

    private RecyclerView multipliersRecyclerView;
    /**
     * Adapter index of the chosen multiplier. It is always the last position, because the chosen
     * value is appended after the possible ones.
     */
    private int positionToStopAt;

    public static void showDialog(final FragmentManager fragmentManager, int multiplier, ArrayList<Integer> possibleMultipliers) {
        // An existing fragment under TAG is reused. If it is already added, the whole block is
        // skipped, so a second call while the dialog is showing does nothing.
        SpinAndGoSpinnerDialog fragment = (SpinAndGoSpinnerDialog) fragmentManager.findFragmentByTag(TAG);

        if (fragment == null) {
            fragment = new SpinAndGoSpinnerDialog();
        }

        if (!fragment.isAdded()) {
            Bundle args = new Bundle();
            args.putInt(CHOSEN_MULTIPLIER, multiplier);
            args.putIntegerArrayList(POSSIBLE_MULTIPLIERS, possibleMultipliers);

            fragment.setArguments(args);

            // Any exception from show is only logged at debug level, and the dialog simply does
            // not appear.
            try {
                fragment.show(fragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.d(TAG, e.getMessage());
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.spin_and_go_dialog_layout;
    }

    @Override
    protected Drawable getBackground() {
        return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.spin_rays, getContext().getTheme());
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder alertDialogBuilder, Bundle savedInstanceState) {
        // Relies on the arguments set in showDialog. getInt falls back to 0 if the key is absent.
        int multiplier = getArguments().getInt(CHOSEN_MULTIPLIER);
        ArrayList<Integer> possibleMultipliers = getArguments().getIntegerArrayList(POSSIBLE_MULTIPLIERS);

        multipliersRecyclerView = view.findViewById(R.id.multipliersRecyclerView);
        SpinAndGoLayoutManager layoutManager = new SpinAndGoLayoutManager(getContext());
        multipliersRecyclerView.setLayoutManager(layoutManager);

        MultiplierItemHolderFactory multiplierItemHolderFactory = new MultiplierItemHolderFactory();
        RecyclerViewBinder multipliersViewBinder = new RecyclerViewBinder<Multiplier>() {

            @Override
            public int getItemType(int itemPosition) {
                return 0;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Multiplier multiplier, int position) {
                bindItem((MultiplierItemHolderFactory.MultiplierItemViewHolder) viewHolder, multiplier);
            }
        };

        ListRecyclerAdapter<Multiplier> multiplierAdapter = new ListRecyclerAdapter<>(multiplierItemHolderFactory, multipliersViewBinder);
        List<Multiplier> actualMultipliers = Multiplier.getListOfMultipliers(possibleMultipliers);
        // Appending the chosen value last makes scrolling to the end land on it. For example,
        // possible [2, 5, 10] and chosen 5 give four items and positionToStopAt = 3.
        actualMultipliers.add(new Multiplier(multiplier));
        multiplierAdapter.notify(actualMultipliers);
        positionToStopAt = actualMultipliers.size() - 1;
        multipliersRecyclerView.setAdapter(multiplierAdapter);

        setAnimations(view);
        // Keeps back presses and outside taps from closing the dialog before the result is
        // revealed and the timed dismiss runs.
        setCancelable(false);
        setupRecyclerViewScrolling();

        return alertDialogBuilder.create();
    }

    private void setupRecyclerViewScrolling() {
        // The scroll starts 1000 ms after creation, and the listener below reacts to it.
        handler.postDelayed(() -> multipliersRecyclerView.smoothScrollToPosition(positionToStopAt), SCROLL_DELAY);

        multipliersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Fires when the chosen item is the last visible item, which is the end of the
                    // list.
                    if (lastVisibleItem == positionToStopAt) {
                        dismissAfterDelay();
                    }
                }
            }
        });
    }

    private void dismissAfterDelay() {
        // Waits 2000 ms so the chosen multiplier stays on screen before the dialog closes.
        handler.postDelayed(this::dismiss, DISMISS_DELAY);
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback, so neither the scroll nor the dismiss runs
        // after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void bindItem(MultiplierItemHolderFactory.MultiplierItemViewHolder viewHolder, Multiplier multiplier) {
        viewHolder.textView.setText(multiplier.toString());
        Resources res = getContext().getResources();

        Drawable drawable = ResourcesCompat.getDrawable(res,  multiplier.getBackgroundResId(), getContext().getTheme());
        viewHolder.container.setBackground(drawable);
    }

    private void setAnimations(View view) {
        ImageView logo = view.findViewById(R.id.spinAndGoLogo);
        ImageView container = view.findViewById(R.id.spinAndGoContainer);
        // The cast requires the container image in the layout to be an AnimationDrawable. Its
        // frames only play after start().
        final AnimationDrawable drawable = (AnimationDrawable) container.getDrawable();
        drawable.start();

        // With a single value, each axis animates from the current scale to 1.1. REVERSE with
        // INFINITE repeats makes the logo pulse 1.0 → 1.1 → 1.0, with each half taking 900 ms.
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", SCALE_SIZE);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", SCALE_SIZE);
        ObjectAnimator logoAnimator = ObjectAnimator.ofPropertyValuesHolder(logo, scaleXHolder, scaleYHolder);
        logoAnimator.setDuration(LOGO_ANIMATION_DURATION);
        logoAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        logoAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        logoAnimator.start();
    }
}
