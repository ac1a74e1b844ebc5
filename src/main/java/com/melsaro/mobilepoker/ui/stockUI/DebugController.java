/*
 * Builds the path of a fixed-name log file under the FileManager base path and opens a DebugDialog
 * that offers to share that file.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import com.melsaro.mobilepoker.theme.FileManager;

public class DebugController {

	private final FileManager fileManager;

	public DebugController() {
		fileManager = new FileManager();
	}

	public void showShareLogsDialog(StockActivity activity) {
		final String basePath = fileManager.getBasePath(activity);
		final String logName = basePath + "2.3.0.11 Synergy.log";

		activity.showPokerDialog(DebugDialog.class, DebugDialog.makeBundle(logName));
	}
}
