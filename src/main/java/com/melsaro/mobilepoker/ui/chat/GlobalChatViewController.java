/*
 * Drives a chat screen inside a StockActivity. init must run first: it finds the message field,
 * the message list and the scroll button, wires the send actions and builds the adapter.
 * displayMessages then replaces the list contents and decides whether to jump or smooth-scroll to
 * the newest entry. Sending trims the typed text, wraps it in a ChatRequest and hands it to the
 * activity. Each bound row gets a sender name, colors, an avatar and an HH:mm time, and rows
 * without sender data are styled as administrator posts with clickable web links. The nested Null
 * subclass ignores init and displayMessages.
 */
package com.melsaro.mobilepoker.ui.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.ImageUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GlobalChatViewController {

    /**
     * How many items the last visible row may trail the end by before the scroll-to-bottom button
     * shows. With 20 items, the button is visible while the last visible position is below 15.
     */
    private static final int SCROLL_TO_BOTTOM_THRESHOLD = 5;
    private PokerEditText messageEditText;
    private RecyclerView messagesRecyclerView;
    private ImageView scrollToBottomImageView;
    /**
     * Created in init and read by displayMessages, so displayMessages needs init to have run
     * first.
     */
    ListRecyclerAdapter<ChatData> chatAdapter;
    RecyclerViewBinder<ChatData> viewBinder;
    /**
     * Server base passed along with every avatar to ImageUtil.setAvatarImage.
     */
    private String serverUrl;

    public GlobalChatViewController() {

    }

    /**
     * The isAdmin flag is passed to enableCommands at the end, which decides whether the input
     * field is usable.
     */
    public void init(final StockActivity activity, final boolean isAdmin, String serverUrl) {
        this.serverUrl = serverUrl;
        messagesRecyclerView = activity.findViewById(R.id.messagesRecyclerView);

        messageEditText = activity.findViewById(R.id.messageEditText);
        scrollToBottomImageView = activity.findViewById(R.id.scrollToBottomImageView);

        // Returning true for the IME send action consumes it, so the keyboard does not also run
        // its default action.
        messageEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage(activity);
                return true;
            }

            return false;
        });

        // A tap on the trailing (right) drawable area sends the message
        messageEditText.setOnTouchListener((view, motionEvent) -> {
            // Index 2 of getCompoundDrawables is the right-hand drawable. The hit zone is twice
            // its width, measured back from the field's right edge. With a 40 px drawable and a
            // right edge at 1000, a release at raw X 920 or more sends.
            int drawableWidth = messageEditText.getCompoundDrawables()[2].getBounds().width();
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getRawX() >= messageEditText.getRight() - drawableWidth * 2) {
                sendMessage(activity);
                return true;
            }

            // Returning false leaves every other touch to normal text editing.
            return false;
        });

        viewBinder = new AbstractRecyclerViewBinder<ChatData>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, ChatData data, int position) {
                // Only GlobalChatItemViewHolder rows are filled; any other holder type is left
                // untouched.
                if (viewHolder instanceof GlobalChatItemFactory.GlobalChatItemViewHolder) {
                    GlobalChatItemFactory.GlobalChatItemViewHolder chatItemViewHolder = (GlobalChatItemFactory.GlobalChatItemViewHolder) viewHolder;
                    onBindChatItem(chatItemViewHolder, data);
                }
            }
        };

        // Button visibility is checked again on every scroll step, not only when new messages
        // arrive.
        messagesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                displayScrollButton(recyclerView);
            }
        });

        chatAdapter = new ListRecyclerAdapter<>(new GlobalChatItemFactory(), viewBinder, false);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        messagesRecyclerView.setLayoutManager(linearLayoutManager);
        messagesRecyclerView.setAdapter(chatAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                activity,
                linearLayoutManager.getOrientation()
        );
        // Checking for an existing decoration keeps a repeated init on the same RecyclerView from
        // stacking a second divider.
        if (messagesRecyclerView.getItemDecorationCount() == 0) {
            messagesRecyclerView.addItemDecoration(dividerItemDecoration);
        }
        // Scrolls to the last index, size() - 1, which is the newest message.
        scrollToBottomImageView.setOnClickListener(view -> messagesRecyclerView.smoothScrollToPosition(chatAdapter.size() - 1));

        enableCommands(isAdmin);
    }

    /**
     * When isAdmin is true the field is disabled, emptied and shows the admin-only hint; otherwise
     * it is enabled with the normal typing hint.
     */
    private void enableCommands(final boolean isAdmin) {
        messageEditText.setEnabled(!isAdmin);
        if (isAdmin) {
            messageEditText.setText("");
            messageEditText.setHint(R.string.admin_only);
        } else {
            messageEditText.setHint(R.string.type_here);
        }
    }

    private void onBindChatItem(GlobalChatItemFactory.GlobalChatItemViewHolder viewHolder, ChatData data) {
        Context context = viewHolder.messageTextView.getContext();
        viewHolder.messageTextView.setText(data.getMessageText());
        String senderName;
        int senderNameColor;
        int messageColor;

        Drawable defaultAvatar = ResourcesCompat.getDrawable(context.getResources(), R.drawable.avatar_default, context.getTheme());

        // A null sender marks an administrator message. It uses the admin color for both name and
        // text, passes a null avatar so the default drawable is used, and makes web URLs
        // clickable.
        if (data.getSenderData() == null) {
            senderName = context.getString(R.string.administrator);
            senderNameColor = context.getResources().getColor(R.color.chat_admin_color);
            messageColor = context.getResources().getColor(R.color.chat_admin_color);

            ImageUtil.setAvatarImage(null, serverUrl, viewHolder.userAvatarImageView, defaultAvatar, false);
            // Linkify works on the text already in the view, so setText above must run before this
            // line.
            Linkify.addLinks(viewHolder.messageTextView, Linkify.WEB_URLS);
            viewHolder.messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.messageTextView.setLinksClickable(true);
        } else {
            senderName = data.getSenderData().getName();
            senderNameColor = context.getResources().getColor(R.color.message_sender_color);
            messageColor = context.getResources().getColor(android.R.color.white);
            ImageUtil.setAvatarImage(data.getSenderData().getAvatar(), serverUrl, viewHolder.userAvatarImageView, defaultAvatar, false);
        }

        viewHolder.senderNameTextView.setText(senderName);
        viewHolder.senderNameTextView.setTextColor(senderNameColor);
        viewHolder.messageTextView.setTextColor(messageColor);
        // The server's date string is parsed by TournamentUtil, and only the hour and minute are
        // shown.
        viewHolder.messageTimeTextView.setText(formatTimeAndDate(TournamentUtil.parseDate(data.getDate())));
    }

    private String formatTimeAndDate(Date date) {
        // A new formatter is built on each call; the 24-hour pattern turns 2:05 pm into "14:05".
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * The emptiness check uses the raw text; only the copy that is sent gets trimmed. An empty
     * field shows an error and keeps focus instead of sending.
     */
    private void sendMessage(StockActivity activity) {
        if (TextUtils.isEmpty(messageEditText.getText())) {
            Context context = messageEditText.getContext();
            messageEditText.setError(context.getString(R.string.empty_message));
            messageEditText.requestFocus();
        } else {
            activity.sendMessage(ChatRequest.create(messageEditText.getText().toString().trim()));
            AndroidUtil.hideSoftKeyboard(activity);
            messageEditText.clearFocus();
            // The field is cleared only after the request is handed off, so its text is still
            // available for trimming above.
            messageEditText.setText("");
        }
    }

    public void displayMessages(final List<ChatData> messages) {
        // Computed before notify, because notify swaps in the new list.
        final boolean firstAdd = chatAdapter.getList() == null || chatAdapter.getList().isEmpty();
        // Passes a fresh ArrayList, so later changes to the caller's list do not reach the
        // adapter.
        chatAdapter.notify(new ArrayList<>(messages));
        displayScrollButton(messagesRecyclerView);
        // The first fill jumps straight to the newest message. Later updates smooth-scroll only if
        // the user was already near the bottom.
        if (firstAdd) {
            messagesRecyclerView.scrollToPosition(chatAdapter.getList().size() - 1);
        } else if (shouldScrollToBottom()) {
            messagesRecyclerView.smoothScrollToPosition(chatAdapter.getList().size() - 1);
        }
    }

    /**
     * Runs after the new list is in place, so size counts the new messages. With 10 items, a last
     * visible position of 8 returns true and 7 returns false.
     */
    private boolean shouldScrollToBottom() {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) messagesRecyclerView.getLayoutManager();

        return layoutManager != null
                && layoutManager.findLastVisibleItemPosition() >= chatAdapter.size() - 2
                && chatAdapter.size() > 0;
    }

    /**
     * Shows the button when the last visible position is more than SCROLL_TO_BOTTOM_THRESHOLD
     * items from the end. With 30 items, position 24 shows it and 25 hides it. Nothing changes if
     * there is no adapter or the layout manager is not linear.
     */
    private void displayScrollButton(final RecyclerView recyclerView) {
        if (recyclerView.getAdapter() != null
                && recyclerView.getLayoutManager() != null
                && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (lastVisiblePosition < recyclerView.getAdapter().getItemCount() - SCROLL_TO_BOTTOM_THRESHOLD) {
                AndroidUtil.showView(scrollToBottomImageView);
            } else {
                AndroidUtil.hideView(scrollToBottomImageView);
            }
        }
    }

    public static class Null extends GlobalChatViewController {

        @Override
        public void init(final StockActivity activity, final boolean isAdmin, String serverUrl) {
            // Do nothing
        }

        @Override
        public void displayMessages(final List<ChatData> messages) {
            // Do nothing
        }
    }

}
