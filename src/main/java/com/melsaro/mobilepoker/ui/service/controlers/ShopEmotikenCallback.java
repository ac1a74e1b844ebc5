/*
 * Receives the emotiken package list to display and a signal that a package purchase completed.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;

import java.util.List;

public interface ShopEmotikenCallback extends Callback {
    void onEmotikenPackages(List<EmotikenPackageData> emotikenPackages);

    void onSuccessfullyBought();
}
