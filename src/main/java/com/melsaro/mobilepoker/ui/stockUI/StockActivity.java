/*
 * Gives every screen a shared lifecycle. onCreate picks the theme, the layout for the current
 * orientation, the sound players and an optional pager, then calls createControllers and
 * initActivityViews in that order. onStart binds to the game service and onStop unbinds, and
 * isConnectionStarted keeps the two calls paired even when the service dies or is restarted in
 * between. Once bound, onGameServiceConnected checks the session, calls initControllers and then
 * the subclass hook onGameServiceConnected(PokerData), so controllers that need server settings
 * are bound only after a connection. Errors, navigation, app kill and app update arrive through
 * the implemented callback interfaces and are handled here the same way for every screen.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.installers.AppUpdateCallback;
import com.melsaro.mobilepoker.installers.AppUpdateManager;
import com.melsaro.mobilepoker.storage.LobbySettingsPreferenceStorage;
import com.melsaro.mobilepoker.storage.TableSettingsPreferenceStorage;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.common.ErrorViewController;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.common.SectionPagerUIController;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.drawer.DrawerCallback;
import com.melsaro.mobilepoker.ui.drawer.DrawerManager;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.mediaplayer.MediaPlayerController;
import com.melsaro.mobilepoker.ui.service.GameService;
import com.melsaro.mobilepoker.ui.service.controlers.AppIsReadyCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ErrorCallback;
import com.melsaro.mobilepoker.ui.service.controlers.KillAppCallback;
import com.melsaro.mobilepoker.ui.service.controlers.NavigationCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ReinstallCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.util.AlertDialogFactory;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerLog;

import java.io.File;

/**
 * Base of every screen: themed resources, one layout per screen orientation, a game-service
 * connection held from onStart to onStop, and the handling that every screen shares (errors,
 * login check, navigation, app kill, app update, sounds and drawers).
 */
