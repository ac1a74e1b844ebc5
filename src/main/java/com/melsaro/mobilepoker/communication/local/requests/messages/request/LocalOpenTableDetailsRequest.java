/*
 * Builds the local message that opens table details, packing the column index and the table type
 * into one LocalOpenTableDetailsData payload tagged LOCAL_OPEN_TABLE_DETAILS.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenTableDetailsData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class LocalOpenTableDetailsRequest extends LocalMessageRequest
{
	/**
	 * Unlike most sibling factories, this returns the concrete class; neither argument is checked
	 * here, so a negative index or a null type reaches the payload as given.
	 */
	public static LocalOpenTableDetailsRequest create(int tableColumnIndex, TableType tableType) {
		return new LocalOpenTableDetailsRequest(LocalRequestType.LOCAL_OPEN_TABLE_DETAILS,tableColumnIndex,tableType);
	}

	private LocalOpenTableDetailsRequest(LocalRequestType localRequestType,int tableColumnIndex, TableType tableType)
	{
		super(localRequestType, new LocalOpenTableDetailsData(tableColumnIndex, tableType));
	}
}
