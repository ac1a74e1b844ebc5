/*
 * Checks both directions of the JSON protocol. Incoming server text is parsed the way receive does
 * it: the text is bound to MessageResponse, and that response then reads its type from the raw
 * text. MessageHandlerImpl passes the result to each ActionController in the order given to init.
 * Outgoing requests are checked for their type number and flattened fields. RecordingController
 * logs each dispatch as a type followed by its data in one flat list. Types therefore sit at even
 * indices and payloads at odd ones.
 */
package com.melsaro.mobilepoker.communication.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.requests.TakeSeatRequest;
import com.melsaro.mobilepoker.communication.server.messages.response.GiftResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.ServerMessageResponseType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.service.controlers.ActionController;
import com.melsaro.mobilepoker.util.JsonObjectMapper;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Decodes server text the way WebSocketClient does (MessageResponse, then getMessageType) and
 * hands it to MessageHandlerImpl.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageDecodingTest {

    /**
     * Its return value is fixed at construction and tells the handler whether to go on to the next
     * controller. Every recorded dispatch adds exactly two entries to received.
     */
    private static class RecordingController implements ActionController {
        final List<Object> received = new ArrayList<>();
        final boolean continueChain;

        RecordingController(boolean continueChain) {
            this.continueChain = continueChain;
        }

        @Override
        public boolean handleAction(ResponseType messageType, BaseObject baseObject) {
            received.add(messageType);
            received.add(baseObject);
            return continueChain;
        }

        /**
         * On the server-message path the type arrives as an int and is autoboxed to Integer. The
         * first test compares it with ServerMessageResponseType constants through equals, so those
         * constants must be ints.
         */
        @Override
        public boolean handleAction(int responseType, ServerMessageData data) {
            received.add(responseType);
            received.add(data);
            return continueChain;
        }

        /**
         * Local requests and Retrofit results are not recorded, since none of these tests produce
         * them.
         */
        @Override
        public void handleLocalRequest(LocalRequestType localRequestType, BaseObject data) {
        }

        @Override
        public void handleRetrofitAction(RetrofitRequestType retrofitRequestType, Object object) {
        }
    }

    /**
     * An unknown Response name makes fromJson return null, as unknownResponseNameIsNotDecoded
     * shows. This helper would then throw NullPointerException on getMessageType.
     */
    private static void receive(MessageHandler handler, String text) {
        MessageResponse response = JsonUtil.fromJson(text, MessageResponse.class);
        handler.handleMessage(response, response.getMessageType(text));
    }

    @Test
    public void serverMsgEnvelopeReachesControllersPerMessageType() {
        RecordingController first = new RecordingController(true);
        RecordingController second = new RecordingController(true);
        MessageHandlerImpl handler = new MessageHandlerImpl();
        handler.init(List.of(first, second));

        // One ServerMsg envelope holds two entries, and each is dispatched on its own with its
        // MsgType as the int type.
        receive(handler, "{\"Response\":\"ServerMsg\",\"ServerMsg\":["
                + "{\"MsgType\":46,\"IdTable\":7,\"IdPlayer\":3,\"Value\":2,\"Value2\":30},"
                + "{\"MsgType\":1003,\"IdPlayer\":3,\"Value\":500}]}");

        // Two entries times (type, data) gives four recorded items per controller.
        assertEquals(4, first.received.size());
        assertEquals(ServerMessageResponseType.PLAYER_TAKE_SEAT, first.received.get(0));
        // The generic ServerMessageData is read back as PlayerTakeSeatData. In the first entry,
        // Value 2 becomes the seat index and Value2 30 becomes the seconds to buy chips.
        PlayerTakeSeatData seat = PlayerTakeSeatData.getInstance((ServerMessageData) first.received.get(1));
        assertEquals(7, seat.getIdTable());
        assertEquals(2, seat.getSeatIndex());
        assertEquals(30, seat.getSecondsToBuyChips());
        assertEquals(ServerMessageResponseType.PLAYER_BALANCE, first.received.get(2));
        // Both controllers continue the chain, so the second sees exactly what the first saw, in
        // the same order.
        assertEquals(first.received, second.received);
    }

    @Test
    public void namedResponsesDecodeToTheirClassesAndTypes() {
        RecordingController controller = new RecordingController(true);
        MessageHandlerImpl handler = new MessageHandlerImpl();
        handler.init(Collections.singletonList(controller));

        // Each named response carries its array under a key equal to its Response name. The class
        // it decodes to follows from that name.
        receive(handler, "{\"Response\":\"TableSummaries\",\"TableSummaries\":[{\"Id\":11,\"Name\":\"Table A\",\"PlayerCount\":4}]}");
        receive(handler, "{\"Response\":\"Gifts\",\"Gifts\":[{\"Id\":5,\"PointsRequired\":100}]}");

        // Two messages go through one controller in arrival order: indices 0-1 belong to
        // TableSummaries, and 2-3 to Gifts.
        assertEquals(ResponseType.TABLES, controller.received.get(0));
        TableSummariesResponse tables = (TableSummariesResponse) controller.received.get(1);
        assertEquals(11, tables.getData().get(0).getId());
        assertEquals("Table A", tables.getData().get(0).getName());
        assertEquals(ResponseType.GIFTS, controller.received.get(2));
        GiftResponse gifts = (GiftResponse) controller.received.get(3);
        assertEquals(5, gifts.getData().get(0).getId());
    }

    @Test
    public void controllerReturningFalseStopsTheChain() {
        RecordingController stopper = new RecordingController(false);
        RecordingController after = new RecordingController(true);
        MessageHandlerImpl handler = new MessageHandlerImpl();
        handler.init(List.of(stopper, after));

        // An empty Gifts array still decodes and is dispatched.
        receive(handler, "{\"Response\":\"Gifts\",\"Gifts\":[]}");

        // The stopper records its single dispatch, a type and its data. Returning false then keeps
        // the later controller from seeing anything.
        assertEquals(2, stopper.received.size());
        assertTrue(after.received.isEmpty());
    }

    @Test
    public void unknownResponseNameIsNotDecoded() {
        String text = "{\"Response\":\"NoSuchThing\",\"Value\":1}";
        // An unknown name makes fromJson return null instead of throwing, and the enum lookup by
        // value returns null as well.
        assertNull(JsonUtil.fromJson(text, MessageResponse.class));
        assertNull(ResponseType.getByValue("NoSuchThing"));
    }

    @Test
    public void requestIsEncodedWithItsTypeAndFlattenedData() throws Exception {
        // The JSON is read back as a tree, so the checks do not depend on field order in the
        // serialized string.
        JsonNode json = JsonObjectMapper.getInstance().readTree(TakeSeatRequest.create(7, 3).toJson());

        // Request holds the type number, and the create arguments appear as top-level fields
        // rather than nested ones: 7 becomes IdTable and 3 becomes Value.
        assertEquals(10, json.get("Request").asInt());
        assertEquals(7, json.get("IdTable").asInt());
        assertEquals(3, json.get("Value").asInt());
    }
}
