/*
 * Callback that delivers fresh deposit and withdrawal gateway lists plus the current group, so a
 * cashier screen can reload its gateways.
 */
package com.melsaro.mobilepoker.ui.cashier;

import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

import java.util.List;

public interface GatewayCallback extends Callback {

    void reloadGateways(List<PaymentGatewayData> depositGateways, List<PaymentGatewayData> withdrawnGateways, final String currentGroup);
}
