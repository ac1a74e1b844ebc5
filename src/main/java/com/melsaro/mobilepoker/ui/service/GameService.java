/*
 * Runs for the life of the app as the hub between screens and the server. On creation it moves to
 * the foreground and builds one controller list, which both the server message handler and the
 * local request handler receive; Retrofit results go to the same controllers directly. Websocket
 * messages, errors and Retrofit bodies are posted to the main looper before any controller sees
 * them. Screens bind through LocalBinder and register as callbacks with every controller. The
 * nested ServiceRequestController turns local join, details, leave, fetch and logout requests into
 * websocket requests.
 */
package com.melsaro.mobilepoker.ui.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.melsaro.mobilepoker.BuildConfig;
import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.LocalRequestHandler;
import com.melsaro.mobilepoker.communication.local.requests.LocalRequestHandlerImpl;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalFetchTablesData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalJoinTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenTableDetailsData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInteractionNavigationData.NavigationItemType;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalCacheCustomizationRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalErrorRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.remoteconfig.RemoteConfig;
import com.melsaro.mobilepoker.communication.server.MessageHandler;
import com.melsaro.mobilepoker.communication.server.MessageHandlerImpl;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.requests.ConnectWithAuthTokenRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetTablesRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.JoinPlayNowTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.JoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LeaveTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LogoutRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.MTTViewRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TakeSeatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MTTTableAssignedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.communication.server.websocket.WebSocketConnectionCallback;
import com.melsaro.mobilepoker.communication.server.websocket.WebSocketMessageCallback;
import com.melsaro.mobilepoker.communication.server.websocket.WebSocketMessageSender;
import com.melsaro.mobilepoker.notification.NotificationController;
import com.melsaro.mobilepoker.reconnect.NetworkChangeReceiver;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.lobby.JoinTablePasswordDialog;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowFilters;
import com.melsaro.mobilepoker.ui.service.controlers.AccountSetReferralController;
import com.melsaro.mobilepoker.ui.service.controlers.ActionController;
import com.melsaro.mobilepoker.ui.service.controlers.AntiBotController;
import com.melsaro.mobilepoker.ui.service.controlers.AppIsReadyController;
import com.melsaro.mobilepoker.ui.service.controlers.AppReadyToLaunchController;
import com.melsaro.mobilepoker.ui.service.controlers.AutoConsumeController;
import com.melsaro.mobilepoker.ui.service.controlers.BlindInformationController;
import com.melsaro.mobilepoker.ui.service.controlers.BuyCurrencyPackagesController;
import com.melsaro.mobilepoker.ui.service.controlers.BuyTicketsController;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.controlers.CardSortController;
import com.melsaro.mobilepoker.ui.service.controlers.CashierController;
import com.melsaro.mobilepoker.ui.service.controlers.CasinoController;
import com.melsaro.mobilepoker.ui.service.controlers.ChatMessageController;
import com.melsaro.mobilepoker.ui.service.controlers.CheckIfUserIsLoggedInController;
import com.melsaro.mobilepoker.ui.service.controlers.CheckPasswordController;
import com.melsaro.mobilepoker.ui.service.controlers.ClubSettingsController;
import com.melsaro.mobilepoker.ui.service.controlers.CustomizeSkinController;
import com.melsaro.mobilepoker.ui.service.controlers.DealerBountyController;
import com.melsaro.mobilepoker.ui.service.controlers.DefaultController;
import com.melsaro.mobilepoker.ui.service.controlers.DepositController;
import com.melsaro.mobilepoker.ui.service.controlers.EmoticonCountController;
import com.melsaro.mobilepoker.ui.service.controlers.EmotikenBalanceController;
import com.melsaro.mobilepoker.ui.service.controlers.EnableChatController;
import com.melsaro.mobilepoker.ui.service.controlers.ErrorController;
import com.melsaro.mobilepoker.ui.service.controlers.ExternalAlignmentController;
import com.melsaro.mobilepoker.ui.service.controlers.FilterController;
import com.melsaro.mobilepoker.ui.service.controlers.ForgotPasswordController;
import com.melsaro.mobilepoker.ui.service.controlers.GatewayController;
import com.melsaro.mobilepoker.ui.service.controlers.GiftUnlockController;
import com.melsaro.mobilepoker.ui.service.controlers.GiftsController;
import com.melsaro.mobilepoker.ui.service.controlers.GlobalChatController;
import com.melsaro.mobilepoker.ui.service.controlers.HandHistoryController;
import com.melsaro.mobilepoker.ui.service.controlers.HandReplayController;
import com.melsaro.mobilepoker.ui.service.controlers.JackpotController;
import com.melsaro.mobilepoker.ui.service.controlers.JumpToTableController;
import com.melsaro.mobilepoker.ui.service.controlers.KillAppController;
import com.melsaro.mobilepoker.ui.service.controlers.LiveLobbySelectedController;
import com.melsaro.mobilepoker.ui.service.controlers.LobbyController;
import com.melsaro.mobilepoker.ui.service.controlers.LoginFailedController;
import com.melsaro.mobilepoker.ui.service.controlers.LogoutController;
import com.melsaro.mobilepoker.ui.service.controlers.MessageInfoController;
import com.melsaro.mobilepoker.ui.service.controlers.MixTableController;
import com.melsaro.mobilepoker.ui.service.controlers.MuteEmoticonsController;
import com.melsaro.mobilepoker.ui.service.controlers.NavigationController;
import com.melsaro.mobilepoker.ui.service.controlers.NotificationsController;
import com.melsaro.mobilepoker.ui.service.controlers.OpenBuyChipsDialogController;
import com.melsaro.mobilepoker.ui.service.controlers.PerformUserActionController;
import com.melsaro.mobilepoker.ui.service.controlers.PlayNowController;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerCallTimeController;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerInfoController;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerOnlineController;
import com.melsaro.mobilepoker.ui.service.controlers.PokerDataController;
import com.melsaro.mobilepoker.ui.service.controlers.PreferencesController;
import com.melsaro.mobilepoker.ui.service.controlers.RAFBonusesAndGiftsController;
import com.melsaro.mobilepoker.ui.service.controlers.RabbitHuntingController;
import com.melsaro.mobilepoker.ui.service.controlers.RecentBarController;
import com.melsaro.mobilepoker.ui.service.controlers.RefreshController;
import com.melsaro.mobilepoker.ui.service.controlers.ReinstallController;
import com.melsaro.mobilepoker.ui.service.controlers.RingController;
import com.melsaro.mobilepoker.ui.service.controlers.RingDialogController;
import com.melsaro.mobilepoker.ui.service.controlers.SelfExclusionController;
import com.melsaro.mobilepoker.ui.service.controlers.ServerAvatarController;
import com.melsaro.mobilepoker.ui.service.controlers.ShopEmoticonController;
import com.melsaro.mobilepoker.ui.service.controlers.ShopEmotikenController;
import com.melsaro.mobilepoker.ui.service.controlers.ShowEmptySeatsController;
import com.melsaro.mobilepoker.ui.service.controlers.SitNGoController;
import com.melsaro.mobilepoker.ui.service.controlers.SpinNGoController;
import com.melsaro.mobilepoker.ui.service.controlers.StraddleController;
import com.melsaro.mobilepoker.ui.service.controlers.TableController;
import com.melsaro.mobilepoker.ui.service.controlers.TableGestureController;
import com.melsaro.mobilepoker.ui.service.controlers.TableHistoryLogController;
import com.melsaro.mobilepoker.ui.service.controlers.ThemedCurrencyController;
import com.melsaro.mobilepoker.ui.service.controlers.TimeBankController;
import com.melsaro.mobilepoker.ui.service.controlers.TournamentDetailController;
import com.melsaro.mobilepoker.ui.service.controlers.TournamentRegistrationPopupController;
import com.melsaro.mobilepoker.ui.service.controlers.TourneyController;
import com.melsaro.mobilepoker.ui.service.controlers.TransactionsHistoryController;
import com.melsaro.mobilepoker.ui.service.controlers.TransferController;
import com.melsaro.mobilepoker.ui.service.controlers.TripleDrawTableController;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateDrawerDataController;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateMenuDataController;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateProfileController;
import com.melsaro.mobilepoker.ui.service.controlers.VerifyController;
import com.melsaro.mobilepoker.ui.service.controlers.WaitListController;
import com.melsaro.mobilepoker.ui.service.controlers.WithdrawController;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerConnectionImpl;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.service.data.PokerDataImpl;
import com.melsaro.mobilepoker.ui.service.maincontrolers.KillServiceController;
import com.melsaro.mobilepoker.ui.service.maincontrolers.PokerConnectionChangeListener;
import com.melsaro.mobilepoker.ui.service.maincontrolers.PokerConnectionController;
import com.melsaro.mobilepoker.ui.service.retrofit.RetrofitMessageHandler;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The foreground service that every screen binds to. It owns the poker data, the websocket and
 * Retrofit clients and the controller chain; server messages, local requests and Retrofit results
 * all reach the controllers on the main thread.
 */
