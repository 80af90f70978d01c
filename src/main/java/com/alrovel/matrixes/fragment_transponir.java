/*
 * Lets the user pick a matrix of 1 to 5 rows and columns, type it into a fixed 5 by 5 grid of text
 * fields, and transpose it in place with the floating button. The two spinner handlers store row
 * and column indices in visota and shirina and call izmenenie_razmera, which shows only the chosen
 * rows and columns. On a button press, onClick makes every cell visible and checks that the square
 * covering both dimensions is filled. It then swaps each cell with its mirror across the main
 * diagonal, and redakt_razmera exchanges the two indices so the layout and spinners show the
 * transposed shape. A banner ad is loaded with the view and follows the fragment's pause, resume
 * and destroy calls.
 */
package com.alrovel.matrixes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * All state lives in fields: the two size indices, the 25 cell views and the swap buffer. The
 * spinner listeners, the button handler and redakt_razmera all read and write the same shirina and
 * visota.
 */
public class fragment_transponir extends Fragment implements View.OnClickListener {

    private static final String TAG = "fragment_transponir";
    /**
     * Index 0 to 4 stands for 1 to 5 columns. It starts at 2 to match spinner2.setSelection(2) in
     * onCreateView.
     */
    int shirina=2;//выбранная ширина матрицы (индекс в списке)
    /**
     * Index 0 to 4 stands for 1 to 5 rows. It starts at 2 to match spinner1.setSelection(2) in
     * onCreateView.
     */
    int visota=2;//выбранная высота матрицы (индекс в списке)
    /**
     * Cells are in row-major order: ed1 to ed5 are row 1, ed6 to ed10 are row 2, and so on. So edN
     * lies at row (N-1)/5+1, column (N-1)%5+1; for example, ed12 is row 3, column 2.
     */
    EditText ed1;//матрица с позиции 1,1
    EditText ed2;
    EditText ed3;
    EditText ed4;
    EditText ed5;
    EditText ed6;
    EditText ed7;
    EditText ed8;
    EditText ed9;
    EditText ed10;
    EditText ed11;
    EditText ed12;
    EditText ed13;
    EditText ed14;
    EditText ed15;
    EditText ed16;
    EditText ed17;
    EditText ed18;
    EditText ed19;
    EditText ed20;
    EditText ed21;
    EditText ed22;
    EditText ed23;
    EditText ed24;
    EditText ed25;
    FloatingActionButton fab;//кнопка расчета
    Spinner spinner1;//выбор высоты матрицы
    Spinner spinner2;//выбор ширины матрицы
    /**
     * Holds one cell's Editable for the length of a single swap in onClick. It is reassigned
     * before every pair and read nowhere else.
     */
    Editable buf;//буфер обмена

    /**
     * The banner is bound in onCreateView. onPause, onResume and onDestroy dereference it, so they
     * rely on onCreateView having run.
     */
    private AdView mAdView;//реклама

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every view field is bound below, so the resize methods and handlers can only work after
        // this method has run.
        View v = inflater.inflate(R.layout.fragment_transponir, container, false);
        //сборка элементов со страницы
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
        fab = v.findViewById(R.id.fab);
        // The fragment itself is the button's listener, and onClick tells the button apart by
        // R.id.fab.
        fab.setOnClickListener(this);
        spinner1 = v.findViewById(R.id.spinner_1);
        // Index 2 leaves three rows in izmenenie_visoti, the same value visota starts with, so the
        // field and the spinner agree before the user changes anything.
        spinner1.setSelection(2);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // The row index alone changes here, but the current width is passed too, because
                // every resize rebuilds both dimensions from a fully visible grid.
                visota = selectedItemPosition;
                izmenenie_razmera(shirina,visota);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner2 = v.findViewById(R.id.spinner_2);

        spinner2.setSelection(2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // Mirrors the row spinner: store the column index, then rebuild the whole layout
                // with both current values.
                shirina = selectedItemPosition;
                izmenenie_razmera(shirina,visota);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Loads one banner request each time the view is created; the banner's lifecycle is
        // forwarded in onPause, onResume and onDestroy below.
        mAdView = v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        return v;
    }

    /**
     * Applies a layout in two passes, and the order matters. izmenenie_shirini starts with
     * vse_vidimi and then hides columns, while izmenenie_visoti only hides rows, so the reverse
     * order would let vse_vidimi undo the row hiding. Example: width 1, height 2 first shows all
     * 25 cells, hides columns 3 to 5, then hides ed16 to ed25. That leaves ed1, ed2, ed6, ed7,
     * ed11 and ed12: 3 rows by 2 columns.
     */
    private void izmenenie_razmera(int shirina, int visota) {
        izmenenie_shirini(shirina);
        izmenenie_visoti(visota);
    }

