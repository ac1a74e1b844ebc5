/*
 * Shows how many cards were replaced in up to three draw rounds, as three numbers separated by two
 * dividers. The last round with a count of zero or more is shown in the active color, and the
 * rounds and dividers after it are hidden. The list overload fills missing rounds with -1 and then
 * delegates. The child views are inflated and looked up the same way for every constructor, and
 * the one-argument constructor calls onFinishInflate itself.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class CardsReplacedLayout extends LinearLayout {

	/**
	 * Marks a round not yet played; setCardsReplaced treats any negative count the same way.
	 */
	private static final int ROUND_NOT_PLAYED = -1;

	private PokerTextView cardReplacedTextView1;
	private PokerTextView cardReplacedTextView2;
	private PokerTextView cardReplacedTextView3;
	private View dividerView1;
	private View dividerView2;

	/**
	 * Created in code there is no XML inflation callback, so onFinishInflate is called here to
	 * fetch the child views.
	 */
	public CardsReplacedLayout(Context context) {
		super(context);
		initializeViews(context);
		onFinishInflate();
	}

	public CardsReplacedLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeViews(context);
	}

	public CardsReplacedLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeViews(context);
	}

	@SuppressLint("NewApi")
	public CardsReplacedLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initializeViews(context);
	}

	private void initializeViews(Context context) {
		LayoutInflater layoutInflater =
				(LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.cards_replaced_layout, this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		cardReplacedTextView1 = (PokerTextView) findViewById(R.id.cardReplacedTextView1);
		cardReplacedTextView2 = (PokerTextView) findViewById(R.id.cardReplacedTextView2);
		cardReplacedTextView3 = (PokerTextView) findViewById(R.id.cardReplacedTextView3);
		dividerView1 = findViewById(R.id.dividerView1);
		dividerView2 = findViewById(R.id.dividerView2);
	}

	/**
	 * All three texts are set even for unplayed rounds, whose views are hidden below.
	 */
	public void setCardsReplaced(int cardsReplacedInFirstRound, int cardsReplacedInSecondRound,
								 int cardsReplacedInThirdRound, boolean isFutureMode) {
		cardReplacedTextView1.setText(String.valueOf(cardsReplacedInFirstRound));
		cardReplacedTextView2.setText(String.valueOf(cardsReplacedInSecondRound));
		cardReplacedTextView3.setText(String.valueOf(cardsReplacedInThirdRound));

		// Every round starts inactive, and exactly one is then highlighted.
		resetTextColors();

		// For example (2, 1, -1, false) hides the third count and the second divider, shows the
		// second count and highlights it.
		if (cardsReplacedInThirdRound >= 0) {
			AndroidUtil.showView(cardReplacedTextView3);
			AndroidUtil.showView(dividerView2);
			selectActiveTextView(cardReplacedTextView3);
		} else {
			AndroidUtil.hideView(cardReplacedTextView3);
			AndroidUtil.hideView(dividerView2);
			// The first round's view is never hidden. When it is the only round played it is
			// highlighted only in future mode; otherwise the colors are reset so no round stands
			// out.
			if (cardsReplacedInSecondRound >= 0) {
				AndroidUtil.showView(cardReplacedTextView2);
				AndroidUtil.showView(dividerView1);
				selectActiveTextView(cardReplacedTextView2);
			} else {
				AndroidUtil.hideView(cardReplacedTextView2);
				AndroidUtil.hideView(dividerView1);
				selectActiveTextView(cardReplacedTextView1);
				if (!isFutureMode) {
					resetTextColors();
				}
			}
		}
	}

	public void setCardsReplaced(List<Integer> cardsReplaced, boolean isFutureMode) {
		// [3] becomes (3, -1, -1), an empty list becomes all -1, and entries after the third are
		// ignored.
		int cardsReplacedInFirstRound = cardsReplaced.size() >= 1 ? cardsReplaced.get(0) : ROUND_NOT_PLAYED;
		int cardsReplacedInSecondRound = cardsReplaced.size() >= 2 ? cardsReplaced.get(1) : ROUND_NOT_PLAYED;
		int cardsReplacedInThirdRound = cardsReplaced.size() >= 3 ? cardsReplaced.get(2) : ROUND_NOT_PLAYED;

		setCardsReplaced(cardsReplacedInFirstRound, cardsReplacedInSecondRound, cardsReplacedInThirdRound, isFutureMode);
	}

	private void selectActiveTextView(PokerTextView textView) {
		textView.setTextColor(getResources().getColor(R.color.card_replaced_active_color));
	}

	/**
	 * Public, so callers can clear the highlight without changing the counts.
	 */
	public void resetTextColors() {
		cardReplacedTextView1.setTextColor(getResources().getColor(R.color.card_replaced_inactive_color));
		cardReplacedTextView2.setTextColor(getResources().getColor(R.color.card_replaced_inactive_color));
		cardReplacedTextView3.setTextColor(getResources().getColor(R.color.card_replaced_inactive_color));
	}
}
