/*
 * Shows a dialog that lists version changelog entries in a RecyclerView. getLayout supplies the
 * dialog layout and onDialogViewCreated keeps the RecyclerView from it, so updateUI depends on
 * that step having run first, or versionsRecyclerView is still null. When the game service
 * connects, the version logs from PokerData go to a new ListRecyclerAdapter built from
 * VersionChangelogItemHolderFactory and viewBinder. Each row is then filled by bindItem.
 */
package com.melsaro.mobilepoker.ui.dialogs.version_changelog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

import java.util.List;

public class VersionChangelogDialog extends StockAlertDialogFragment {

    private RecyclerView versionsRecyclerView;

    /**
     * Reports item type 1 for every position, which is the type the factory turns into an
     * ItemViewHolder. The instanceof check skips any other holder, such as the EmptyItemViewHolder
     * built for type 3.
     */
    private final RecyclerViewBinder<VersionLog> viewBinder = new RecyclerViewBinder<VersionLog>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, VersionLog item, int position) {
            if (holder instanceof VersionChangelogItemHolderFactory.ItemViewHolder) {
                bindItem((VersionChangelogItemHolderFactory.ItemViewHolder) holder, item);
            }
        }

        @Override
        public int getItemType(int position) {
            return 1;
        }


    };

    private void bindItem(VersionChangelogItemHolderFactory.ItemViewHolder holder, VersionLog item) {
        holder.versionNameTextView.setText(item.getVersionName());

        // The translated text may hold escape sequences as two plain characters, a backslash and a
        // letter. For example "Fixed seat\\nAdded chat" becomes two lines. The isEmpty check keeps
        // replace from running on a null translation.
        String translation = getStringTranslation(item.getChanges());
        if (!TextUtils.isEmpty(translation)) {
            translation = translation.replace("\\n", "\n");
            translation = translation.replace("\\t", "\t");
        }
        holder.changesTextView.setText(translation);
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder builder, Bundle savedInstanceState) {

        versionsRecyclerView = dialogView.findViewById(R.id.versionsRecyclerView);

        return builder.create();
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        updateUI(pokerData.getVersionLogs());
    }

    private void updateUI(List<VersionLog> versionLogs) {
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        versionsRecyclerView.setLayoutManager(lm);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                versionsRecyclerView.getContext(),
                lm.getOrientation()
        );
        // updateUI runs on every service connection with the same RecyclerView, so without this
        // check each call would add one more divider.
        if (versionsRecyclerView.getItemDecorationCount() == 0) {
            versionsRecyclerView.addItemDecoration(dividerItemDecoration);
        }

        // A new adapter is built on each call, so rows from an earlier connection do not carry
        // over.
        ListRecyclerAdapter adapter = new ListRecyclerAdapter<>(
                new VersionChangelogItemHolderFactory(),
                viewBinder
        );

        versionsRecyclerView.setAdapter(adapter);
        // The adapter is attached before it receives the list.
        adapter.notify(versionLogs);
    }

    @Override
    protected int getLayout() {
        return R.layout.version_changelog_layout;
    }
}
