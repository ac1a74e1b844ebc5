package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * Callback marker interface
 */
public interface Callback {
}
