/*
 * Multiplies two matrices of up to 5 by 5 entered one after another in the same fixed 5 by 5 grid
 * of text fields. Two spinners choose how many rows and columns are shown, and the resize helpers
 * hide the unused fields. The floating button alternates between two phases tracked by v_matr_a:
 * the first click reads matrix A and reshapes the grid for B, and the second reads B, writes the
 * product into the grid and restores the spinners to the result's size. Hidden cells are read as
 * zero, so the 5 by 5 product holds the true product in its visible corner. An ad view is loaded
 * when the view is created and follows the fragment's pause, resume and destroy calls.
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
 * Fragment that also acts as the click listener for its floating button; every phase change of the
 * calculation runs through onClick.
 */
public class fragment_umnojenie extends Fragment implements View.OnClickListener {

    private static final String TAG = "fragment_umnojenie";
    /**
     * The 25 input fields in row-major order, field k sitting at row (k-1)/5 and column (k-1)%5,
     * so ed1..ed5 form the first row and ed21..ed25 the last.
     */
    EditText ed1,ed2,ed3,ed4,ed5,ed6,ed7,ed8,ed9,ed10,ed11,ed12,ed13,ed14,ed15,ed16,
            ed17,ed18,ed19,ed20,ed21,ed22,ed23,ed24,ed25;
    Spinner spinner1,spinner2;
    FloatingActionButton fab;
    /**
     * Values of matrix A parsed from the grid, with the same numbering as the fields; a hidden
     * field gives 0.
     */
    double ch1_a,ch2_a,ch3_a,ch4_a,ch5_a,ch6_a,ch7_a,ch8_a,ch9_a,ch10_a,ch11_a,ch12_a,
            ch13_a,ch14_a,ch15_a,ch16_a,ch17_a,ch18_a,ch19_a,ch20_a,ch21_a,
            ch22_a,ch23_a,ch24_a,ch25_a;
    /**
     * Values of matrix B parsed from the grid on the second click, numbered like the fields;
     * umnojenie pairs each row of A with each column of B.
     */
    double ch1_b,ch2_b,ch3_b,ch4_b,ch5_b,ch6_b,ch7_b,ch8_b,ch9_b,ch10_b,ch11_b,ch12_b,
            ch13_b,ch14_b,ch15_b,ch16_b,ch17_b,ch18_b,ch19_b,ch20_b,ch21_b,
            ch22_b,ch23_b,ch24_b,ch25_b;
    /**
     * True while the next button click should read matrix A, false while it should read B; the
     * constructor sets it so the first click reads A.
     */
    boolean v_matr_a;
    /**
     * Spinner positions, not sizes: position p shows p+1 columns (shirina) or p+1 rows (visota),
     * so the starting value 2 means three of each.
     */
    int shirina = 2;
    int visota = 2;
    /**
     * m keeps A's row count between the two clicks, and n receives B's column count; together they
     * give the product's shape, m+1 rows by n+1 columns in spinner positions.
     */
    int n,m;
    TextView matr;
    private AdView mAdView;
    /**
     * The first click must read matrix A, so the phase flag starts true here.
     */
    public fragment_umnojenie() {
        v_matr_a = true;

    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //создаем наше View - заранее созданный fragment_umnojenie.xml
        final View v = inflater.inflate(R.layout.fragment_umnojenie, container, false);

        // Each field id must exist in the inflated layout; the visibility and parsing code calls
        // methods on every one of these 25 references.
        ed1=v.findViewById(R.id.editText1);
        ed2=v.findViewById(R.id.editText2);
        ed3=v.findViewById(R.id.editText3);
        ed4=v.findViewById(R.id.editText4);
        ed5=v.findViewById(R.id.editText5);
        ed6=v.findViewById(R.id.editText6);
        ed7=v.findViewById(R.id.editText7);
        ed8=v.findViewById(R.id.editText8);
        ed9=v.findViewById(R.id.editText9);
        ed10=v.findViewById(R.id.editText10);
        ed11=v.findViewById(R.id.editText11);
        ed12=v.findViewById(R.id.editText12);
        ed13=v.findViewById(R.id.editText13);
        ed14=v.findViewById(R.id.editText14);
        ed15=v.findViewById(R.id.editText15);
        ed16=v.findViewById(R.id.editText16);
        ed17=v.findViewById(R.id.editText17);
        ed18=v.findViewById(R.id.editText18);
        ed19=v.findViewById(R.id.editText19);
        ed20=v.findViewById(R.id.editText20);
        ed21=v.findViewById(R.id.editText21);
        ed22=v.findViewById(R.id.editText22);
        ed23=v.findViewById(R.id.editText23);
        ed24=v.findViewById(R.id.editText24);
        ed25=v.findViewById(R.id.editText25);
        matr=  v.findViewById(R.id.textView2);

        // The fragment itself handles the click, dispatching on the view id in onClick.
        fab = v.findViewById(R.id.fab);
        fab.setOnClickListener(this);
        // Находим спиннер на форме
        spinner1 = v.findViewById(R.id.spinner_1);
        // Position 2 matches the starting value of visota, so the spinner and the field agree
        // before the user changes anything.
        spinner1.setSelection(2);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // The row spinner only stores the new position and reapplies both dimensions,
                // because the width step resets visibility and would otherwise undo a row change
                // made alone.
                visota=selectedItemPosition;
                izmenenie_razmera(shirina,visota);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Находим спиннер на форме
        spinner2 = v.findViewById(R.id.spinner_2);
        spinner2.setSelection(2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // Same pattern for columns; the current visota is passed along so the rows hidden
                // before stay hidden after the reset.
                shirina=selectedItemPosition;
                izmenenie_razmera(shirina,visota);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The ad is requested once per view creation; the lifecycle overrides below forward pause,
        // resume and destroy to this view.
        mAdView = v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return v;
    }

    /**
     * Width must run first: izmenenie_shirini starts with vse_vidimi, which makes all 25 fields
     * visible, and izmenenie_visoti then only hides rows. Reversing the calls would let the reset
     * undo the hidden rows.
     */
    private void izmenenie_razmera(int shirina, int visota){
        izmenenie_shirini(shirina);
        izmenenie_visoti(visota);
    }

    /**
     * Метод изменение визуального отображение числа строк матриц
     */
    private void izmenenie_visoti(int visota) {
        // Only hides fields and never shows any, so it relies on izmenenie_shirini having just
        // made the kept rows visible. A position outside 0..4 matches no case and changes nothing.
        switch (visota){
            // One row: every field from ed6 on, that is rows 2 to 5, is hidden.
            case 0:
                ed6.setVisibility(View.GONE);
                ed7.setVisibility(View.GONE);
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
            // Two rows kept; ed11..ed25 cover rows 3 to 5. Case 2 keeps three rows and case 3
            // four, each hiding one block of five fewer.
            case 1:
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
            case 2:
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
            case 3:
                ed21.setVisibility(View.GONE);
                ed22.setVisibility(View.GONE);
                ed23.setVisibility(View.GONE);
                ed24.setVisibility(View.GONE);
                ed25.setVisibility(View.GONE);
                break;
            case 4:
                break;
        }
    }

    /**
     * Метод изменение визуального отображение числа столбцов матриц
     */
    private void izmenenie_shirini(int shirina) {
        // Each case first resets the grid with vse_vidimi and then hides the trailing columns of
        // all five rows, so a column is hidden when its index within the row exceeds the position.
        switch (shirina){
            // One column: only ed1, ed6, ed11, ed16 and ed21, the first field of each row, stay
            // visible.
            case 0:
                vse_vidimi();
                ed2.setVisibility(View.GONE);
                ed3.setVisibility(View.GONE);
                ed4.setVisibility(View.GONE);
                ed5.setVisibility(View.GONE);
                ed7.setVisibility(View.GONE);
                ed8.setVisibility(View.GONE);
                ed9.setVisibility(View.GONE);
                ed10.setVisibility(View.GONE);
                ed12.setVisibility(View.GONE);
                ed13.setVisibility(View.GONE);
                ed14.setVisibility(View.GONE);
                ed15.setVisibility(View.GONE);
                ed17.setVisibility(View.GONE);
                ed18.setVisibility(View.GONE);
                ed19.setVisibility(View.GONE);
                ed20.setVisibility(View.GONE);
                ed22.setVisibility(View.GONE);
                ed23.setVisibility(View.GONE);
                ed24.setVisibility(View.GONE);
                ed25.setVisibility(View.GONE);
                break;
            case 1:
                vse_vidimi();
                ed3.setVisibility(View.GONE);
                ed4.setVisibility(View.GONE);
                ed5.setVisibility(View.GONE);
                ed8.setVisibility(View.GONE);
                ed9.setVisibility(View.GONE);
                ed10.setVisibility(View.GONE);
                ed13.setVisibility(View.GONE);
                ed14.setVisibility(View.GONE);
                ed15.setVisibility(View.GONE);
                ed18.setVisibility(View.GONE);
                ed19.setVisibility(View.GONE);
                ed20.setVisibility(View.GONE);
                ed23.setVisibility(View.GONE);
                ed24.setVisibility(View.GONE);
                ed25.setVisibility(View.GONE);
                break;
            case 2:
                vse_vidimi();
                ed4.setVisibility(View.GONE);
                ed5.setVisibility(View.GONE);
                ed9.setVisibility(View.GONE);
                ed10.setVisibility(View.GONE);
                ed14.setVisibility(View.GONE);
                ed15.setVisibility(View.GONE);
                ed19.setVisibility(View.GONE);
                ed20.setVisibility(View.GONE);
                ed24.setVisibility(View.GONE);
                ed25.setVisibility(View.GONE);
                break;
            case 3:
                vse_vidimi();
                ed5.setVisibility(View.GONE);
                ed10.setVisibility(View.GONE);
                ed15.setVisibility(View.GONE);
                ed20.setVisibility(View.GONE);
                ed25.setVisibility(View.GONE);
                break;
            case 4:
                vse_vidimi();
                break;

        }
    }

    /**
     * Метод делающий все поля видимыми (сброс)
     */
    private void vse_vidimi() {
        // Resets all 25 fields to visible so the later hide calls start from a full grid instead
        // of the previous layout.
        ed1.setVisibility(View.VISIBLE);
        ed2.setVisibility(View.VISIBLE);
        ed3.setVisibility(View.VISIBLE);
        ed4.setVisibility(View.VISIBLE);
        ed5.setVisibility(View.VISIBLE);
        ed6.setVisibility(View.VISIBLE);
        ed7.setVisibility(View.VISIBLE);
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
        //Если нажата FloatingActionButton

        switch (view.getId()) {
            //Нажата кнопка
            case R.id.fab:
                try {
                // Both branches parse every field before changing anything on screen, so a parse
                // error leaves the current phase, spinners and grid as they were, though the ch
                // fields of the matrix being read may already be partly overwritten.
                if (v_matr_a) {
                    if (ed1.getVisibility()==View.VISIBLE){
                        // Every visible field must hold text that Double.parseDouble accepts.
                        // Empty or non-numeric text throws NumberFormatException, caught below
                        // before anything on the screen changes.
                        ch1_a = Double.parseDouble(ed1.getText().toString());
                    }else{ch1_a = 0;}
                    if (ed2.getVisibility()==View.VISIBLE){
                        ch2_a = Double.parseDouble(ed2.getText().toString());
                    }else {ch2_a = 0;}
                    if (ed3.getVisibility()==View.VISIBLE){
                        ch3_a = Double.parseDouble(ed3.getText().toString());
                    }else{ch3_a = 0;}
                    if (ed4.getVisibility()==View.VISIBLE){
                        ch4_a = Double.parseDouble(ed4.getText().toString());
                    }else {ch4_a = 0;}
                    if (ed5.getVisibility()==View.VISIBLE){
                        ch5_a = Double.parseDouble(ed5.getText().toString());
                    }else{ch5_a = 0;}
                    if (ed6.getVisibility()==View.VISIBLE){
                        ch6_a = Double.parseDouble(ed6.getText().toString());
                    }else {ch6_a = 0;}
                    if (ed7.getVisibility()==View.VISIBLE){
                        ch7_a = Double.parseDouble(ed7.getText().toString());
                    }else{ch7_a = 0;}
                    if (ed8.getVisibility()==View.VISIBLE){
                        ch8_a = Double.parseDouble(ed8.getText().toString());
                    }else {ch8_a = 0;}
                    if (ed9.getVisibility()==View.VISIBLE){
                        ch9_a = Double.parseDouble(ed9.getText().toString());
                    }else{ch9_a = 0;}
                    if (ed10.getVisibility()==View.VISIBLE){
                        ch10_a = Double.parseDouble(ed10.getText().toString());
                    }else {ch10_a = 0;}
                    if (ed11.getVisibility()==View.VISIBLE){
                        ch11_a = Double.parseDouble(ed11.getText().toString());
                    }else{ch11_a = 0;}
                    if (ed12.getVisibility()==View.VISIBLE){
                        ch12_a = Double.parseDouble(ed12.getText().toString());
                    }else {ch12_a = 0;}
                    if (ed13.getVisibility()==View.VISIBLE){
                        ch13_a = Double.parseDouble(ed13.getText().toString());
                    }else{ch13_a = 0;}
                    if (ed14.getVisibility()==View.VISIBLE){
                        ch14_a = Double.parseDouble(ed14.getText().toString());
                    }else {ch14_a = 0;}
                    if (ed15.getVisibility()==View.VISIBLE){
                        ch15_a = Double.parseDouble(ed15.getText().toString());
                    }else{ch15_a = 0;}
                    if (ed16.getVisibility()==View.VISIBLE){
                        ch16_a = Double.parseDouble(ed16.getText().toString());
                    }else {ch16_a = 0;}
                    if (ed17.getVisibility()==View.VISIBLE){
                        ch17_a = Double.parseDouble(ed17.getText().toString());
                    }else{ch17_a = 0;}
                    if (ed18.getVisibility()==View.VISIBLE){
                        ch18_a = Double.parseDouble(ed18.getText().toString());
                    }else {ch18_a = 0;}
                    if (ed19.getVisibility()==View.VISIBLE){
                        ch19_a = Double.parseDouble(ed19.getText().toString());
                    }else{ch19_a = 0;}
                    if (ed20.getVisibility()==View.VISIBLE){
                        ch20_a = Double.parseDouble(ed20.getText().toString());
                    }else {ch20_a = 0;}
                    if (ed21.getVisibility()==View.VISIBLE){
                        ch21_a = Double.parseDouble(ed21.getText().toString());
                    }else{ch21_a = 0;}
                    if (ed22.getVisibility()==View.VISIBLE){
                        ch22_a = Double.parseDouble(ed22.getText().toString());
                    }else {ch22_a = 0;}
                    if (ed23.getVisibility()==View.VISIBLE){
                        ch23_a = Double.parseDouble(ed23.getText().toString());
                    }else{ch23_a = 0;}
                    if (ed24.getVisibility()==View.VISIBLE){
                        ch24_a = Double.parseDouble(ed24.getText().toString());
                    }else {ch24_a = 0;}
                    if (ed25.getVisibility()==View.VISIBLE){
                        ch25_a = Double.parseDouble(ed25.getText().toString());
                    }else{ch25_a = 0;}
                    // From here on matrix A is stored and the screen is switched to B: new icon
                    // and label, and the fields reset to "0" so unused cells still parse.
                    fab.setImageResource(R.drawable.ic_ravno);
                    matr.setText(R.string.matrix_b);
                    // Setting every field to "0" means the user only has to type the entries of B
                    // that differ from zero; any left at "0" parse without error.
                    ochistka();
                    // A's row count must be saved now because visota is about to follow the row
                    // spinner, which is forced to B's row count.
                    m=visota;
                    // Both spinners are moved to A's column count: B must have as many rows as A
                    // has columns, and its column count starts equal to that value too.
                    spinner2.setSelection(shirina);
                    spinner1.setSelection(shirina);
                    // The row spinner is locked while B is entered so the inner dimension cannot
                    // change; only B's column count stays free.
                    spinner1.setEnabled(false);
                    // visota still holds A's row count here, since it changes only inside the row
                    // spinner's listener, which applies the new selection to the grid.
                    izmenenie_razmera(shirina,visota);
                    // The next click reads matrix B.
                    v_matr_a=false;
                }else {
                    // Matrix B is read with the same rule as A: visible fields are parsed and
                    // hidden ones count as 0.
                    if (ed1.getVisibility()==View.VISIBLE){
                        ch1_b = Double.parseDouble(ed1.getText().toString());
                    }else{ch1_b = 0;}
                    if (ed2.getVisibility()==View.VISIBLE){
                        ch2_b = Double.parseDouble(ed2.getText().toString());
                    }else {ch2_b = 0;}
                    if (ed3.getVisibility()==View.VISIBLE){
                        ch3_b = Double.parseDouble(ed3.getText().toString());
                    }else{ch3_b = 0;}
                    if (ed4.getVisibility()==View.VISIBLE){
                        ch4_b = Double.parseDouble(ed4.getText().toString());
                    }else {ch4_b = 0;}
                    if (ed5.getVisibility()==View.VISIBLE){
                        ch5_b = Double.parseDouble(ed5.getText().toString());
                    }else{ch5_b = 0;}
                    if (ed6.getVisibility()==View.VISIBLE){
                        ch6_b = Double.parseDouble(ed6.getText().toString());
                    }else {ch6_b = 0;}
                    if (ed7.getVisibility()==View.VISIBLE){
                        ch7_b = Double.parseDouble(ed7.getText().toString());
                    }else{ch7_b = 0;}
                    if (ed8.getVisibility()==View.VISIBLE){
                        ch8_b = Double.parseDouble(ed8.getText().toString());
                    }else {ch8_b = 0;}
                    if (ed9.getVisibility()==View.VISIBLE){
                        ch9_b = Double.parseDouble(ed9.getText().toString());
                    }else{ch9_b = 0;}
                    if (ed10.getVisibility()==View.VISIBLE){
                        ch10_b = Double.parseDouble(ed10.getText().toString());
                    }else {ch10_b = 0;}
                    if (ed11.getVisibility()==View.VISIBLE){
                        ch11_b = Double.parseDouble(ed11.getText().toString());
                    }else{ch11_b = 0;}
                    if (ed12.getVisibility()==View.VISIBLE){
                        ch12_b = Double.parseDouble(ed12.getText().toString());
                    }else {ch12_b = 0;}
                    if (ed13.getVisibility()==View.VISIBLE){
                        ch13_b = Double.parseDouble(ed13.getText().toString());
                    }else{ch13_b = 0;}
                    if (ed14.getVisibility()==View.VISIBLE){
                        ch14_b = Double.parseDouble(ed14.getText().toString());
                    }else {ch14_b = 0;}
                    if (ed15.getVisibility()==View.VISIBLE){
                        ch15_b = Double.parseDouble(ed15.getText().toString());
                    }else{ch15_b = 0;}
                    if (ed16.getVisibility()==View.VISIBLE){
                        ch16_b = Double.parseDouble(ed16.getText().toString());
                    }else {ch16_b = 0;}
                    if (ed17.getVisibility()==View.VISIBLE){
                        ch17_b = Double.parseDouble(ed17.getText().toString());
                    }else{ch17_b = 0;}
                    if (ed18.getVisibility()==View.VISIBLE){
                        ch18_b = Double.parseDouble(ed18.getText().toString());
                    }else {ch18_b = 0;}
                    if (ed19.getVisibility()==View.VISIBLE){
                        ch19_b = Double.parseDouble(ed19.getText().toString());
                    }else{ch19_b = 0;}
                    if (ed20.getVisibility()==View.VISIBLE){
                        ch20_b = Double.parseDouble(ed20.getText().toString());
                    }else {ch20_b = 0;}
                    if (ed21.getVisibility()==View.VISIBLE){
                        ch21_b = Double.parseDouble(ed21.getText().toString());
                    }else{ch21_b = 0;}
                    if (ed22.getVisibility()==View.VISIBLE){
                        ch22_b = Double.parseDouble(ed22.getText().toString());
                    }else {ch22_b = 0;}
                    if (ed23.getVisibility()==View.VISIBLE){
                        ch23_b = Double.parseDouble(ed23.getText().toString());
                    }else{ch23_b = 0;}
                    if (ed24.getVisibility()==View.VISIBLE){
                        ch24_b = Double.parseDouble(ed24.getText().toString());
                    }else {ch24_b = 0;}
                    if (ed25.getVisibility()==View.VISIBLE){
                        ch25_b = Double.parseDouble(ed25.getText().toString());
                    }else{ch25_b = 0;}

                    // The product overwrites all 25 fields; the grid is then resized below so only
                    // the m+1 by n+1 corner stays visible.
                    umnojenie();
                    matr.setText(R.string.matrix_a);
                    // B's column count, still held by shirina, becomes the result's column count.
                    n=shirina;
                    // The spinners now show the product's shape, A's rows (m) by B's columns (n),
                    // and the row spinner is unlocked so a new A can have any size.
                    spinner2.setSelection(n);
                    spinner1.setSelection(m);
                    spinner1.setEnabled(true);
                    fab.setImageResource(R.drawable.ic_next);
                    // The product is left in the fields, so a following click reads it as the new
                    // matrix A; products can be chained this way.
                    izmenenie_razmera(n,m);
                    // Back to the first phase: the next click reads matrix A.
                    v_matr_a=true;
                }
                } catch (NumberFormatException e) {
                    // Any visible field that Double.parseDouble rejects, such as an empty one,
                    // ends up here; v_matr_a is unchanged, so the same click can be repeated after
                    // the field is corrected.
                    Snackbar.make(fab, R.string.vvedite_vse_elementi, Snackbar.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Метод умнажения двух матриц
     */
    private void umnojenie() {

        // Entry (i, j) of the product is the sum over k of A(i, k)·B(k, j) with the 1-based
        // numbering 5(i-1)+k; for row 1, column 1 that is ch1_a·ch1_b + ch2_a·ch6_b + ch3_a·ch11_b
        // + ch4_a·ch16_b + ch5_a·ch21_b. With a 2 by 2 A of 1,2 / 3,4 and an identity B, ed1 = 1·1
        // + 2·0 = 1.0.
        ed1.setText(Double.toString(ch1_a*ch1_b+ch2_a*ch6_b+ch3_a*ch11_b+ch4_a*ch16_b+ch5_a*ch21_b));
        ed2.setText(Double.toString(ch1_a*ch2_b+ch2_a*ch7_b+ch3_a*ch12_b+ch4_a*ch17_b+ch5_a*ch22_b));
        ed3.setText(Double.toString(ch1_a*ch3_b+ch2_a*ch8_b+ch3_a*ch13_b+ch4_a*ch18_b+ch5_a*ch23_b));
        ed4.setText(Double.toString(ch1_a*ch4_b+ch2_a*ch9_b+ch3_a*ch14_b+ch4_a*ch19_b+ch5_a*ch24_b));
        ed5.setText(Double.toString(ch1_a*ch5_b+ch2_a*ch10_b+ch3_a*ch15_b+ch4_a*ch20_b+ch5_a*ch25_b));

        // Row 2 of A (ch6_a..ch10_a) times each column of B. Because hidden entries are 0, cells
        // outside the result's size evaluate to 0.0, and Double.toString writes results like "1.0"
        // or "1.0E10", which parseDouble accepts again on the next click.
        ed6.setText(Double.toString(ch6_a*ch1_b+ch7_a*ch6_b+ch8_a*ch11_b+ch9_a*ch16_b+ch10_a*ch21_b));
        ed7.setText(Double.toString(ch6_a*ch2_b+ch7_a*ch7_b+ch8_a*ch12_b+ch9_a*ch17_b+ch10_a*ch22_b));
        ed8.setText(Double.toString(ch6_a*ch3_b+ch7_a*ch8_b+ch8_a*ch13_b+ch9_a*ch18_b+ch10_a*ch23_b));
        ed9.setText(Double.toString(ch6_a*ch4_b+ch7_a*ch9_b+ch8_a*ch14_b+ch9_a*ch19_b+ch10_a*ch24_b));
        ed10.setText(Double.toString(ch6_a*ch5_b+ch7_a*ch10_b+ch8_a*ch15_b+ch9_a*ch20_b+ch10_a*ch25_b));

        ed11.setText(Double.toString(ch11_a*ch1_b+ch12_a*ch6_b+ch13_a*ch11_b+ch14_a*ch16_b+ch15_a*ch21_b));
        ed12.setText(Double.toString(ch11_a*ch2_b+ch12_a*ch7_b+ch13_a*ch12_b+ch14_a*ch17_b+ch15_a*ch22_b));
        ed13.setText(Double.toString(ch11_a*ch3_b+ch12_a*ch8_b+ch13_a*ch13_b+ch14_a*ch18_b+ch15_a*ch23_b));
        ed14.setText(Double.toString(ch11_a*ch4_b+ch12_a*ch9_b+ch13_a*ch14_b+ch14_a*ch19_b+ch15_a*ch24_b));
        ed15.setText(Double.toString(ch11_a*ch5_b+ch12_a*ch10_b+ch13_a*ch15_b+ch14_a*ch20_b+ch15_a*ch25_b));

        ed16.setText(Double.toString(ch16_a*ch1_b+ch17_a*ch6_b+ch18_a*ch11_b+ch19_a*ch16_b+ch20_a*ch21_b));
        ed17.setText(Double.toString(ch16_a*ch2_b+ch17_a*ch7_b+ch18_a*ch12_b+ch19_a*ch17_b+ch20_a*ch22_b));
        ed18.setText(Double.toString(ch16_a*ch3_b+ch17_a*ch8_b+ch18_a*ch13_b+ch19_a*ch18_b+ch20_a*ch23_b));
        ed19.setText(Double.toString(ch16_a*ch4_b+ch17_a*ch9_b+ch18_a*ch14_b+ch19_a*ch19_b+ch20_a*ch24_b));
        ed20.setText(Double.toString(ch16_a*ch5_b+ch17_a*ch10_b+ch18_a*ch15_b+ch19_a*ch20_b+ch20_a*ch25_b));

        ed21.setText(Double.toString(ch21_a*ch1_b+ch22_a*ch6_b+ch23_a*ch11_b+ch24_a*ch16_b+ch25_a*ch21_b));
        ed22.setText(Double.toString(ch21_a*ch2_b+ch22_a*ch7_b+ch23_a*ch12_b+ch24_a*ch17_b+ch25_a*ch22_b));
        ed23.setText(Double.toString(ch21_a*ch3_b+ch22_a*ch8_b+ch23_a*ch13_b+ch24_a*ch18_b+ch25_a*ch23_b));
        ed24.setText(Double.toString(ch21_a*ch4_b+ch22_a*ch9_b+ch23_a*ch14_b+ch24_a*ch19_b+ch25_a*ch24_b));
        ed25.setText(Double.toString(ch21_a*ch5_b+ch22_a*ch10_b+ch23_a*ch15_b+ch24_a*ch20_b+ch25_a*ch25_b));


    }

    /**
     * Метод очистки полей
     */
    private void ochistka() {
        // Writes "0" rather than empty text, because an empty visible field would make parseDouble
        // throw on the next click.
        ed1.setText("0");
        ed2.setText("0");
        ed3.setText("0");
        ed4.setText("0");
        ed5.setText("0");
        ed6.setText("0");
        ed7.setText("0");
        ed8.setText("0");
        ed9.setText("0");
        ed10.setText("0");
        ed11.setText("0");
        ed12.setText("0");
        ed13.setText("0");
        ed14.setText("0");
        ed15.setText("0");
        ed16.setText("0");
        ed17.setText("0");
        ed18.setText("0");
        ed19.setText("0");
        ed20.setText("0");
        ed21.setText("0");
        ed22.setText("0");
        ed23.setText("0");
        ed24.setText("0");
        ed25.setText("0");
    }

    @Override
    public void onPause() {
        // The ad view is paused before the fragment's own pause handling runs.
        mAdView.pause();
        super.onPause();
    }


    @Override
    public void onResume() {
        // mAdView is assigned in onCreateView, which the fragment lifecycle runs before onResume,
        // so the reference is set by the time this is called.
        mAdView.resume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the ad view when the fragment is destroyed; it is not used after this.
        mAdView.destroy();
        super.onDestroy();
    }


}
