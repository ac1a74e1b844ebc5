/*
 * Wraps the "ServerConfig" JSON object as ServerConfigData, extending BaseObject rather than
 * MessageResponse.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.model.BaseObject;

public class ServerConfigResponse extends BaseObject {
	
	@JsonProperty("ServerConfig")
	ServerConfigData data;
	
	/**
	 * Starts true and carries no JSON annotation; the flag is kept alongside the data and changed
	 * through setLocalCache.
	 */
	private boolean isLocalCache = true;
	
	public ServerConfigData getData() {
		return data;
	}
	
	public void setData(ServerConfigData data) {
		this.data = data;
	}
	
	public boolean isLocalCache() {
		return isLocalCache;
	}
	
	public void setLocalCache(boolean isLocalCache) {
		this.isLocalCache = isLocalCache;
	}
}
