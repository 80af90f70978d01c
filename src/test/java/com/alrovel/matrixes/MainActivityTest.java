/*
 * Runs MainActivity under Robolectric and checks its shell: which screen opens at launch and after
 * a drawer tap, and that the chosen screen is kept in the Dannie preferences and restored. It also
 * covers the rating request that appears after ten pause–resume rounds and what each of its
 * buttons does, and the back key closing the drawer before finishing. zapustit builds a started
 * activity, idle drains the main looper, kadri lets the drawer slide and krugi counts rounds.
 * Preferences written under one zapustit are still there for the next within a test.
 */
package com.alrovel.matrixes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.internal.NavigationMenuItemView;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String MAGAZIN = "https://play.google.com/store/apps/details?id=com.alrovel.matrixes";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void zapustit(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the drawer's animation run: Robolectric draws no frames itself. */
    private void kadri() {
        // Thirty steps of 20 ms give 600 ms of looper time. Each draw lets DrawerLayout advance
        // its slide, which it does in computeScroll during drawing; the 100×100 bitmap is only a
        // target to draw into.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private DrawerLayout drawer() {
        return activity.findViewById(R.id.drawer_layout);
    }

    /** Taps the drawer's item punkt, as a user does. */
    private void vibrat(int punkt) {
        punktMenu(activity.findViewById(R.id.nav_view), punkt).performClick();
        idle();
    }

    /**
     * Depth-first search for the NavigationMenuItemView whose item id is punkt, returning the
     * first found or null; only items that exist as views can be found, and a null result makes
     * the caller's performClick throw. Package-visible because EkraniTest uses it too.
     */
    static View punktMenu(View view, int punkt) {
        if (view instanceof NavigationMenuItemView && ((NavigationMenuItemView) view).getItemData().getItemId() == punkt) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View najden = punktMenu(((ViewGroup) view).getChildAt(i), punkt);
            if (najden != null) {
                return najden;
            }
        }
        return null;
    }

    /**
     * Checks that the container's fragment, the action bar title and the drawer's checked item all
     * agree on one screen.
     */
    private void proverit(Class<?> fragment, int title, int punkt) {
        assertSame(fragment, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        assertEquals(activity.getString(title), activity.getSupportActionBar().getTitle());
        assertEquals(punkt, ((NavigationView) activity.findViewById(R.id.nav_view)).getCheckedItem().getItemId());
    }

    /**
     * Name and keys must match those MainActivity uses; within one test the file outlives each
     * activity.
     */
    private SharedPreferences dannie() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Dannie", Context.MODE_PRIVATE);
    }

    /**
     * Each pause and resume is one round of the count that brings up the rating request at ten.
     */
    private void krugi(int n) {
        for (int i = 0; i < n; i++) {
            controller.pause().resume();
            idle();
        }
    }

    /**
     * The newest AlertDialog Robolectric recorded, or null; it stays the same object after
     * dismissal, so assertSame below means no new dialog was made.
     */
    private AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The start: the app is launched as Android's launcher does and opens the determinant screen. */
    @Test
    public void zapusk() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the package's launch intent, so the manifest must mark MainActivity as the launcher
        // entry.
        zapustit(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        System.out.println("Запущено: " + activity.getSupportActionBar().getTitle());
        proverit(fragment_opredelitel.class, R.string.opredelitel_title, R.id.nomer_opredelitel);

        vibrat(R.id.nomer_transponir);
        proverit(fragment_transponir.class, R.string.transponir_title, R.id.nomer_transponir);
        vibrat(R.id.nomer_umnojenie);
        proverit(fragment_umnojenie.class, R.string.umnojenie_title, R.id.nomer_umnojenie);
    }

    @Test
    public void punktVosstanavlivaetsya() {
        zapustit(null);
        vibrat(R.id.nomer_umnojenie);
        // The multiplication screen is stored as 3 under punkt, and a fresh activity reads it
        // back.
        assertEquals(3, dannie().getInt("punkt", 0));

        zapustit(null);
        proverit(fragment_umnojenie.class, R.string.umnojenie_title, R.id.nomer_umnojenie);
    }

    @Test
    public void ocenitIzMenu() {
        zapustit(null);
        // No view has focus at start, so opening the drawer has no keyboard to hide.
        drawer().openDrawer(GravityCompat.START);
        kadri();
        vibrat(R.id.rate_us);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(MAGAZIN, intent.getDataString());
        // Rating from the drawer writes no screen choice, and after it ten rounds bring no
        // request.
        assertFalse(dannie().contains("punkt"));
        kadri();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        krugi(10);
        assertNull(dialog());
    }

    @Test
    public void zaprosPosleDesyatiKrugov() {
        zapustit(null);
        // Nine rounds are not enough; the tenth shows the request with its title and message.
        krugi(9);
        assertNull(dialog());
        krugi(1);
        assertTrue(dialog().isShowing());
        assertEquals(activity.getString(R.string.zag_oc), shadowOf(dialog()).getTitle());
        assertEquals(activity.getString(R.string.mes_oc), shadowOf(dialog()).getMessage());
    }

    @Test
    public void knopkiZaprosa() {
        zapustit(null);
        krugi(10);
        AlertDialog pervij = dialog();
        // The neutral button restarts the count: nine rounds later the newest dialog is still the
        // first, and one more makes a second.
        pervij.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        krugi(9);
        assertSame(pervij, dialog());
        krugi(1);
        AlertDialog vtoroj = dialog();
        assertNotSame(pervij, vtoroj);
        assertTrue(vtoroj.isShowing());

        // Cancelling restarts the count as well.
        vtoroj.cancel();
        idle();
        krugi(10);
        AlertDialog tretij = dialog();
        assertNotSame(vtoroj, tretij);

        // The positive button opens the store page, the next round shows the thanks snackbar, and
        // once 10 s have passed it is gone and mojno_pokaz_oc is 0.
        tretij.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MAGAZIN, shadowOf(activity).getNextStartedActivity().getDataString());
        krugi(1);
        TextView snackbar = activity.findViewById(R.id.snackbar_text);
        assertEquals(activity.getString(R.string.spasibo), snackbar.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        krugi(1);
        assertNull(activity.findViewById(R.id.snackbar_text));
        assertEquals(0, dannie().getInt("mojno_pokaz_oc", 1));

        // commit writes synchronously, so the next launch starts from empty preferences.
        dannie().edit().clear().commit();
        zapustit(null);
        krugi(10);
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The flag is read after pause, so the check holds even if it is written only in onPause.
        controller.pause();
        assertEquals(0, dannie().getInt("mojno_pokaz_oc", 1));
    }

    @Test
    public void nazadZakrivaetMenu() {
        zapustit(null);
        View pole = activity.findViewById(R.id.editText1);
        pole.requestFocus();
        // Robolectric's activity reports as focused only the view it is told of.
        shadowOf(activity).setCurrentFocus(pole);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With the keyboard up, opening the drawer must hide it.
        imm.showSoftInput(pole, 0);
        drawer().openDrawer(GravityCompat.START);
        kadri();
        assertFalse(shadowOf(imm).isSoftInputVisible());

        // The first back only closes the drawer; the second finishes the activity.
        activity.onBackPressed();
        kadri();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
