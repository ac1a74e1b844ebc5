/*
 * Shows the active table's event log in a StockFragment page. The fragment lifecycle calls
 * createControllers, then createControllersView, then initControllers, which fills the log from
 * the active table's stored events. Afterwards the TableHistoryCallback methods either append one
 * event or replace the whole log with a new table snapshot.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.model.LogEvent;
import com.melsaro.mobilepoker.ui.service.controlers.TableHistoryCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.controllers.TableLogViewController;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * History tab page: the event log of the active table, restored from its TableData and extended
 * as new events arrive.
 */
public class TableHistoryFragment extends StockFragment implements TableHistoryCallback {

    /**
     * Starts as the Null controller, so the field is never null and a callback that arrives before
     * createControllers reaches that instance instead of throwing.
     */
    private TableLogViewController tableLogViewController = new TableLogViewController.Null();

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);
        // The real controller has no view yet; createControllersView must run before it can show
        // anything.
        tableLogViewController = new TableLogViewController();
    }

    @Override
    public void createControllersView(View view) {
        super.createControllersView(view);
        tableLogViewController.initView(view);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        super.initControllers(screenOrientation, pokerData);
        // With no active table the log is left as it is until tableInformation delivers one.
        TableData activeTable = pokerData.getActiveTable();
        if (activeTable != null) {
            tableLogViewController.restoreLogEvents(activeTable.getLoggingEvents());
        }
    }

    @Override
    public void logTableEvent(LogEvent logEvent) {
        // Adds a single live event; the full list is rebuilt only here in initControllers and in
        // tableInformation.
        tableLogViewController.addLogEvent(logEvent);
    }

    @Override
    public void tableInformation(TableData tableData) {
        // A full snapshot replaces whatever the log showed with the events stored on that table.
        tableLogViewController.restoreLogEvents(tableData.getLoggingEvents());
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        // Both orientations share one layout; the argument is not read.
        return R.layout.fragment_table_history;
    }
}