public abstract class StockActivity extends AppCompatActivity implements GameServiceConnection.GameServiceConnectionListener,
		StockInterface, DrawerCallback, ErrorCallback, KillAppCallback, NavigationCallback, AppIsReadyCallback,
		ReinstallCallback, AppUpdateCallback {

	/**
	 * Simple class name, used both as the log tag and as the prefix of the INTENT_BUNDLE key.
	 */
	private static final String TAG = StockActivity.class.getSimpleName();
	/**
	 * Intent extra under which startPokerActivity passes the arguments that getIntentBundle returns.
	 */
	private static final String INTENT_BUNDLE = TAG + ".INTENT_BUNDLE";

	/**
	 * Built once with this activity and reused for every bind started in onStart, so it lives
	 * exactly as long as the screen.
	 */
	private final GameServiceConnection gameServiceConnection = new GameServiceConnection(this);
	private final ScreenOrientationController screenOrientationController = new ScreenOrientationController();
	private final ErrorViewController errorViewController = new ErrorViewController();
	/**
	 * Keeps the pending install prompt across stop and recreation through initViews,
	 * onSaveInstanceState and onStop.
	 */
	private final InstallNewAppUIController installNewAppUIController = new InstallNewAppUIController();

	/**
	 * Plays the short sounds of the screen (clicks, toggles, ka-ching).
	 */
	protected MediaPlayerController mediaPlayerController = new MediaPlayerController.Null();
	/**
	 * Plays the looping background music; it is paused while the screen is paused.
	 */
	protected MediaPlayerController backgroundMusicController = new MediaPlayerController.Null();
	/**
	 * Screens with drawers replace it with a DrawerManager initialised on their drawer layout.
	 */
	protected DrawerManager drawerManager = new DrawerManager.Null();

	/**
	 * Stays the Null controller unless the theme is THEME_NO_ACTION_BAR, so onResume can call it
	 * without a null check.
	 */
	private ImmersiveModeController immersiveModeController = new ImmersiveModeController.Null();
	/**
	 * Replaced by a real controller only when getSectionPagerAdapter returns an adapter;
	 * setActivePage uses whichever one is set.
	 */
	private SectionPagerUIController sectionPagerUIController = new SectionPagerUIController.Null();
	/**
	 * Non-null only when the subclass returned an adapter in onCreate; the pager is filled from it
	 * on a logged-in connection.
	 */
	@Nullable
	private SectionPagerAdapter sectionPagerAdapter;
	/**
	 * Null until onReinstall runs, or until showInstallDialogIfDownloaded rebuilds it after a stop
	 * or recreation.
	 */
	@Nullable
	private AppUpdateManager appUpdateManager;
	/**
	 * Passed back into ThemeManager.getThemeManager on every getResources call, so the previous
	 * instance can be reused; it is null before the first call.
	 */
	private ThemeManager themeManager;
	/**
	 * Created lazily by getTableSettingsStorage, which onCreate already calls to read the volumes;
	 * use the getter, not the field.
	 */
	private TableSettingsPreferenceStorage tableSettingsStorage;
	private LobbySettingsPreferenceStorage lobbySettingsPreferenceStorage;
	/**
	 * Set once in onCreate right after setContentView; null before that.
	 */
	private View rootView;

	/**
	 * Cleared by disableLoginCheck before onCreate on screens that may be shown while logged out.
	 */
	private boolean isLoginCheckEnabled = true;
	/**
	 * True while the bind started in onStart has not been stopped or lost.
	 */
	private boolean isConnectionStarted = false;

	@Override
	protected void onCreate(@Nullable final Bundle savedInstanceState) {
		// The manifest theme has no action bar; the action bar theme has to be set before
		// super.onCreate builds the window decor.
		if (getThemeType() == ThemeType.THEME_WITH_ACTION_BAR) {
			setTheme(R.style.Theme_MaterialComponents);
		}
		super.onCreate(savedInstanceState);

		// Reads what onSaveInstanceState stored before onStart asks shouldShowDialog, so a prompt
		// pending before recreation is still known.
		installNewAppUIController.initViews(savedInstanceState);

		// Read once and passed to getLayout, createControllers and initActivityViews, so the
		// layout and the controllers always match the same orientation.
		final ScreenOrientation screenOrientation = getScreenOrientation();
		setContentView(getLayout(screenOrientation));
		// The content frame holds the inflated layout as its first child, which is the view
		// getRootView returns.
		rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

		if (getThemeType() == ThemeType.THEME_NO_ACTION_BAR) {
			// Only screens with the fullscreen theme get a real immersive controller; the others
			// keep the Null one.
			immersiveModeController = new ImmersiveModeController(getWindow());
		}

		mediaPlayerController = new MediaPlayerController(this);
		// Both players start at the stored volumes; setSoundsVolume and setBackgroundMusicVolume
		// change them later without saving.
		mediaPlayerController.setVolume(getTableSettingsStorage().getSoundsVolume());
		backgroundMusicController = new MediaPlayerController(this);
		backgroundMusicController.setVolume(getTableSettingsStorage().getBackgroundMusicVolume());

		sectionPagerAdapter = getSectionPagerAdapter();
		if (sectionPagerAdapter != null) {
			sectionPagerUIController = new SectionPagerUIController();
		}

		// createControllers must come before initActivityViews: for example the table screen
		// builds its landscape or portrait controllers here and only initialises them in
		// initActivityViews.
		createControllers(screenOrientation);
		initActivityViews(screenOrientation, savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The bind is started each time the screen becomes visible and stopped in onStop, so a
		// screen in the back stack holds no connection.
		startGameServiceConnection();
		showInstallDialogIfDownloaded();
	}

	@Override
	protected void onResume() {
		super.onResume();
		immersiveModeController.onResume();
		// Resumes music that onPause paused; music that was never started is not started here.
		backgroundMusicController.continuePlaying();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pause is asked only of a player that is playing.
		if (backgroundMusicController.isPlaying()) {
			backgroundMusicController.pause();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Does nothing when the bind was already lost, since onGameServiceDisconnected cleared the
		// flag.
		stopGameServiceConnection();
		// Lets the install controller remember a pending prompt while the screen is not visible.
		installNewAppUIController.onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both players were created in onCreate, so they exist here; they cannot be used after
		// this release.
		mediaPlayerController.release();
		backgroundMusicController.release();
	}

	@Override
	protected void onSaveInstanceState(@NonNull final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the install prompt state that initViews reads back in the next onCreate.
		installNewAppUIController.onSaveInstanceState(outState);
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		// Resets the inactivity logout timer of the service.
		if (isGameServiceAlive()) {
			// onUserInteraction runs on every touch, key and trackball event, so this message goes
			// out on each of them while the service is alive.
			sendLocalMessage(LocalUserInteractionRequest.create());
		}
	}

	@Override
	public void onBackPressed() {
		if (drawerManager.isDrawerOpen()) {
			// An open drawer takes the first back press; the next press leaves the screen.
			drawerManager.closeDrawer();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
		// The action-bar up arrow behaves like the back button.
		if (item.getItemId() == android.R.id.home) {
			// Routed through onBackPressed so an open drawer is closed first, exactly as with the
			// back key.
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Resources that answer from the selected theme first; built once per activity and updated
	 * when density or language change.
	 */
	@Override
	public ThemeManager getResources() {
		final Resources resources = super.getResources();
		// Subclasses that return true get theme resources built on the application's assets
		// instead of the activity's own.
		final AssetManager assets = shouldCreateThemeManagerWithAppAssets() ? getApplicationContext().getAssets() : resources.getAssets();
		// The framework calls getResources very often, so the previous manager is handed back to
		// let getThemeManager reuse or update it rather than rebuild it.
		themeManager = ThemeManager.getThemeManager(this, assets, resources.getConfiguration(), resources.getDisplayMetrics(), themeManager);
		return themeManager;
	}

	//region Screen setup
	@LayoutRes
	protected abstract int getLayout(final ScreenOrientation screenOrientation);

	protected abstract ThemeType getThemeType();

	/**
	 * Action bar title; only shown by screens with THEME_WITH_ACTION_BAR.
	 */
	protected String getPokerTitle() {
		return "";
	}

	protected void setPokerTitle(final String title) {
		setTitle(title);
	}

	/**
	 * Screens with a ViewPager under R.id.pager return their adapter; it is filled once the
	 * service is connected.
	 */
	@Nullable
	protected SectionPagerAdapter getSectionPagerAdapter() {
		return null;
	}

	/**
	 * Default false: theme resources use the activity's own assets.
	 */
	protected boolean shouldCreateThemeManagerWithAppAssets() {
		return false;
	}

	/**
	 * Runs at the end of onCreate, after the layout of screenOrientation was set; subclasses find
	 * their views here.
	 */
	protected void initActivityViews(final ScreenOrientation screenOrientation, @Nullable final Bundle savedInstanceState) {
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			// Every screen with an action bar shows the up arrow; onOptionsItemSelected turns it
			// into a back press.
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		// setPokerTitle may be overridden, so subclasses see their title go through it here too.
		setPokerTitle(getPokerTitle());
	}

	@Override
	public void createControllers(final ScreenOrientation screenOrientation) {
		/* NO-OP */
	}

	@Override
	public void initControllers(final ScreenOrientation screenOrientation, final PokerData pokerData) {
		/* NO-OP */
	}

	public ScreenOrientation getScreenOrientation() {
		// Worked out by ScreenOrientationController on every call rather than stored.
		return screenOrientationController.getScreenOrientation(this);
	}

	/**
	 * Root of the layout set from getLayout.
	 */
	public View getRootView() {
		return rootView;
	}

	/**
	 * The arguments given to PokerActivityCreator for this screen, or null when none were given.
	 */
	@Nullable
	protected Bundle getIntentBundle() {
		// Null when startPokerActivity was given no arguments, since nothing is put under
		// INTENT_BUNDLE then.
		return getIntent().getBundleExtra(INTENT_BUNDLE);
	}

	/**
	 * Shows the pager tab with the given page id.
	 */
	public void setActivePage(final int pageId) {
		final ViewPager pager = findViewById(R.id.pager);
		// Does nothing on screens without a pager or before the pager has an adapter.
		if (pager != null && pager.getAdapter() != null) {
			// The controller maps the page id to the tab position.
			pager.setCurrentItem(sectionPagerUIController.getPagePosition(pageId));
		}
	}
	//endregion

	//region Game service
	@Override
	public void onGameServiceConnected(final PokerData pokerData, final PokerConnection pokerConnection) {
		// A login in progress counts as logged in, so a screen reached during login is not sent
		// back to the launcher.
		final boolean isLoggedIn = pokerConnection.isUserLoggedIn() || pokerConnection.isUserLoggingIn();
		// A screen that needs a session is left for the launcher when there is none.
		if (isLoginCheckEnabled && !isLoggedIn) {
			// The screen is finished before initControllers, so no controller is bound on a screen
			// that is left.
			startPokerActivity(PokerActivityCreator.create(this, LauncherActivity.class));
			finish();
			return;
		}

		final ScreenOrientation screenOrientation = getScreenOrientation();
		// Runs on every connection, including the one after restartGameService, so subclasses must
		// tolerate repeated calls; the table screen guards its one-time setup with a flag.
		initControllers(screenOrientation, pokerData);

		// Only a finished login counts here; a login still in progress reaches onLoggedIn later
		// through onAppReady.
		if (!isLoginCheckEnabled && pokerConnection.isUserLoggedIn()) {
			onLoggedIn();
		}
		// The pager is filled only with a session; for example a screen without the login check
		// and with no user keeps an empty pager.
		if (isLoggedIn && sectionPagerAdapter != null) {
			sectionPagerUIController.init(sectionPagerAdapter, this, pokerData.getSettings(), pokerData.getDefaultCurrency().getId(), screenOrientation);
		}

		// The subclass hook runs last, after controllers and pager are ready.
		onGameServiceConnected(pokerData);
	}

	@Override
	public void onGameServiceDisconnected() {
		// Also reached when the service dies; the bind must then not be stopped again in onStop.
		isConnectionStarted = false;
	}

	/**
	 * Called on every connection once the controllers are initialised; on screens with the login
	 * check only while a user is logged in or logging in.
	 */
	protected void onGameServiceConnected(final PokerData pokerData) {
		/* NO-OP */
	}

	/**
	 * Called on screens without the login check when a logged-in user is found; opens the lobby.
	 */
	protected void onLoggedIn() {
		startPokerActivity(PokerActivityCreator.create(this, LobbyActivity.class));
	}

	/**
	 * Lets a screen be shown without a logged-in user; must be called before super.onCreate.
	 */
	protected void disableLoginCheck() {
		isLoginCheckEnabled = false;
	}

	/**
	 * Connection error dialogs and the return to the launcher on a server disconnect are shown
	 * only when this is true.
	 */
	protected boolean shouldShowConnectionErrors() {
		return true;
	}

	public boolean isGameServiceAlive() {
		return gameServiceConnection.isGameServiceAlive();
	}

	/**
	 * Stops the service when it is bound, starts it again in the foreground and binds to it again
	 * while the screen is started.
	 */
	protected void restartGameService() {
		if (isGameServiceAlive()) {
			// Cleared by hand because the service itself is stopped, so the bind must not be
			// stopped again.
			isConnectionStarted = false;
			gameServiceConnection.stopService(this);
		} else {
			// When the service is not alive only the bind is dropped, and only if it was started.
			stopGameServiceConnection();
		}
		GameService.start(this);
		// When the screen is not started the flag is now false, so the next onStart binds to the
		// new service instead.
		if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
			startGameServiceConnection();
		}
	}

	public void sendMessage(final MessageRequest message) {
		gameServiceConnection.sendTextMessage(message);
	}

	public void sendLocalMessage(final LocalMessageRequest message) {
		gameServiceConnection.sendLocalMessage(message);
	}

	public void sendRetrofitMessage(final RetrofitMessageRequest<?, ?> message) {
		gameServiceConnection.sendRetrofitMessage(message);
	}

	private void startGameServiceConnection() {
		// The flag makes repeated starts bind once; it is cleared by stopGameServiceConnection,
		// onGameServiceDisconnected and restartGameService.
		if (!isConnectionStarted) {
			isConnectionStarted = true;
			gameServiceConnection.startConnection(this, this);
		}
	}

	private void stopGameServiceConnection() {
		if (isConnectionStarted) {
			isConnectionStarted = false;
			gameServiceConnection.stopConnection(this);
		}
	}
	//endregion

	//region Navigation
	public void startPokerActivity(final PokerActivityCreationData creationData) {
		final Intent intent = creationData.getIntent();
		// Without arguments no extra is added, and getIntentBundle then returns null on the
		// started screen.
		if (creationData.getArguments() != null) {
			intent.putExtra(INTENT_BUNDLE, creationData.getArguments());
		}
		startActivity(intent);
	}

	public <T extends DialogFragment> void showPokerDialog(final Class<T> dialogClass) {
		showPokerDialog(dialogClass, null);
	}

	/**
	 * Shows one dialog per class at a time; nothing is shown once the state has been saved.
	 */
	public <T extends DialogFragment> void showPokerDialog(final Class<T> dialogClass, @Nullable final Bundle arguments) {
		final FragmentManager fragmentManager = getSupportFragmentManager();
		// The class name serves as the fragment tag, so a second request for the same dialog class
		// while one is shown is dropped.
		final String tag = dialogClass.getName();
		// Showing after the state was saved would commit a transaction too late and throw
		// IllegalStateException, so the request is only logged.
		if (fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(tag) != null) {
			PokerLog.d(TAG, "Dialog not shown: " + tag);
			return;
		}

		// Built through the FragmentFactory from the class name, the same way the fragment manager
		// rebuilds it after recreation, so the class needs a public no-argument constructor with
		// the default factory.
		final T dialog = dialogClass.cast(fragmentManager.getFragmentFactory().instantiate(getClassLoader(), tag));
		dialog.setArguments(arguments);
		dialog.show(fragmentManager, tag);
	}

	/**
	 * Shows the no-network dialog when there is no network; returns true when it did.
	 */
	protected boolean showNoNetworkDialogIfNeeded() {
		if (AndroidUtil.isNetworkAvailable(this)) {
			// With a network nothing is shown and false is returned, so the caller goes on.
			return false;
		}
		// The dialog goes through AlertDialogFactory under NO_NETWORK_TAG instead of
		// showPokerDialog.
		AlertDialogFactory.showDialog(this, AlertDialogFactory.NO_NETWORK_TAG, getSupportFragmentManager());
		return true;
	}

	@Override
	public void openDrawer(final DrawerActor drawerActor) {
		drawerManager.openDrawer(drawerActor);
	}

	@Override
	public void closeDrawer() {
		drawerManager.closeDrawer();
	}
	//endregion

	//region Sounds and settings
	public TableSettingsPreferenceStorage getTableSettingsStorage() {
		if (tableSettingsStorage == null) {
			// Created on first use; onCreate is the first caller, reading the volumes.
			tableSettingsStorage = new TableSettingsPreferenceStorage(this);
		}
		return tableSettingsStorage;
	}

	public LobbySettingsPreferenceStorage getLobbySettingsPreferenceStorage() {
		if (lobbySettingsPreferenceStorage == null) {
			lobbySettingsPreferenceStorage = new LobbySettingsPreferenceStorage(this);
		}
		return lobbySettingsPreferenceStorage;
	}

	/**
	 * Plays a sound file of the selected theme, such as MediaPlayerController.CLICK_SOUND.
	 */
	public void playSound(final String soundId) {
		playSound(soundId, 0);
	}

	/**
	 * Plays the theme sound soundId when the theme has it, otherwise the raw resource
	 * fallbackRawId (0 for none); soundId may be null to play the raw resource.
	 */
	public void playSound(@Nullable final String soundId, @RawRes final int fallbackRawId) {
		// getResources returns the ThemeManager, which supplies the theme's file path for the
		// sound id.
		final String themeSoundPath = soundId == null ? null : getResources().getThemeSoundPath(soundId);
		// The path must name an existing file; for example playSound(CLICK_SOUND) with no such
		// file in the theme and fallback 0 plays nothing.
		if (themeSoundPath != null && new File(themeSoundPath).exists()) {
			mediaPlayerController.playSoundFromPath(themeSoundPath, false);
		} else if (fallbackRawId != 0) {
			mediaPlayerController.setSongFromRaw(fallbackRawId);
		}
	}

	/**
	 * Volume from 0 to 100; applied at once but stored only by the caller.
	 */
	public void setSoundsVolume(final int volume) {
		mediaPlayerController.setVolume(volume);
	}

	public void setBackgroundMusicVolume(final int volume) {
		backgroundMusicController.setVolume(volume);
	}
	//endregion

	//region Callbacks
	@Override
	public void error(final ErrorType errorType, final ErrorData data) {
		// Subclasses that return false from shouldShowConnectionErrors pass that choice on with
		// every error.
		errorViewController.onError(errorType, data, this, shouldShowConnectionErrors());
	}

	/**
	 * KillAppController starts KillAppActivity from this screen right after this call.
	 */
	@Override
	public void onKillApplication() {
		finish();
	}

	@Override
	public void onUserInteraction(final LocalUserInteractionNavigationData.NavigationItemType navigationItemType, @Nullable final Bundle bundle) {
		switch (navigationItemType) {
			// Both launcher cases finish this screen so it is not left under the launcher.
			case LAUNCHER_ACTIVITY:
				startPokerActivity(PokerActivityCreator.create(this, LauncherActivity.class, bundle));
				finish();
				break;
			case LAUNCHER_ACTIVITY_REGISTRATION_SUCCESS:
				final PokerActivityCreationData creationData = PokerActivityCreator.create(this, LauncherActivity.class, bundle);
				// The registration flag is added to the intent before it is started, so the
				// launcher can read it from its extras.
				creationData.getIntent().putExtra(LauncherActivity.SHOW_SUCCESS_REGISTRATION, true);
				startPokerActivity(creationData);
				finish();
				break;
			case POKER_TABLE_ACTIVITY:
				// The table screen is started on top; this screen stays below it.
				startPokerActivity(PokerActivityCreator.create(this, PokerTableActivity.class, bundle));
				break;
			case FINISH_ACTIVITY:
				finish();
				break;
			default:
				// Dialogs and table details belong to the lobby and table screens.
				break;
		}
	}

	/**
	 * A login that completes while a screen without the login check is shown leads on like a
	 * login found at connection.
	 */
	@Override
	public void onAppReady() {
		// Screens with the login check ignore it, since they only exist with a session.
		if (!isLoginCheckEnabled) {
			onLoggedIn();
		}
	}

	/**
	 * Downloads the new client; the install prompt follows when the download completes.
	 */
	@Override
	public void onReinstall(final String url, final boolean force) {
		// Each reinstall request replaces the manager and keeps its force flag for the install
		// prompt.
		appUpdateManager = new AppUpdateManager(this, this, force);
		appUpdateManager.startInstall(this, url, false);
	}

	@Override
	public void onDownloadComplete(final boolean isForceUpdate) {
		// The prompt is marked pending first, so a screen that is stopped now shows it from
		// onStart later.
		installNewAppUIController.enableDialog();
		// Shown at once only when the screen is started; otherwise showInstallDialogIfDownloaded
		// takes over.
		if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
			showInstallDialog(isForceUpdate);
		}
	}

	/**
	 * Shows the install prompt again after the screen was stopped or recreated while it was
	 * pending.
	 */
	private void showInstallDialogIfDownloaded() {
		if (!installNewAppUIController.shouldShowDialog()) {
			return;
		}
		if (appUpdateManager == null) {
			// After recreation the manager from onReinstall is gone, so one is rebuilt with force
			// false; the force flag shown then comes from isForce().
			appUpdateManager = new AppUpdateManager(this, this, false);
		}
		// Nothing is shown until the downloaded file is present.
		if (appUpdateManager.isAppDownloaded(this)) {
			showInstallDialog(appUpdateManager.isForce());
		}
	}

	private void showInstallDialog(final boolean isForceUpdate) {
		// With no manager there is no downloaded file to point the prompt to, so nothing is shown.
		if (appUpdateManager != null) {
			installNewAppUIController.showInstallFinishedDialog(this, appUpdateManager.getFilePathForDownloadedFile(this),
					appUpdateManager.getUriForDownloadedFile(this), isForceUpdate);
		}
	}
	//endregion

	/**
	 * An intent built by PokerActivityCreator and the arguments the started screen reads through
	 * getIntentBundle.
	 */
	public static class PokerActivityCreationData {
		/**
		 * The intent to start; startPokerActivity adds the arguments to it under INTENT_BUNDLE.
		 */
		private final Intent intent;
		/**
		 * Null when the screen is started without arguments.
		 */
		@Nullable
		private final Bundle arguments;

		public PokerActivityCreationData(final Intent intent, @Nullable final Bundle arguments) {
			this.intent = intent;
			this.arguments = arguments;
		}

		public Intent getIntent() {
			return intent;
		}

		@Nullable
		public Bundle getArguments() {
			return arguments;
		}
	}
}
