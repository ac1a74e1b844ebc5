/*
 * Shows a live mock-up of a poker table built from the current theme: a background, a table, four
 * face-up cards, one card back and a player view with hole cards. onCreateView looks up each
 * preview view, then setupUI draws the first state from the ThemeManager, which is the context's
 * Resources cast to that type. After that, parameterChanged redraws only the pieces that match the
 * changed category.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCustomizeSkinData;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.service.controlers.CustomizeSkinCallback;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.controllers.CardsController;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.views.CardViewImageView;

public class CustomizeSkinPreviewFragment extends StockFragment implements CustomizeSkinCallback {

	public static final String TAG = "CustomizeSkinPreviewFragment";

	private ImageView tableBackground;
	private ImageView table;

	private CardViewImageView cardFront;
	private CardViewImageView cardFront2;
	private CardViewImageView cardFront3;
	private CardViewImageView cardFront4;
	private CardViewImageView cardBack;

	private PlayerView playerView;

	public static CustomizeSkinPreviewFragment newInstance() {
		return new CustomizeSkinPreviewFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		tableBackground = view.findViewById(R.id.preview_table_background);
		table = view.findViewById(R.id.preview_table);

		cardBack = view.findViewById(R.id.preview_card_back);
		cardFront = view.findViewById(R.id.preview_card_front);
		cardFront2 = view.findViewById(R.id.preview_card_front_2);
		cardFront3 = view.findViewById(R.id.preview_card_front_3);
		cardFront4 = view.findViewById(R.id.preview_card_front_4);

		playerView = view.findViewById(R.id.playerView);

		// setupUI must run after all the lookups above, because it writes to every one of these
		// fields.
		setupUI();
		return view;
	}

	protected void setupUI() {
		Context context = requireContext();
		// The cast only succeeds when the context's resources object is a ThemeManager.
		ThemeManager manager = (ThemeManager) context.getResources();

		// Pixel size comes from the saved table card size, with DEFAULT_TABLE_CARD_SIZE as the
		// fallback; width and height are derived from the same size key.
		int tableCardWidth = CardView.getCardWidth(context, manager.getTableCardSize(CustomizeSkinSelectionItem.DEFAULT_TABLE_CARD_SIZE));
		int tableCardHeight = CardView.getCardHeight(context, manager.getTableCardSize(CustomizeSkinSelectionItem.DEFAULT_TABLE_CARD_SIZE));
		updateTableCardSizes(tableCardHeight, tableCardWidth);

		// The background always uses its portrait variant and the table its landscape variant,
		// whatever the device orientation.
		tableBackground.setImageDrawable(manager.getDrawable(manager.getPokerTableBackground(ScreenOrientation.REGULAR_PORTRAIT)));
		table.setImageDrawable(manager.getDrawable(manager.getPokerTable(ScreenOrientation.REGULAR_LANDSCAPE)));
		cardBack.setImage(manager.getCardBack());
		cardFront.setImage(manager.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD));
		cardFront2.setImage(manager.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_2));
		cardFront3.setImage(manager.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_3));
		cardFront4.setImage(manager.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_4));
		setupPlayerCards();
	}

	private void setupPlayerCards() {
		// A new CardsController is attached on each call, so the hole cards are rebuilt from
		// scratch.
		playerView.setCardsController(new CardsController());
		playerView.showHoldemPreview();
	}

	@Override
	public void parameterChanged(LocalCustomizeSkinData params) {
		Context context = requireContext();
		ThemeManager manager = (ThemeManager) context.getResources();
		// Categories not listed here change nothing.
		switch (params.getCategory()) {
			case TABLE:
				Drawable tableDrawable = manager.getDrawable(params.getName());
				table.setImageDrawable(tableDrawable);
				break;
			case TABLE_BACKGROUND:
				Drawable tableBackgroundDrawable = manager.getDrawable(params.getName());
				tableBackground.setImageDrawable(tableBackgroundDrawable);
				break;
			case CARD_FRONT:
				// The name in params is not used here. All four fronts are reread from the theme
				// manager, and the player's cards are rebuilt to match.
				cardFront.setImage(manager.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD));
				cardFront2.setImage(manager.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_2));
				cardFront3.setImage(manager.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_3));
				cardFront4.setImage(manager.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_4));
				setupPlayerCards();
				break;
			case CARD_BACK:
				// The card back is set straight from the name in params, unlike the fronts.
				cardBack.setImage(params.getName());
				break;
			case PLAYER_CARD_SIZE:
				setupPlayerCards();
				break;
			case TABLE_CARD_SIZE:
				// Here the name is the size key itself, which CardView turns into pixel
				// dimensions.
				int tableCardWidth = CardView.getCardWidth(context, params.getName());
				int tableCardHeight = CardView.getCardHeight(context, params.getName());
				updateTableCardSizes(tableCardHeight, tableCardWidth);
				break;
		}
	}

	/**
	 * The card back gets the same size as the four fronts. Arguments are height first, then width.
	 */
	private void updateTableCardSizes(int tableCardHeight, int tableCardWidth) {
		setLayoutParams(cardFront, tableCardHeight, tableCardWidth);
		setLayoutParams(cardFront2, tableCardHeight, tableCardWidth);
		setLayoutParams(cardFront3, tableCardHeight, tableCardWidth);
		setLayoutParams(cardFront4, tableCardHeight, tableCardWidth);
		setLayoutParams(cardBack, tableCardHeight, tableCardWidth);
	}

	private void setLayoutParams(View imageView, int tableCardHeight, int tableCardWidth) {
		// Edits the view's existing layout params, so the view must already have them from
		// inflation. Passing them back through setLayoutParams makes the view lay itself out
		// again.
		ViewGroup.LayoutParams cardFrontParams = imageView.getLayoutParams();
		cardFrontParams.height = tableCardHeight;
		cardFrontParams.width = tableCardWidth;
		imageView.setLayoutParams(cardFrontParams);
	}

	@Override
	protected int getLayout(ScreenOrientation orientation) {
		return R.layout.fragment_customize_skin_preview;
	}

}
