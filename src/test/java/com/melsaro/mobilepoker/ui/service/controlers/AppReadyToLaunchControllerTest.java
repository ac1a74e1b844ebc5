/*
 * Drives an AppReadyToLaunchController through the two Retrofit results and counts how often its
 * launch callback fires. A PokerDataController sharing the same PokerDataImpl sits in front of it.
 * Each chain first receives a skin-colors response, and every result is then handed to the
 * controllers in list order. The launches counter lives on the test instance and keeps counting
 * across both chains in the one test.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import static org.junit.Assert.assertEquals;

import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.response.SkinColorsResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;
import com.melsaro.mobilepoker.communication.server.retrofit.gamesettings.GameSettingsResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.ThemesResponse;
import com.melsaro.mobilepoker.ui.service.data.PokerDataImpl;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The launcher asks for settings and themes at once; the launch fires when the last of them
 * arrives, in either order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppReadyToLaunchControllerTest {

    /**
     * Shared by both chains, which is why the second chain's expectations start at 1 instead of 0.
     */
    private int launches;

    private List<ActionController> chain() {
        PokerDataImpl pokerData = new PokerDataImpl();
        AppReadyToLaunchController controller = new AppReadyToLaunchController(pokerData);
        controller.addCallback(new AppReadyToLaunchCallback() {
            @Override
            public void onAppReadyToLaunch(SettingsData settings, List<PokerTheme> themes) {
                launches++;
            }

            @Override
            public void onServerDataFetched(ServerConfigData serverConfigData) {
            }
        });
        // List order is call order, so the data controller handles each action and updates
        // pokerData before the launch controller sees it.
        List<ActionController> chain = List.of(new PokerDataController(pokerData), controller);
        for (ActionController c : chain) {
            // Skin colors, here an empty object, reach both controllers before either Retrofit
            // result, so the test varies only the order of settings and themes.
            c.handleAction(ResponseType.SKIN_COLORS, JsonUtil.fromJson("{\"Colors\":{}}", SkinColorsResponse.class));
        }
        return chain;
    }

    /**
     * Hands one Retrofit result to every controller in the chain, in list order.
     */
    private static void deliver(List<ActionController> chain, RetrofitRequestType type, Object body) {
        for (ActionController c : chain) {
            c.handleRetrofitAction(type, body);
        }
    }

    @Test
    public void launchFiresOnceWhicheverResultComesLast() {
        // Minimal bodies, empty global settings and a single theme; the same two objects are
        // reused for both chains.
        GameSettingsResponse settings = JsonUtil.fromJson("{\"globalSettings\":{}}", GameSettingsResponse.class);
        ThemesResponse themes = JsonUtil.fromJson("{\"Themes\":{\"items\":[{\"name\":\"classic\"}]}}", ThemesResponse.class);

        List<ActionController> settingsFirst = chain();
        deliver(settingsFirst, RetrofitRequestType.GAME_SETTINGS, settings);
        // Settings alone must not launch.
        assertEquals(0, launches);
        deliver(settingsFirst, RetrofitRequestType.THEMES, themes);
        assertEquals(1, launches);

        List<ActionController> themesFirst = chain();
        deliver(themesFirst, RetrofitRequestType.THEMES, themes);
        // Themes alone leave the count at the first chain's single launch.
        assertEquals(1, launches);
        deliver(themesFirst, RetrofitRequestType.GAME_SETTINGS, settings);
        assertEquals(2, launches);
    }
}
