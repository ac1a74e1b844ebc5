/*
 * Builds the login message that connects with a username and auth token, plus client version,
 * application name, client type and avatar id, under the CONNECT_WITH_AUTH_TOKEN type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.ConnectWithAuthTokenData;

public class ConnectWithAuthTokenRequest extends MessageRequest {

    /**
     * Final and unwrapped: set once in the constructor, and its properties are written flat into
     * the request JSON.
     */
    @JsonUnwrapped
    private final ConnectWithAuthTokenData data;

    public static MessageRequest create(String username, String authToken, String version,
                                        String applicationName, String clientType, int avatarId) {
        // create takes version before applicationName, while the constructor takes applicationName
        // first, so the two are swapped here to line up.
        return new ConnectWithAuthTokenRequest(username, authToken, applicationName, version, clientType, avatarId);
    }

    public ConnectWithAuthTokenRequest(String username, String authToken, String applicationName, String version,
                                       String clientType, int avatarId) {
        super(RequestType.CONNECT_WITH_AUTH_TOKEN.getValue());
        this.data = new ConnectWithAuthTokenData(username, authToken, applicationName, version, clientType, avatarId);
    }
}
