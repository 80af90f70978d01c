package com.alrovel.matrixes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 1. Главное Activity приложения, которые отображает меню, предоставляет доступ к фрагментам.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    // 1. Переменная для NavigationDrawer
    private DrawerLayout drawerLayout;

    // 2. SharedPreferences
    private SharedPreferences Dannie;
    public static final String APP_PREFERENCES = "Dannie"; // Переменная для названия файла настроек
    public static final String APP_PREFERENCES_VIBRANNIY_PUNKT = "punkt"; // Переменная для выбранного пункта
    public static final String APP_PREFERENCES_KOL = "pokaz_oc", // Переменная для количества запусков приложения
    APP_PREFERENCES_MOJNO_LI = "mojno_pokaz_oc", // Переменная разрешено ли приложению запрашивать оценку
    APP_PREFERENCES_SKAZAT_SPASIBO = "skazat_spasibo";

    // 3. Переменные для диалогового окна
    /**
     * The builder is created anew on each prompt, so listeners from an earlier dialog are never
     * reused.
     */
    AlertDialog.Builder ad;
    // Переменные для работы с количеством запусков приложения
    int pokaz_oc = 0, mojno_pokaz_oc = 1, skazat_spasibo = 0;


    // Переменная, которая хранит значение выбранного пользователем пункта NavigationView
    int vibor;

    Toolbar toolbar;



    /**
     * 2. Переопределение метода onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Настраиваем toolbar
        toolbar = findViewById(R.id.toolbar);
        // Every zapusk_* method calls getSupportActionBar(), which is only non-null after this
        // line, so none of them may run before it.
        setSupportActionBar(toolbar);

        // Открываем таблицу с сохранёнными данными
        Dannie = getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE);

        // Указываем внешний вид меню DrawerLayout
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        // Устанавливаем обработчик NavigationView
        navigationView.setNavigationItemSelectedListener(this);

        // Создаем кнопку бокового меню для ToolBar, а также данные для него
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void  onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Закрывает клавиатуру
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(MainActivity.INPUT_METHOD_SERVICE);
                // No view may hold focus when the drawer opens; then there is no keyboard to hide,
                // and the window token cannot be read.
                View focus = MainActivity.this.getCurrentFocus();
                if (focus != null) {
                    inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        };
        // Устанавливаем на DrawerLayout прослушиватель, созданный выше, и синхронизируем состояние с NavigationView.
        drawerLayout.addDrawerListener(toggle);
        // Draws the toolbar icon to match the drawer's current open or closed state.
        toggle.syncState();

        // Если приложение вызывается первый раз открывает опредлитель или восстанавливает тот пункт, который был открыт пользователем в прошлый раз
        if(Dannie.contains(APP_PREFERENCES_VIBRANNIY_PUNKT)) {
            // Only 1, 2 and 3 are stored by sohranenie; any other stored value opens no fragment
            // and checks no menu item.
            switch (Dannie.getInt(APP_PREFERENCES_VIBRANNIY_PUNKT, 0)) {
                case 1:
                    zapusk_opred();
                    navigationView.setCheckedItem(R.id.nomer_opredelitel);
                    break;
                case 2:
                    zapusk_trans();
                    navigationView.setCheckedItem(R.id.nomer_transponir);
                    break;
                case 3:
                    zapusk_umnoj();
                    navigationView.setCheckedItem(R.id.nomer_umnojenie);
                    break;
            }
        } else {
            zapusk_opred();
            navigationView.setCheckedItem(R.id.nomer_opredelitel);
        }
    }


    /**
     * 3. Переопределяем метод onBackPressed(). Метод нужен, чтобы закрыть NavigationView кнопкой назад и, если оно не открыто, выйти из приложения.
     */
    @Override
    public void onBackPressed(){
        // Back closes an open drawer first and only leaves the activity when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)){
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * 4. Обработчик нажатий на пункты NavigationView.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item){
        // Each section is saved before its fragment is shown, so the next onCreate restores it;
        // rate_us saves nothing and keeps the last section restored.
        switch (item.getItemId()) {
            case R.id.nomer_opredelitel:
                sohranenie(1); // Вызываем метод сохранения
                zapusk_opred(); // Вызываем метод запуска Определителя
                break;
            case R.id.nomer_transponir:
                sohranenie(2); // Вызываем метод сохранения
                zapusk_trans(); // Вызываем метод запуска транспонирования
                break;
            case R.id.nomer_umnojenie:
                sohranenie(3); // Вызываем метод сохранения
                zapusk_umnoj(); // Вызываем метод запуска умножения матриц
                break;
            case R.id.rate_us:
                zapusk_ssilki(); // Вызываем метод запуска ссылок
                break;
        }
        // Runs for every item, including rate_us, so the drawer is closed when the user comes back
        // from the store page.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * 5. Открывает ссылку на оценку приложения в PlayMarket.
     */
    private void zapusk_ssilki() {
        // Opening the rating page from either the menu or the dialog stops all later rating
        // prompts.
        mojno_pokaz_oc = 0;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.alrovel.matrixes"));
        startActivity(browserIntent);
    }


    /**
     * 6. Открывает фрагмент умножения матриц.
     */
    private void zapusk_umnoj() {
        getSupportActionBar().setTitle(R.string.umnojenie_title);
        // replace drops the fragment currently in the container, and a new instance is made each
        // time, so switching sections never keeps the previous section's state.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, new fragment_umnojenie()).commit();
    }


    /**
     * 7. Открывает фрагмент транспонирования матриц.
     */
    private void zapusk_trans() {
        getSupportActionBar().setTitle(R.string.transponir_title);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, new fragment_transponir()).commit();
    }


    /**
     * 8. Открывает фрагмент определитель.
     */
    private void zapusk_opred() {
        getSupportActionBar().setTitle(R.string.opredelitel_title);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, new fragment_opredelitel()).commit();
    }


    /**
     * 9. Сохраняет значение выбранного пункта NavigationView.
     */
    private void sohranenie(int punkt) {
        SharedPreferences.Editor editor = Dannie.edit();
        editor.putInt(APP_PREFERENCES_VIBRANNIY_PUNKT, punkt);
        // apply writes in the background; the value may not yet be on disk if the process is
        // killed straight away.
        editor.apply();
    }


    /**
     * 10. Сохраняет значения переменных, даже если MainActivity закрыто.
     */
    @Override
    protected void onPause() {
        // The counter goes up on every pause, not once per launch, so ten pauses trigger the
        // prompt. On a fresh install the fields keep their defaults 0, 1, 0 until the first pause
        // stores them.
        super.onPause();
        // Увеличиваем значение переменной pokaz_oc
        pokaz_oc = pokaz_oc + 1;
        // Сохраняем значения
                SharedPreferences.Editor editor = Dannie.edit();
                editor.putInt(APP_PREFERENCES_KOL, pokaz_oc);
                editor.putInt(APP_PREFERENCES_MOJNO_LI, mojno_pokaz_oc);
                editor.putInt(APP_PREFERENCES_SKAZAT_SPASIBO, skazat_spasibo);
                editor.apply();
    }


    /**
     * 10. Восстанавливает значения переменных, даже если MainActivity уничтожалось.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Подготавливаем переменные с помощью данных, записанных в Preferences, для использования другими методами
        if(Dannie.contains(APP_PREFERENCES_KOL)) {
            // The saved values replace the in-memory fields on each resume; a missing key keeps
            // the field's current value, so mojno_pokaz_oc stays 1 (allowed) until something
            // stores 0.
            pokaz_oc = Dannie.getInt(APP_PREFERENCES_KOL, 0);
        }
        // The check is an exact match on 10; once the counter has gone past 10 without being
        // reset, the prompt never appears again.
        if(Dannie.contains(APP_PREFERENCES_MOJNO_LI)) {
            mojno_pokaz_oc = Dannie.getInt(APP_PREFERENCES_MOJNO_LI, 0);
        }
        if(Dannie.contains(APP_PREFERENCES_SKAZAT_SPASIBO)) {
            skazat_spasibo = Dannie.getInt(APP_PREFERENCES_SKAZAT_SPASIBO, 0);
        }
        // На десятый раз, если запрос разрешён, открывается диалоговое окно с запросом на оценку приложения
        if((pokaz_oc==10)&&(mojno_pokaz_oc==1)) dialog_ob_ocenke();
        //Если пользователь ответил положительно на оценку приложения - отображается уведоблением с благодарностью
        if(skazat_spasibo == 1){
            // skazat_spasibo is only 1 after the positive button; coming back from the store
            // resumes the activity, which shows the thanks.
            spasibo();
            // Reset so the thanks shows once; the 0 reaches storage at the next onPause.
            skazat_spasibo = 0;
        }
    }


    /**
     * 11. Функция вызывает диалоговое окно с оценкой приложения. Также обрабатывает нажатие на три кнопки.
     */
    private void dialog_ob_ocenke() {
        ad = new AlertDialog.Builder(this);
        ad.setTitle(R.string.zag_oc);  // Заголовок диалогового окна
        ad.setMessage(R.string.mes_oc); // Сообщение диалогового окна

        // Положительная кнопка
        ad.setPositiveButton(R.string.da, new DialogInterface.OnClickListener() {
            // startActivity does not pause this activity until the handler returns, so setting
            // skazat_spasibo after it still gets saved by that onPause.
            public void onClick(DialogInterface dialog, int arg1) {
                // Больше не запрашиваем оценку и благодарим при возвращении
                mojno_pokaz_oc = 0;
                zapusk_ssilki();
                skazat_spasibo = 1;
            }
        });
        // Нейтральная кнопка
        ad.setNeutralButton(R.string.but_oc_pozje, new DialogInterface.OnClickListener() {
            // Reset to 0; the next pause stores 1, so the prompt returns after ten more pauses.
            public void onClick(DialogInterface dialog, int arg1) {
                // Начинаем отсчёт заново
                    pokaz_oc = 0;
            }
        });
        // Отрицательная кнопка
        ad.setNegativeButton(R.string.but_oc_net, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                // Больше не запрашиваем оценку
                mojno_pokaz_oc = 0;
            }
        });

        // Отмена диалогового окна
        ad.setCancelable(true);
        // Back or an outside tap counts as "later", not as a refusal.
        ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                // Начинаем отсчёт заново
                pokaz_oc = 0;
            }
        });

        // Отображаем диалоговое окно
        ad.show();
    }

    /**
     * 12. После того как пользователь оценил приложение благодарит его.
     */
    private void spasibo() {
        // A view with id fab must exist in activity_main; Snackbar needs that view to find a parent.
        Snackbar.make(findViewById(R.id.fab), R.string.spasibo, Snackbar.LENGTH_LONG).show();
    }
}
