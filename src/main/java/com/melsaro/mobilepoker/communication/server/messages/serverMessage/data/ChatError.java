/*
 * Lists three chat error cases as plain enum constants with no attached values.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

public enum ChatError {
    MUST_WAIT,
    MAX_REACHED,
    MAX_REACHED_AND_NO_MONEY;
}
