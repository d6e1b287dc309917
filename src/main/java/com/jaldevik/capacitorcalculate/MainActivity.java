/*
 * Turns a three-digit capacitor code into picofarad, nanofarad and microfarad values and shows
 * each one in its own text view. onCreate binds the views, applies the asset font and starts the
 * banner ad. It also routes both the Enter key in the code field and the code button to Proc. Proc
 * parses the code and computes the picofarad value once. It divides that value for the other two
 * units and passes each result through fmt and then removeZero. Input of the wrong length or with
 * non-digits only shows a toast and leaves the earlier results on screen.
 */
package com.jaldevik.capacitorcalculate;

import android.graphics.Typeface;
import android.icu.text.DecimalFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {


    private EditText editText_Code;
    private TextView textView_Pico, textView_Nano, textView_Micro;
    private Button button_CodeOK, button_PicoOK, button_NanoOK, button_MicroOK;

    private Typeface typeface;
    private AdView mAdView;

    private DecimalFormat df = new DecimalFormat("#.##");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // AdMob Banner
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {}
            @Override
            public void onAdFailedToLoad(int i) {}
            @Override
            public void onAdOpened() {}
            @Override
            public void onAdLeftApplication() {}
            @Override
            public void onAdClosed() {}
        });

        // Font
        typeface = Typeface.createFromAsset(getAssets(), "font/H2GTRE.TTF");

        // Code & Pico & Nano & Micro
        editText_Code = findViewById(R.id.editText_Code);
        editText_Code.setTypeface(typeface);
        textView_Pico = findViewById(R.id.textView_Pico);
        textView_Pico.setTypeface(typeface);
        textView_Nano = findViewById(R.id.textView_Nano);
        textView_Nano.setTypeface(typeface);
        textView_Micro = findViewById(R.id.textView_Micro);
        textView_Micro.setTypeface(typeface);

        // Button
        button_CodeOK = findViewById(R.id.button_CodeOK);
        button_CodeOK.setTypeface(typeface);
        button_PicoOK = findViewById(R.id.button_PicoOK);
        button_PicoOK.setTypeface(typeface);
        button_NanoOK = findViewById(R.id.button_NanoOK);
        button_NanoOK.setTypeface(typeface);
        button_MicroOK = findViewById(R.id.button_MicroOK);
        button_MicroOK.setTypeface(typeface);


        // keyboard Listener
        editText_Code.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            Proc();
                            handled = true;
                            break;
                        default:
                            break;
                    }
                }
                return handled;
            }
        });


        //Button Listener
        button_CodeOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Proc();
            }
        });



    }

    //Main Process
    public void Proc(){
        try {
            String sCode = editText_Code.getText().toString().trim();

            // Anything but exactly three characters after trimming is rejected before parsing, so
            // the two substrings below always have the lengths they expect.
            if(sCode.length() != 3) {
                Toast.makeText(getApplicationContext(), "3자리 숫자를 입력해야 합니다.", Toast.LENGTH_SHORT).show();
            } else {
                // The first two digits are the significant figures and the third is a power-of-ten
                // multiplier in picofarads. For example, "104" gives 10 × 10^4 = 100000 pF, then
                // 100 nF and 0.1 µF.
                int intLeft = Integer.parseInt(sCode.substring(0, 2));
                String sRight = sCode.substring(2);

                double dPico = intLeft * Math.pow(10, Double.valueOf(sRight));
                String sPico = removeZero(fmt(dPico));
                textView_Pico.setText(sPico);

                String sNano = removeZero(fmt(dPico / 1000));
                textView_Nano.setText(sNano);

                String sMicro = removeZero(fmt(dPico / 1000000));
                textView_Micro.setText(sMicro);
            }
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), "숫자만 입력하세요.", Toast.LENGTH_SHORT).show();
        }
    }

    //X.00 인 값을 String으로 강제 형변환
    public String formatD(double d) {
        return df.format(d);
    }
    /**
     * A double counts as whole when casting it to long loses nothing, so 100.0 prints as "100" and
     * 0.1 goes to the %f branch.
     */
    private String fmt(double d) {
        // Whole values print without a decimal point. Others use %f, which gives six decimals,
        // such as "0.100000", always with a dot so removeZero can strip them in any locale.
        if(d == (long) d)
            return String.format("%d", (long) d);
        else
            return String.format(Locale.US, "%f", d);
    }

    private String removeZero(String str){
        // a String contains ".", must end with  "0" if you want to remove.
        if (str.contains(".")) {
            // Trailing '0' characters are removed one at a time, and only from strings that hold a
            // dot. A whole value like "100000" keeps its zeros, while "0.100000" becomes "0.1".
            while (str.substring(str.length() - 1, str.length()).equals("0")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

}
