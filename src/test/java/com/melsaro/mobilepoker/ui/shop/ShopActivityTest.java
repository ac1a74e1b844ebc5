package com.melsaro.mobilepoker.ui.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.shop.tickets.BuyTicketsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop and its buy screens, against the stand-in poker server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    private final AppSession session = new AppSession();

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void shopHubListsTheEnabledItemsAndOpensTheTicketShop() throws Exception {
        session.login();
        ShopActivity shop = session.open(ShopActivity.class, new Intent(session.app, ShopActivity.class));
        RecyclerView items = shop.findViewById(R.id.shopItemsRecyclerView);

        assertEquals(5, items.getAdapter().getItemCount());
        items.getChildAt(1).findViewById(R.id.button).performClick();
        session.expectStarted(BuyTicketsActivity.class);
    }
}
