/*
 * Shows a grid of up to 25 number cells, five per row, and uses a spinner to pick how many rows
 * and columns of it are in use. When the button is pressed, the used cells' values go to a static
 * helper of Operacii_s_matr and the double it returns is printed. The spinner position is stored
 * in poryadok. It decides both which cells izmenenie_razmera hides and which cells onClick reads,
 * so those two methods must stay in step. Empty or unparseable cells produce a Snackbar instead of
 * a result, and a banner AdView loaded in onCreateView follows the fragment's pause, resume and
 * destroy.
 */
package com.alrovel.matrixes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * A simple {@link Fragment} subclass.
 */
public class fragment_opredelitel extends Fragment implements View.OnClickListener{

    /**
     * The code treats these as a 5-by-5 grid in row-major order: edN sits in row (N-1)/5 and
     * column (N-1)%5, counting from zero, so ed7 is row 1, column 1 and ed13 is row 2, column 2.
     */
    EditText ed1,ed2,ed3,ed4,ed5,ed6,ed7,ed8,ed9,ed10,ed11,ed12,ed13,ed14,ed15,ed16,ed17,ed18,ed19,ed20,ed21,ed22,ed23,ed24,ed25;
    /**
     * Parsed cell values, numbered in reading order rather than by cell number; for a 2-by-2 grid
     * ch3 holds ed6 and ch4 holds ed7.
     */
    double ch1,ch2,ch3,ch4,ch5,ch6,ch7,ch8,ch9,ch10,ch11,ch12,ch13,ch14,ch15,ch16,ch17,ch18,ch19,ch20,ch21,ch22,ch23,ch24,ch25;
    TextView opred;
    FloatingActionButton fab;
    /**
     * Holds the last shown result for spinner positions 0, 2 and 3; position 1 writes to a local
     * instead.
     */
    double rez_opr;
    /**
     * Current spinner position, 0 to 3 for grid sizes 2 to 5. It starts at 1 to match the
     * spinner's initial selection, so a click before any change reads a 3-by-3 grid.
     */
    int poryadok=1;


    public fragment_opredelitel() {
        // Required empty public constructor
    }


