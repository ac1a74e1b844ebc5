package com.melsaro.mobilepoker.ui.jackpot;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.JackpotWinnerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerLog;

/**
 * Drives the jackpot-won overlay: title and prize sprite animations, spinning rays and a delayed
 * winners popup, all torn down together by resetState once the server-given display time has
 * passed.
 */
public class JackpotViewController {

    private static final String TAG = "JackpotViewController";
    /**
     * Delay in ms before the winners popup opens when the server reports an awaiting-winner state.
     */
    public static final int WINNER_DELAY = 2500;

    private ImageView jackpotSpinRaysImageView;
    private ImageView jackpotPrizeImageView;
    private ImageView jackpotTitleImageView;
    protected PopupWindow popupWindow;

    private CountDownTimer timer;
    private final long COUNT_INTERVAL_SECOND = 1000;
    private Handler handler;

    private ViewGroup jackpotGroup;
    private CurrencyData currencyData;


    /**
     * Must be called before onJackpotWon or resetState; both dereference the views, the popup and
     * the handler created here.
     */
    public void init(StockActivity stockActivity) {
        jackpotGroup = stockActivity.findViewById(R.id.jackpotGroup);
        jackpotPrizeImageView = stockActivity.findViewById(R.id.jackpotPrizeImageView);
        jackpotTitleImageView = stockActivity.findViewById(R.id.jackpotTitleImageView);
        jackpotSpinRaysImageView = stockActivity.findViewById(R.id.jackpotSpinRaysImageView);
        View popupView = LayoutInflater.from(stockActivity).inflate(R.layout.jackpot_winners_popup_layout, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Non-focusable so the popup does not take input focus from the activity underneath.
        popupWindow.setFocusable(false);
        // Created on the calling thread's looper, so init is expected on the main thread; delayed
        // popup callbacks run there too.
        handler = new Handler();
    }

    /**
     * Cancels the timer if there is one started.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Starts the timer that resets the state once the animation time has passed.
     *
     * @param time - Remaining time to finish the animation.
     */
    private void startTimer(long time) {
        PokerLog.d(TAG, "startTimer");
        // Ticks only log; all the work is in onFinish, which runs resetState when the remaining
        // animation time has elapsed.
        timer = new CountDownTimer(time, COUNT_INTERVAL_SECOND) {

            @Override
            public void onTick(long millisUntilFinished) {
                PokerLog.d(TAG, String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                PokerLog.d(TAG, "onTimerFinish");
                resetState();
            }

        }.start();
    }

    /**
     * This method displays popup window with winners.
     *
     * @param event - Jackpot win server event.
     */
    private void openPopupWindow(JackpotWonData event) {

        PokerLog.d(TAG, "openPopupWindow");
        // showAtLocation needs an attached anchor window; when the view is detached the popup is
        // skipped, but the list is still bound.
        if (jackpotTitleImageView.isAttachedToWindow()) {
            popupWindow.showAtLocation(jackpotTitleImageView, Gravity.CENTER, 0, 0);
        }

        RecyclerView recyclerView = popupWindow.getContentView().findViewById(R.id.winnersRecyclerView);

        JackpotWinnerViewHolderFactory factory = new JackpotWinnerViewHolderFactory();


        RecyclerViewBinder<JackpotWinnerData> binder = new RecyclerViewBinder<JackpotWinnerData>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, JackpotWinnerData data, int position) {
                if (holder instanceof JackpotWinnerViewHolderFactory.WinnerViewHolder) {
                    bindItem(((JackpotWinnerViewHolderFactory.WinnerViewHolder) holder), data);
                }
            }

            @Override
            public int getItemType(int position) {
                // Always type 1, which the factory maps to WinnerViewHolder; any other value would
                // make it throw.
                return 1;
            }
        };

        ListRecyclerAdapter<JackpotWinnerData> adapter = new ListRecyclerAdapter<>(factory, binder);

        recyclerView.setAdapter(adapter);

        // Set layout manager to position the items
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        adapter.notify(event.getJackpotWinners());
    }

    /**
     * This method binds the data to the corresponding views.
     *
     * @param holder ViewHolder to be binded.
     * @param data   Data to be binded.
     */
    private void bindItem(JackpotWinnerViewHolderFactory.WinnerViewHolder holder, JackpotWinnerData data) {

        holder.playerNameTextView.setText(data.getName());
        // Uses the currencyData stored by onJackpotWon, so binding relies on that call having set
        // it first.
        holder.prizeWonTextView.setText(currencyData.getUserFriendlyValue(data.getPrize(), true));
    }


