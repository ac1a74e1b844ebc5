/*
 * Renders one poker seat: name, balance, avatar, background state, dealer and straddle markers,
 * bet chips, cards, timers and short-lived labels, all driven by server PlayerData and table
 * events. parsePlayerData rebuilds the whole seat after resetData, while playerTurn, handStart,
 * playerBidAction, onFold and similar calls apply smaller changes between full refreshes. Cards go
 * through a CardsController that must be set before any card call, and turn time flows from
 * UpdatePlayerTimeUIController back through onUpdateTimeTick into the progress bar. Three
 * main-looper handlers each own one delayed hide, for the chat bubble, the bounty value and the
 * last action label, and each is cancelled before reposting so only the newest timeout runs. The
 * inverse flag, read from XML attributes, selects the mirrored layout and every left or right
 * drawable.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.model.NoteColor;
import com.melsaro.mobilepoker.ui.table.controllers.CardsController;
import com.melsaro.mobilepoker.ui.table.controllers.UpdatePlayerTimeUIController;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.anim.ActivePlayerLeftAnimationDrawable;
import com.melsaro.mobilepoker.ui.views.anim.ActivePlayerRightAnimationDrawable;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Implements the timer callback so the controller set through setUpdatePlayerTimeController can
 * drive the progress bar. The field starts as UpdatePlayerTimeUIController.Null, so start and stop
 * calls have a target before a controller is set.
 */
@SuppressWarnings("PMD.GodClass")
public class PlayerView extends LinearLayout implements UpdatePlayerTimeUIController.UpdateTimeCallback {

    /**
     * Milliseconds before a shown bounty value is hidden again by bountyRunnable.
     */
    public static final int BOUNTY_HIDE_DELAY = 3_000;
    /**
     * Milliseconds the last action label stays visible after setLastPlayerAction.
     */
    public static final int LAST_PLAYER_ACTION_DURATION = 3_000;
    /**
     * Length in milliseconds of the combined rise and fade of the chips gained label.
     */
    public static final int CHIPS_BOUGHT_ANIMATION_DURATION = 2_500;

    /**
     * Selects the mirrored layout and the right-side drawables. It is set only from the XML
     * attribute, so a view built with the context-only constructor keeps the default false.
     */
    protected boolean inverse;
    protected ImageView playerBackground;
    protected PokerTextView playerName;
    protected PokerTextView playerBalance;
    protected PokerTextView playerText;
    protected ImageView dealerView;
    private ImageView noteImageView;

    protected ImageView straddleView;

    protected CardsController cardsController;
    private ChipsView chipsView;
    private ImageView emoticonImageView;

    protected PokerTextView bountyValueTextView;
    protected ImageView playerIcon;
    protected View playerBountyLayout;
    protected PokerTextView chipsGainedTextView;

    protected ImageView targetIconImageView;

    private View proPlayerMark;

    /**
     * While true, setChatMessage drops incoming messages; forceHideChatBubble sets it and
     * allowChatBubbles clears it.
     */
    private boolean forceHideBubble;

    private boolean isMe;

    /**
     * -11 marks a seat with no player. resetData restores it, and parsePlayerData overwrites it
     * with the server id and rank.
     */
    private int playerId = -11;
    private int position = -11;
    private String note = "";
    /**
     * Read by setNote when it picks the note drawable, so it must be set before setNote for a new
     * color to show.
     */
    private int noteColorId;

    /**
     * Seeded with the construction time; in this class it feeds generateRandomCard for preview
     * cards.
     */
    Random random;
    protected ImageView rockView;

    private final Handler chatBubbleHandler;
    private final Runnable chatBubbleHideRunnable;
    /**
     * True while the chips gained animation runs, set and cleared by its listener;
     * playerBoughtChips uses it to add the amount still on screen.
     */
    private boolean chipsAnimationInProgress;

    private AppCompatSeekBar progressBar;

    protected UpdatePlayerTimeUIController updatePlayerTimeUIController;
    /**
     * Color for straddle labels, while regularTextColor is used for all other actions; both are
     * loaded in initializeViews.
     */
    private int highlightedTextColor;
    private int regularTextColor;
    private View mutedPlayerIcon;
    private CardsReplacedLayout cardsReplacedLayout;
    private View clickArea;
    private View handStrengthLayout;
    private View playerActionLayout;
    private PokerTextView playerActionTextView;
    /**
     * Runs bountyRunnable BOUNTY_HIDE_DELAY after each toggle; removing callbacks first keeps only
     * the latest pending hide.
     */
    private final Handler bountyHandler = new Handler(Looper.getMainLooper());
    private final Runnable bountyRunnable = new Runnable() {
        @Override
        public void run() {
            if (bountyValueTextView != null) {
                AndroidUtil.hideView(bountyValueTextView);
            }
        }
    };

