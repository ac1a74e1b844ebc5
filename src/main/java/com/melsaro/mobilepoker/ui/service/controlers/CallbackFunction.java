/*
 * A single-method shape that describes what to call on one callback, so it fits a lambda or method
 * reference.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

@FunctionalInterface
public interface CallbackFunction<T> {
    void callFunction(final T callback);
}
