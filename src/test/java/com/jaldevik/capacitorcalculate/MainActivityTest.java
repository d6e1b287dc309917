/*
 * Checks MainActivity through its views under Robolectric. A fresh activity is built before each
 * test, and the helpers type into the code field and then either click OK or dispatch key events.
 * The tests cover font and banner setup, conversion of a three-digit code into pico, nano and
 * micro units, number formatting under a comma-decimal locale, Enter handling, error toasts, and
 * formatD's rounding.
 */
package com.jaldevik.capacitorcalculate;

import static org.junit.Assert.*;

import android.graphics.Typeface;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private TextView code;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        code = activity.findViewById(R.id.editText_Code);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Replaces the field's whole text on each call, so consecutive calls do not append.
     */
    private void press(String typed) {
        code.setText(typed);
        activity.findViewById(R.id.button_CodeOK).performClick();
    }

    private boolean key(int action, int keyCode) {
        return code.dispatchKeyEvent(new KeyEvent(action, keyCode));
    }

    @Test
    public void opensWithItsViewsFontAndBanner() {
        assertNotNull(activity.getSupportActionBar());
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        Typeface font = code.getTypeface();
        assertNotEquals(Typeface.DEFAULT, font);
        for (int id : new int[] {R.id.textView_Pico, R.id.textView_Nano, R.id.textView_Micro,
                R.id.button_CodeOK, R.id.button_PicoOK, R.id.button_NanoOK, R.id.button_MicroOK}) {
            assertSame(font, ((TextView) activity.findViewById(id)).getTypeface());
        }
    }

    @Test
    public void okShowsTheCodeInEachUnit() {
        // The surrounding spaces are accepted. 104 means 10 × 10⁴ pF, which is 100000 pF, 100 nF
        // or 0.1 µF.
        press(" 104 ");
        assertEquals("100000", text(R.id.textView_Pico));
        assertEquals("100", text(R.id.textView_Nano));
        assertEquals("0.1", text(R.id.textView_Micro));
        // Valid input shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "de")
    public void aCommaLocaleStillStripsTheZeros() {
        press("471");
        assertEquals("0.47", text(R.id.textView_Nano));
        assertEquals("0.00047", text(R.id.textView_Micro));
    }

    @Test
    public void enterCalculatesOnKeyDownOnly() {
        code.setText("471");
        // A key-up Enter is not consumed and does not calculate, so Pico stays empty.
        assertFalse(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("", text(R.id.textView_Pico));
        assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Enter is consumed without adding a newline to the code. 471 becomes 47 × 10¹, which is
        // 470 pF.
        assertEquals("471", code.getText().toString());
        assertEquals("470", text(R.id.textView_Pico));
        assertEquals("0.47", text(R.id.textView_Nano));
        assertEquals("0.00047", text(R.id.textView_Micro));
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1);
        // After Enter the field still accepts typing, so the length goes from 3 to 4.
        assertEquals(4, code.length());
    }

    @Test
    public void wrongInputShowsAToastAndKeepsTheValues() {
        press("104");
        press("10x");
        assertEquals("숫자만 입력하세요.", ShadowToast.getTextOfLatestToast());
        // Two digits trigger a different toast from non-digit input.
        press("12");
        assertEquals("3자리 숫자를 입력해야 합니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("100000", text(R.id.textView_Pico));
        assertEquals("0.1", text(R.id.textView_Micro));
    }

    @Test
    public void formatDKeepsAtMostTwoDecimals() {
        // Rounds to two decimals, and whole numbers lose the ".0".
        assertEquals("3.14", activity.formatD(3.14159));
        assertEquals("2", activity.formatD(2.0));
    }
}