    /**
     * Hides the last action label; setLastPlayerAction and hideStraddle clear every pending
     * message on this handler before acting.
     */
    private final Handler playerActionHandler = new Handler(Looper.getMainLooper());
    private final Runnable playerActionRunnable = new Runnable() {
        @Override
        public void run() {
            if (playerActionLayout != null) {
                AndroidUtil.hideView(playerActionLayout);
            }
        }
    };
    /**
     * Set by startActivePlayerAnimation so stopActivePlayerAnimation can stop the same drawable
     * later.
     */
    private AnimationDrawable playerAnimation;
    private PlayerRebuyView playerRebuyView;
    private PokerTextView chat;
    private PlayerCallTimeView playerCallTimeView;

    /**
     * Builds the seat in code rather than from XML. inverse is never read here, so the left-side
     * layout is inflated, and onFinishInflate is called by hand because the framework calls it
     * only after XML inflation.
     */
    public PlayerView(final Context context) {
        super(context);

        forceHideBubble = false;

        isMe = false;

        random = new Random(System.currentTimeMillis());

        updatePlayerTimeUIController = new UpdatePlayerTimeUIController.Null();
        chatBubbleHandler = new Handler(Looper.getMainLooper());
        // Hides and empties the chat bubble; setChatMessage schedules it, and forceHideChatBubble
        // runs it right away.
        chatBubbleHideRunnable = new Runnable() {

            @Override
            public void run() {
                chat.setText("");
                chat.setVisibility(GONE);
            }
        };

        initializeViews(context);
        onFinishInflate();
    }

    public PlayerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML constructor. Attributes are read before initializeViews because getPlayerViewLayout
     * depends on inverse. onFinishInflate is left to the framework, which calls it once the
     * surrounding layout has inflated this view.
     */
    public PlayerView(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        forceHideBubble = false;

        isMe = false;

        random = new Random(System.currentTimeMillis());

        updatePlayerTimeUIController = new UpdatePlayerTimeUIController.Null();
        chatBubbleHandler = new Handler(Looper.getMainLooper());
        chatBubbleHideRunnable = new Runnable() {

            @Override
            public void run() {
                chat.setText("");
                chat.setVisibility(GONE);
            }
        };
        obtainAttributes(context, attrs);

        initializeViews(context);
    }

    /**
     * Inflates the layout chosen by getPlayerViewLayout into this view and caches the two action
     * label colors. Subclasses can override getPlayerViewLayout to inflate a different layout
     * through the same path.
     */
    protected void initializeViews(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(getPlayerViewLayout(), this);
        regularTextColor = getContext().getResources().getColor(R.color.text_color);
        highlightedTextColor = getContext().getResources().getColor(R.color.accent);
    }

    /**
     * Looks up every child view by id once inflation is done. The dealer icon is chosen here from
     * inverse, which is already set because attributes are read before inflation. Views injected
     * later by setChipsView, setEmoticonLayout and setHandStrengthLayout are not found here and
     * stay null until set.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        int seat_dealer_icon = inverse ? R.drawable.dealer_right : R.drawable.dealer_left;
        playerName = findViewById(R.id.playerName);
        playerBalance = findViewById(R.id.playerBalance);
        playerBackground = findViewById(R.id.playerBackground);
        playerText = findViewById(R.id.playerText);
        dealerView = findViewById(R.id.dealerButton);
        straddleView = findViewById(R.id.straddleButton);
        dealerView.setImageDrawable(ResourcesCompat.getDrawable(this.getContext().getResources(), seat_dealer_icon, getContext().getTheme()));
        progressBar = findViewById(R.id.time_bar);

        playerIcon = findViewById(R.id.playerIcon);
        clickArea = findViewById(R.id.clickArea);
        rockView = findViewById(R.id.rockView);
        chat = findViewById(R.id.chat_text);
        cardsReplacedLayout = findViewById(R.id.cardsReplacedLayout);
        noteImageView = findViewById(R.id.note_image_view);
        chipsGainedTextView = findViewById(R.id.chipsGainedTextView);
        bountyValueTextView = findViewById(R.id.bountyValueTextView);
        targetIconImageView = findViewById(R.id.targetIconImageView);
        playerBountyLayout = findViewById(R.id.playerBountyLayout);
        proPlayerMark = findViewById(R.id.proPlayerMark);
        mutedPlayerIcon = findViewById(R.id.mutedPlayerIcon);
        playerActionLayout = findViewById(R.id.player_action_layout);
        playerActionTextView = findViewById(R.id.player_action_text_view);
        playerRebuyView = findViewById(R.id.player_rebuy_view);
        playerCallTimeView = findViewById(R.id.playerCallTime);

        // Tapping the bounty badge shows or hides the value, which then hides itself after
        // BOUNTY_HIDE_DELAY.
        playerBountyLayout.setOnClickListener(view -> togglePlayerBountyVisibility());

        if (playerIcon != null) {
            playerIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.avatar_default, getContext().getTheme()));
        }
    }

    /**
     * Toggles the value and restarts the hide timer. If the toggle hid the value, the later run
     * only hides it again.
     */
    protected void togglePlayerBountyVisibility() {
        AndroidUtil.toggleVisibility(bountyValueTextView);
        bountyHandler.removeCallbacks(bountyRunnable);
        bountyHandler.postDelayed(bountyRunnable, BOUNTY_HIDE_DELAY);
    }

