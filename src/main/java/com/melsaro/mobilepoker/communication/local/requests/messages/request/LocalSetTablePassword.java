/*
 * Builds the local message that sets a table password, packing the table type, the game id and the
 * password into a LocalSetPasswordData under LOCAL_SET_TABLE_PASSWORD_MESSAGE.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSetPasswordData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class LocalSetTablePassword extends LocalMessageRequest
{
	/**
	 * The password string is handed on as given; no empty or null check happens here.
	 */
	public static LocalMessageRequest create(TableType tableType, int tableGameId, String password)
	{
		return new LocalSetTablePassword(LocalRequestType.LOCAL_SET_TABLE_PASSWORD_MESSAGE, tableType, tableGameId, password);
	}

	private LocalSetTablePassword(LocalRequestType type, TableType tableType, int tableGameId, String password)
	{
		super(type, new LocalSetPasswordData(tableType, tableGameId, password));
	}
}
