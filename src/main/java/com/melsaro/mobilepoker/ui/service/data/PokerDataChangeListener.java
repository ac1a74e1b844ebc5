/*
 * Callback for a change of active table and for a newly created table, each reporting an int table
 * id.
 */
package com.melsaro.mobilepoker.ui.service.data;

public interface PokerDataChangeListener {

    void onActiveTableChanged(boolean activeTableExist, int activeTableId);
    void onNewTableCreated(int activeTableId);
}