    private static final String TAG = "fragment_opredelitel";
    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.fragment_opredelitel, container, false);
        // Every lookup must find its view, because izmenenie_razmera, vse_vidimi and onClick use
        // these fields without null checks.
        ed1 = v.findViewById(R.id.editText1);
        ed2 = v.findViewById(R.id.editText2);
        ed3 = v.findViewById(R.id.editText3);
        ed4 = v.findViewById(R.id.editText4);
        ed5 = v.findViewById(R.id.editText5);
        ed6 = v.findViewById(R.id.editText6);
        ed7 = v.findViewById(R.id.editText7);
        ed8 = v.findViewById(R.id.editText8);
        ed9 = v.findViewById(R.id.editText9);
        ed10 = v.findViewById(R.id.editText10);
        ed11 = v.findViewById(R.id.editText11);
        ed12 = v.findViewById(R.id.editText12);
        ed13 = v.findViewById(R.id.editText13);
        ed14 = v.findViewById(R.id.editText14);
        ed15 = v.findViewById(R.id.editText15);
        ed16 = v.findViewById(R.id.editText16);
        ed17 = v.findViewById(R.id.editText17);
        ed18 = v.findViewById(R.id.editText18);
        ed19 = v.findViewById(R.id.editText19);
        ed20 = v.findViewById(R.id.editText20);
        ed21 = v.findViewById(R.id.editText21);
        ed22 = v.findViewById(R.id.editText22);
        ed23 = v.findViewById(R.id.editText23);
        ed24 = v.findViewById(R.id.editText24);
        ed25 = v.findViewById(R.id.editText25);
        opred = v.findViewById(R.id.textView1);
        fab = v.findViewById(R.id.fab);
        // The fragment itself is the click listener, and onClick tells views apart by id.
        fab.setOnClickListener(this);

        Spinner spinner = v.findViewById(R.id.spinner);

        // The selection is set before the listener is attached. The spinner reports its current
        // selection to the listener when it is laid out, which trims the grid to 3-by-3 on first
        // display.
        spinner.setSelection(1);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {

            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition,
                                       long selectedId)
            {

                // Both steps run on the UI thread before any click is handled, so the grid and
                // poryadok are in agreement whenever onClick runs.
                izmenenie_razmera(selectedItemPosition);
                poryadok = selectedItemPosition;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}

        });

        //Banner
        mAdView = v.findViewById(R.id.adView);
        // A default request with no extra settings; the loaded banner shows in mAdView, whose
        // lifecycle is passed on in onPause, onResume and onDestroy.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        return v;
    }
    /**
     * Makes every cell visible, then hides those outside the top-left block of s+2 rows and
     * columns. For example, s = 1 keeps ed1–ed3, ed6–ed8 and ed11–ed13. Hidden cells keep their
     * text, but onClick never reads them at the smaller sizes. A value outside 0–3 matches no case
     * and leaves visibility as it was.
     */
    private void izmenenie_razmera(int s) {
        switch (s)
        {
            // 2-by-2: only ed1, ed2, ed6 and ed7 remain. No case hides these four, which is why
            // vse_vidimi does not touch them.
            case 0:
                vse_vidimi();
                ed3.setVisibility(View.GONE);
                ed4.setVisibility(View.GONE);
                ed5.setVisibility(View.GONE);
                ed8.setVisibility(View.GONE);
                ed9.setVisibility(View.GONE);
                ed10.setVisibility(View.GONE);
                ed11.setVisibility(View.GONE);
                ed12.setVisibility(View.GONE);
                ed13.setVisibility(View.GONE);
                ed14.setVisibility(View.GONE);
                ed15.setVisibility(View.GONE);
                ed16.setVisibility(View.GONE);
                ed17.setVisibility(View.GONE);
                ed18.setVisibility(View.GONE);
                ed19.setVisibility(View.GONE);
                ed20.setVisibility(View.GONE);
                ed21.setVisibility(View.GONE);
                ed22.setVisibility(View.GONE);
                ed23.setVisibility(View.GONE);
                ed24.setVisibility(View.GONE);
                ed25.setVisibility(View.GONE);

                break;
            // 3-by-3: hides columns 3 and 4 of the first three rows and all of rows 3 and 4
            // (ed16–ed25).
            case 1:
                vse_vidimi();
                ed4.setVisibility(View.GONE);
                ed5.setVisibility(View.GONE);

                ed9.setVisibility(View.GONE);
                ed10.setVisibility(View.GONE);

                ed14.setVisibility(View.GONE);
                ed15.setVisibility(View.GONE);
                ed16.setVisibility(View.GONE);
                ed17.setVisibility(View.GONE);
                ed18.setVisibility(View.GONE);
                ed19.setVisibility(View.GONE);
                ed20.setVisibility(View.GONE);
                ed21.setVisibility(View.GONE);
                ed22.setVisibility(View.GONE);
                ed23.setVisibility(View.GONE);
                ed24.setVisibility(View.GONE);
                ed25.setVisibility(View.GONE);

                break;
            // 4-by-4: hides column 4 (ed5, ed10, ed15, ed20) and all of row 4 (ed21–ed25).
            case 2:
                vse_vidimi();
                ed5.setVisibility(View.GONE);
                ed10.setVisibility(View.GONE);
                ed15.setVisibility(View.GONE);
                ed20.setVisibility(View.GONE);
                ed21.setVisibility(View.GONE);
                ed22.setVisibility(View.GONE);
                ed23.setVisibility(View.GONE);
                ed24.setVisibility(View.GONE);
                ed25.setVisibility(View.GONE);

                break;
            // 5-by-5 uses every cell, so nothing is hidden after the reset.
            case 3:
                vse_vidimi();

                break;
        }
    }
    /**
     * Makes visible the 21 cells that some size can hide. Each case calls it first, so moving from
     * a smaller to a larger size brings back cells that were hidden earlier.
     */
    private void vse_vidimi(){
        ed3.setVisibility(View.VISIBLE);
        ed4.setVisibility(View.VISIBLE);
        ed5.setVisibility(View.VISIBLE);
        ed8.setVisibility(View.VISIBLE);
        ed9.setVisibility(View.VISIBLE);
        ed10.setVisibility(View.VISIBLE);
        ed11.setVisibility(View.VISIBLE);
        ed12.setVisibility(View.VISIBLE);
        ed13.setVisibility(View.VISIBLE);
        ed14.setVisibility(View.VISIBLE);
        ed15.setVisibility(View.VISIBLE);
        ed16.setVisibility(View.VISIBLE);
        ed17.setVisibility(View.VISIBLE);
        ed18.setVisibility(View.VISIBLE);
        ed19.setVisibility(View.VISIBLE);
        ed20.setVisibility(View.VISIBLE);
        ed21.setVisibility(View.VISIBLE);
        ed22.setVisibility(View.VISIBLE);
        ed23.setVisibility(View.VISIBLE);
        ed24.setVisibility(View.VISIBLE);
        ed25.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View view) {
        // Only the button id is handled; any other view reaching here does nothing.
        switch (view.getId()) {
            case R.id.fab:
                try {
                // Each case checks that exactly the visible cells are non-empty, parses them row
                // by row, and passes them in that order to the helper for that size. A poryadok
                // outside 0–3 matches no case and leaves the result unchanged.
                switch (poryadok) {
                    case 0:
                        // Only empty cells are rejected here. Text that is not a number, such as a
                        // lone "-" or ".", passes this check; Double.parseDouble then throws
                        // NumberFormatException, caught below with the same message.
                        if (ed1.getText().length() != 0 && ed2.getText().length() != 0 && ed6.getText().length() != 0 && ed7.getText().length() != 0) {
                            ch1 = Double.parseDouble(ed1.getText().toString());
                            ch2 = Double.parseDouble(ed2.getText().toString());
                            ch3 = Double.parseDouble(ed6.getText().toString());
                            ch4 = Double.parseDouble(ed7.getText().toString());


                            // Example: typing 1, 2, 3, 4 into ed1, ed2, ed6 and ed7 passes (1.0,
                            // 2.0, 3.0, 4.0) to opr_vtor. Double.toString prints a whole result
                            // with a trailing .0, such as 5.0.
                            rez_opr = Operacii_s_matr.opr_vtor(ch1, ch2, ch3, ch4);
                            opred.setText(Double.toString(rez_opr));
                        } else
                            Snackbar.make(fab,R.string.vvedite_vse_elementi,Snackbar.LENGTH_LONG).show();


                        break;
                    case 1:
                        // Checks the nine cells ed1–ed3, ed6–ed8 and ed11–ed13, the same ones
                        // izmenenie_razmera leaves visible for position 1.
                        if (ed1.getText().length() != 0 && ed2.getText().length() != 0 && ed3.getText().length() != 0 && ed6.getText().length() != 0 && ed7.getText().length() != 0 && ed8.getText().length() != 0 && ed11.getText().length() != 0 && ed12.getText().length() != 0 && ed13.getText().length() != 0) {
                            // These locals shadow the fields of the same names, so this case
                            // leaves fields ch1–ch9 and rez_opr unchanged; only opred shows the
                            // new value.
                            double ch1,ch2,ch3,ch4,ch5,ch6,ch7,ch8,ch9;

                            ch1 = Double.parseDouble(ed1.getText().toString());
                            ch2 = Double.parseDouble(ed2.getText().toString());
                            ch3 = Double.parseDouble(ed3.getText().toString());
                            ch4 = Double.parseDouble(ed6.getText().toString());
                            ch5 = Double.parseDouble(ed7.getText().toString());
                            ch6 = Double.parseDouble(ed8.getText().toString());
                            ch7 = Double.parseDouble(ed11.getText().toString());
                            ch8 = Double.parseDouble(ed12.getText().toString());
                            ch9 = Double.parseDouble(ed13.getText().toString());

                            double rez_opred = Operacii_s_matr.opr_tret(ch1,ch2,ch3,ch4,ch5,ch6,ch7,ch8,ch9);
                            opred.setText(Double.toString(rez_opred));

                        } else
                            Snackbar.make(fab,R.string.vvedite_vse_elementi,Snackbar.LENGTH_LONG).show();
                        break;
                    case 2:
                        // Checks the 16 cells ed1–ed4, ed6–ed9, ed11–ed14 and ed16–ed19, matching
                        // what position 2 leaves visible.
                        if (ed1.getText().length() != 0 && ed2.getText().length() != 0 && ed3.getText().length() != 0 && ed4.getText().length() != 0 && ed6.getText().length() != 0 && ed7.getText().length() != 0 && ed8.getText().length() != 0 && ed9.getText().length() != 0 && ed11.getText().length() != 0 && ed12.getText().length() != 0 && ed13.getText().length() != 0 && ed14.getText().length() != 0 && ed16.getText().length() != 0 && ed17.getText().length() != 0 && ed18.getText().length() != 0 && ed19.getText().length() != 0) {

                            ch1 = Double.parseDouble(ed1.getText().toString());
                            ch2 = Double.parseDouble(ed2.getText().toString());
                            ch3 = Double.parseDouble(ed3.getText().toString());
                            ch4 = Double.parseDouble(ed4.getText().toString());
                            ch5 = Double.parseDouble(ed6.getText().toString());
                            ch6 = Double.parseDouble(ed7.getText().toString());
                            ch7 = Double.parseDouble(ed8.getText().toString());
                            ch8 = Double.parseDouble(ed9.getText().toString());
                            ch9 = Double.parseDouble(ed11.getText().toString());
                            ch10 = Double.parseDouble(ed12.getText().toString());
                            ch11 = Double.parseDouble(ed13.getText().toString());
                            ch12 = Double.parseDouble(ed14.getText().toString());
                            ch13 = Double.parseDouble(ed16.getText().toString());
                            ch14 = Double.parseDouble(ed17.getText().toString());
                            ch15 = Double.parseDouble(ed18.getText().toString());
                            ch16 = Double.parseDouble(ed19.getText().toString());

                            // The 16 values go in row order, with ch1–ch4 as the first row and
                            // ch13–ch16 as the last.
                            rez_opr = Operacii_s_matr.opr_chetv(ch1,ch2,ch3,ch4,ch5,ch6,ch7,ch8,ch9,ch10,ch11,ch12,ch13,ch14,ch15,ch16);
                            opred.setText(Double.toString(rez_opr));



                        } else
                            Snackbar.make(fab,R.string.vvedite_vse_elementi,Snackbar.LENGTH_LONG).show();
                        break;
                    case 3:
                        // All 25 cells must be filled, since position 3 hides none.
                        if (ed1.getText().length() != 0 && ed2.getText().length() != 0 && ed3.getText().length() != 0 && ed4.getText().length() != 0 && ed5.getText().length() != 0 && ed6.getText().length() != 0 && ed7.getText().length() != 0 && ed8.getText().length() != 0 && ed9.getText().length() != 0 && ed10.getText().length() != 0 && ed11.getText().length() != 0 && ed12.getText().length() != 0 && ed13.getText().length() != 0 && ed14.getText().length() != 0 && ed15.getText().length() != 0 && ed16.getText().length() != 0 && ed17.getText().length() != 0 && ed18.getText().length() != 0 && ed19.getText().length() != 0 && ed20.getText().length() != 0 && ed21.getText().length() != 0 && ed22.getText().length() != 0 && ed23.getText().length() != 0 && ed24.getText().length() != 0 && ed25.getText().length() != 0) {
                            ch1 = Double.parseDouble(ed1.getText().toString());
                            ch2 = Double.parseDouble(ed2.getText().toString());
                            ch3 = Double.parseDouble(ed3.getText().toString());
                            ch4 = Double.parseDouble(ed4.getText().toString());
                            ch5 = Double.parseDouble(ed5.getText().toString());
                            ch6 = Double.parseDouble(ed6.getText().toString());
                            ch7 = Double.parseDouble(ed7.getText().toString());
                            ch8 = Double.parseDouble(ed8.getText().toString());
                            ch9 = Double.parseDouble(ed9.getText().toString());
                            ch10 = Double.parseDouble(ed10.getText().toString());
                            ch11 = Double.parseDouble(ed11.getText().toString());
                            ch12 = Double.parseDouble(ed12.getText().toString());
                            ch13 = Double.parseDouble(ed13.getText().toString());
                            ch14 = Double.parseDouble(ed14.getText().toString());
                            ch15 = Double.parseDouble(ed15.getText().toString());
                            ch16 = Double.parseDouble(ed16.getText().toString());
                            ch17 = Double.parseDouble(ed17.getText().toString());
                            ch18 = Double.parseDouble(ed18.getText().toString());
                            ch19 = Double.parseDouble(ed19.getText().toString());
                            ch20 = Double.parseDouble(ed20.getText().toString());
                            ch21 = Double.parseDouble(ed21.getText().toString());
                            ch22 = Double.parseDouble(ed22.getText().toString());
                            ch23 = Double.parseDouble(ed23.getText().toString());
                            ch24 = Double.parseDouble(ed24.getText().toString());
                            ch25 = Double.parseDouble(ed25.getText().toString());
                            // Here field chN always holds cell edN, because the full grid is read
                            // in cell order.
                            rez_opr = Operacii_s_matr.opr_pyat(ch1,ch2,ch3,ch4,ch5,ch6,ch7,ch8,ch9,ch10,ch11,ch12,ch13,ch14,ch15,ch16,ch17,ch18,ch19,ch20,ch21,ch22,ch23,ch24,ch25);
                            opred.setText(Double.toString(rez_opr));


                        } else
                            Snackbar.make(fab,R.string.vvedite_vse_elementi,Snackbar.LENGTH_LONG).show();

                }
                } catch (NumberFormatException e) {
                    // Raised by the first parse that fails, before setText runs, so opred keeps
                    // its previous text at every size.
                    Snackbar.make(fab,R.string.vvedite_vse_elementi,Snackbar.LENGTH_LONG).show();
                }

                break;
        }
    }

    //Banner
    private AdView mAdView;

    /**
     * Pauses the banner before the fragment's own pause. This and the next two methods rely on
     * mAdView having been assigned in onCreateView.
     */
    @Override
    public void onPause() {
        mAdView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the banner before the fragment's own resume, matching the pause above.
        mAdView.resume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the fragment is destroyed; mAdView should not be used after
        // this call.
        mAdView.destroy();
        super.onDestroy();
    }
}
