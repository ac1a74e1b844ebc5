/*
 * Prompts for a password before entering a protected table or tournament. The caller passes the
 * table id and numeric table type through makeBundle, and onDialogViewCreated reads them back and
 * wires the buttons. Join sends a server password check and locks the inputs. The answer arrives
 * through onPasswordChecked, which either stores the password, opens the details or table screen
 * and closes the dialog, or unlocks the inputs and shows an error.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSetTablePassword;
import com.melsaro.mobilepoker.communication.server.messages.requests.CheckTablePasswordRequest;
import com.melsaro.mobilepoker.ui.service.controlers.CheckPasswordCallback;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

public class JoinTablePasswordDialog extends StockAlertDialogFragment implements CheckPasswordCallback {

  /**
   * Argument keys written by makeBundle and read back in onDialogViewCreated, so both sides must
   * use the same keys.
   */
  private static final String TABLE_ID_PARAM = "table_id_param";
  private static final String TABLE_TYPE_PARAM = "table_type_param";

  private PokerButton joinButton;
  private PokerEditText passwordField;
  private int tableId;
  private TableType tableType;

  /**
   * The table type travels as its raw int and is turned back into a TableType with getByValue when
   * the dialog view is built.
   */
  public static Bundle makeBundle(int tableId, int tableType) {
    Bundle bundle = new Bundle(1);
    bundle.putInt(TABLE_ID_PARAM, tableId);
    bundle.putInt(TABLE_TYPE_PARAM, tableType);
    return bundle;
  }

  @Override
  protected int getLayout() {
    return R.layout.join_table_password_dialog_layout;
  }

  @Override
  protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder builder, Bundle savedInstanceState) {
    passwordField = dialogView.findViewById(R.id.password_field);
    joinButton = dialogView.findViewById(R.id.join);

    dialogView.findViewById(R.id.cancel).setOnClickListener(view -> dismiss());

    tableId = getArguments().getInt(TABLE_ID_PARAM);
    tableType = TableType.getByValue(getArguments().getInt(TABLE_TYPE_PARAM));

    joinButton.setOnClickListener(view1 -> {
      CharSequence password = passwordField.getText();
      // An empty password never reaches the server; the field shows an error instead and stays
      // editable.
      if (!TextUtils.isEmpty(password)) {
        // Both tournament and sit-and-go tables are checked as tournaments.
        boolean isTournament = tableType == TableType.TOURNAMENT || tableType == TableType.SIT_N_GO;
        sendMessage(CheckTablePasswordRequest.create(tableId, password.toString(), isTournament));
        // The inputs stay disabled until onPasswordChecked reports a wrong password and enables
        // them again.
        passwordField.setEnabled(false);
        joinButton.setEnabled(false);
      } else {
        passwordField.setError(getContext().getString(R.string.please_enter_password));
      }
    });

    return builder.create();
  }

  @Override
  public void onPasswordChecked(boolean status, int tableExternalId, int tournamentId, int place) {
    // Results for other tables are ignored. A match on either id counts, so with tableId 42, a
    // result with external id 7 and tournament id 42 is still handled.
    if (tableId != tableExternalId && tableId != tournamentId) {
      return;
    }
    if (status) {
      StockActivity stockActivity = getStockActivity();
      // A nonzero tournament id opens the tournament details instead of joining a table
      if (tournamentId != 0) {
        stockActivity.sendLocalMessage(LocalSetTablePassword.create(tableType, tournamentId, passwordField.getText().toString()));
        stockActivity.sendLocalMessage(LocalOpenTableDetailsRequest.create(tournamentId, tableType));
      } else {
        stockActivity.sendLocalMessage(LocalSetTablePassword.create(tableType, tableExternalId, passwordField.getText().toString()));
        // The table activity is started before the join request is sent.
        stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, PokerTableActivity.class));
        stockActivity.sendLocalMessage(LocalJoinTableRequest.create(tableExternalId, place, tableType));
      }

      dismiss();
    } else {
      // Unlocking the inputs lets the user retry with another password.
      joinButton.setEnabled(true);
      passwordField.setEnabled(true);
      passwordField.setError(getContext().getString(R.string.wrong_password));
    }
  }
}