    /**
     * Only hides and never sets a cell visible, so it depends on izmenenie_shirini having reset
     * the grid just before. Each case hides the last 5*(4-visota) cells; for example, index 2
     * hides ed16 to ed25. Index 4 keeps all five rows, and a value outside 0 to 4 matches no case
     * and hides nothing.
     */
    private void izmenenie_visoti(int visota) {
        switch (visota){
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
     * Resets all cells to visible, then hides every column past shirina+1 in all five rows; for
     * index 3 that is column 5: ed5, ed10, ed15, ed20 and ed25. The reset sits inside each case,
     * so a value outside 0 to 4 changes nothing at all.
     */
    private void izmenenie_shirini(int shirina) {
        switch (shirina){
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
     * Used as the first step of every width change, and at the start of onClick so that every cell
     * the transpose reads or writes is on screen.
     */
    private void vse_vidimi() {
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
        // Only the button is registered with this listener, so any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.fab:
                vse_vidimi();
                // The transpose works on a square whose side is the larger dimension, because
                // swapping (i,j) with (j,i) moves cells of a 2 by 3 matrix into row 3. Example:
                // shirina 2, visota 1 gives poryadok 2, a 3 by 3 square.
                int poryadok;
                if (shirina > visota) {
                    poryadok = shirina;
                } else {
                    poryadok = visota;
                }
                // Each case first requires every cell of the (poryadok+1)-sided square to be
                // non-empty, counting cells that were hidden before vse_vidimi above. On failure a
                // Snackbar is shown, no resize runs, and the grid stays fully visible. Otherwise
                // each pair above the diagonal is swapped exactly once, since a second swap would
                // restore it.
                switch (poryadok) {
                    case 0:
                        // A 1x1 matrix has nothing to swap, so this branch only checks the single
                        // field and hides the others again.
                        if (ed1.getText().length()==0){
                            Snackbar.make(fab, R.string.vvedite_vse_elementi, Snackbar.LENGTH_LONG)
                                    .show();
                        } else {
                            redakt_razmera();
                        }
                        break;
                    case 1:
                        // Checks the 2 by 2 block ed1, ed2, ed6, ed7; only the pair (1,2) and
                        // (2,1) lies off the diagonal.
                        if (ed1.getText().length()==0||ed2.getText().length()==0||ed6.getText().length()==0||ed7.getText().length()==0){
                            Snackbar.make(fab, R.string.vvedite_vse_elementi, Snackbar.LENGTH_LONG)
                                    .show();
                        } else {
                            //1-2
                            buf=ed6.getText();
                            // ed6 is read into buf before it is overwritten, and buf is then
                            // written into ed2, completing the exchange of cells (2,1) and (1,2).
                            ed6.setText(ed2.getText());
                            ed2.setText(buf);
                            redakt_razmera();
                        }
                        break;
                    case 2:
                        // The 3 by 3 block is ed1 to ed3, ed6 to ed8 and ed11 to ed13, with three
                        // pairs above the diagonal.
                        if (ed1.getText().length()==0||ed2.getText().length()==0||ed3.getText().length()==0||ed6.getText().length()==0||
                                ed7.getText().length()==0||ed8.getText().length()==0||ed11.getText().length()==0||ed12.getText().length()==0
                                ||ed13.getText().length()==0){
                            Snackbar.make(fab, R.string.vvedite_vse_elementi, Snackbar.LENGTH_LONG)
                                    .show();
                        } else {
                            //1-2
                            buf=ed6.getText();
                            ed6.setText(ed2.getText());
                            ed2.setText(buf);
                            //1-3
                            buf=ed3.getText();
                            // Exchanges (1,3) in ed3 with (3,1) in ed11.
                            ed3.setText(ed11.getText());
                            ed11.setText(buf);
                            //2-3
                            buf=ed8.getText();
                            // Exchanges (2,3) in ed8 with (3,2) in ed12; the diagonal cells ed1,
                            // ed7 and ed13 are never touched.
                            ed8.setText(ed12.getText());
                            ed12.setText(buf);
                            redakt_razmera();
                        }
                        break;
                    case 3:
                        // Repeats the three swaps of the 3 by 3 case and adds the three pairs
                        // involving row and column 4: six swaps in all, n(n-1)/2 for n = 4.
                        if (ed1.getText().length()==0||ed2.getText().length()==0||ed3.getText().length()==0||ed4.getText().length()==0||ed6.getText().length()==0||
                                ed7.getText().length()==0||ed8.getText().length()==0||ed9.getText().length()==0||ed11.getText().length()==0||
                                ed12.getText().length()==0||ed13.getText().length()==0||ed14.getText().length()==0||ed16.getText().length()==0||
                                ed17.getText().length()==0||ed18.getText().length()==0||ed19.getText().length()==0){
                            Snackbar.make(fab, R.string.vvedite_vse_elementi, Snackbar.LENGTH_LONG)
                                    .show();
                        } else {
                            //1-2
                            buf=ed6.getText();
                            ed6.setText(ed2.getText());
                            ed2.setText(buf);
                            //1-3
                            buf=ed3.getText();
                            ed3.setText(ed11.getText());
                            ed11.setText(buf);
                            //2-3
                            buf=ed8.getText();
                            ed8.setText(ed12.getText());
                            ed12.setText(buf);
                            //1-4
                            buf=ed4.getText();
                            // Column 4 cells ed4, ed9 and ed14 swap in turn with row 4 cells ed16,
                            // ed17 and ed18.
                            ed4.setText(ed16.getText());
                            ed16.setText(buf);
                            //2-4
                            buf=ed9.getText();
                            ed9.setText(ed17.getText());
                            ed17.setText(buf);
                            //3-4
                            buf=ed14.getText();
                            ed14.setText(ed18.getText());
                            ed18.setText(buf);

                            redakt_razmera();
                        }
                        break;
                    case 4:
                        // All 25 cells must be filled. Ten swaps follow: the six of the 4 by 4
                        // case plus four for row and column 5.
                        if (ed1.getText().length()==0||ed2.getText().length()==0||ed3.getText().length()==0||ed4.getText().length()==0||ed5.getText().length()==0||
                                ed6.getText().length()==0||ed7.getText().length()==0||ed8.getText().length()==0||ed9.getText().length()==0||
                                ed10.getText().length()==0||ed11.getText().length()==0||ed12.getText().length()==0||ed13.getText().length()==0||
                                ed14.getText().length()==0||ed15.getText().length()==0||ed16.getText().length()==0||ed17.getText().length()==0||
                                ed18.getText().length()==0||ed19.getText().length()==0||ed20.getText().length()==0||ed21.getText().length()==0||
                                ed22.getText().length()==0||ed23.getText().length()==0||ed24.getText().length()==0||ed25.getText().length()==0){
                            Snackbar.make(fab, R.string.vvedite_vse_elementi, Snackbar.LENGTH_LONG)
                                    .show();
                        } else {
                            //1-2
                            buf=ed6.getText();
                            ed6.setText(ed2.getText());
                            ed2.setText(buf);
                            //1-3
                            buf=ed3.getText();
                            ed3.setText(ed11.getText());
                            ed11.setText(buf);
                            //2-3
                            buf=ed8.getText();
                            ed8.setText(ed12.getText());
                            ed12.setText(buf);
                            //1-4
                            buf=ed4.getText();
                            ed4.setText(ed16.getText());
                            ed16.setText(buf);
                            //2-4
                            buf=ed9.getText();
                            ed9.setText(ed17.getText());
                            ed17.setText(buf);
                            //3-4
                            buf=ed14.getText();
                            ed14.setText(ed18.getText());
                            ed18.setText(buf);
                            //1-5
                            buf=ed5.getText();
                            // Row 1, column 5 (ed5) trades with row 5, column 1 (ed21); the next
                            // two swaps continue down column 5 and along row 5 in the same way.
                            ed5.setText(ed21.getText());
                            ed21.setText(buf);
                            //2-5
                            buf=ed10.getText();
                            ed10.setText(ed22.getText());
                            ed22.setText(buf);
                            //3-5
                            buf=ed15.getText();
                            ed15.setText(ed23.getText());
                            ed23.setText(buf);
                            //4-5
                            buf=ed24.getText();
                            // This pair reads the row 5 cell ed24 into buf first, the reverse of
                            // the other swaps, but exchanging (5,4) and (4,5) gives the same
                            // result either way.
                            ed24.setText(ed20.getText());
                            ed20.setText(buf);

                            redakt_razmera();
                        }
                        break;
                }
                break;

        }

    }

    /**
     * Swaps the two size indices so the visible region matches the transposed matrix, reapplies
     * the layout and moves the spinners to the new values. Example: 2 rows by 3 columns (visota 1,
     * shirina 2) becomes visota 2, shirina 1, which shows ed1, ed2, ed6, ed7, ed11 and ed12. If
     * the spinners report these selections through their listeners, those handlers store the same
     * indices again, so the state does not change.
     */
    private void redakt_razmera() {
        //смена колоночности и строчности
        int buf_red;
        buf_red = shirina;
        shirina = visota;
        visota = buf_red;
        // The layout is applied before the spinners move, so the grid is already right however the
        // spinner listeners are later called.
        izmenenie_razmera(shirina, visota);
        // spinner1 selects rows and spinner2 columns, so each receives the index just swapped into
        // its own field.
        spinner1.setSelection(visota);
        spinner2.setSelection(shirina);

    }

    @Override
    public void onPause() {
        // Pauses the banner before the fragment itself pauses.
        mAdView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the banner each time the fragment returns, matching the pause above.
        mAdView.resume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Frees the banner bound in the most recent onCreateView once the fragment is destroyed.
        mAdView.destroy();
        super.onDestroy();
    }
}
