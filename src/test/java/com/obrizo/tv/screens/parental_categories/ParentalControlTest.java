package com.obrizo.tv.screens.parental_categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrizo.tv.TestApp;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.pin.PinPopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParentalControlTest {
    @Test
    public void locksACategoryWithThePin() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        TestApp.openSettings(main).binding.parentalAdd.performClick();
        ParentalCategoriesPopActivity list = (ParentalCategoriesPopActivity) TestApp.next(main);
        TestApp.await(() -> list.binding.gridView.getChildCount() > 0);
        assertTrue(TestApp.visibleTexts(list.binding.getRoot()).contains("Sport"));
        list.binding.gridView.getChildAt(0).performClick();
        PinPopActivity pin = (PinPopActivity) TestApp.next(list);
        assertEquals(0, pin.pinType);
        for (android.widget.EditText digit : new android.widget.EditText[]{pin.binding.digitInput1,
                pin.binding.digitInput2, pin.binding.digitInput3, pin.binding.digitInput4}) {
            digit.setText("0");
        }
        TestApp.await(pin::isFinishing);
        assertEquals(java.util.List.of(list.viewModel.items.get(0).id), TestApp.serverUser().locked_categories);
        assertTrue(main.viewModel.repository.prefs.getCategoryIds().categoryIds.contains(list.viewModel.items.get(0).id));
    }
}
