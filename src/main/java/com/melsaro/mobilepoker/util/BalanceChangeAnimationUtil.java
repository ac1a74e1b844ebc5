/*
 * Shows a short floating label for a balance change: it takes the difference between a new balance
 * value and the currently displayed one, colours and signs it, then slides and fades it out.
 * Nothing is shown when the difference is zero or the displayed balance does not parse as a long.
 */
package com.melsaro.mobilepoker.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class BalanceChangeAnimationUtil {

    public static void animateBalanceChanged(String currentBalance, PlayerBalanceData balanceChangedData, PokerTextView balanceChangedTextView, long duration) {
        try {
            long value = Long.parseLong(currentBalance);
            // Example: currentBalance "1500" with a new value of 1200 gives delta -300, so the
            // label is red, gets no "+" prefix and moves down 100 pixels.
            long delta = balanceChangedData.getValue() - value;
            if (delta != 0) {
                Context context = balanceChangedTextView.getContext();
                int colorId = delta > 0 ? android.R.color.holo_green_light : android.R.color.holo_red_light;
                // Gains move up (negative y) and losses move down, by 100 pixels in ABSOLUTE
                // units.
                int translationFactor = delta > 0 ? -100 : 100;
                String sign = delta > 0 ? "+" : "";
                balanceChangedTextView.setTextColor(context.getResources().getColor(colorId));
                // Visibility is reset because the listener below leaves the view GONE after every
                // run.
                balanceChangedTextView.setVisibility(View.VISIBLE);
                balanceChangedTextView.setAlpha(1);

                balanceChangedTextView.setText(sign + FormattingUtil.getFormattedValue(delta));

                // true makes both animations share the set's interpolator; the duration set on the
                // set applies to both, so the movement and the fade end together.
                AnimationSet animationSet = new AnimationSet(true);

                TranslateAnimation anim = new TranslateAnimation(

                        Animation.ABSOLUTE, 0f,
                        Animation.ABSOLUTE, 0f,
                        Animation.ABSOLUTE, 0f,
                        Animation.ABSOLUTE, translationFactor);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        balanceChangedTextView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                AlphaAnimation alpha = new AlphaAnimation(1, 0);
                animationSet.addAnimation(anim);
                animationSet.addAnimation(alpha);
                animationSet.setDuration(duration);
                balanceChangedTextView.startAnimation(animationSet);

            }
        } catch (NumberFormatException e) {
            // A non-numeric current balance skips the animation, and the exception is only
            // printed.
            e.printStackTrace();
        }

    }
}
