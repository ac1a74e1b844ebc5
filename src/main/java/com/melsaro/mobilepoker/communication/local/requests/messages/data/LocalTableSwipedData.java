/*
 * A payload that carries one SwipeDirection. The nested enum gives each direction an int code and
 * can turn such a code back into a direction through a static lookup map.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LocalTableSwipedData extends BaseObject implements Serializable {

    private SwipeDirection swipeDirection;

    public LocalTableSwipedData(SwipeDirection swipeDirection) {
        this.swipeDirection = swipeDirection;
    }

    public SwipeDirection getSwipeDirection() {
        return swipeDirection;
    }

    public enum SwipeDirection {
        LEFT(0),
        RIGHT(1),
        UP(2),
        DOWN(3);

        private final int direction;
        /**
         * The static block below fills this map once all constants exist, because an enum
         * constructor may not use its enum's non-constant static fields.
         */
        private static final Map<Integer, SwipeDirection> byValue = new HashMap<>();

        SwipeDirection(int direction) {
            this.direction = direction;
        }

        /**
         * The int is autoboxed to an Integer key. For example, 2 gives UP and 0 gives LEFT, while
         * any code outside 0 to 3 gives null.
         */
        public static SwipeDirection getByValue(int value) {
            return byValue.get(value);
        }

        public int getDirection() {
            return direction;
        }

        static {
            // Registers each constant under its code; if two constants ever shared a code, the one
            // declared later would win.
            for (SwipeDirection swipeDirection : SwipeDirection.class.getEnumConstants()) {
                byValue.put(swipeDirection.direction, swipeDirection);
            }
        }
    }
}