    /**
     * Reads the PlayerView styleable and recycles the array right after, as TypedArray requires.
     */
    private void obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlayerView);

        // index 0 holds the "inverse" attribute
        inverse = typedArray.getBoolean(0, false);

        typedArray.recycle();
    }

    public boolean isMe() {
        return isMe;
    }

    /**
     * Display the seat as empty
     */
    public void showEmptySeat() {
        // Uses the sit-out background with seat and empty labels; unlike resetData it leaves
        // cards, ids and timers as they are.
        this.playerName.setText(getContext().getString(R.string.seat));
        this.playerBalance.setText(getContext().getString(R.string.empty));
        this.playerBackground.setImageDrawable(getSeatOutDrawable());
    }

    /**
     * Returns the seat to its take-a-seat state and is the first step of parsePlayerData, so
     * anything a refresh might not set is cleared here. The CardsController must already be set,
     * because resetCards calls it first.
     */
    public void resetData() {
        resetCards();
        this.playerId = -11;
        this.position = -11;
        this.dealerView.setVisibility(INVISIBLE);
        if (chipsView != null) {
            // The listener is detached before clearAnimation, so clearing does not reach the
            // listener code set on that animation.
            if (chipsView.getAnimation() != null) {
                chipsView.getAnimation().setAnimationListener(null);
            }
            chipsView.clearAnimation();

            chipsView.setBalance("0");
            chipsView.setVisibility(INVISIBLE);
        }
        // A null note hides the note icon; the drawable still comes from the current noteColorId.
        setNote(null);
        updatePlayerTimeUIController.stop();
        progressBar.setVisibility(INVISIBLE);
        this.playerBackground.setImageDrawable(getTakeSeatDrawable());
        resetPlayerIcon();
        resetPlayerAndBalance();

        if (emoticonImageView != null) {
            emoticonImageView.setVisibility(GONE);
        }

        this.playerText.setVisibility(GONE);
        this.playerText.setTextColor(Color.WHITE);
        AndroidUtil.hideView(cardsReplacedLayout);
        AndroidUtil.hideView(proPlayerMark);
        AndroidUtil.hideView(playerBountyLayout);
        hideHandStrength();
        playerRebuyView.setText("0");
        AndroidUtil.hideView(playerRebuyView);
        playerCallTimeView.resetData();
    }

    protected void resetPlayerAndBalance() {
        playerName.setText(getResources().getString(R.string.take_a));
        playerBalance.setText(getResources().getString(R.string.seat));
    }

    /**
     * Replaces the background with a new frame animation for the active seat; the cast relies on
     * getAnimationDrawable returning an AnimationDrawable subtype. playerText is shown empty in
     * red so bank-time seconds from updatePlayerTime can appear there.
     */
    public void startActivePlayerAnimation() {
        playerBackground.setImageDrawable(getAnimationDrawable());
        playerAnimation = (AnimationDrawable) playerBackground.getDrawable();
        playerText.setVisibility(VISIBLE);
        playerText.setText("");
        playerText.setTextColor(Color.RED);
        playerAnimation.start();
    }

    /**
     * Stops the blink and hides the label but leaves the animated drawable in place; playerTurn
     * calls setStatus right after to restore the normal background.
     */
    public void stopActivePlayerAnimation() {
        if (playerAnimation != null && playerAnimation.isRunning()) {
            playerAnimation.stop();
        }
        playerText.setVisibility(GONE);
        playerText.setTextColor(Color.WHITE);
        playerText.setText("");
    }

    /**
     * Stores the controller and lets it collect this seat's card views. Every card method below
     * calls it, so it must be set before parsePlayerData, resetData or handStart.
     */
    public void setCardsController(CardsController cardsController) {
        this.cardsController = cardsController;
        cardsController.populateCardsList(this);
    }

    public void setUpdatePlayerTimeController(final UpdatePlayerTimeUIController updatePlayerTimeUIController) {
        this.updatePlayerTimeUIController = updatePlayerTimeUIController;
    }

    public void setPlayerListener(final OnClickListener listener) {
        // The click area carries this view as its tag so a shared listener can tell which seat was
        // tapped.
        clickArea.setTag(this);
        clickArea.setOnClickListener(listener);
    }

    public void setPlayerTouchListener(final OnTouchListener listener) {
        clickArea.setOnTouchListener(listener);
    }

    public void setOnBubbleClickListener(final OnClickListener onBubbleClickListener) {
        chat.setOnClickListener(onBubbleClickListener);
    }

    /**
     * Set the player balance in the balance textview
     */
    public void setPlayerBalance(final String money) {
        playerBalance.setText(money);
    }

    /**
     * Indicates that a player bought some chips
     *
     * @param newBalance new balance of the player
     */
    public void playerBoughtChips(final String newBalance) {

        // Shows the new balance and, when it grew, floats a +amount label 150 pixels up while
        // fading it out. The gain is the new balance minus the parsed old one, and an unparsable
        // old balance counts as 0. If a previous label is still animating, its amount is added so
        // one label shows the total: old 100, new 150 and a running +30 give 80. No label appears
        // when the gain is zero or negative.
        double oldBalance;

        try {
            oldBalance = FormattingUtil.getValueFromString(playerBalance.getText().toString());
        } catch (final NumberFormatException e) {
            oldBalance = 0;
            e.printStackTrace();
        }

        setPlayerBalance(newBalance);

        double difference = FormattingUtil.getValueFromString(newBalance) - oldBalance;

        if (chipsAnimationInProgress) {
            difference += FormattingUtil.getValueFromString(chipsGainedTextView.getText().toString());
        }

        if (difference > 0) {

            chipsGainedTextView.setVisibility(VISIBLE);
            chipsGainedTextView.setAlpha(1.0f);
            chipsGainedTextView.setText(getContext().getString(R.string.add_value, FormattingUtil.getFormattedValue(difference)));

            // The true flag makes both child animations share one interpolator, and the set
            // duration is applied to both.
            final AnimationSet set = new AnimationSet(true);

            final Animation moveUp = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, -150);

            moveUp.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(final Animation animation) {
                    // The flag is raised only when the animation actually starts, so a second call
                    // before that point does not add the previous amount.
                    chipsAnimationInProgress = true;
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {
                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    // When the set ends, the label is removed from layout and the in-progress flag
                    // is cleared for the next purchase.
                    chipsGainedTextView.setVisibility(GONE);
                    chipsAnimationInProgress = false;
                }
            });

            final AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0f);
            set.addAnimation(moveUp);
            set.addAnimation(fadeOut);
            set.setDuration(CHIPS_BOUGHT_ANIMATION_DURATION);
            chipsGainedTextView.startAnimation(set);
        }
    }

    public ChipsView getChipsView() {
        return chipsView;
    }

    /**
     * Set the view that shows the player money bid
     */
    public void setChipsView(final ChipsView chipsView) {
        this.chipsView = chipsView;
    }

    public void setEmoticonLayout(final ImageView emoticonLayout) {
        emoticonImageView = emoticonLayout;
    }

    public ImageView getEmoticonImageView() {
        return emoticonImageView;
    }

    public void setHandStrengthLayout(View handStrengthLayout) {
        this.handStrengthLayout = handStrengthLayout;
    }

    public void setDealerViewVisible() {
        this.dealerView.setVisibility(VISIBLE);
    }

    /**
     * @return the id of the player
     */
    public int getPlayerId() {
        return playerId;
    }

    /**
     * @return the play location
     */
    public int getPosition() {
        return position;
    }

    /**
     * Set the play location
     */
    public void setPosition(final int position) {
        this.position = position;
    }

    protected void showPlayerIcon() {
        playerIcon.setVisibility(VISIBLE);
    }

    /**
     * Loads the avatar through ImageUtil with the default avatar as the fallback drawable;
     * parsePlayerData passes bigAvatarId as the date argument.
     */
    protected void setAvatar(final String avatar, final String date) {
        final Drawable defaultDrawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.avatar_default, getContext().getTheme());
        ImageUtil.setAvatarImage(avatar, date, playerIcon, defaultDrawable);
    }

    /**
     * Hidden but loaded with the default avatar, so showPlayerIcon alone reveals a neutral
     * picture.
     */
    protected void resetPlayerIcon() {
        playerIcon.setVisibility(INVISIBLE);
        playerIcon.setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.avatar_default, getContext().getTheme()));
    }

    /**
     * Shows the note icon only for a non-empty note and colors it from the stored noteColorId, so
     * callers change the color with setNoteColorId before calling this.
     */
    public void setNote(final String note) {
        this.noteImageView.setVisibility(TextUtils.isEmpty(note) ? GONE : VISIBLE);

        final NoteColor color = NoteColor.getNoteColorById(noteColorId);
        noteImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), color.getDrawableId(getContext()), getContext().getTheme()));

        this.note = note;
    }

    public void setNoteColorId(final int noteColorId) {
        this.noteColorId = noteColorId;
    }

    public String getNote() {
        return note;
    }

    public int getNoteColorId() {
        return noteColorId;
    }

    public void parsePlayerData(final PlayerData player, final String bigAvatarId, final CurrencyData currencyData, final String note, final boolean isMe, final CardConfig config,
                                GameStatus gameStatus, boolean rebuyAllowed, long blind) {
        // Full refresh from server data. resetData runs first, so a null player leaves a
        // take-a-seat view, and every visible part is then set from player. The CardsController
        // and ChipsView must be set before calling, because cards and bets are applied to them
        // unconditionally.
        resetData();

        if (player == null) {
            return;
        }

        this.isMe = isMe;

        setVisibility(VISIBLE);

        playerId = player.getId();
        position = player.getRank();
        setNote(note);

        showPlayerIcon();
        setAvatar(player.getAvatar(), bigAvatarId);

        final PlayerStatus status = PlayerStatus.getByValue(player.getStatus());

        // A player at the cashier shows the seating labels in place of name and balance.
        if (PlayerStatus.CASHIER.equals(status)) {
            onPlayerIsSeating();
        } else {
            playerName.setText(player.getName());
            String value = currencyData.getUserFriendlyValueWitRespectToTournament(player.getMoney(), blind, getContext());
            playerBalance.setText(value);
        }

        // The rebuy badge needs both a table that allows rebuys and a positive rebuy count;
        // setStatus also hides it for the local player.
        setStatus(status, player.isHasFold(),
                rebuyAllowed && (player.getNbRebuy() > 0),
                isMe);

        if (player.isDealer()) {
            dealerView.setVisibility(VISIBLE);
        } else {
            dealerView.setVisibility(INVISIBLE);
        }

        parseCards(player, config);

        if (player.getMoneyBid() > 0) {
            chipsView.setVisibility(VISIBLE);
            String value = currencyData.getUserFriendlyValueWitRespectToTournament(player.getMoneyBid(), blind, getContext());
            chipsView.setBalance(value);
        } else {
            chipsView.setVisibility(INVISIBLE);
        }

        // The bounty shows only for a positive amount, and tapping the avatar then toggles the
        // value as well.
        if (player.getBounty() > 0) {
            AndroidUtil.showView(playerBountyLayout);
            bountyValueTextView.setText(currencyData.getUserFriendlyValue(player.getBounty(), true));
            if (playerIcon != null) {
                playerIcon.setOnClickListener(view -> togglePlayerBountyVisibility());
            }
        } else {
            AndroidUtil.hideView(playerBountyLayout);
        }

        proPlayerMark.setVisibility(player.isProPlayer() ? VISIBLE : GONE);

        updateRockStatus(player);
        updateStraddleStatus(player);

        // Without a game status, the replaced cards are drawn as outside the replacing phase.
        boolean isPlayerCardReplacing = gameStatus != null && gameStatus.isCardReplacing();
        updateCardReplacedCount(player, isPlayerCardReplacing);

        updateMutedIcon(player);
        playerRebuyView.setText(String.valueOf(player.getNbRebuy()));

        // Resumes a running time bank, if any, after the reset stopped the timer.
        updatePlayerBankTime(player);
    }

    /**
     * Works out how much bank time is left from the start instant and balance. Started at T with
     * 30000 ms and now T+12000, the end is T+30000, 18000 ms remain, and the controller starts
     * with 30000 and 18000. A bank that has not started or has run out instead zeroes both fields
     * on the player object itself, so a later playerTurn with it sees no bank running.
     */
    private void updatePlayerBankTime(PlayerData player) {
        long startTime = player.getTimeBankStarted();
        long endTime = startTime + player.getTimeBankBalanceMillis();
        long remainingTime = endTime - System.currentTimeMillis();

        boolean isTimeBankRunning = (startTime > 0 && remainingTime > 0);
        if (isTimeBankRunning) {
            startPlayerBankTimeTimer(player.getTimeBankBalanceMillis(), remainingTime);
        } else {
            player.setTimeBankStarted(0);
            player.setTimeBalanceMillis(0);
        }
    }

    public void updateMutedIcon(PlayerData player) {
        mutedPlayerIcon.setVisibility(player.isMuted() ? VISIBLE : GONE);
    }

    public void parseCards(final PlayerData player, final CardConfig config) {
        // Adds the player's cards unless they folded or have none. It does not reset first and
        // relies on callers such as parsePlayerData to have done so.
        if (!player.isHasFold() && player.getCardDatas() != null) {
            addCards(player.getCardDatas(), config);
        }
    }

    public void parseCards(final PlayerData player, final CardConfig config, final boolean resetCards) {
        // Always clears the cards; the boolean only decides whether the player's cards are added
        // back, so false leaves the seat with none.
        resetCards();
        if (resetCards && player.getCardDatas() != null) {
            addCards(player.getCardDatas(), config);
        }
    }

    public void showHoldemPreview() {
        // Builds a demo seat for previews: reset, not clickable, a placeholder name and two random
        // enlarged cards, which are drawn through the CardsController, so it must be set.
        resetData();
        this.setClickable(false);

        playerName.setText(getContext().getString(R.string.player_name));

        CardConfig config = new CardConfig();
        config.setEnlargeCards(true);

        List<CardData> cardDataList = new ArrayList<>();
        cardDataList.add(generateRandomCard());
        cardDataList.add(generateRandomCard());

        addCards(cardDataList, config);
    }

    private CardData generateRandomCard() {
        // Rank falls in 2 to 14 and suit in 0 to 3, drawn from the seeded Random.
        int rank = random.nextInt(13) + 2;
        return new CardData(rank, random.nextInt(4));
    }

    public void updateCardReplacedCount(PlayerData playerData, boolean isPlayerCardReplacing) {
        // Shows the replaced-cards badge only for a non-empty list and passes whether the table is
        // currently in its replacing phase.
        if (playerData.getReplacedCards() == null || playerData.getReplacedCards().size() == 0) {
            AndroidUtil.hideView(cardsReplacedLayout);
        } else {
            AndroidUtil.showView(cardsReplacedLayout);
            cardsReplacedLayout.setCardsReplaced(playerData.getReplacedCards(), isPlayerCardReplacing);
        }
    }

    protected void onPlayerIsSeating() {
        playerName.setText(getContext().getString(R.string.player_is));
        playerBalance.setText(getContext().getString(R.string.seating));
    }

    protected void addCards(final List<CardData> players, final CardConfig config) {
        // Every card for this seat uses the card_player_type key and passes isMe on to the
        // controller.
        cardsController.addCards(players, "card_player_type", config, isMe);
    }

    protected void resetCards() {
        cardsController.resetCards();
    }

    public void setStatus(final PlayerStatus status,
                          final boolean hasFold,
                          final boolean shouldAllowRebuy,
                          final boolean isMe) {
        // Resets the status label and sets rebuy badge visibility, then picks the background by
        // status: active for ready and the next-hand leave or sit-out statuses, disconnected, or
        // fold with the uppercased sit-out label for cashier and sit-out. Any other status leaves
        // the background as it was. A fold overrides the status background, so a folded ready
        // player shows the fold drawable.
        playerText.setText("");
        playerText.setVisibility(GONE);
        playerText.setTextColor(Color.WHITE);
        playerRebuyView.setVisibility(shouldAllowRebuy && !isMe ? VISIBLE : GONE);

        switch (status) {
            case READY:
            case LEFT_NEXT_HAND:
            case SIT_OUT_NEXT_HAND:
            case SIT_OUT_NEXT_BB:
                this.playerBackground.setImageDrawable(getPlayerActiveDrawable());
                break;
            case DISCONNECTED:
                this.playerBackground.setImageDrawable(getPlayerDisconnectedDrawable());
                break;
            case CASHIER:
            case SIT_OUT:
                this.playerBackground.setImageDrawable(getFoldDrawable());
                playerText.setText(this.getContext().getString(R.string.sit_out_2_rows).toUpperCase());
                playerText.setVisibility(VISIBLE);
                break;

            default:
                break;
        }

        if (hasFold) {
            setFoldBackground();
        }
    }

    public void setFoldBackground() {
        playerBackground.setImageDrawable(getFoldDrawable());
    }

    public void playerTurn(final boolean playerTurn, final PlayerData player, final boolean hideProgress,
                           boolean shouldAllowRebuy,
                           boolean isMe,
                           boolean isBankTime) {
        // On this player's turn the bar and the active animation start. The timer runs from the
        // turn start unless a time bank has already started, in which case the bank countdown
        // resumes. Otherwise the animation and timer stop and setStatus restores the background.
        final PlayerStatus status = PlayerStatus.getByValue(player.getStatus());
        boolean hasFold = player.isHasFold();
        final long time = player.getPlayerTurnStarted();

        if (playerTurn) {
            progressBar.setVisibility(VISIBLE);
            startActivePlayerAnimation();
            if (player.getTimeBankStarted() == 0) {
                startUpdatePlayerTimer(isBankTime, time);
            } else {
                updatePlayerBankTime(player);
            }
        } else {
            progressBar.setVisibility(INVISIBLE);
            stopActivePlayerAnimation();
            setStatus(status, hasFold, shouldAllowRebuy, isMe);
            updatePlayerTimeUIController.stop();
        }

        // Applied after either branch, so hideProgress removes the bar from layout even when the
        // turn just made it visible.
        if (hideProgress) {
            progressBar.setVisibility(GONE);
        }
    }

    public void handStart(PlayerStatus status, boolean hasFold,
                          boolean shouldAllowRebuy,
                          boolean isMe) {
        // Clears per-hand markers at the start of a new hand: the controller's hand-start step,
        // dealer button, bet chips and time bar. The dealer button is shown again by
        // setDealerViewVisible or a later parsePlayerData.
        cardsController.onHandStart();
        dealerView.setVisibility(INVISIBLE);
        chipsView.setBalance("0");
        chipsView.setVisibility(INVISIBLE);
        progressBar.setVisibility(INVISIBLE);
        setStatus(status, hasFold, shouldAllowRebuy, isMe);
        playerText.setVisibility(GONE);
        playerText.setTextColor(Color.WHITE);
    }

    /**
     * Hook for subclasses: returning false suppresses the last action label for every action shown
     * through setLastPlayerAction.
     */
    @SuppressWarnings("PMD.EmptyMethodInAbstractClassShouldBeAbstract")
    protected boolean shouldShowActionForPlayer() {
        return true;
    }

    public void playerBidAction(final String money, final String balance, final PlayerBidAction action) {

        // Updates the bet chips and balance from already formatted strings, then shows the action
        // label.
        chipsView.setBalance(money);
        chipsView.setVisibility(VISIBLE);
        playerBalance.setText(balance);

        displayBidAction(action);
    }

    private void displayBidAction(final PlayerBidAction action) {
        // Maps each bid action to its label. A straddle also shows the straddle icon and uses the
        // highlighted color, and actions not listed show nothing.
        switch (action) {
            case CALL:
                setLastPlayerAction(getContext().getString(R.string.call));
                break;
            case BET:
                setLastPlayerAction(getContext().getString(R.string.bet));
                break;
            case RAISE:
                setLastPlayerAction(getContext().getString(R.string.raise));
                break;
            case ALL_IN:
                setLastPlayerAction(getContext().getString(R.string.all_in));
                break;
            case STRADDLE:
                straddleView.setVisibility(VISIBLE);
                setLastPlayerAction(getContext().getString(R.string.straddle), highlightedTextColor);
                break;

            default:
                break;
        }
    }

    public void setPot(final int money, TableData tableData) {
        // Formats with the table currency and blind and writes the amount even when it is zero,
        // but shows the chips only for a positive amount.
        String value = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(money, tableData.getTableSummariesData().getBlind(), getContext());
        chipsView.setBalance(value);
        if (money > 0) {
            chipsView.setVisibility(VISIBLE);
        } else {
            chipsView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Update the progressbar indicating that player has to take action
     *
     * @param realTimeLeft   the time left (in ms) before player loses his turn
     * @param maxTime        the maximum time (in ms) allowed, mapped to the full progressBar
     * @param istimeBank     if the update is for a timeBank or for the regular update
     */
    public void updatePlayerTime(final boolean istimeBank, final long realTimeLeft, final long maxTime) {

        Drawable drawable;

        // In bank time, the remaining whole seconds are written into playerText and the bank bar
        // drawable is used; the regular timer writes no text.
        if (istimeBank) {
            playerText.setText(String.valueOf(realTimeLeft / 1000));
            drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.table_player_time_bar_timebank, getContext().getTheme());
        } else {
            drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.table_player_time_bar, getContext().getTheme());
        }

        // Progress counts whole seconds, each worth 100 divided by the whole seconds in maxTime.
        // With maxTime 20000 and 7500 ms left, each second is 5.0, 7 seconds remain and the bar
        // shows 35.
        final float progressPct = 100.0f / (int) (maxTime / 1000);
        int value = (int) (realTimeLeft / 1000);
        progressBar.setProgressDrawable(drawable);
        progressBar.setProgress(Math.round((value * progressPct)));
    }

    public void hideProgressBar() {
        progressBar.setVisibility(INVISIBLE);
    }

    /**
     * Un-hides the chatBubble for 5 seconds, in "response" to the recieved
     * message
     *
     * @param message - a canned chat message
     */
    public void setChatMessage(final String message) {
        if (forceHideBubble) {
            return;
        }

        chat.setText(message);
        chat.setVisibility(VISIBLE);

        // Cancelling before posting restarts the 5000 ms hide for every new message, so an older
        // timeout cannot cut the new one short.
        chatBubbleHandler.removeCallbacks(chatBubbleHideRunnable);
        chatBubbleHandler.postDelayed(chatBubbleHideRunnable, 5000L);
    }

    /**
     * Only lifts the block; a bubble hidden by forceHideChatBubble stays hidden until the next
     * message.
     */
    public void allowChatBubbles() {
        forceHideBubble = false;
    }

    /**
     * Blocks new messages and hides the current one; posting at the front of the queue runs the
     * hide before other pending main-thread work.
     */
    public void forceHideChatBubble() {
        forceHideBubble = true;
        chatBubbleHandler.removeCallbacks(chatBubbleHideRunnable);
        chatBubbleHandler.postAtFrontOfQueue(chatBubbleHideRunnable);
    }

    protected Drawable getAnimationDrawable() {
        // Builds a new drawable on each call, so each turn starts a fresh animation.
        Drawable drawable;
        if (inverse) {
            drawable = new ActivePlayerRightAnimationDrawable(getContext().getResources());
        } else {
            drawable = new ActivePlayerLeftAnimationDrawable(getContext().getResources());
        }
        return drawable;
    }

    /**
     * This and the drawable getters below pick the right or left variant by inverse; subclasses
     * can override them to change the seat art.
     */
    protected Drawable getTakeSeatDrawable() {
        return inverse ? ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.take_a_seat_right, getContext().getTheme()) :
                ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.take_a_seat_left, getContext().getTheme());
    }

    protected Drawable getSeatOutDrawable() {
        return inverse ? ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.sitout_right, getContext().getTheme())
                : ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.sitout_left, getContext().getTheme());
    }

    protected Drawable getFoldDrawable() {
        return inverse ? ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.fold_right, getContext().getTheme())
                : ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.fold_left, getContext().getTheme());
    }

    protected Drawable getPlayerActiveDrawable() {
        return inverse ? ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.default_player_right, getContext().getTheme())
                : ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.default_player_left, getContext().getTheme());
    }

    protected Drawable getPlayerDisconnectedDrawable() {
        return inverse ? ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.disconnected_right, getContext().getTheme())
                : ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.disconnected_left, getContext().getTheme());
    }

    /**
     * Read during construction by initializeViews, so inverse must be set before it; with this
     * implementation the context-only constructor always gets player_layout.
     */
    protected int getPlayerViewLayout() {
        return inverse ? R.layout.player_layout_inverse : R.layout.player_layout;
    }

    public void onFold() {
        // Tells the controller about the fold, switches to the fold background and shows the fold
        // label.
        cardsController.onPlayerFold();
        setFoldBackground();
        setLastPlayerAction(getContext().getString(R.string.fold));
    }

    public void onCheck() {
        setLastPlayerAction(getContext().getString(R.string.check));
    }

    private void setLastPlayerAction(final String action) {
        setLastPlayerAction(action, regularTextColor);
    }

    private void setLastPlayerAction(final String action, int color) {
        // Clears every pending message on the action handler, which in this class is only ever
        // given playerActionRunnable, then shows the label and schedules its hide after
        // LAST_PLAYER_ACTION_DURATION.
        if (shouldShowActionForPlayer()) {
            playerActionHandler.removeCallbacksAndMessages(null);

            playerActionTextView.setText(action);
            playerActionTextView.setTextColor(color);
            AndroidUtil.showView(playerActionLayout);
            playerActionHandler.postDelayed(playerActionRunnable, LAST_PLAYER_ACTION_DURATION);
        }
    }

    public void onCardHidden(List<CardData> card, CardConfig secondaryConfig) {
        // Adds the hidden cards with the secondary configuration through the normal addCards path.
        addCards(card, secondaryConfig);
    }

    public void onRevealCard(RevealCardData revealCardData, CardConfig secondaryConfig) {
        // Revealing cards also hides the rebuy badge; the cards go through the controller with the
        // card_player_type key.
        playerRebuyView.setVisibility(GONE);
        cardsController.revealCards(revealCardData.getCardDataList(), "card_player_type", secondaryConfig);
    }

    public void onCardDiscard() {
        cardsController.onDiscardCards();
    }

    public void updateRockStatus(PlayerData playerData) {
        rockView.setVisibility(playerData.isRock() ? VISIBLE : GONE);
    }

    public void hideStraddle() {
        // Cancels the pending hide of the action label and hides it now, along with the straddle
        // icon.
        playerActionHandler.removeCallbacksAndMessages(null);
        AndroidUtil.hideView(playerActionLayout);

        straddleView.setVisibility(INVISIBLE);
    }

    public void updateStraddleStatus(PlayerData playerData) {
        // Only updates when the icon is not already visible, so a straddle shown by
        // displayBidAction survives refreshes until hideStraddle. The posted flag on the data is
        // then cleared, so the same PlayerData object turns the icon on at most once.
        if (straddleView.getVisibility() != View.VISIBLE) {
            straddleView.setVisibility(playerData.isPostedStraddle()
                    ? VISIBLE
                    : INVISIBLE);

            playerData.setPostedStraddle(false);
        }
    }

    public void displayHandStrength(String handGroupType) {
        // Does nothing until setHandStrengthLayout has supplied a layout; the text goes into that
        // layout's informationTextView.
        if (handStrengthLayout != null) {
            AndroidUtil.showView(handStrengthLayout);

            PokerTextView textView = handStrengthLayout.findViewById(R.id.informationTextView);
            textView.setText(handGroupType);
        }
    }

    public void hideHandStrength() {
        if (handStrengthLayout != null) {
            AndroidUtil.hideView(handStrengthLayout);
        }
    }

    public void setEmoticonVisible(boolean visible) {
        // Requires setEmoticonLayout to have been called first.
        emoticonImageView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void callTimeStatusChanged(PlayerCallTimeData callTimeData) {
        playerCallTimeView.callTimeStatusChanged(callTimeData);
    }

    public void stopUpdatePlayerTimer() {
        updatePlayerTimeUIController.stop();
    }

    public void startPlayerBankTimeTimer(long timeInMillis, long startMillis) {
        // Starts a bank-time countdown with the full bank length and the time left, as computed in
        // updatePlayerBankTime.
        updatePlayerTimeUIController.start(timeInMillis, startMillis);
    }

    public void startUpdatePlayerTimer(boolean isTimeBank, long startMillis) {
        // Starts the turn timer from the given start instant; isTimeBank is passed through to the
        // controller.
        updatePlayerTimeUIController.start(isTimeBank, startMillis);
    }

    /**
     * Controller callback that reorders its arguments into updatePlayerTime's order: bank flag,
     * time left, then max time.
     */
    @Override
    public void onUpdateTimeTick(long timeMax, long realTimeIndicator, boolean isBankTime) {
        updatePlayerTime(isBankTime, realTimeIndicator, timeMax);
    }
}
