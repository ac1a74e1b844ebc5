package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Full-screen overlay shown during a tournament break or before a tournament starts, with a mm:ss
 * countdown; timers are kept per table id.
 */
public class TablePauseView extends RelativeLayout{
    private HashMap<Integer, CountDownTimer> gamePauseTimer = new HashMap<>();
    private PokerTextView gamePauseTimeLeft;

    public TablePauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context, attrs);
    }

    public TablePauseView(Context context) {
        super(context);
        initializeViews(context, null);
    }

    public TablePauseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context, attrs);
    }

    private void initializeViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int layout = resolveLayout(attrs);
        inflater.inflate(layout, this);
        gamePauseTimeLeft = findViewById(R.id.gamePauseTime);
    }

    @LayoutRes
    private int resolveLayout(AttributeSet attrs) {
        // Reads the boolean from the literal "table" namespace; with no attributes, as from the
        // one-argument constructor, the plain pause layout is used.
        boolean usePauseLayout = attrs != null && attrs.getAttributeBooleanValue("table", "is_addon_pause_layout", false);
        return usePauseLayout ? R.layout.table_pause_addon_layout : R.layout.table_pause_layout;
    }

    public void gamePause(long endTime, int tableId, boolean showLobby) {
        gamePause(endTime, tableId, showLobby, false);
    }

    /**
     * endTime is an absolute wall-clock time in milliseconds; a time at or before now hides the
     * overlay and cancels this table's timer.
     */
    public void gamePause(long endTime, int tableId, boolean showLobby, boolean starting) {
        //endTime needs to be in millis
        long gamePauseTimeInMilliSec = endTime - System.currentTimeMillis();
        PokerTextView gamePauseLabel = findViewById(R.id.gamePauseLabel);

        if (starting){
            gamePauseLabel.setText(R.string.tournament_starts);
        } else {
            gamePauseLabel.setText(R.string.tournament_break);
        }

        // The dim black background is applied only when showLobby is true and is undone by
        // removeTablePause.
        if (gamePauseTimeInMilliSec > 0) {
            if (showLobby) {
                setBackgroundColor(Color.BLACK);
                setAlpha(0.5f);
            }
            setVisibility(VISIBLE);
            startGamePauseTimer(tableId, gamePauseTimeInMilliSec);
        } else {
            removeTablePause();
            stopGamePauseTimer(tableId);
        }
    }

    private void stopGamePauseTimer(int tableId) {
        CountDownTimer wantedTimer = gamePauseTimer.get(tableId);
        if (wantedTimer != null) {
            wantedTimer.cancel();
        }
        gamePauseTimer.remove(tableId);
    }

    private void removeTablePause() {
        setBackgroundColor(Color.TRANSPARENT);
        setVisibility(GONE);
        setAlpha(1f);
    }

    /**
     * A table that already has a running timer keeps it, so a later call with a new end time does
     * not restart the countdown for that table.
     */
    private void startGamePauseTimer(final int tableId, long millisInFuture) {
        CountDownTimer wantedTimer = gamePauseTimer.get(tableId);
        if (wantedTimer != null) {
            return;
        }

        wantedTimer = new CountDownTimer(millisInFuture, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                // Seconds left over after whole minutes, e.g. 125000 ms gives 2 minutes and 5
                // seconds, shown as "02:05".
                long sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(min);
                gamePauseTimeLeft.setText(String.format("%02d:%02d", min, sec));
            }

            @Override
            public void onFinish() {
                // Passing an end time of zero always takes the hide path, which also removes this
                // table's timer from the map.
                gamePause(0, tableId, false);
            }
        };
        wantedTimer.start();

        gamePauseTimer.put(tableId, wantedTimer);
    }

    /**
     * Hides the overlay and cancels every table's timer; removal goes through the iterator so the
     * map is not modified during iteration.
     */
    public void resetData() {
        removeTablePause();
        Iterator<Map.Entry<Integer, CountDownTimer>> timerIterator = gamePauseTimer.entrySet().iterator();
        while (timerIterator.hasNext()) {
            Map.Entry<Integer, CountDownTimer> timerEntry = timerIterator.next();
            timerEntry.getValue().cancel();
            timerIterator.remove();
        }
    }
}
