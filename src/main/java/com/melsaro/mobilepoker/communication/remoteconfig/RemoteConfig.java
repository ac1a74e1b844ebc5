/*
 * Loads the app's configuration through Firebase Remote Config and passes its parts to a
 * MessageHandler. On construction the Firebase instance is reset and the bundled local_config
 * defaults are applied. Those defaults are checked, parsed into a local cache and dispatched, and
 * only then is a remote fetch forced. Each fetch that activates reparses the active values and
 * dispatches again, falling back to the local config when the remote one lacks a skin name. All of
 * this runs in chained Firebase task callbacks, so the caches fill after the constructor has
 * returned.
 */
package com.melsaro.mobilepoker.communication.remoteconfig;

import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.MessageHandler;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.response.RemoteConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.VersionLogsData;
import com.melsaro.mobilepoker.util.JsonUtil;

public class RemoteConfig {

    /**
     * Both keys hold JSON strings in the active config that are parsed into response objects.
     */
    private static final String REMOTE_CONFIG_PARAM_NAME = "remoteConfig_release";
    private static final String VERSION_LOGS_PARAM_NAME = "versionUpdateLogs";
    /**
     * Firebase's fetch(long) takes this as the minimum interval in seconds, so a fetch within 60
     * seconds of the last one may return cached values.
     */
    private static final long FETCH_TIMEOUT_SECONDS = 60;

    private final FirebaseRemoteConfig remoteConfig;
    private final MessageHandler messageHandler;

    /**
     * The local cache holds the parsed bundled defaults and gates the public fetch. The remote
     * cache holds whatever was parsed last, whether local or remote.
     */
    private RemoteConfigResponse localConfigResponseCache;
    private RemoteConfigResponse remoteConfigResponseCache;
    private VersionLogsData remoteVersionLogsResponseCache;

    public RemoteConfig(MessageHandler messageHandler) {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        this.messageHandler = messageHandler;

        createLocalConfig(true);
    }

    private void createLocalConfig(boolean fetchAfter) {
        // Reset clears previously activated values so the local_config defaults become the active
        // ones. Validation, parsing and the optional forced fetch run only after both tasks
        // succeed.
        FirebaseRemoteConfig.getInstance().reset().addOnSuccessListener(aVoid ->
                FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.local_config).addOnSuccessListener(aVoid12 -> {
                    validateLocalData();
                    updateLocalCache(true);
                    if (fetchAfter) {
                        fetchFromRemote(true);
                    }
                }));
    }

    /**
     * Fetches remote config from firebase server and updates the cached config
     */
    public void fetchFromRemote() {
        fetchFromRemote(false);
    }

    private void fetchFromRemote(boolean forceFetch) {
        // Without force, a fetch waits until the defaults have been parsed, so a public call made
        // before the constructor's callbacks finish does nothing.
        if (forceFetch || localConfigResponseCache != null) {
            remoteConfig.fetch(FETCH_TIMEOUT_SECONDS).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // Fetched values reach getString() only after activate(), which is why the
                    // cache is reparsed only after this second task succeeds.
                    remoteConfig.activate().addOnCompleteListener(task1 -> {
                        if (task1.isSuccessful()) {
                            updateLocalCache(false);
                        }
                    });
                }
            });
        }
    }

    private void dispatchCacheToMessageHandler() {
        RemoteConfigResponse configResponse = getRemoteConfigFromCache();
        messageHandler.handleMessage(configResponse.getData().getSkinSettings(), ResponseType.SKIN_SETTINGS);
        messageHandler.handleMessage(configResponse.getData().getSkinColors(), ResponseType.SKIN_COLORS);
        messageHandler.handleMessage(configResponse.getData().getServerConfig(), ResponseType.SERVER_CONFIG);
        messageHandler.handleMessage(configResponse.getData().getAppUpdate(), ResponseType.APP_UPDATE);
        messageHandler.handleMessage(remoteVersionLogsResponseCache, ResponseType.VERSION_LOGS);
    }

    private RemoteConfigResponse getRemoteConfigFromCache() {
        // A remote config with an empty skin name is ignored in favour of the local defaults.
        return isConfigValid(remoteConfigResponseCache) ? remoteConfigResponseCache : localConfigResponseCache;
    }

    private boolean isConfigValid(RemoteConfigResponse remoteConfigResponse) {
        return !TextUtils.isEmpty(remoteConfigResponse.getData().getServerConfig().getData().getSkinName());
    }

    private void updateLocalCache(boolean isLocalConfig) {
        // Parsing goes through the polymorphic MessageResponse mapping, so the cast expects the
        // JSON's Response property to name RemoteConfig.
        RemoteConfigResponse newCache = (RemoteConfigResponse) JsonUtil.fromJson(remoteConfig.getString(REMOTE_CONFIG_PARAM_NAME), MessageResponse.class);

        String versionUpdateLogsJson = remoteConfig.getString(VERSION_LOGS_PARAM_NAME);
        VersionLogsData versionLogsData = null;
        if (!TextUtils.isEmpty(versionUpdateLogsJson)) {
            versionLogsData = (VersionLogsData) JsonUtil.fromJson(versionUpdateLogsJson, MessageResponse.class);
        }

        // If the config does not parse and there is no local cache, local setup restarts without a
        // fetch. If a local cache exists, that same object is reused as the remote cache and
        // flagged as not local. Otherwise the new object replaces the remote cache, and also the
        // local cache when it came from the defaults.
        if (newCache == null && localConfigResponseCache == null) {
            createLocalConfig(false);
        } else if (newCache == null) {
            localConfigResponseCache.getData().getServerConfig().setLocalCache(false);
            remoteConfigResponseCache = localConfigResponseCache;
            remoteVersionLogsResponseCache = versionLogsData;
            dispatchCacheToMessageHandler();
        } else {
            newCache.getData().getServerConfig().setLocalCache(isLocalConfig);
            remoteConfigResponseCache = newCache;
            remoteVersionLogsResponseCache = versionLogsData;
            if (isLocalConfig) {
                localConfigResponseCache = newCache;
            }
            dispatchCacheToMessageHandler();
        }
    }

    private void validateLocalData() {
        String localConfig = FirebaseRemoteConfig.getInstance()
                .getString(REMOTE_CONFIG_PARAM_NAME);

        if (TextUtils.isEmpty(localConfig)) {
            // Failing inside the callback chain stops updateLocalCache from running on empty
            // defaults.
            throw new IllegalStateException("Must add data in local_config!");
        }
    }
}
