/*
 * Drives the theme list: each enabled theme, plus a default row whose theme has no name, becomes a
 * ChangeSkin row whose buttons download, install, update, cancel or apply it. resume rebuilds the
 * rows and one ThemeInstaller per theme name, resuming any unfinished job. Installer callbacks
 * then find rows by theme name, change their ChangeSkin state and refresh only those rows, and
 * onBindItem turns that state plus what ThemeManager reports on disk into the buttons shown. init
 * must run before resume or any callback, since they use the adapter and view it sets up. Applying
 * saves the theme name and restarts the lobby.
 */
package com.melsaro.mobilepoker.theme.ui.changetheme;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.installers.InstallerCallback;
import com.melsaro.mobilepoker.installers.InstallerPhase;
import com.melsaro.mobilepoker.installers.ThemeInstaller;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.theme.ui.ImageLoadingCallback;
import com.melsaro.mobilepoker.theme.ui.changetheme.PokerThemeItemHolderFactory.ItemViewHolder;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeSkinUIController implements InstallerCallback {

    private RecyclerView recyclerView;
    private ListRecyclerAdapter<ChangeSkin> recyclerAdapter;
    private String themeId;

    /**
     * Keyed by theme name; filled by setupThemeInstaller during resume and cleared by onStop, and
     * click handlers look installers up here by name.
     */
    private final Map<String, ThemeInstaller> themeInstallers = new HashMap<>();
    private StockActivity stockActivity;
    /**
     * Every bind lands in onBindItem, with the holder cast to the ItemViewHolder that
     * PokerThemeItemHolderFactory creates.
     */
    private final AbstractRecyclerViewBinder<ChangeSkin> viewBinder = new AbstractRecyclerViewBinder<ChangeSkin>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, ChangeSkin item) {
            ChangeSkinUIController.this.onBindItem((ItemViewHolder) holder, item);
        }
    };

    /**
     * Enabled themes from init, kept so resume can rebuild the rows later without the source list.
     */
    private final List<PokerTheme> pokerThemes = new ArrayList<>();

    public void init(StockActivity stockActivity, List<PokerTheme> themes, String themeId, ScreenOrientation screenOrientation) {
        this.recyclerView = stockActivity.findViewById(R.id.poker_theme_list);
        // Progress callbacks call notifyItemChanged often; a zero change duration redraws a row at
        // once instead of animating every update.
        recyclerView.getItemAnimator().setChangeDuration(0);
        this.recyclerAdapter = new ListRecyclerAdapter<>(new PokerThemeItemHolderFactory(), viewBinder);
        this.stockActivity = stockActivity;
        setupRecyclerView(recyclerView, recyclerAdapter, screenOrientation);
        this.themeId = themeId;
        pokerThemes.clear();
        for (PokerTheme pokerTheme : themes) {
            if (pokerTheme.isEnabled()) {
                pokerThemes.add(pokerTheme);
            }
        }
        // Builds the first rows and starts or resumes installers.
        resume(stockActivity);
    }

    /**
     * Rebuilds every row from scratch: the default row first, then one per enabled theme in order,
     * so row i + 1 belongs to pokerThemes[i]. A theme whose installer reports a job in progress
     * starts in the DOWNLOAD phase with the progress the installer reports.
     */
    public void resume(Context context) {
        themeInstallers.clear();
        List<ChangeSkin> changeSkins = new ArrayList<>();
        changeSkins.add(createDefaultTheme(context));
        for (PokerTheme pokerTheme : pokerThemes) {
            boolean isInstalling = setupThemeInstaller(context, pokerTheme);
            ChangeSkin changeSkin = new ChangeSkin(pokerTheme);
            if (isInstalling) {
                changeSkin.installStarted = true;
                changeSkin.installerPhase = InstallerPhase.DOWNLOAD;
                // The installer was put under this name by setupThemeInstaller just above, so the
                // lookup finds it.
                changeSkin.progress = themeInstallers.get(pokerTheme.getName()).getProgress(context, pokerTheme.getName());
            }
            changeSkins.add(changeSkin);
        }
        // Replaces the adapter's rows with the new list.
        recyclerAdapter.notify(changeSkins);
    }

    /**
     * Lets each installer stop its work, then forgets them; rows keep their last state until the
     * next resume.
     */
    public void onStop(Context context) {
        for (ThemeInstaller themeInstaller : themeInstallers.values()) {
            themeInstaller.onStop(context);
        }
        themeInstallers.clear();
    }

    /**
     * Marks each row with that name as started whatever flag is passed; with no progress yet it
     * binds as bar plus cancel.
     */
    @Override
    public void onInstallResume(String themeName, boolean installStarted) {
        for (int i = 0; i < recyclerAdapter.getList().size(); i++) {
            ChangeSkin item = recyclerAdapter.getList().get(i);
            if (themeName.equals(item.pokerTheme.getName())) {
                item.installStarted = true;
                recyclerAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Stores percent and phase; any progress of 0 or more makes onBindItem show the progress text.
     */
    @Override
    public void onInstallProgress(String themeName, int themeProgress, InstallerPhase installerPhase) {
        for (int i = 0; i < recyclerAdapter.getList().size(); i++) {
            ChangeSkin item = recyclerAdapter.getList().get(i);
            if (themeName.equals(item.pokerTheme.getName())) {
                item.progress = themeProgress;
                item.installerPhase = installerPhase;
                recyclerAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * A canceled job returns its row to idle.
     */
    @Override
    public void onInstallCanceled(String themeName) {
        resetInstallState(themeName);
    }

    /**
     * The row returns to idle, then the exception is reported to Crashlytics.
     */
    @Override
    public void onInstallError(String themeName, Exception e) {
        resetInstallState(themeName);
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /**
     * Clearing progress lets onBindItem fall through to its checks on disk, which decide the row's
     * buttons from then on.
     */
    @Override
    public void onInstallFinished(String themeName) {
        resetInstallState(themeName);
        cleanup(recyclerView.getContext(), themeName);
    }

    /**
     * Returns each row with that name to idle (NO_PROGRESS, DOWNLOAD, not started), so onBindItem
     * picks buttons from disk state, then asks that theme's installer to clean up.
     */
    private void resetInstallState(String themeName) {
        for (int i = 0; i < recyclerAdapter.getList().size(); i++) {
            ChangeSkin item = recyclerAdapter.getList().get(i);
            if (themeName.equals(item.pokerTheme.getName())) {
                item.progress = ChangeSkin.NO_PROGRESS;
                item.installerPhase = InstallerPhase.DOWNLOAD;
                item.installStarted = false;
                recyclerAdapter.notifyItemChanged(i);
            }
        }
        cleanup(recyclerView.getContext(), themeName);
    }

    /**
     * Marks the row started before the installer reports progress, so the bar and cancel appear at
     * once; the installer for this name is looked up in themeInstallers, which resume fills.
     */
    private void startInstall(Context context, PokerTheme pokerTheme) {
        for (int i = 0; i < recyclerAdapter.getList().size(); i++) {
            ChangeSkin item = recyclerAdapter.getList().get(i);
            if (pokerTheme.getName().equals(item.pokerTheme.getName())) {
                item.installStarted = true;
                recyclerAdapter.notifyItemChanged(i);
            }
        }
        themeInstallers.get(pokerTheme.getName()).startInstall(context, pokerTheme, true);
    }

    /**
     * Saves the chosen name, null for the default row, as the theme id and restarts the lobby
     * through PokerActivityCreator.
     */
    private void applyTheme(String themeName) {
        stockActivity.getResources().saveThemeId(themeName);
        stockActivity.startPokerActivity(PokerActivityCreator.restartLobby(stockActivity));
    }

    /**
     * Does nothing for a name with no installer, for example after onStop has cleared the map.
     */
    private void cleanup(Context context, String themeName) {
        ThemeInstaller themeInstaller = themeInstallers.get(themeName);
        if (themeInstaller != null) {
            themeInstaller.cleanUp(context);
        }
    }

    /**
     * Shows the started views, then the percent in the phase's string, e.g. progress 40 in INSTALL
     * fills the installing text with 40; any other phase leaves the text null, which shows as
     * empty.
     */
    private void viewProgress(ChangeSkin changeSkin, ItemViewHolder holder) {
        viewInstallStarted(holder);
        Resources resources = holder.itemView.getContext().getResources();
        String text = null;
        if (changeSkin.installerPhase == InstallerPhase.DOWNLOAD) {
            text = resources.getString(R.string.downloading_with_percent, changeSkin.progress);
        } else if (changeSkin.installerPhase == InstallerPhase.INSTALL) {
            text = resources.getString(R.string.installing_with_percent, changeSkin.progress);
        }
        holder.progressBar.setProgress(changeSkin.progress);
        holder.progressText.setText(text);
    }

    /**
     * Archive on disk but not installed: only Install shows.
     */
    private void viewReadyToInstall(ItemViewHolder holder) {
        holder.download.setVisibility(View.GONE);
        holder.cancel.setVisibility(View.GONE);
        holder.update.setVisibility(View.GONE);
        holder.install.setVisibility(View.VISIBLE);
    }

    /**
     * Theme neither downloaded nor installed: only Download shows.
     */
    private void viewReadyToDownload(ItemViewHolder holder) {
        holder.download.setVisibility(View.VISIBLE);
        holder.cancel.setVisibility(View.GONE);
        holder.update.setVisibility(View.GONE);
        holder.install.setVisibility(View.GONE);
    }

    /**
     * Installed theme that ThemeManager says needs an update: only Update shows.
     */
    private void viewReadyToUpdate(ItemViewHolder holder) {
        holder.download.setVisibility(View.GONE);
        holder.cancel.setVisibility(View.GONE);
        holder.update.setVisibility(View.VISIBLE);
        holder.install.setVisibility(View.GONE);
    }

    /**
     * Adds bar, text and cancel without touching the other buttons, which restoreViewState has
     * already hidden.
     */
    private void viewInstallStarted(ItemViewHolder holder) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.progressText.setVisibility(View.VISIBLE);
        holder.cancel.setVisibility(View.VISIBLE);
    }

    /**
     * Rows are recycled, so each bind resets every view it sets. A row counts as applied when both
     * its name and themeId are null (the default row while the default theme is active) or its
     * non-empty name equals themeId; with themeId "x" only the row named "x" is applied.
     */
    private void onBindItem(final ItemViewHolder holder, ChangeSkin changeSkin) {
        final PokerTheme pokerTheme = changeSkin.pokerTheme;
        boolean applied = themeId == null && pokerTheme.getName() == null || (!TextUtils.isEmpty(pokerTheme.getName()) && pokerTheme.getName().equals(themeId));
        Context context = holder.image.getContext();

        holder.apply.setOnClickListener(v -> applyTheme(pokerTheme.getName()));
        holder.name.setText(context.getResources().getString(R.string.theme, pokerTheme.getDisplayName()));
        restoreViewState(holder);
        if (!applied) {
            // Rows that are not applied get a colored layer drawn over the image with SRC_OVER.
            holder.image.setColorFilter(context.getResources().getColor(R.color.inactiveSkinColorAlpha), PorterDuff.Mode.SRC_OVER);
            holder.selected.setVisibility(View.GONE);
            holder.apply.setEnabled(true);
            holder.apply.setVisibility(View.VISIBLE);
        } else {
            holder.image.setColorFilter(null);
            holder.selected.setVisibility(View.VISIBLE);
            holder.apply.setEnabled(false);
            holder.apply.setVisibility(View.GONE);
        }

        // Default row: fixed image and no install controls, and its Apply state stays as set
        // above.
        if (TextUtils.isEmpty(pokerTheme.getName())) {
            holder.loading.setVisibility(View.GONE);
            holder.wrapper.setVisibility(View.VISIBLE);
            holder.image.setImageDrawable(stockActivity.getResources().getStockDrawable(R.drawable.skin_active, context.getTheme()));
            return;
        }

        ThemeManager resources = (ThemeManager) context.getResources();

        // Apply stays disabled unless the last branch finds the theme installed and needing no
        // update.
        holder.apply.setEnabled(false);

        // Branch order matters: a job in progress wins over disk state; started with no progress
        // shows only bar and cancel, and progress of 0 or more shows the percent. Otherwise a
        // downloaded archive gives Install, a theme not installed gives Download, one needing an
        // update gives Update, and else Apply is enabled.
        if (changeSkin.installStarted && changeSkin.progress == ChangeSkin.NO_PROGRESS) {
            viewInstallStarted(holder);
        } else if (changeSkin.progress >= 0) {
            viewProgress(changeSkin, holder);
        } else if (resources.isThemeDownloaded(pokerTheme.getArchiveUrl())) {
            viewReadyToInstall(holder);
        } else if (!resources.isThemeInstalled(pokerTheme.getName())) {
            viewReadyToDownload(holder);
        } else if (resources.shouldUpdateTheme(pokerTheme.getName(), pokerTheme.getVersion())) {
            viewReadyToUpdate(holder);
        } else {
            holder.apply.setEnabled(true);
        }

        // Download, update and install all start the same installer job.
        holder.download.setOnClickListener(v -> startInstall(context, pokerTheme));

        holder.update.setOnClickListener(v -> startInstall(context, pokerTheme));

        holder.install.setOnClickListener(v -> startInstall(context, pokerTheme));

        // The installer is looked up at click time, so cancel reaches whichever installer resume
        // last created for this name.
        holder.cancel.setOnClickListener(v -> themeInstallers.get(pokerTheme.getName()).cancelInstall(context, pokerTheme.getName()));

        // The image loads asynchronously; the loading spinner stays until the callback swaps it
        // for the wrapper and image.
        ImageUtil.setThemeImage(holder.image, pokerTheme.getImageUrl(), pokerTheme.getBaseUrl(), new ImageLoadingCallback() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                holder.loading.setVisibility(View.GONE);
                holder.wrapper.setVisibility(View.VISIBLE);
                holder.image.setImageDrawable(resource);
                return false;
            }
        });
    }

    /**
     * Hides every install control so a recycled row starts with none shown.
     */
    private void restoreViewState(ItemViewHolder holder) {
        holder.download.setVisibility(View.GONE);
        holder.cancel.setVisibility(View.GONE);
        holder.update.setVisibility(View.GONE);
        holder.install.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.progressText.setVisibility(View.GONE);
    }

    /**
     * A theme with no name, which onBindItem treats as the built-in skin and applyTheme saves as
     * null.
     */
    private ChangeSkin createDefaultTheme(Context context) {
        PokerTheme pokerTheme = new PokerTheme();
        pokerTheme.setDisplayName(context.getString(R.string.default_theme_name));
        pokerTheme.setName(null);
        return new ChangeSkin(pokerTheme);
    }

    /**
     * One column in portrait, a two-column grid otherwise; fixed size tells RecyclerView that row
     * changes never resize the list.
     */
    private void setupRecyclerView(RecyclerView recyclerView, ListRecyclerAdapter<ChangeSkin> recyclerAdapter, ScreenOrientation screenOrientation) {
        RecyclerView.LayoutManager layoutManager;
        if (screenOrientation.isAnyPortrait()) {
            layoutManager = new LinearLayoutManager(recyclerView.getContext());
        } else {
            layoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * Creates and registers this theme's installer, then tries to resume an unfinished job. If
     * none resumed, an archive that is downloaded but not installed gets its install started and
     * anything else is cleaned up. Returns true only when a job resumed, so an install started
     * here is not marked as started in its row by resume.
     */
    private boolean setupThemeInstaller(Context context, PokerTheme pokerTheme) {
        ThemeManager resources = (ThemeManager) context.getResources();
        ThemeInstaller themeInstaller = new ThemeInstaller(context, resources, this);
        themeInstallers.put(pokerTheme.getName(), themeInstaller);
        boolean isInstalling = themeInstaller.resumeInstall(context, pokerTheme, true);
        if (!isInstalling) {
            // we downloaded the theme, but install was not finished. Start install task
            if (resources.isThemeDownloaded(pokerTheme.getArchiveUrl()) && !resources.isThemeInstalled(pokerTheme.getName())) {
                themeInstaller.startInstall(context, pokerTheme, true);
            } else {
                themeInstaller.cleanUp(context);
            }
        }
        return isInstalling;
    }

    /**
     * Ignores init, onStop and every installer callback.
     */
    public static class Null extends ChangeSkinUIController {
        @Override
        public void init(StockActivity stockActivity, List<PokerTheme> themes, String themeId, ScreenOrientation screenOrientation) {

        }

        @Override
        public void onStop(Context context) {

        }

        @Override
        public void onInstallResume(String themeName, boolean installStarted) {

        }

        @Override
        public void onInstallProgress(String themeName, int themeProgress, InstallerPhase installerPhase) {

        }

        @Override
        public void onInstallCanceled(String themeName) {

        }

        @Override
        public void onInstallError(String themeName, Exception e) {

        }

        @Override
        public void onInstallFinished(String themeName) {

        }
    }
}
