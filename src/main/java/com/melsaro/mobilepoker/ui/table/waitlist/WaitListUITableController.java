/*
 * Shows a table's waiting list and lets the user join or leave it. init must run first, because it
 * looks up every view and builds the adapter; until then the fields are null. updateData and
 * onRingSummaryChanged both feed updateWaitList. That method shows the container after a 200 ms
 * delay only when the table is full, the user is not seated and requests are allowed; otherwise it
 * hides the container. The adapter's updateData sets the shared registeredToWaitList flag and the
 * join button text from the server's name list. The join button flips that flag locally and sends
 * a TableSetWaitingRequest.
 */
package com.melsaro.mobilepoker.ui.table.waitlist;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.requests.TableSetWaitingRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WaitListUITableController {
  private static final int SHOW_WAIT_LIST_DELAY = 200;

  private LinearLayout waitListContainer;
  private LinearLayout waitListContentContainer;

  private PokerButton waitListJoinButton;
  private ImageView toggleWaitListImageView;

  private WaitListAdapter waitListAdapter;

  /**
   * -1 means no table is known yet, and join clicks are ignored until a summary supplies an id.
   */
  private int tableId = -1;
  /**
   * Set on each click and overwritten whenever the adapter receives a new name list.
   */
  private boolean registeredToWaitList = false;
  /**
   * Stays empty until updateData runs; onRingSummaryChanged does not set it.
   */
  private String myUsername = "";

  private String textWait;
  private String textLeave;

  /**
   * Holding one Runnable instance lets removeCallbacks cancel pending delayed shows.
   */
  private final Runnable showListRunnable = this::showWaitListContainer;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public void init(StockActivity stockActivity) {
    waitListContainer = stockActivity.findViewById(R.id.wait_list_container);
    waitListJoinButton = stockActivity.findViewById(R.id.wait_list_join_leave_button);
    toggleWaitListImageView = stockActivity.findViewById(R.id.toggle_wait_list_button);

    waitListContentContainer = stockActivity.findViewById(R.id.wait_list_content_container);

    waitListAdapter = new WaitListAdapter();
    RecyclerView waitlistRecyclerView = stockActivity.findViewById(R.id.wait_list_recycler_view);
    waitlistRecyclerView.setLayoutManager(new LinearLayoutManager(stockActivity));

    waitlistRecyclerView.setAdapter(waitListAdapter);

    textWait = stockActivity.getResources().getString(R.string.wait);
    textLeave = stockActivity.getResources().getString(R.string.leave);

    toggleWaitListImageView.setOnClickListener(v -> toggleWaitListContent());

    waitListJoinButton.setOnClickListener(v -> {
      if (tableId == -1) return;
      if (!registeredToWaitList) {
        // The flag flips before the server answers, so a second tap sends the opposite request.
        // The next list update resets the flag from actual membership.
        registeredToWaitList = true;
        stockActivity.sendMessage(TableSetWaitingRequest.create(true, tableId));
      } else {
        registeredToWaitList = false;
        stockActivity.sendMessage(TableSetWaitingRequest.create(false, tableId));
      }
    });

    // Makes the toggle icon match the content's initial visibility.
    updateToggleImage(waitListContentContainer.getVisibility() == View.VISIBLE);
  }

  private void toggleWaitListContent() {
    // The current visibility decides the direction, so the icon always reflects the state after
    // the toggle.
    boolean contentOpened = waitListContentContainer.getVisibility() == View.VISIBLE;
    if (contentOpened) {
      AndroidUtil.hideView(waitListContentContainer);
    } else {
      AndroidUtil.showView(waitListContentContainer);
    }
    updateToggleImage(!contentOpened);
  }

  private void updateToggleImage(boolean contentOpened) {
    int drawableResId = contentOpened ?
            R.drawable.ic_baseline_close_24 : R.drawable.waitinglist_open;
    toggleWaitListImageView.setImageResource(drawableResId);
  }

  private void closeWaitList() {
    // Cancels every pending delayed show, so a close is not undone 200 ms later.
    mainHandler.removeCallbacks(showListRunnable);
    waitListContainer.setVisibility(View.GONE);
  }

  private void showWaitListContainer() {
    waitListContainer.setVisibility(View.VISIBLE);
  }

  public void updateData(TableData tableData,
                         String myUsername,
                         boolean canSendWaitListRequest) {
    // Only ring or play-now tables keep a wait list. The cast below assumes these tables carry
    // RingSummariesData.
    if (!tableData.isRingOrPlayNow()) {
      closeWaitList();
      return;
    }
    this.myUsername = myUsername;
    RingSummariesData ringSummariesData = (RingSummariesData) tableData.getTableSummariesData();
    // Seated status comes from whether the table holds the user's own data; the summary path uses
    // the summary's own flag instead.
    updateWaitList(ringSummariesData.getId(),
            ringSummariesData.getMaxPlayers(),
            ringSummariesData.getPlayerCount(),
            tableData.getMyData() != null,
            canSendWaitListRequest,
            ringSummariesData.getWaitingListName());
  }

  public void onRingSummaryChanged(@NonNull RingSummariesData ringSummariesData,
                                   boolean canSendWaitListRequest) {
    updateWaitList(ringSummariesData.getId(),
            ringSummariesData.getMaxPlayers(),
            ringSummariesData.getPlayerCount(),
            ringSummariesData.isImSitOnTheTable(),
            canSendWaitListRequest,
            ringSummariesData.getWaitingListName());
  }

  public void updateWaitList(
          int tableId,
          int maxPlayers,
          int playerCount,
          boolean iAmSitOnTheTable,
          boolean canSendWaitListRequest,
          @Nullable List<String> waitingListName) {
    this.tableId = tableId;
    // All three must hold. For example, 6 of 6 seats taken, the user not seated and sending
    // allowed shows the list; 5 of 6 closes it. Repeated calls may queue several posts, but each
    // one only sets the container visible.
    if (playerCount == maxPlayers && !iAmSitOnTheTable && canSendWaitListRequest) {
      mainHandler.postDelayed(showListRunnable, SHOW_WAIT_LIST_DELAY);
      // The names update immediately, even though the container appears later.
      waitListAdapter.updateData(waitingListName);
    } else {
      closeWaitList();
    }
  }

  static class WaitPlayerViewHolder extends RecyclerView.ViewHolder {
    PokerTextView positionOfPlayer;
    PokerTextView nameOfPlayer;

    WaitPlayerViewHolder(@NonNull View itemView) {
      super(itemView);
      positionOfPlayer = itemView.findViewById(R.id.wait_list_position);
      nameOfPlayer = itemView.findViewById(R.id.wait_list_player_name);
    }
  }

  /**
   * Marks the user's own row once, when the holder is created: "you" in red. Binding only sets the
   * position.
   */
  static class MeWaitPlayerViewHolder extends RecyclerView.ViewHolder {
    PokerTextView positionOfPlayer;

    MeWaitPlayerViewHolder(@NonNull View itemView) {
      super(itemView);
      positionOfPlayer = itemView.findViewById(R.id.wait_list_position);
      PokerTextView playerName = itemView.findViewById(R.id.wait_list_player_name);
      playerName.setText(R.string.you);
      Resources res = playerName.getContext().getResources();
      playerName.setTextColor(res.getColor(android.R.color.holo_red_dark));
      positionOfPlayer.setTextColor(res.getColor(android.R.color.holo_red_dark));
    }
  }

  static class HeaderWaitPlayerViewHolder extends RecyclerView.ViewHolder {
    HeaderWaitPlayerViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }

  /**
   * Position 0 is a header, and player i sits at adapter position i, read from listOfPlayers index
   * i - 1.
   */
  class WaitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_PLAYER = 3;
    private static final int TYPE_PLAYER_ME = 2;

    private final ArrayList<String> listOfPlayers = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
      LayoutInflater inflater;
      View viewItem;
      switch (viewType) {
        case TYPE_HEADER:
          inflater = LayoutInflater.from(parent.getContext());
          viewItem = inflater.inflate(R.layout.wait_list_header_view, parent, false);
          return new HeaderWaitPlayerViewHolder(viewItem);
        case TYPE_PLAYER_ME:
          inflater = LayoutInflater.from(parent.getContext());
          viewItem = inflater.inflate(R.layout.wait_list_item_view, parent, false);
          return new MeWaitPlayerViewHolder(viewItem);
        case TYPE_PLAYER:
          inflater = LayoutInflater.from(parent.getContext());
          viewItem = inflater.inflate(R.layout.wait_list_item_view, parent, false);
          return new WaitPlayerViewHolder(viewItem);
        default:
          throw new IllegalStateException("Wrong type!!");
      }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      // The header is excluded from the count, so the first player, at position 1, shows "1.".
      String positionOfCurrentPlayer = String.format(Locale.getDefault(), "%d.", position);
      if (holder instanceof WaitPlayerViewHolder) {
        ((WaitPlayerViewHolder) holder).nameOfPlayer.setText(getItem(position));
        ((WaitPlayerViewHolder) holder).positionOfPlayer.setText(positionOfCurrentPlayer);
      } else if (holder instanceof MeWaitPlayerViewHolder) {
        ((MeWaitPlayerViewHolder) holder).positionOfPlayer.setText(positionOfCurrentPlayer);
      }
    }

    @Override
    public int getItemViewType(int position) {
      if (position == 0) {
        //first item in the list
        return TYPE_HEADER;
      }
      // Because the type depends on each row's name, the row matching myUsername gets the
      // highlighted holder.
      if (getItem(position).equals(myUsername)) return TYPE_PLAYER_ME;
      else return TYPE_PLAYER;
    }

    @Override
    public int getItemCount() {
      // The extra item is the header, so an empty list still shows one row.
      return listOfPlayers.size() + 1;
    }

    private String getItem(int position) {
      return listOfPlayers.get(position - 1);
    }

    /**
     * Replaces the whole list and recomputes registration from the server's names, overriding any
     * local flip. A null list empties the rows and clears registration. notifyDataSetChanged
     * rebinds every row.
     */
    void updateData(List<String> data) {
      listOfPlayers.clear();
      if (data != null) {
        listOfPlayers.addAll(data);
        registeredToWaitList = WaitListUtil.isPlayerInList(myUsername, listOfPlayers);
        if (registeredToWaitList) {
          waitListJoinButton.setText(textLeave);
        } else {
          waitListJoinButton.setText(textWait);
        }
      } else {
        registeredToWaitList = false;
        waitListJoinButton.setText(textWait);
      }
      notifyDataSetChanged();
    }
  }

  /**
   * A variant whose init, updateData and onRingSummaryChanged do nothing, so callers can hold a
   * controller with no wait-list UI.
   */
  public static class Null extends WaitListUITableController {
    @Override
    public void updateData(TableData tableData,
                           String myUserId,
                           boolean canSendWaitListRequest) {
    }

    @Override
    public void onRingSummaryChanged(@NonNull RingSummariesData ringSummariesData,
                                     boolean canSendWaitListRequest) {
    }

    @Override
    public void init(StockActivity stockActivity) {
    }
  }
}
