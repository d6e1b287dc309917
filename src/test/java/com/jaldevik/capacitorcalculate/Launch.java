/*
 * Runs MainActivity under Robolectric as a command-line probe rather than a checked test. It puts
 * the -Dcode value into the code field and starts the calculation either by clicking OK or by
 * sending Enter. It then prints each unit's value next to its button text, followed by the latest
 * toast if there is one.
 */
package com.jaldevik.capacitorcalculate;

import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start: launches MainActivity as Android does, types -Dcode, presses OK (Enter with -Dkey=enter) and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.editText_Code);
        // Without -Dcode the field is set to an empty string, so the run shows how blank input is
        // handled.
        code.setText(System.getProperty("code", ""));
        if ("enter".equals(System.getProperty("key"))) {
            // Both a down and an up event are sent, as a real key press would produce.
            code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else {
            activity.findViewById(R.id.button_CodeOK).performClick();
        }
        // Entries come in value-view/button pairs, so the loop steps by two and reads index i and
        // i + 1.
        int[] shown = {R.id.textView_Pico, R.id.button_PicoOK, R.id.textView_Nano, R.id.button_NanoOK,
            R.id.textView_Micro, R.id.button_MicroOK};
        for (int i = 0; i < shown.length; i += 2) {
            TextView value = activity.findViewById(shown[i]), unit = activity.findViewById(shown[i + 1]);
            System.out.println(value.getText() + " " + unit.getText());
        }
        // This is null when no toast was shown, for example after valid input.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
