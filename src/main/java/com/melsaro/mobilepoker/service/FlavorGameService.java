/*
 * A GameService subclass that adds nothing and behaves exactly like GameService.
 */
package com.melsaro.mobilepoker.service;

import com.melsaro.mobilepoker.ui.service.GameService;

public class FlavorGameService extends GameService {}
