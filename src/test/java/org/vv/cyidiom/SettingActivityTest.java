/*
 * Tests SettingActivity as opened from main: the font slider and its saved size, resetting the
 * database, the text sheets, and copying the bundled database. openSettings opens the screen
 * through main's iv_settings button, and sp turns a pixel text size back into sp so it can be
 * compared with the saved values.
 */
package org.vv.cyidiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProgressDialog;

import org.vv.business.DBManager;
import org.vv.vo.CY;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static SettingActivity openSettings(MainActivity main) {
        main.findViewById(R.id.iv_settings).performClick();
        return AppDriver.next(main, SettingActivity.class);
    }

    private static float sp(TextView tv) {
        return tv.getTextSize() / tv.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void sliderSavesTheSizeThatContentUses() {
        MainActivity main = AppDriver.openMain();
        SettingActivity settings = openSettings(main);
        SeekBar seekBar = settings.findViewById(R.id.skb_progress);
        // Progress p maps to 13 + p / 10 sp: 100 gives 23, 37 gives 16.7, and the starting 50
        // gives 18.
        assertEquals(50, seekBar.getProgress());
        seekBar.setProgress(100);
        assertEquals(23f, sp(settings.findViewById(R.id.tv_font_size)), 0.01f);
        seekBar.setProgress(37);
        assertEquals(16.7f, sp(settings.findViewById(R.id.tv_font_size)), 0.01f);
        // font_size in prefs config is written only when tracking stops, so the listener is called
        // by hand.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(16.7f, settings.getSharedPreferences("config", 0).getFloat("font_size", 0), 0.001f);

        // Reopened settings show progress 37 again, worked back from the saved 16.7.
        assertEquals(37, openSettings(main).<SeekBar>findViewById(R.id.skb_progress).getProgress());
        MainActivityTest.firstResultFor(main, "一马当先").performItemClick(null, 0, 0);
        ContentActivity content = AppDriver.next(main, ContentActivity.class);
        assertEquals(16.7f, sp(content.findViewById(R.id.tv_content)), 0.01f);
    }

    @Test
    public void resetRebuildsTheDatabaseOnlyAfterContinue() {
        MainActivity main = AppDriver.openMain();
        ListView lv = MainActivityTest.firstResultFor(main, "一马当先");
        // A favourite and an edited explanation for id 1 are set up so the reset can be seen to
        // undo both.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        DBManager db = DBManager.getInstance(main);
        CY edited = db.findById(1);
        edited.setExplain("改过的解释");
        db.saveCY(edited);

        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.btn_reset).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel must close the confirm dialog and keep the favourite.
        confirm.findViewById(R.id.btn_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(1, db.getAllFavorite().size());

        settings.findViewById(R.id.btn_reset).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_continue).performClick();
        // Continue runs the rebuild behind a progress dialog, and the checks wait for it to close.
        Dialog progress = ShadowProgressDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        AppDriver.settle(() -> !progress.isShowing());
        assertTrue(db.getAllFavorite().isEmpty());
        assertEquals("作战时策马冲在最前面。形容领先，起带头作用。", db.findById(1).getExplain());
        // After the reset the table holds 70 idioms again, and spell search still finds 一马当先.
        assertEquals(70, db.query().size());
        assertEquals(Arrays.asList("一马当先"), MainActivityTest.search(main, R.id.btn_spell_mode, "ymdx"));
    }

    @Test
    public void agreementPrivacyAndAboutOpenInSheets() {
        SettingActivity settings = openSettings(AppDriver.openMain());
        int[] buttons = {R.id.btn_agree, R.id.btn_safe, R.id.btn_about};
        String[] starts = {"成语词典用户协议", "成语词典隐私政策", "成语词典 1.82"};
        for (int i = 0; i < 3; i++) {
            settings.findViewById(buttons[i]).performClick();
            Dialog sheet = AppDriver.latestDialog();
            assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
            String text = ((TextView) sheet.findViewById(R.id.tv)).getText().toString();
            // Each sheet must start with its title and contain no raw <, and it is dismissed
            // before the next button is tried.
            assertTrue(text, text.startsWith(starts[i]) && !text.contains("<"));
            sheet.dismiss();
        }
    }

    @Test
    public void copiesTheBundledDatabase() {
        SettingActivity settings = openSettings(AppDriver.openMain());
        File copy = new File(settings.getFilesDir(), "copy.db");
        // The copied file's names, read by id order, must match DBManager.query in the same order.
        settings.copyFileFromChannel(copy);
        List<String> names = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT name FROM tb_cy ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        db.close();
        List<String> expected = new ArrayList<>();
        for (CY cy : DBManager.getInstance(settings).query()) {
            expected.add(cy.getName());
        }
        assertEquals(expected, names);
    }
}
