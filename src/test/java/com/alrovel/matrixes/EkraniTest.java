/*
 * Drives the determinant, transposition and multiplication screens through their widgets under
 * Robolectric. otkrit starts MainActivity and taps a drawer item, and ekran then holds the shown
 * fragment's view, which every helper reads or writes. The fields form a 5×5 grid, editText1 to
 * editText25 row by row, of which only a top-left block is visible. poleBloka maps a block index
 * onto that grid, and each action is followed by idle so posted main-looper work is done before
 * anything is asserted.
 */
package com.alrovel.matrixes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The three screens, driven inside MainActivity as a user does. */
@RunWith(RobolectricTestRunner.class)
public class EkraniTest {

    private MainActivity activity;
    private View ekran;

    /**
     * Starts a fresh activity on every call and idles after the tap, so the fragment transaction
     * has committed before its view is read.
     */
    private void otkrit(int punkt) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        MainActivityTest.punktMenu(activity.findViewById(R.id.nav_view), punkt).performClick();
        idle();
        ekran = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText pole(int k) {
        return ekran.findViewById(activity.getResources().getIdentifier("editText" + k, "id", activity.getPackageName()));
    }

    /** The i-th field, row by row, of the top-left block that is stolbci fields wide. */
    private EditText poleBloka(int i, int stolbci) {
        // The grid is five wide, so block index i lands at row i / stolbci, column i % stolbci;
        // for example i = 5 in a 4-wide block is row 1, column 1, giving editText7.
        return pole(5 * (i / stolbci) + i % stolbci + 1);
    }

    /** Types the values row by row into the top-left block, stolbci fields wide. */
    private void vvesti(int stolbci, String... znacheniya) {
        // Fewer values than the block holds leave the other fields untouched, and extra values run
        // on into lower grid rows, hidden ones included.
        for (int i = 0; i < znacheniya.length; i++) {
            poleBloka(i, stolbci).setText(znacheniya[i]);
        }
    }

    private String[] prochitat(int stroki, int stolbci) {
        String[] znacheniya = new String[stroki * stolbci];
        for (int i = 0; i < znacheniya.length; i++) {
            znacheniya[i] = poleBloka(i, stolbci).getText().toString();
        }
        return znacheniya;
    }

    /** Tells whether exactly the top-left block of stroki rows and stolbci columns is shown. */
    private boolean pokazanBlok(int stroki, int stolbci) {
        for (int k = 1; k <= 25; k++) {
            // Field k sits at row (k − 1) / 5 and column (k − 1) % 5; k = 9 is row 1, column 3, so
            // it must show for a 4×4 block and be hidden for 3×3.
            boolean vBloke = (k - 1) / 5 < stroki && (k - 1) % 5 < stolbci;
            if ((pole(k).getVisibility() == View.VISIBLE) != vBloke) {
                return false;
            }
        }
        return true;
    }

    private void vibrat(int spinner, int pozicija) {
        ((Spinner) ekran.findViewById(spinner)).setSelection(pozicija);
        idle();
    }

    private int vibrano(int spinner) {
        return ((Spinner) ekran.findViewById(spinner)).getSelectedItemPosition();
    }

    private void najat() {
        ekran.findViewById(R.id.fab).performClick();
        idle();
    }

    private String tekst(int id) {
        return ((TextView) ekran.findViewById(id)).getText().toString();
    }

    private void proveritSoobshenie() {
        TextView snackbar = activity.findViewById(R.id.snackbar_text);
        assertEquals(activity.getString(R.string.vvedite_vse_elementi), snackbar.getText().toString());
    }

    @Test
    public void opredelitel() {
        otkrit(R.id.nomer_opredelitel);
        assertTrue(pokazanBlok(3, 3));
        vibrat(R.id.spinner, 2);
        assertTrue(pokazanBlok(4, 4));

        // The same 4×4 matrix as in opredeliteliVsehPoryadkov, whose determinant 30 is shown as a
        // double.
        vvesti(4, "1", "0", "2", "-1", "3", "0", "0", "5", "2", "1", "4", "-3", "1", "0", "5", "0");
        najat();
        assertEquals("30.0", tekst(R.id.textView1));
    }

