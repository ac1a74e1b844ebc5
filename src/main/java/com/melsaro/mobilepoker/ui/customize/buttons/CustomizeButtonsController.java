/*
 * Manages three spinners that pick the buttons shown for one betting round, pre-flop or post-flop.
 * init looks up the views and loads saved ids from CustomizedSettingsData; refreshAdapterData
 * picks one of four id sets by round and limit mode and fills the spinners so that no two offer
 * the same selected button. Each selection rebuilds all three lists from the current choices, and
 * save writes the three chosen ids under the matching preference keys, then sends the settings in
 * a local cache request. init must run before the other methods because it assigns the spinners.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalCacheCustomizationRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;

import java.util.ArrayList;
import java.util.List;

public class CustomizeButtonsController implements PokerSpinner.OnItemSelectedListener {

    private final ButtonType buttonType;
    private final StockActivity stockActivity;
    private PokerTextView titleTextView;
    private PokerSpinner spinner1;
    private PokerSpinner spinner2;
    private PokerSpinner spinner3;
    private CustomizedSettingsData customizedSettingsData;
    /**
     * True selects the Nl id sets and the no-limit option lists, false the others.
     */
    private boolean isNoLimit;

    public CustomizeButtonsController(StockActivity stockActivity, ButtonType buttonType, boolean isNoLimit) {
        this.isNoLimit = isNoLimit;
        this.buttonType = buttonType;
        this.stockActivity = stockActivity;
    }

    public void init(View parent, CustomizedSettingsData data) {
        titleTextView = parent.findViewById(R.id.titleTextView);
        spinner1 = parent.findViewById(R.id.spinner1);
        spinner2 = parent.findViewById(R.id.spinner2);
        spinner3 = parent.findViewById(R.id.spinner3);

        refreshAdapterData(data);
    }

    public void updateLimit(boolean isNoLimit) {
        this.isNoLimit = isNoLimit;
        // Reuses the data from the last refresh, so init must have run; the saved ids for the new
        // mode are shown and unsaved spinner picks are dropped.
        refreshAdapterData(customizedSettingsData);
    }

    public void refreshAdapterData(CustomizedSettingsData customizedSettingsData) {
        this.customizedSettingsData = customizedSettingsData;
        boolean isPreFlop = isPreFlop();
        titleTextView.setText(isPreFlop ? R.string.pre_flop : R.string.post_flop);

        List<CustomizedPassiveButton> buttons = getAllButtons();

        int selectedButton1Id, selectedButton2Id, selectedButton3Id;

        if (isNoLimit) {
            if (isPreFlop) {
                selectedButton1Id = customizedSettingsData.getPreFlopNlButton1Id();
                selectedButton2Id = customizedSettingsData.getPreFlopNlButton2Id();
                selectedButton3Id = customizedSettingsData.getPreFlopNlButton3Id();
            } else {
                selectedButton1Id = customizedSettingsData.getPostFlopNlButton1Id();
                selectedButton2Id = customizedSettingsData.getPostFlopNlButton2Id();
                selectedButton3Id = customizedSettingsData.getPostFlopNlButton3Id();
            }
        } else {
            if (isPreFlop) {
                selectedButton1Id = customizedSettingsData.getPreFlopButton1Id();
                selectedButton2Id = customizedSettingsData.getPreFlopButton2Id();
                selectedButton3Id = customizedSettingsData.getPreFlopButton3Id();
            } else {
                selectedButton1Id = customizedSettingsData.getPostFlopButton1Id();
                selectedButton2Id = customizedSettingsData.getPostFlopButton2Id();
                selectedButton3Id = customizedSettingsData.getPostFlopButton3Id();
            }
        }

        updateSpinnerOptions(buttons, selectedButton1Id, selectedButton2Id, selectedButton3Id);

        spinner1.setOnItemSelectedListener(this);
        spinner2.setOnItemSelectedListener(this);
        spinner3.setOnItemSelectedListener(this);
    }

    private List<CustomizedPassiveButton> getAllButtons() {
        // A new list on each call, so the removals in updateSpinnerOptions never alter the lists
        // returned by CustomizedPassiveButton.
        return isPreFlop() ? new ArrayList<>(CustomizedPassiveButton.getPreFlopButtonOptions(isNoLimit)) : new ArrayList<>(CustomizedPassiveButton.getPostFlopButtonOptions(isNoLimit));
    }

    private boolean isPreFlop() {
        return buttonType == ButtonType.PRE_FLOP;
    }

    @Override
    public void onItemSelected(int position, PokerSpinner.PokerSpinnerItem item) {
        PokerSpinner.PokerSpinnerItem selectedButton1 = spinner1.getSelectedItem();
        PokerSpinner.PokerSpinnerItem selectedButton2 = spinner2.getSelectedItem();
        PokerSpinner.PokerSpinnerItem selectedButton3 = spinner3.getSelectedItem();

        // Uses the ids now shown by all three spinners rather than saved data, so picking a button
        // in one spinner removes it from the other two.
        updateSpinnerOptions(getAllButtons(), selectedButton1.getId(), selectedButton2.getId(), selectedButton3.getId());
    }

    /**
     * Each spinner gets the full options minus the buttons chosen in the other two, then selects
     * its own id. With options A,B,C,D and picks A,B,C, spinner1 drops B then C, leaving A,D with
     * A at index 0; spinner2 gets B,D and spinner3 gets C,D.
     */
    private void updateSpinnerOptions(List<CustomizedPassiveButton> buttons, int selectedButton1Id, int selectedButton2Id, int selectedButton3Id) {
        List<CustomizedPassiveButton> spinnerItems1 = new ArrayList<>(buttons);
        // remove takes an int index here, not an object; if the id is absent, findSelectedIndex
        // yields 0 and the first item is removed.
        spinnerItems1.remove(findSelectedIndex(selectedButton2Id, spinnerItems1));
        spinnerItems1.remove(findSelectedIndex(selectedButton3Id, spinnerItems1));
        spinner1.setItems(spinnerItems1);
        spinner1.setSelection(findSelectedIndex(selectedButton1Id, spinnerItems1));

        List<CustomizedPassiveButton> spinnerItems2 = new ArrayList<>(buttons);
        spinnerItems2.remove(findSelectedIndex(selectedButton1Id, spinnerItems2));
        spinnerItems2.remove(findSelectedIndex(selectedButton3Id, spinnerItems2));
        spinner2.setItems(spinnerItems2);
        spinner2.setSelection(findSelectedIndex(selectedButton2Id, spinnerItems2));

        List<CustomizedPassiveButton> spinnerItems3 = new ArrayList<>(buttons);
        spinnerItems3.remove(findSelectedIndex(selectedButton1Id, spinnerItems3));
        spinnerItems3.remove(findSelectedIndex(selectedButton2Id, spinnerItems3));
        spinner3.setItems(spinnerItems3);
        spinner3.setSelection(findSelectedIndex(selectedButton3Id, spinnerItems3));
    }

    void save() {
        if (buttonType == ButtonType.PRE_FLOP) {
            if (isNoLimit) {
                CustomizePreferences.putPreFlopNlButton1(stockActivity, spinner1.getSelectedItem().getId());
                CustomizePreferences.putPreFlopNlButton2(stockActivity, spinner2.getSelectedItem().getId());
                CustomizePreferences.putPreFlopNlButton3(stockActivity, spinner3.getSelectedItem().getId());
            } else {
                CustomizePreferences.putPreFlopButton1(stockActivity, spinner1.getSelectedItem().getId());
                CustomizePreferences.putPreFlopButton2(stockActivity, spinner2.getSelectedItem().getId());
                CustomizePreferences.putPreFlopButton3(stockActivity, spinner3.getSelectedItem().getId());
            }
        } else {
            if (isNoLimit) {
                CustomizePreferences.putPostFlopNlButton1(stockActivity, spinner1.getSelectedItem().getId());
                CustomizePreferences.putPostFlopNlButton2(stockActivity, spinner2.getSelectedItem().getId());
                CustomizePreferences.putPostFlopNlButton3(stockActivity, spinner3.getSelectedItem().getId());
            } else {
                CustomizePreferences.putPostFlopButton1(stockActivity, spinner1.getSelectedItem().getId());
                CustomizePreferences.putPostFlopButton2(stockActivity, spinner2.getSelectedItem().getId());
                CustomizePreferences.putPostFlopButton3(stockActivity, spinner3.getSelectedItem().getId());
            }
        }
        // Built after the preference writes above, so the fetched settings can include the values
        // just saved.
        stockActivity.sendLocalMessage(LocalCacheCustomizationRequest.create(CustomizedSettingsData.fetchData(stockActivity)));
    }

    private int findSelectedIndex(int buttonId, List<CustomizedPassiveButton> buttons) {
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).getId() == buttonId) {
                return i;
            }
        }
        // With no match the first item's index is returned, for both selecting and removing.
        return 0;
    }
}
