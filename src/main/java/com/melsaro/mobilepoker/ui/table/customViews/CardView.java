/*
 * Renders one playing card inside the card_view layout. setCardDrawable reads rank, suit, hidden
 * and faded flags from CardData. It sizes the image by place type (table, player or recent bar)
 * and the optional CardConfig, then builds a resource name for the face or takes the theme's card
 * back. It shows that image directly or through a two-stage flip animation, and it also sets the
 * faded, discard, raise/lower and rabbit-hunting overlays. resetData returns the view to an
 * unrotated back face for reuse, and static helpers turn a rank and suit into history drawables
 * and size names into pixel dimensions.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinSelectionItem;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.views.CardViewImageView;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class CardView extends LinearLayout {

    /**
     * Place types passed to setCardDrawable; any value other than table or player gets recent-bar
     * resource names.
     */
    public static final String CARD_TABLE_TYPE = "card_table_type";
    public static final String CARD_PLAYER_TYPE = "card_player_type";
    public static final String CARD_RECENT_BAR_TYPE = "card_recent_bar_type";

    /**
     * Length in milliseconds of each half of the flip, so a full turn takes 600 ms.
     */
    public static final int CARD_ROTATION_DURATION = 300;

    private CardViewImageView cardDrawable;
    private ImageView cardFadedOverlayView;
    private ImageView cardDiscardView;
    private View raiseCardView;
    private View lowerCardView;
    private View rabbitHuntingView;
    /**
     * Copied from CardData on each bind and flipped by selectDeselectCard.
     */
    private boolean isSelectedForDiscard = false;

    /**
     * In the shown code, number, suit, isHidden and isFaded are written by setCardDrawable and
     * resetData and read only by toString.
     */
    private int number;
    private int suit;
    private boolean isHidden;
    private boolean isFaded;
    private ThemeManager themeManager;

    public CardView(Context context) {
        super(context);
        // Views created in code are not inflated from XML, so onFinishInflate is called by hand
        // here to look up the child views.
        initializeViews(getContext());
        onFinishInflate();
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(getContext());
    }

    public CardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(getContext());
    }

    @SuppressLint("NewApi")
    public CardView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initializeViews(getContext());
    }

    private void initializeViews(Context context) {
        // The context's Resources must be a ThemeManager, or this cast throws ClassCastException.
        themeManager = (ThemeManager) getContext().getResources();
        LayoutInflater layoutInflater =
                (LayoutInflater) context
                        .getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's children directly to this view.
        layoutInflater.inflate(R.layout.card_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        cardDrawable = (CardViewImageView) findViewById(R.id.cardViewDrawable);
        cardFadedOverlayView = (ImageView) findViewById(R.id.cardFadedOverlayView);
        cardDiscardView = (ImageView) findViewById(R.id.cardDiscardView);
        raiseCardView = findViewById(R.id.raiseCardView);
        lowerCardView = findViewById(R.id.lowerCardView);
        rabbitHuntingView = findViewById(R.id.rabbitHuntingView);
    }

    public boolean isSelectedForDiscard() {
        return isSelectedForDiscard;
    }

    public void setCardDrawable(String placeType, CardData card) {
        setCardDrawable(placeType, card, null);
    }

    public void setCardDrawable(String placeType, CardData card, CardConfig config) {
        setCardDrawable(placeType, card, config, false);
    }

    /**
     * placeType must not be null, because it is dereferenced near the end. config may be null, and
     * then only table cards get a size, the theme's default table size.
     */
    public void setCardDrawable(String placeType, CardData card, CardConfig config, boolean needAnimationOnOpen) {
        int number = card.getNumber();
        int suit = card.getSuit();
        boolean isHidden = card.isHidden();
        boolean isFaded = card.isFaded();

        // Theme card back name, shown for hidden cards and used as the first face of the flip.
        String drawableIdName = themeManager.getCardBack();

        // Wrap-content is set first so a size left by a previous card does not carry over to a
        // place type that sets none.
        cardDrawable.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // default size in case of the table doesn't send the card config
        if (CARD_TABLE_TYPE.equals(placeType) && config == null) {
            // The theme resolves the table card size name, and getCardWidth and getCardHeight
            // append "_width" and "_height" to it to find dimensions.
            final int cardWidth = getCardWidth(getContext(), themeManager.getTableCardSize(CustomizeSkinSelectionItem.DEFAULT_TABLE_CARD_SIZE));
            final int cardHeight = getCardHeight(getContext(),
                    themeManager.getTableCardSize(CustomizeSkinSelectionItem.DEFAULT_TABLE_CARD_SIZE));
            cardDrawable.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));
        }

        if(config != null) {
            // Starts from the params just set, so when neither branch below matches, the
            // wrap-content params are applied again.
            RelativeLayout.LayoutParams myParams = (RelativeLayout.LayoutParams) cardDrawable.getLayoutParams();
            // Only face-up player cards are resized; hidden player cards keep wrap-content.
            if (CARD_PLAYER_TYPE.equals(placeType) && !card.isHidden()) {
                final int cardWidth;
                final int cardHeight;
                final int bottomMargin;

                // Without enlarged cards the fixed default size name is used whatever the theme
                // says; with them the theme's player card size is used, and the bottom margin is
                // looked up from "<size>_margin_bottom".
                if (!config.isEnlargeCards()) {
                    cardWidth = getCardWidth(getContext(), CustomizeSkinSelectionItem.DEFAULT_PLAYER_CARD_SIZE);
                    cardHeight = getCardHeight(getContext(), CustomizeSkinSelectionItem.DEFAULT_PLAYER_CARD_SIZE);
                    bottomMargin = getPlayerCardBottomMargin(getContext(), CustomizeSkinSelectionItem.DEFAULT_PLAYER_CARD_SIZE);
                } else {
                    String playerCardsSize = themeManager.getPlayerCardSize(CustomizeSkinSelectionItem.DEFAULT_PLAYER_CARD_SIZE);
                    cardWidth = getCardWidth(getContext(), playerCardsSize);
                    cardHeight = getCardHeight(getContext(), playerCardsSize);
                    bottomMargin = getPlayerCardBottomMargin(getContext(), playerCardsSize);
                }
                myParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
                myParams.setMargins(0, 0, 0, bottomMargin);
            } else if (config.isR2tSmallerCards() && CARD_TABLE_TYPE.equals(placeType)) {
                int cardWidth = (int) getContext().getResources().getDimension(R.dimen.r2t_card_width);
                int cardHeight = (int) getContext().getResources().getDimension(R.dimen.r2t_card_height);
                myParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
            }
            cardDrawable.setLayoutParams(myParams);
            cardDrawable.invalidate();
        }

        // Stays empty for hidden cards, but then only the back name is used below.
        String front = "";
        if (!isHidden) {
            // For example a table card of rank 10, suit 0 gives "table_heart_10", which is then
            // passed through the theme's getCardFront for table and player places.
            front = getCardName(placeType, number, suit);
            if (CARD_TABLE_TYPE.equals(placeType) || CARD_PLAYER_TYPE.equals(placeType)) {
                front = themeManager.getCardFront(front);
            }
        }

        // The flip runs once per CardData object, because animateCardTurning marks it as animated;
        // binding the same object again shows the face without animating.
        if (needAnimationOnOpen && !card.isAlreadyAnimated()) {
            // For a hidden card both faces of the flip are the back, so the card turns without
            // changing its image.
            animateCardTurning(drawableIdName, !isHidden ? front : drawableIdName, card);
        } else {
            cardDrawable.setImage(!isHidden ? front : drawableIdName);
        }

        // The faded overlay is updated only for face-up cards.
        if (!isHidden) {
            fadeCard(isFaded);
        }

        setVisibility(View.VISIBLE);

        this.isHidden = isHidden;
        this.isFaded = isFaded;
        this.number = number;
        this.suit = suit;
        this.isSelectedForDiscard = card.isSelectedForDiscard();

        // Discard selection and the raise/lower indicators apply only to player cards: raise shows
        // when the card is public, lower when it is not.
        if (placeType.equals(CARD_PLAYER_TYPE)) {
            updateSelectedState();
            raiseCardView.setVisibility( card.isPublic() ? VISIBLE : GONE);
            lowerCardView.setVisibility( !card.isPublic() ? VISIBLE : GONE);
        }
        // The rabbit-hunting marker is set for every place type.
        rabbitHuntingView.setVisibility( card.isRabbitHunting() ? VISIBLE : GONE);
    }

    /**
     * Turns the card edge-on to 90°, swaps the image, jumps to -90° and turns back to 0, so the
     * new face appears without being mirrored. withLayer renders through a hardware layer while
     * the animation runs.
     */
    private void animateCardTurning(String backResId, String frontResId, CardData card) {
        cardDrawable.setImage(backResId);
        // Marked before the animation runs, so binding again mid-flip does not start a second
        // flip.
        card.setAlreadyAnimated(true);

        animate().withLayer()
                .rotationY(90)
                .setDuration(CARD_ROTATION_DURATION)
                .withEndAction(() -> {
                    cardDrawable.setImage(frontResId);

                    setRotationY(-90);
                    animate().withLayer()
                            .rotationY(0)
                            .setDuration(CARD_ROTATION_DURATION)
                            .start();
                }).start();
    }

    private void fadeCard(boolean faded) {
        if (faded) {
            cardFadedOverlayView.setVisibility(View.VISIBLE);
        } else {
            cardFadedOverlayView.setVisibility(View.GONE);
        }
    }

    public void selectDeselectCard() {
        isSelectedForDiscard = !isSelectedForDiscard;
        updateSelectedState();
    }

    /**
     * Sets the overlay image on every call, then shows or hides it to match isSelectedForDiscard.
     */
    private void updateSelectedState() {
        cardDiscardView.setImageResource(R.drawable.select_overlay);
        if (isSelectedForDiscard) {
            AndroidUtil.showView(cardDiscardView);
        } else {
            AndroidUtil.hideView(cardDiscardView);
        }
    }

    /**
     * Prepares the view for reuse: back image, no overlays, rank and suit set to -1, and any flip
     * cancelled.
     */
    public void resetData() {
        setPadding(0, 0, 0, 0);
        cardDrawable.setImage(R.drawable.card_back);
        cardFadedOverlayView.setVisibility(View.GONE);
        suit = -1;
        number = -1;
        isFaded = false;
        isHidden = false;
        this.isSelectedForDiscard = false;
        AndroidUtil.hideView(cardDiscardView);
        clearAnimation();
        resetCardRotationAnimation();
    }

    private void resetCardRotationAnimation() {
        // A cancelled ViewPropertyAnimator does not run its end action, so a half-done flip cannot
        // swap the image afterwards; the rotation is then set back to 0 so the view does not stay
        // edge-on.
        animate().cancel();
        setRotationY(0);
    }

    /**
     * Takes ranks 2 to 14 and suits 0 to 3 in the order hearts, diamonds, clubs, spades of the
     * drawable names; 10 maps to the "_t" drawable and 11 to 14 to j, q, k, a. For example (14, 3)
     * returns history_card_spades_a. Any other rank or suit throws IllegalStateException.
     */
    public static int getHistoryCardDrawableId(int cardNumber, int suit) {
        switch (cardNumber) {
            case 2:
                if (suit == 0) {
                    return R.drawable.history_card_hearts_2;
                }
                if (suit == 1) {
                    return R.drawable.history_card_diamonds_2;
                }
                if (suit == 2) {
                    return R.drawable.history_card_clubs_2;
                }
                if (suit == 3) {
                    return R.drawable.history_card_spades_2;
                }
                throw new IllegalStateException("wrong card number");
            case 3:
                if (suit == 0) {
                    return R.drawable.history_card_hearts_3;
                }
                if (suit == 1) {
                    return R.drawable.history_card_diamonds_3;
                }
                if (suit == 2) {
                    return R.drawable.history_card_clubs_3;
                }
                if (suit == 3) {
                    return R.drawable.history_card_spades_3;
                }
                throw new IllegalStateException("wrong card number");
            case 4:
                if (suit == 0) {
                    return R.drawable.history_card_hearts_4;
                }
                if (suit == 1) {
                    return R.drawable.history_card_diamonds_4;
                }
                if (suit == 2) {
                    return R.drawable.history_card_clubs_4;
                }
                if (suit == 3) {
                    return R.drawable.history_card_spades_4;
                }
                throw new IllegalStateException("wrong card number");
            case 5:
                if (suit == 0) {
                    return R.drawable.history_card_hearts_5;
                }
                if (suit == 1) {
                    return R.drawable.history_card_diamonds_5;
                }
                if (suit == 2) {
                    return R.drawable.history_card_clubs_5;
                }
                if (suit == 3) {
                    return R.drawable.history_card_spades_5;
                }
                throw new IllegalStateException("wrong card number");
            case 6:
                if (suit == 0) {
                    return R.drawable.history_card_hearts_6;
                }
                if (suit == 1) {
                    return R.drawable.history_card_diamonds_6;
                }
                if (suit == 2) {
                    return R.drawable.history_card_clubs_6;
                }
                if (suit == 3) {
                    return R.drawable.history_card_spades_6;
                }
                throw new IllegalStateException("wrong card number");
            case 7:
                if (suit == 0) {
                    return R.drawable.history_card_hearts_7;
                }
                if (suit == 1) {
                    return R.drawable.history_card_diamonds_7;
                }
                if (suit == 2) {
                    return R.drawable.history_card_clubs_7;
                }
                if (suit == 3) {
                    return R.drawable.history_card_spades_7;
                }
                throw new IllegalStateException("wrong card number");
            case 8:
                if (suit == 0) {
                    return R.drawable.history_card_hearts_8;
                }
                if (suit == 1) {
                    return R.drawable.history_card_diamonds_8;
                }
                if (suit == 2) {
                    return R.drawable.history_card_clubs_8;
                }
                if (suit == 3) {
                    return R.drawable.history_card_spades_8;
                }
                throw new IllegalStateException("wrong card number");
            case 9:
                if (suit == 0) {
                    return R.drawable.history_card_hearts_9;
                }
                if (suit == 1) {
                    return R.drawable.history_card_diamonds_9;
                }
                if (suit == 2) {
                    return R.drawable.history_card_clubs_9;
                }
                if (suit == 3) {
                    return R.drawable.history_card_spades_9;
                }
                throw new IllegalStateException("wrong card number");

            case 10:
                if (suit == 0) {
                    return R.drawable.history_card_hearts_t;
                }
                if (suit == 1) {
                    return R.drawable.history_card_diamonds_t;
                }
                if (suit == 2) {
                    return R.drawable.history_card_clubs_t;
                }
                if (suit == 3) {
                    return R.drawable.history_card_spades_t;
                }
                throw new IllegalStateException("wrong card number");
            case 11:
                if (suit == 0) {
                    return R.drawable.history_card_hearts_j;
                }
                if (suit == 1) {
                    return R.drawable.history_card_diamonds_j;
                }
                if (suit == 2) {
                    return R.drawable.history_card_clubs_j;
                }
                if (suit == 3) {
                    return R.drawable.history_card_spades_j;
                }
                throw new IllegalStateException("wrong card number");
            case 12:
                if (suit == 0) {
                    return R.drawable.history_card_hearts_q;
                }
                if (suit == 1) {
                    return R.drawable.history_card_diamonds_q;
                }
                if (suit == 2) {
                    return R.drawable.history_card_clubs_q;
                }
                if (suit == 3) {
                    return R.drawable.history_card_spades_q;
                }
                throw new IllegalStateException("wrong card number");
            case 13:
                if (suit == 0) {
                    return R.drawable.history_card_hearts_k;
                }
                if (suit == 1) {
                    return R.drawable.history_card_diamonds_k;
                }
                if (suit == 2) {
                    return R.drawable.history_card_clubs_k;
                }
                if (suit == 3) {
                    return R.drawable.history_card_spades_k;
                }
                throw new IllegalStateException("wrong card number");
            case 14:
                if (suit == 0) {
                    return R.drawable.history_card_hearts_a;
                }
                if (suit == 1) {
                    return R.drawable.history_card_diamonds_a;
                }
                if (suit == 2) {
                    return R.drawable.history_card_clubs_a;
                }
                if (suit == 3) {
                    return R.drawable.history_card_spades_a;
                }
                throw new IllegalStateException("wrong card number");
            default:
                throw new IllegalStateException("wrong card number");
        }
    }

    /**
     * Builds "<place>_<suit>_<rank>": suit 3, rank 10 gives "player_spade_t" for player cards and
     * "table_spade_10" for table cards, and ranks 11 to 14 become j, q, k, a. An unknown suit
     * leaves the suit part empty, and a rank outside 2 to 14 throws IllegalStateException.
     */
    private static String getCardName(String placeType, int number, int suit) {
        String suitString = "";
        switch (suit) {
            case 0:
                suitString = "heart";
                break;
            case 1:
                suitString = "diamond";
                break;
            case 2:
                suitString = "club";
                break;
            case 3:
                suitString = "spade";
                break;
            default:
                break;
        }

        final String placePrefix;
        if (CARD_TABLE_TYPE.equals(placeType)) {
            placePrefix = "table_";
        } else if (CARD_PLAYER_TYPE.equalsIgnoreCase(placeType)) {
            placePrefix = "player_";
        } else {
            placePrefix = "card_recent_bar_";
        }

        switch (number) {
            case 10:
                String rank = CARD_PLAYER_TYPE.equals(placeType) ? "t" : "10";
                return placePrefix + suitString + "_" + rank;

            case 11:
                return placePrefix + suitString + "_j";

            case 12:
                return placePrefix + suitString + "_q";

            case 13:
                return placePrefix + suitString + "_k";

            case 14:
                return placePrefix + suitString + "_a";


            default:
                if (number < 2 || number > 9) {
                    throw new IllegalStateException("wrong card number " + number);
                }
                return placePrefix + suitString + "_" + number;

        }
    }

    /**
     * Resolves the dimension named "<cardSize>_width" through ThemeManager; getDimension returns
     * pixels as a float, and the cast drops the fraction. The same pattern serves height and
     * bottom margin below.
     */
    public static int getCardWidth(Context context, String cardSize) {
        return (int) context.getResources().getDimension(
                ((ThemeManager) context.getResources()).getDimenIdByName(cardSize + "_width"));
    }

    public static int getCardHeight(Context context, String cardSize) {
        return (int) context.getResources().getDimension(
                ((ThemeManager) context.getResources()).getDimenIdByName(cardSize + "_height"));
    }

    public static int getPlayerCardBottomMargin(Context context, String cardSize) {
        return (int) context.getResources().getDimension(
                ((ThemeManager) context.getResources()).getDimenIdByName(cardSize + "_margin_bottom"));
    }

    /**
     * Reports the values last stored by setCardDrawable or resetData.
     */
    @Override
    public String toString() {
        return "CardData{" +
                "number=" + number +
                ", suit=" + suit +
                ", isHidden=" + isHidden +
                ", isFaded=" + isFaded +
                '}';
    }

}
