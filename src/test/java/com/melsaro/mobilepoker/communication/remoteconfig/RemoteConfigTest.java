/*
 * Checks that RemoteConfig, with no config server answering, falls back to its bundled defaults
 * and sends them to its handler in a fixed order of five response types. A recording
 * MessageHandler keeps each type and each object in two parallel lists, so the same index pairs
 * them.
 */
package com.melsaro.mobilepoker.communication.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melsaro.mobilepoker.communication.server.MessageHandler;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.VersionLogsData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.service.controlers.ActionController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteConfigTest {

    @Test
    public void bundledDefaultsAreDispatchedWhenNoConfigServerAnswers() {
        List<ResponseType> types = new ArrayList<>();
        List<BaseObject> objects = new ArrayList<>();
        // Only handleMessage records anything; init does nothing here.
        MessageHandler handler = new MessageHandler() {
            @Override
            public void init(List<ActionController> controllers) {
            }

            @Override
            public void handleMessage(BaseObject baseObject, ResponseType responseType) {
                types.add(responseType);
                objects.add(baseObject);
            }
        };

        // Robolectric does not create the manifest's content providers as Android does at start.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        // The lists are read only after the main looper is idled, so dispatches the constructor
        // queued there are included.
        new RemoteConfig(handler);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(ResponseType.SKIN_SETTINGS, ResponseType.SKIN_COLORS, ResponseType.SERVER_CONFIG,
                ResponseType.APP_UPDATE, ResponseType.VERSION_LOGS), types);
        // In the order asserted above, index 2 is SERVER_CONFIG, so this cast matches it.
        ServerConfigResponse serverConfig = (ServerConfigResponse) objects.get(2);
        assertTrue(serverConfig.isLocalCache());
        // The bundled server address must point at the local machine.
        assertTrue(serverConfig.getData().getServerHttp().startsWith("http://127.0.0.1:"));
        // Index 4 is VERSION_LOGS, and its first entry carries the bundled version name.
        assertEquals("2.3.0.11", ((VersionLogsData) objects.get(4)).getData().get(0).getVersionName());
    }
}
