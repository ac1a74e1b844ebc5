/*
 * Builds a local filter-update message whose payload starts as a fresh LocalUpdateFilterData and
 * is then filled through setters before the request is sent. Callers get the request from create
 * and call whichever setters apply. Each setter writes straight into that one payload object, so a
 * later call overwrites an earlier one and any field left unset keeps the payload's default.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class LocalUpdateFilterRequest extends LocalMessageRequest
{
	public static LocalMessageRequest create()
	{
		return new LocalUpdateFilterRequest(LocalRequestType.LOCAL_UPDATE_FILTER_MESSAGE);
	}

	/**
	 * Every setter casts getData(), which works because the private constructor installed a
	 * LocalUpdateFilterData; since create returns the base type, callers must cast to
	 * LocalUpdateFilterRequest to reach these setters.
	 */
	public void setLimit(int limit)
	{
		((LocalUpdateFilterData)getData()).setLimit(limit);
	}

	public void setStake(int stake)
	{
		((LocalUpdateFilterData)getData()).setStake(stake);
	}

	public void setHideFull(boolean hide)
	{
		((LocalUpdateFilterData)getData()).setHideFull(hide);
	}

	public void setHideEmpty(boolean hide)
	{
		((LocalUpdateFilterData)getData()).setHideEmpty(hide);
	}

	public void setShowPrivate(boolean show)
	{
		((LocalUpdateFilterData)getData()).setShowPrivate(show);
	}

	public void setSpeed(int speed)
	{
		((LocalUpdateFilterData)getData()).setSpeed(speed);
	}

	public void setVariant(int variant)
	{
		((LocalUpdateFilterData)getData()).setVariant(variant);
	}

	public void setTableType(TableType type)
	{
		((LocalUpdateFilterData)getData()).setTableType(type);
	}

	private LocalUpdateFilterRequest(LocalRequestType localRequestType) {
		super(localRequestType, new LocalUpdateFilterData());
	}
}
