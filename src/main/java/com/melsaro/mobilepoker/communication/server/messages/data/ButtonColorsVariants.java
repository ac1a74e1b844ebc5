/*
 * Groups the button colors for the "default", "pressed" and "disabled" states. Any state missing
 * from the payload leaves its field null.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ButtonColorsVariants {
    @JsonProperty("default")
    public ButtonColor defaultButtonColor;

    @JsonProperty("pressed")
    public ButtonColor pressedButtonColor;

    @JsonProperty("disabled")
    public ButtonColor disabledButtonColor;

    public ButtonColorsVariants() {
    }
}
