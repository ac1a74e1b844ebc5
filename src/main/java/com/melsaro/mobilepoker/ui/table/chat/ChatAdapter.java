/*
 * Shows table chat lines in a RecyclerView, keeping each line as a row of an in-memory
 * MatrixCursor that holds a color resource id, the sender name and the display text. updateData
 * either appends one ChatData or rebuilds the cursor from a whole list. Both paths map the
 * sender's rank to a color and an emoticon to text through the same two helpers. Binding moves the
 * cursor to the requested position, reads the three columns back and gives the name and the
 * message the same color.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {

    /**
     * The rank for a sender without one; it maps to grey, as does any rank outside 0 to 9.
     */
    public static final int NO_RANK = -1;

    /**
     * Ranks 0 to 9, each turned into one color by getPlayerColorForPosition.
     */
    private static final int TYPE_BLUE_TEXT = 0;
    private static final int TYPE_RED_TEXT = 1;
    private static final int TYPE_ORANGE_TEXT = 2;
    private static final int TYPE_GREEN_TEXT = 3;
    private static final int TYPE_PURPLE_TEXT = 4;
    private static final int TYPE_YELLOW_TEXT = 5;
    private static final int TYPE_PINK_TEXT = 6;
    private static final int TYPE_INDIGO_TEXT = 7;
    private static final int TYPE_CYAN_TEXT = 8;
    private static final int TYPE_LIME_TEXT = 9;

    private static final String COLUMN_PLAYER_COLOR_ID = "playerColorId";
    private static final String COLUMN_PLAYER_NAME = "playerName";
    private static final String COLUMN_PLAYER_MESSAGE = "playerMessage";

    /**
     * Column order must match the value order in every addRow call: color id, name, message.
     */
    private final String[] columns = new String[]{COLUMN_PLAYER_COLOR_ID, COLUMN_PLAYER_NAME, COLUMN_PLAYER_MESSAGE};

    /**
     * Replaced rather than cleared when a whole list is loaded, which is why the field is not
     * final.
     */
    private MatrixCursor cursor = new MatrixCursor(columns);


    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.chat_item_view, parent, false);

        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        // moveToPosition returns false for a position outside the rows, and then the holder keeps
        // whatever it showed before.
        if (cursor.moveToPosition(position)) {
            onBindViewHolder(holder, cursor);
        }
    }

    /**
     * Expects the cursor to sit already on the wanted row, since it reads the current row only.
     */
    public void onBindViewHolder(ChatViewHolder holder, Cursor cursor) {
        String name = cursor.getString(cursor.getColumnIndex(COLUMN_PLAYER_NAME));
        String message = cursor.getString(cursor.getColumnIndex(COLUMN_PLAYER_MESSAGE));
        // The color id is stored as an Integer but read back with getString, which gives its
        // decimal text, so parseInt recovers the resource id.
        int colorResId = Integer.parseInt(cursor.getString(cursor.getColumnIndex(COLUMN_PLAYER_COLOR_ID)));

        // Turns the resource id into a color value at bind time, using the holder's own context.
        int color = holder.name.getContext().getResources().getColor(colorResId);

        holder.name.setText(name);
        holder.name.setTextColor(color);

        holder.message.setText(message);
        holder.message.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        return cursor.getCount();
    }

    public void updateData(ChatData chatData) {
        int colorResId = getPlayerColorForPosition(chatData.getSenderData().getRank());
        String message = getMessageToShow(chatData);
        cursor.addRow(new Object[]{colorResId, chatData.getSenderData().getName(), message});
        // The row is appended at the end, so its index is the count minus one: with four rows
        // before, the count becomes 5 and the new row is at 4.
        notifyItemInserted(getItemCount() - 1);
    }

    private String getMessageToShow(ChatData chatData) {
        EmoticonInfoData emoticonInfo = chatData.getEmoticonInfo();
        if (emoticonInfo == null) {
            return chatData.getMessageText();
        }

        // A text emoticon shows its text; any other emoticon shows "GIF: " plus its title, so the
        // title "wave" gives "GIF: wave".
        return emoticonInfo.isText() ? emoticonInfo.getText() : "GIF: " + emoticonInfo.getTitle();
    }

    public void updateData(ArrayList<ChatData> chat) {
        // Reloads only when the list size differs from the rows held; a list of the same length,
        // even with other content, leaves the display as it is.
        if (chat.size() != cursor.getCount()) {
            // The old cursor is closed before a new one takes its place.
            cursor.close();
            cursor = new MatrixCursor(columns);
            for (ChatData chatData : chat) {
                String message = getMessageToShow(chatData);
                int colorResId = getPlayerColorForPosition(chatData.getSenderData().getRank());
                cursor.addRow(new Object[]{colorResId, chatData.getSenderData().getName(), message});
            }

            // A full refresh, since after a rebuild any row may differ.
            notifyDataSetChanged();
        }
    }

    /**
     * The argument is the sender's rank: rank 3 gives green, while rank -1 or, for example, 12
     * gives grey.
     */
    private int getPlayerColorForPosition(int rank) {
        switch (rank) {
            case TYPE_BLUE_TEXT:
                return R.color.blue;
            case TYPE_RED_TEXT:
                return R.color.red;
            case TYPE_ORANGE_TEXT:
                return R.color.orange;
            case TYPE_GREEN_TEXT:
                return R.color.green;
            case TYPE_PURPLE_TEXT:
                return R.color.purple;
            case TYPE_YELLOW_TEXT:
                return R.color.yellow;
            case TYPE_PINK_TEXT:
                return R.color.pink;
            case TYPE_INDIGO_TEXT:
                return R.color.indigo;
            case TYPE_CYAN_TEXT:
                return R.color.cyan;
            case TYPE_LIME_TEXT:
                return R.color.lime;
            case NO_RANK:
                return R.color.grey;
            default:
                return R.color.grey;
        }
    }

    /**
     * Holds the name and message views, looked up once for each inflated item.
     */
    static class ChatViewHolder extends RecyclerView.ViewHolder {

        PokerTextView name;
        PokerTextView message;

        ChatViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            message = itemView.findViewById(R.id.message);
        }
    }
}