    /**
     * Call this method when JackpotWon event is received from the server.
     *
     * @param event          - Jackpot win server event.
     * @param currencyData   - Object for defining currency format.
     * @param viewTableId    - Id of the currently opened table.
     * @param awaitingWinner - Do we have waiting winner state command from the server.
     *                       (If showing the winners should be delayed for {@link #WINNER_DELAY} ms)
     */
    public void onJackpotWon(JackpotWonData event, CurrencyData currencyData, int viewTableId, boolean awaitingWinner) {
        PokerLog.d(TAG, "onJackpotWon");

        // A null event, missing currency or event for another table clears any running overlay
        // instead of just being ignored.
        if (event == null || currencyData == null || event.getTableId() != viewTableId) {
            resetState();
            return;
        }

        this.currencyData = currencyData;
        long receivedTimestamp = event.getJackpotReceivedTimeInMillis();
        // Display time arrives in seconds; e.g. 10 becomes 10000 ms, and with received time T the
        // overlay lasts until T + 10000.
        long totalDisplayedAnimationTime = event.getDisplayAnimationTime() * 1000L;
        long toWaitTime = receivedTimestamp + totalDisplayedAnimationTime;

        long currentTime = System.currentTimeMillis();

        // Remaining time is measured against the device clock; if the window already passed (e.g.
        // late delivery) nothing is shown and state is reset.
        if (toWaitTime > currentTime) {
            // A new timer replaces the field without cancelling an older one, so repeated events
            // can leave a previous timer running until it finishes.
            startTimer(toWaitTime - currentTime);
            animateTitlePrize();
            animateRaysSpinning(jackpotGroup.getContext());
            if (!awaitingWinner) {
                scheduleShowingWinners(event, 0);
            } else {
                scheduleShowingWinners(event, WINNER_DELAY);
            }
        } else {
            resetState();
        }

    }


    /**
     * This method will animate the Jackpot title.
     */
    private void animateTitlePrize() {
        AndroidUtil.showView(jackpotGroup);
        Context context = jackpotGroup.getContext();
        AnimationDrawable spriteAnimationTitle = (AnimationDrawable) ResourcesCompat
                .getDrawable(context.getResources(), R.drawable.jackpot_title_animation, context.getTheme());

        // Guards against a missing drawable; the cast itself assumes the resource is an
        // animation-list.
        if (spriteAnimationTitle != null) {
            jackpotTitleImageView.setImageDrawable(spriteAnimationTitle);
            spriteAnimationTitle.start();
        }

        AnimationDrawable spriteAnimationNumbers = (AnimationDrawable) ResourcesCompat
                .getDrawable(context.getResources(), R.drawable.jackpot_cash_animation, context.getTheme());

        if (spriteAnimationNumbers != null) {
            jackpotPrizeImageView.setImageDrawable(spriteAnimationNumbers);
            spriteAnimationNumbers.start();
        }

    }

    /**
     * This method will schedule the displaying the popup windows with winners.
     *
     * @param jackpotWonData - Received JackpotWonEvent from the server.
     * @param delay          - Will postpone the displaying of the popup windows for amount of {@param delay} ms.
     */
    private void scheduleShowingWinners(JackpotWonData jackpotWonData, int delay) {
        handler.postDelayed(() -> openPopupWindow(jackpotWonData), delay);
    }

    /**
     * This method will start spinning animation of rays behind the title.
     *
     * @param context - Current activity's context.
     */
    private void animateRaysSpinning(Context context) {
        Animation rotate = AnimationUtils.loadAnimation(context, R.anim.infinite_rotation);
        rotate.setInterpolator(new LinearInterpolator());
        // Keeps the final transform when the animation stops, though the rotation resource is
        // named as infinite.
        rotate.setFillAfter(true);
        jackpotSpinRaysImageView.startAnimation(rotate);
    }


    /**
     * It clears the animations and states to the initial state.
     * It hides the jackpotGroup.
     * It hides the popup window.
     * It removes all pending callbacks from the handler.
     * It cancels the timer.
     */
    public void resetState() {
        PokerLog.d(TAG, "resetState");
        AndroidUtil.hideView(jackpotGroup);
        jackpotSpinRaysImageView.clearAnimation();
        popupWindow.dismiss();
        // Null token removes every pending post, including a scheduled winners popup that has not
        // opened yet.
        handler.removeCallbacksAndMessages(null);
        cancelTimer();
    }

}
