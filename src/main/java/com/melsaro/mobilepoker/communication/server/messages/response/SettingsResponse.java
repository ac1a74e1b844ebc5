/*
 * Deserializes the "Settings" JSON object into SettingsData and, each time the getter runs,
 * rebuilds its stakes list by parsing the stake filter setting string. That string is read as
 * JSON, its "PerCurrency" object is walked key by key, and each value is converted to
 * CurrencyStakesInfo.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyStakesInfo;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsResponse extends MessageResponse {

	@JsonProperty("Settings")
	private SettingsData settingsData;

	public SettingsData getSettingsData() {
		// Runs on every call, so any stakes list stored earlier on the same SettingsData is
		// replaced by a freshly parsed one.
		settingsData.setStakesInfo(extractStakesFromJson());
		return settingsData;
	}

	private List<CurrencyStakesInfo> extractStakesFromJson() {
		List<CurrencyStakesInfo> list = new ArrayList<CurrencyStakesInfo>();
		try {
			JSONObject root = new JSONObject(settingsData.getStakeFilterSetting());	
			JSONObject perCurrency = new JSONObject(root.get("PerCurrency").toString());
			
			Iterator<String> keys = perCurrency.keys();
			while (keys.hasNext())
			{
				String key = keys.next();		
				CurrencyStakesInfo info = JsonUtil.fromJson(perCurrency.getString(key), CurrencyStakesInfo.class);
				list.add(info);
			}
		} catch (JSONException e) {			
			// A parse failure is only printed; the entries collected before it are still returned,
			// which can be an empty list.
			e.printStackTrace();
		}
		
		return list;

	}

	public void setSettingsData(SettingsData settingsData) {
		this.settingsData = settingsData;
	}
}
