package com.melsaro.mobilepoker.ui.customize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The customize screens that the lobby drawer opens: table skin and quick-bet buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomizeActivitiesTest {

    private final AppSession session = new AppSession();

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void pickedTableShowsInThePreviewAndIsKept() throws Exception {
        session.login();
        CustomizeSkinActivity skin = session.open(CustomizeSkinActivity.class,
                PokerActivityCreator.create(session.app, CustomizeSkinActivity.class).getIntent());
        RecyclerView tables = skin.findViewById(R.id.selection_table_recycler_view);

        tables.getChildAt(1).findViewById(R.id.imageView).performClick();
        session.idle();

        ImageView preview = skin.findViewById(R.id.preview_table);
        assertEquals(R.drawable.table_2, shadowOf(preview.getDrawable()).getCreatedFromResId());
        assertEquals("table_2", skin.getResources().getPokerTable(ScreenOrientation.REGULAR_LANDSCAPE));
    }
}