public class GameService extends Service implements PokerConnectionChangeListener,
        WebSocketMessageCallback, WebSocketConnectionCallback {

    /**
     * An intent with this action, delivered to onStartCommand, runs the same local kill-app
     * request as the one sent from inside the app.
     */
    public static final String LOCAL_KILL_APP_NOTIFICATION = "LOCAL_KILL_APP_NOTIFICATION";
    private static final String TAG = "GameService";

    private final IBinder binder = new LocalBinder();
    /**
     * Every websocket message, connection error and Retrofit body is posted through this
     * main-looper handler before it reaches the controllers.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The single data store shared by the controllers and returned to screens by getPokerData;
     * logout empties it through dropData.
     */
    private final PokerData pokerData = new PokerDataImpl();
    private final PokerConnection pokerConnection = new PokerConnectionImpl();
    private final MessageHandler messageHandler = new MessageHandlerImpl();
    private final LocalRequestHandler localRequestHandler = new LocalRequestHandlerImpl();
    /**
     * One websocket sender for the whole service; controllers that send on their own are given
     * this same instance.
     */
    private final WebSocketMessageSender messageSender = new WebSocketMessageSender();
    private final RetrofitMessageHandler retrofitMessageHandler = new RetrofitMessageHandler();
    /**
     * Both handlers get a copy of this list in onCreate, and setCallback, removeCallback and the
     * Retrofit fan-out walk it in this same order, so the order set in createControllers holds
     * everywhere.
     */
    private final List<DefaultController<?>> controllers = new ArrayList<>();

    /**
     * Built last in onCreate, after the message handler has its controllers.
     */
    private RemoteConfig remoteConfig;
    private NetworkChangeReceiver networkChangeReceiver;

    public class LocalBinder extends Binder {
        public FlavorGameService getService() {
            // The cast requires the running instance to be the FlavorGameService subclass, which
            // is the class start launches.
            return (FlavorGameService) GameService.this;
        }
    }

    /**
     * Starts the service in the foreground; binding alone would stop it with the last screen.
     */
    public static void start(Context context) {
        // A service started this way must call startForeground soon after starting; onCreate does
        // so before anything else.
        ContextCompat.startForegroundService(context, new Intent(context, FlavorGameService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PokerLog.i(TAG, "Game service created");
        // Called first, before any controller is built, because a service started with
        // startForegroundService must enter the foreground promptly.
        startInForeground();

        createControllers();
        // The list is copied as ActionController, the type both handlers accept; the controllers
        // themselves are the same objects, not copies.
        final List<ActionController> actionControllers = new ArrayList<>(controllers);
        messageHandler.init(actionControllers);
        localRequestHandler.init(actionControllers);
        // The quick-bet buttons stored by CustomizeButtonsActivity are cached for the tables.
        localRequestHandler.handleRequest(LocalCacheCustomizationRequest.create(CustomizedSettingsData.fetchData(this)));

        // The receiver reports network changes as local requests, so it is built after the handler
        // has its controllers.
        networkChangeReceiver = new NetworkChangeReceiver(localRequestHandler);
        NetworkChangeReceiver.registerReceiver(this, networkChangeReceiver);

        remoteConfig = new RemoteConfig(messageHandler);
    }


    /**
     * PokerDataController comes first, so the controllers after it read the data that a message
     * has just stored; TableController follows it.
     */
    private void createControllers() {
        controllers.add(new PokerDataController(pokerData));
        controllers.add(new TableController(pokerData, localRequestHandler));
        // Takes this service, which implements PokerConnectionChangeListener, as its listener;
        // that is how onUserLoggedIn, onError, fetchRemoteConfig and
        // createWebSocketClientAndConnect are reached.
        controllers.add(new PokerConnectionController(pokerConnection, this));
        controllers.add(new KillServiceController(this));
        // The inner controller reads the service's sender, handlers and data directly instead of
        // taking them as arguments.
        controllers.add(new ServiceRequestController());
        controllers.add(new AccountSetReferralController(pokerData));
        controllers.add(new AntiBotController());
        controllers.add(new AppIsReadyController());
        controllers.add(new AppReadyToLaunchController(pokerData));
        controllers.add(new AutoConsumeController(pokerData));
        controllers.add(new BlindInformationController());
        controllers.add(new BuyCurrencyPackagesController(pokerData, messageSender));
        controllers.add(new BuyTicketsController(pokerData, messageSender));
        controllers.add(new CardSortController(pokerData));
        controllers.add(new CashierController(pokerData));
        controllers.add(new CasinoController());
        controllers.add(new ChatMessageController(pokerData, messageSender));
        controllers.add(new CheckIfUserIsLoggedInController(pokerConnection, pokerData));
        controllers.add(new CheckPasswordController(pokerData));
        controllers.add(new ClubSettingsController(pokerData));
        controllers.add(new CustomizeSkinController());
        controllers.add(new DealerBountyController(pokerData));
        controllers.add(new DepositController(pokerData));
        controllers.add(new EmoticonCountController(pokerData));
        controllers.add(new EmotikenBalanceController(pokerData));
        controllers.add(new EnableChatController(pokerData));
        controllers.add(new ErrorController());
        controllers.add(new ExternalAlignmentController());
        controllers.add(new FilterController(pokerData));
        controllers.add(new ForgotPasswordController());
        controllers.add(new GatewayController(pokerData));
        controllers.add(new GiftUnlockController());
        controllers.add(new GiftsController(pokerData));
        controllers.add(new GlobalChatController(pokerData));
        controllers.add(new HandHistoryController(messageSender));
        // The replay controller is the one that gets the main handler together with both handlers.
        controllers.add(new HandReplayController(pokerData, handler, messageHandler, localRequestHandler));
        controllers.add(new JackpotController(pokerData));
        controllers.add(new JumpToTableController(pokerData, localRequestHandler));
        controllers.add(new KillAppController(this));
        controllers.add(new LiveLobbySelectedController(pokerData));
        controllers.add(new LobbyController(pokerData));
        controllers.add(new LoginFailedController());
        controllers.add(new LogoutController(pokerData, pokerConnection, localRequestHandler));
        controllers.add(new MessageInfoController());
        controllers.add(new MixTableController(pokerData));
        controllers.add(new MuteEmoticonsController(pokerData));
        controllers.add(new NavigationController());
        controllers.add(new NotificationsController(pokerData, this));
        controllers.add(new OpenBuyChipsDialogController(pokerData));
        controllers.add(new PerformUserActionController(pokerData, localRequestHandler, messageSender));
        controllers.add(new PlayNowController(pokerData));
        controllers.add(new PlayerCallTimeController(pokerData));
        controllers.add(new PlayerInfoController(pokerData));
        controllers.add(new PlayerOnlineController());
        controllers.add(new PreferencesController());
        controllers.add(new RAFBonusesAndGiftsController(pokerData));
        controllers.add(new RabbitHuntingController(pokerData));
        controllers.add(new RecentBarController(pokerData));
        controllers.add(new RefreshController(pokerData));
        controllers.add(new ReinstallController());
        controllers.add(new RingController(pokerData));
        controllers.add(new RingDialogController());
        controllers.add(new SelfExclusionController());
        controllers.add(new ServerAvatarController());
        controllers.add(new ShopEmoticonController(pokerData));
        controllers.add(new ShopEmotikenController(pokerData));
        controllers.add(new ShowEmptySeatsController(pokerData));
        controllers.add(new SitNGoController(pokerData));
        controllers.add(new SpinNGoController(pokerData));
        controllers.add(new StraddleController(pokerData));
        controllers.add(new TableGestureController());
        controllers.add(new TableHistoryLogController(this, pokerData));
        controllers.add(new ThemedCurrencyController(pokerData));
        controllers.add(new TimeBankController(pokerData));
        controllers.add(new TournamentDetailController(pokerData));
        controllers.add(new TournamentRegistrationPopupController(pokerData));
        controllers.add(new TourneyController(pokerData));
        controllers.add(new TransactionsHistoryController());
        controllers.add(new TransferController(pokerData));
        controllers.add(new TripleDrawTableController(pokerData));
        controllers.add(new UpdateDrawerDataController(pokerData));
        controllers.add(new UpdateMenuDataController(pokerData));
        controllers.add(new UpdateProfileController(pokerData));
        controllers.add(new VerifyController());
        controllers.add(new WaitListController(pokerData));
        controllers.add(new WithdrawController(pokerData, localRequestHandler));
    }

    private void startInForeground() {
        final int id = NotificationController.FOREGROUND_NOTIFICATION_ID;
        final android.app.Notification notification = NotificationController.getInstance(this).getForegroundNotification(this);
        // From Android 10 the foreground service type is passed explicitly, here data sync; older
        // versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(id, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any other intent, including a null one after a restart, only keeps the service started.
        if (intent != null && LOCAL_KILL_APP_NOTIFICATION.equals(intent.getAction())) {
            sendLocalMessage(LocalKillAppRequest.create());
        }
        // START_NOT_STICKY: if the system kills the process, the service is not recreated until
        // something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // The socket is closed first. The receiver field is then cleared, so a repeated call does
        // not unregister it twice.
        messageSender.disconnect();
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
            networkChangeReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Registers the screen with every controller whose callback type it implements.
     */
    public void setCallback(Callback callback) {
        for (DefaultController<?> controller : controllers) {
            controller.addCallback(callback);
        }
    }

    public void removeCallback(Callback callback) {
        // Walks the same list as setCallback, so every controller that may hold the callback is
        // asked to drop it.
        for (DefaultController<?> controller : controllers) {
            controller.removeCallback(callback);
        }
    }

    public PokerData getPokerData() {
        return pokerData;
    }

    public PokerConnection getPokerConnection() {
        return pokerConnection;
    }

    public void sendMessage(MessageRequest message) {
        // Goes straight to the websocket sender on the caller's thread; only incoming traffic is
        // posted.
        messageSender.sendMessage(message);
    }

    public void sendLocalMessage(LocalMessageRequest message) {
        // Handed directly to the local handler, without the main-looper post that server messages
        // get.
        localRequestHandler.handleRequest(message);
    }

    /**
     * Sends to the serverHttp of the active server config; the result reaches every controller.
     */
    public <T, R> void sendRetrofitMessage(RetrofitMessageRequest<T, R> message) {
        // The http address is read from the active server config at send time. The body is posted
        // to the main looper and then given to every controller together with the request's type,
        // so each result reaches the whole chain.
        retrofitMessageHandler.sendMessage(pokerData.getServerConfigData().getServerHttp(), message,
                body -> handler.post(() -> {
                    for (DefaultController<?> controller : controllers) {
                        controller.handleRetrofitAction(message.getRetrofitMessageType(), body);
                    }
                }));
    }

    /**
     * Closes the connection, leaves the foreground and stops the service.
     */
    public void stop() {
        messageSender.disconnect();
        // stopForeground(true) also removes the foreground notification before the service stops
        // itself.
        stopForeground(true);
        stopSelf();
    }

    // PokerConnectionChangeListener

    @Override
    public void onUserLoggedIn(String token) {
        // Called once a login yields a token. The websocket session is opened with the same app
        // name, device model, skin name, device id and platform that LoginActivity's game token
        // request sends.
        sendMessage(ConnectWithAuthTokenRequest.create(token, BuildConfig.APP_NAME, Build.MODEL,
                pokerData.getServerConfigData().getSkinName(), AndroidUtil.getDeviceGuid(this),
                AndroidUtil.PLATFORM_ANDROID));
    }

    @Override
    public void onError(ErrorData errorData) {
        // Posted so that error handling always runs on the main looper, whichever thread reported
        // the error.
        handler.post(() -> localRequestHandler.handleRequest(LocalErrorRequest.create(errorData)));
    }

    @Override
    public void fetchRemoteConfig() {
        remoteConfig.fetchFromRemote();
    }

    @Override
    public void createWebSocketClientAndConnect(String url) {
        // Any previous socket on this sender is closed first, so a reconnect does not leave two
        // sockets open. The ping interval comes from the active server config.
        messageSender.disconnect();
        messageSender.connect(url, pokerData.getServerConfigData().getServerPingInterval(), this, this);
    }

    // WebSocketMessageCallback

    @Override
    public void onMessageReceived(MessageResponse messageResponse, ResponseType responseType) {
        // Posting to one looper keeps messages in the order they arrived.
        handler.post(() -> messageHandler.handleMessage(messageResponse, responseType));
    }

    // WebSocketConnectionCallback

    @Override
    public void onConnectionError(ErrorType errorType) {
        // Error data holding only the code lets connection problems take the same path as server
        // errors.
        final ErrorData errorData = new ErrorData();
        errorData.setErrorCode(errorType.getValue());
        onError(errorData);
    }

    /**
     * A finished handshake is reported as RECONNECTED, which PokerConnectionController turns into
     * the login with the stored token.
     */
    @Override
    public void onConnected() {
        // Goes through onError, so it is posted to the main looper like any other connection
        // error.
        onConnectionError(ErrorType.RECONNECTED);
    }

    /**
     * Turns the local requests that need the server (join, details, leave, fetch, logout) into
     * websocket requests, and navigates where the request opens a screen.
     */
    private class ServiceRequestController extends DefaultController<Callback> {

        /**
         * Set while a play-now join waits for the server to name the table.
         */
        private boolean isPlayNowJoinPending;

        @Override
        protected void handleJoinTableLocal(LocalJoinTableData data) {
            // The summary is null for a table missing from the cached lists; then no password is
            // asked for and a null password is sent.
            final TableSummariesData<?> summary = pokerData.getTableSummariesData(data.getTableType(), data.getTableId());
            if (askForPassword(summary, data.getTableType(), data.getTableId())) {
                return;
            }
            // Details are requested before the join, and a seat is taken only after the join
            // request has been sent.
            sendMessage(TableDetailsRequest.create(data.getTableId()));
            sendMessage(JoinTableRequest.create(data.getTableId(), summary != null ? summary.getPassword() : null));
            if (data.shouldTakeASeat()) {
                sendMessage(TakeSeatRequest.create(data.getTableId(), data.getSeatPosition()));
            }
            // The local switch request is issued before the navigation request, so the active
            // table is named before the table screen is asked for.
            localRequestHandler.handleRequest(LocalSwitchTableRequest.create(data.getTableId()));
            navigate(NavigationItemType.POKER_TABLE_ACTIVITY, null);
        }

        /**
         * My move to another table of my tournament opens that table, as "View my table" does. The
         * server has already moved me, so the old table is dropped without a LeaveTable request.
         */
        @Override
        protected void handleMTTTableAssigned(MTTTableAssignedData data) {
            // Moves of other players are ignored, as is every move while no member profile is
            // loaded.
            if (pokerData.getMemberProfile() != null && data.getIdPlayer() == pokerData.getMemberProfile().getId()) {
                pokerData.leaveTable(data.getIdTableOld());
                sendMessage(TableDetailsRequest.create(data.getIdTable()));
                // Joined with no password, unlike a join started from the list.
                sendMessage(JoinTableRequest.create(data.getIdTable()));
                localRequestHandler.handleRequest(LocalSwitchTableRequest.create(data.getIdTable()));
                navigate(NavigationItemType.POKER_TABLE_ACTIVITY, null);
            }
        }

        @Override
        protected void handleOpenTableDetails(LocalOpenTableDetailsData data) {
            // Tournament, sit-n-go and spin-n-go ids subscribe to the tournament view and open a
            // details screen. Every other type only asks for table details and navigates nowhere.
            switch (data.getTableType()) {
                case TOURNAMENT:
                case SIT_N_GO:
                case SPIN_N_GO:
                    if (askForPassword(pokerData.getTableSummariesData(data.getTableType(), data.getTableId()),
                            data.getTableType(), data.getTableId())) {
                        return;
                    }
                    sendMessage(MTTViewRequest.create(data.getTableId(), MTTViewRequest.SUBSCRIBE));
                    // For example, a SIT_N_GO id opens the sit-n-go details; the last branch here
                    // is reached only by SPIN_N_GO.
                    navigate(data.getTableType() == TableType.TOURNAMENT ? NavigationItemType.OPEN_TOURNAMENT_TABLE_DETAILS
                            : data.getTableType() == TableType.SIT_N_GO ? NavigationItemType.OPEN_SIT_N_GO_TABLE_DETAILS
                            : NavigationItemType.OPEN_SPIN_N_GO_TABLE_DETAILS, null);
                    break;
                default:
                    sendMessage(TableDetailsRequest.create(data.getTableId()));
                    break;
            }
        }

        /**
         * Joins the first play-now package that matches the chosen game type, player count and
         * buy-in, as the play-now card shows them.
         */
        @Override
        protected void handleJoinPlayNowTable() {
            final PlayNowFilters filters = pokerData.getPlayNowFilters();
            // Without filters, or with filters not fully set, nothing is sent and nothing is
            // marked pending.
            if (filters == null || !filters.isSet()) {
                return;
            }
            for (TableSummariesData<?> summary : pokerData.getTableSummariesDataList(TableType.PLAY_NOW)) {
                // Every play-now summary must be a RingSummariesData; any other type throws
                // ClassCastException here.
                final RingSummariesData ring = (RingSummariesData) summary;
                if (ring.getVariant() == filters.getGameType().getVariant()
                        && ring.isHiLo() == filters.getGameType().isHiLo()
                        && ring.getMaxPlayers() == filters.getNumberOfPlayer().getNumberOfPlayer()
                        && ring.calculateDefaultBuyIn() == filters.getBuyIn().getBuyIn()) {
                    sendMessage(JoinPlayNowTableRequest.create(ring.getId()));
                    // Set after sending; the next table information message handled here is taken
                    // as the answer to this join.
                    isPlayNowJoinPending = true;
                    return;
                }
            }
        }

        /**
         * The table information that answers a play-now join names the table the server seated the
         * player at; it is shown like a table joined from the list.
         */
        @Override
        protected void handleTableInfo(TableInformationData data) {
            // Table information that arrives with no play-now join pending is left to the other
            // controllers.
            if (isPlayNowJoinPending) {
                isPlayNowJoinPending = false;
                localRequestHandler.handleRequest(LocalSwitchTableRequest.create(data.getId()));
                navigate(NavigationItemType.POKER_TABLE_ACTIVITY, null);
            }
        }

        @Override
        protected void handleLeaveTableLocal(LocalLeaveTableData data) {
            sendMessage(LeaveTableRequest.create(data.getTableId()));
        }

        @Override
        protected void handleFetchTables(LocalFetchTablesData data) {
            sendMessage(GetTablesRequest.create(data.getTableType(), data.getCurrencyId()));
        }

        @Override
        protected void handleLogout() {
            sendMessage(LogoutRequest.create());
            // The logout request is sent before the socket closes. The login state and cached data
            // are then dropped and the launcher opens.
            messageSender.disconnect();
            pokerConnection.setLoginStatus(false);
            pokerData.dropData();
            navigate(NavigationItemType.LAUNCHER_ACTIVITY, null);
        }

        /**
         * A private table or tournament whose password is not known yet opens the password dialog
         * instead; returns whether it did.
         */
        private boolean askForPassword(TableSummariesData<?> summary, TableType tableType, int id) {
            // No summary, a table without a password, or a password already stored lets the join
            // or details request go ahead.
            if (summary == null || !summary.hasPassword() || summary.getPassword() != null) {
                return false;
            }
            // The dialog's bundle carries the id and the table type's value.
            navigate(NavigationItemType.SHOW_PASSWORD_DIALOG, JoinTablePasswordDialog.makeBundle(id, tableType.getValue()));
            return true;
        }

        private void navigate(NavigationItemType type, Bundle bundle) {
            // Navigation is itself a local request, so screens receive it through the same
            // controller chain as every other local request.
            localRequestHandler.handleRequest(LocalUserInteractionRequest.navigate(type, bundle));
        }
    }
}
