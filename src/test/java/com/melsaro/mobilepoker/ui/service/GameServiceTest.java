/*
 * Starts the game service under Robolectric, registers a screen that listens for both app-ready
 * and error calls, then feeds it a parsed server message and local error requests and checks what
 * the screen received. Every test relies on startService having created the service, registered
 * the screen and drained the main looper, so work posted during startup has already run.
 */
package com.melsaro.mobilepoker.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalErrorRequest;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.service.controlers.AppIsReadyCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ErrorCallback;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameServiceTest {

    /**
     * Counts calls instead of drawing anything, so the tests can assert how often the service
     * called back and with which error types.
     */
    private static class Screen implements AppIsReadyCallback, ErrorCallback {
        int appReady;
        final List<ErrorType> errors = new ArrayList<>();

        @Override
        public void onAppReady() {
            appReady++;
        }

        @Override
        public void error(ErrorType errorType, ErrorData data) {
            errors.add(errorType);
        }
    }

    private FlavorGameService service;
    private final Screen screen = new Screen();

    @Before
    public void startService() {
        // Android creates the manifest's providers before the service; Robolectric does not.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        // create() runs the service's onCreate and get() returns the instance, so the tests call
        // the service directly instead of binding to it.
        service = Robolectric.buildService(FlavorGameService.class).create().get();
        service.setCallback(screen);
        // Runs tasks posted to the main looper during creation and registration before any test
        // body starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bundledConfigReachesPokerDataThroughTheControllers() {
        assertTrue(service.getPokerData().getServerConfigData().getServerHttp().startsWith("http://127.0.0.1:"));
        assertEquals("sample", service.getPokerData().getServerConfigData().getSkinName());
    }

    @Test
    public void serverMessageReachesRegisteredScreenThroughItsController() {
        String text = "{\"Response\":\"ServerMsg\",\"ServerMsg\":[{\"MsgType\":2002}]}";
        MessageResponse response = JsonUtil.fromJson(text, MessageResponse.class);

        // The message type is read from the raw text, not only from the parsed object, and both
        // are passed in.
        service.onMessageReceived(response, response.getMessageType(text));
        // Delivery to the screen may be posted to the main looper, so the looper is drained before
        // the count is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, screen.appReady);
        assertTrue(service.getPokerConnection().isConnectionAlive());
    }

    @Test
    public void localRequestReachesItsControllerAndStopsAfterRemoval() {
        ErrorData error = new ErrorData();
        error.setErrorCode(ErrorType.NOT_ENOUGH_FUNDS_ERROR.getValue());

        service.sendLocalMessage(LocalErrorRequest.create(error));
        // The second send goes to a service with no screen registered, so the list must still hold
        // only the first send's entry; a second entry would mean removal left the screen attached.
        service.removeCallback(screen);
        service.sendLocalMessage(LocalErrorRequest.create(error));

        assertEquals(List.of(ErrorType.NOT_ENOUGH_FUNDS_ERROR), screen.errors);
    }
}