    @Test
    public void transponirovanie() {
        otkrit(R.id.nomer_transponir);
        vibrat(R.id.spinner_1, 1);
        assertTrue(pokazanBlok(2, 3));

        // The first six values fill the visible 2×3 block, and 7, 8, 9 go into the hidden third
        // row.
        vvesti(3, "1", "2", "3", "4", "5", "6", "7", "8", "9");
        najat();
        assertArrayEqualsText(new String[] {"1", "4", "2", "5", "3", "6"}, prochitat(3, 2));
        assertTrue(pokazanBlok(3, 2));
        // Rows and columns trade places: spinner_1 now gives 3 rows and spinner_2 gives 2 columns.
        assertEquals(2, vibrano(R.id.spinner_1));
        assertEquals(1, vibrano(R.id.spinner_2));

        // A 1×1 matrix is its own transpose, and the grid stays 1×1.
        vibrat(R.id.spinner_1, 0);
        vibrat(R.id.spinner_2, 0);
        najat();
        assertTrue(pokazanBlok(1, 1));
        assertEquals("1", pole(1).getText().toString());
    }

    @Test
    public void umnojenie() {
        otkrit(R.id.nomer_umnojenie);
        FloatingActionButton fab = ekran.findViewById(R.id.fab);
        vibrat(R.id.spinner_1, 1);
        vvesti(3, "1", "2", "3", "4", "5", "6");
        // With A 2×3, the first press moves on to entering B: the label and icon change, and
        // spinner_1 is locked at position 2, B's three rows.
        najat();
        assertEquals(activity.getString(R.string.matrix_b), tekst(R.id.textView2));
        assertEquals(R.drawable.ic_ravno, shadowOf(fab.getDrawable()).getCreatedFromResId());
        assertEquals("0", pole(1).getText().toString());
        assertEquals(2, vibrano(R.id.spinner_1));
        assertFalse(ekran.findViewById(R.id.spinner_1).isEnabled());

        vibrat(R.id.spinner_2, 1);
        assertTrue(pokazanBlok(3, 2));
        vvesti(2, "7", "8", "9", "10", "11", "12");
        najat();
        // 58 = 1·7 + 2·9 + 3·11 and 154 = 4·8 + 5·10 + 6·12, written with a double's text.
        assertArrayEqualsText(new String[] {"58.0", "64.0", "139.0", "154.0"}, prochitat(2, 2));
        assertTrue(pokazanBlok(2, 2));
        assertEquals(activity.getString(R.string.matrix_a), tekst(R.id.textView2));
        assertEquals(R.drawable.ic_next, shadowOf(fab.getDrawable()).getCreatedFromResId());
        assertTrue(ekran.findViewById(R.id.spinner_1).isEnabled());

        // The product is the next A.
        najat();
        vibrat(R.id.spinner_2, 0);
        vvesti(1, "1", "-1");
        // B is 2×1, its rows still locked to A's two columns, so the result is 58 − 64 = −6 and
        // 139 − 154 = −15.
        najat();
        assertArrayEqualsText(new String[] {"-6.0", "-15.0"}, prochitat(2, 1));
    }

    @Test
    public void pustoePoleNeMenyaetNichego() {
        otkrit(R.id.nomer_opredelitel);
        // Eight values into a 3×3 block leave the ninth field, editText13, empty.
        vvesti(3, "1", "2", "3", "4", "5", "6", "7", "8");
        najat();
        proveritSoobshenie();
        assertEquals("", tekst(R.id.textView1));
        // A lone sign is no number either.
        pole(13).setText("-");
        najat();
        proveritSoobshenie();
        assertEquals("", tekst(R.id.textView1));

        otkrit(R.id.nomer_umnojenie);
        // Only the second field holds a lone dot, and the label staying matrix_a shows the screen
        // did not move on to B.
        vvesti(3, "1", ".");
        najat();
        proveritSoobshenie();
        assertEquals(activity.getString(R.string.matrix_a), tekst(R.id.textView2));

        otkrit(R.id.nomer_transponir);
        vibrat(R.id.spinner_1, 1);
        // Unlike in transponirovanie, the hidden third row stays empty here, and the screen
        // refuses: the grid and spinner_1 stay as they were.
        vvesti(3, "1", "2", "3", "4", "5", "6");
        najat();
        proveritSoobshenie();
        assertArrayEqualsText(new String[] {"1", "2", "3", "4", "5", "6", "", "", ""}, prochitat(3, 3));
        assertEquals(1, vibrano(R.id.spinner_1));
    }

    private static void assertArrayEqualsText(String[] ojidaetsya, String[] est) {
        assertEquals(String.join(" ", ojidaetsya), String.join(" ", est));
    }
}
