/*
 * Checks, under Robolectric with a plain Application, that ChipsView puts its chip child before
 * its balance child by default and swaps the two when the inverse attribute is true, and that the
 * string passed to setBalance comes back unchanged from the balance TextView.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChipsViewTest {

    @Test
    public void inflatesTheChipBeforeTheBalanceUnlessInverse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ChipsView regular = new ChipsView(activity);
        // The two-argument constructor gets inverse set to true through this built attribute set,
        // while the one-argument view has no attributes and so keeps the default order.
        AttributeSet inverseAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.inverse, "true").build();
        ChipsView inverse = new ChipsView(activity, inverseAttrs);

        assertEquals(R.id.chipsChip, regular.getChildAt(0).getId());
        assertEquals(R.id.chipsBalance, regular.getChildAt(1).getId());
        assertEquals(R.id.chipsBalance, inverse.getChildAt(0).getId());
        assertEquals(R.id.chipsChip, inverse.getChildAt(1).getId());

        regular.setBalance("1,250");
        assertEquals("1,250", ((TextView) regular.findViewById(R.id.chipsBalance)).getText().toString());
    }
}
