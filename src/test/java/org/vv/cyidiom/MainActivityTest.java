/*
 * Exercises MainActivity and the screens it opens under Robolectric: search in each mode, the
 * four-box search, the alphabet scroller, reading, favourites, editing, a Taiwan locale and the
 * signature warning. The static helpers are also used by the other test classes. search picks a
 * mode through pickMode, types the query and clicks search inside results. results waits until
 * main.searchAdapter is replaced and the progress dialog is closed, then reads the rows through
 * shown. firstResultFor builds on search to put exactly one idiom in lv_search_result, for tests
 * that then open, favour or edit it.
 */
package org.vv.cyidiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import org.vv.business.DBManager;
import org.vv.vo.CY;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Runs action and waits for the result list that the search worker hands back. */
    static List<String> results(MainActivity main, Runnable action) {
        // The adapter is captured before the action so the wait can spot a new one; an action that
        // leaves the same adapter object in place would not satisfy the wait.
        Object before = main.searchAdapter;
        action.run();
        // Both conditions are needed: the new adapter shows results arrived, and the closed dialog
        // shows the search has finished.
        AppDriver.settle(() -> main.searchAdapter != before && !main.progressDialog.isShowing());
        return shown(main.findViewById(R.id.lv_search_result));
    }

    /** The names a list shows, checking that rows are numbered from 1. */
    static List<String> shown(ListView lv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            // Each row's tv_id must read its 1-based position, so row 0 shows "1".
            assertEquals(String.valueOf(i + 1), ((TextView) row.findViewById(R.id.tv_id)).getText().toString());
            names.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Picks mode in the search-mode dialog; the four position buttons sit behind btn_position_word_mode. */
    static void pickMode(MainActivity main, int button) {
        main.findViewById(R.id.iv_search_mode).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The four position buttons can be reached only after btn_position_word_mode has been
        // clicked in the dialog, so for them that button is clicked first.
        if (button == R.id.btn_word0 || button == R.id.btn_word1 || button == R.id.btn_word2 || button == R.id.btn_word3) {
            dialog.findViewById(R.id.btn_position_word_mode).performClick();
        }
        dialog.findViewById(button).performClick();
        // Picking a mode must close the dialog.
        assertFalse(dialog.isShowing());
    }

    static List<String> search(MainActivity main, int mode, String text) {
        pickMode(main, mode);
        ((EditText) main.findViewById(R.id.et_search)).setText(text);
        return results(main, () -> main.findViewById(R.id.btn_search).performClick());
    }

    static ListView firstResultFor(MainActivity main, String text) {
        assertEquals(Arrays.asList(text), search(main, R.id.btn_free_mode, text));
        return main.findViewById(R.id.lv_search_result);
    }

    @Test
    public void searchesInEachMode() {
        MainActivity main = AppDriver.openMain();
        List<String> fuzzy = search(main, R.id.btn_free_mode, "马");
        assertTrue(fuzzy.size() > 5 && fuzzy.stream().allMatch(n -> n.contains("马")));
        // The traditional input 一馬當先 must find the simplified 一马当先.
        assertEquals(Arrays.asList("一马当先"), search(main, R.id.btn_free_mode, "一馬當先"));
        List<String> first = search(main, R.id.btn_first_word_mode, "一");
        assertTrue(first.size() > 1 && first.stream().allMatch(n -> n.startsWith("一")));
        // Spell mode matches short spells: ymdx gives 一马当先 alone, while a lone y gives only idioms
        // whose first character is 一 or one of the listed characters.
        assertEquals(Arrays.asList("一马当先"), search(main, R.id.btn_spell_mode, "ymdx"));
        assertTrue(search(main, R.id.btn_spell_mode, "y").stream().allMatch(n -> n.startsWith("一") || "扬愚叶缘延欣".indexOf(n.charAt(0)) >= 0));
        String[] chars = {"春", "马", "之", "马"};
        int[] buttons = {R.id.btn_word0, R.id.btn_word1, R.id.btn_word2, R.id.btn_word3};
        // Position mode i must return idioms with the character at index i; for example 之 at index
        // 2 matches 井底之蛙.
        for (int position = 0; position < 4; position++) {
            List<String> found = search(main, buttons[position], chars[position]);
            assertTrue(found.size() > 1);
            for (String name : found) {
                assertEquals(chars[position].charAt(0), name.charAt(position));
            }
        }
    }

    @Test
    public void fourBoxSearchAndBlankInput() {
        MainActivity main = AppDriver.openMain();
        ((EditText) main.findViewById(R.id.et_search)).setText("  ");
        main.findViewById(R.id.btn_search).performClick();
        AppDriver.idle(100);
        assertNull(main.searchAdapter);

        main.findViewById(R.id.iv_search_mode).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The more button reveals ll_words_more with its four boxes; searching while all of them
        // are empty shows a toast instead.
        dialog.findViewById(R.id.btn_position_word_mode_more).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_words_more).getVisibility());
        dialog.findViewById(R.id.ib_search).performClick();
        assertEquals("请至少输入一个字", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_word0_more)).setText("一");
        ((EditText) dialog.findViewById(R.id.et_word2_more)).setText("一");
        // With 一 in box 0 and box 2, the search finds idioms shaped 一?一?, returned in this order.
        List<String> found = results(main, () -> dialog.findViewById(R.id.ib_search).performClick());
        assertEquals(Arrays.asList("一心一意", "一模一样", "一生一世"), found);
    }

    @Test
    public void alphabetScrollerListsIdiomsOfTheLetter() {
        MainActivity main = AppDriver.openMain();
        ImageView scroller = main.findViewById(R.id.iv_alphabet_scroller);
        TextView letter = main.findViewById(R.id.tv_alphabet_show);
        // dy is the height of one of 28 equal slices; dy > 0 checks that layout gave the image a
        // height, and 12.5 * dy puts the touch in the middle of a slice, away from its edges.
        float dy = scroller.getHeight() / 28f;
        assertTrue(dy > 0);
        long now = SystemClock.uptimeMillis();
        // Slice 12 (0-based 11 after the skipped first slice) is M.
        scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, dy * 12.5f, 0));
        // ACTION_DOWN shows the letter overlay; ACTION_UP hides it and starts the letter's search,
        // which results waits for.
        assertEquals(View.VISIBLE, letter.getVisibility());
        assertEquals("M", letter.getText().toString());
        List<String> found = results(main, () -> scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, dy * 12.5f, 0)));
        assertEquals(View.GONE, letter.getVisibility());
        assertEquals(Arrays.asList("马到成功", "马不停蹄", "满面春风"), found);
    }

    @Test
    public void readsAnIdiomWithItsLabelsAndSavedSize() {
        MainActivity main = AppDriver.openMain();
        ListView lv = firstResultFor(main, "一马当先");
        lv.performItemClick(null, 0, 0);
        ContentActivity content = AppDriver.next(main, ContentActivity.class);
        TextView tv = content.findViewById(R.id.tv_content);
        String text = tv.getText().toString();
        // Fields are joined as labelled lines; the example shows the stored ~ replaced by the
        // idiom name.
        assertTrue(text.startsWith("【成语】一马当先\n【拼音】yī mǎ dāng xiān\n【近义词】身先士卒\n"));
        assertTrue(text.contains("【示例】冲锋号一响，连长一马当先，冲上了山头。\n"));
        // No 【歇后语】 label may appear for this idiom, and no raw ~ may remain.
        assertFalse(text.contains("【歇后语】") || text.contains("~"));
        // Dividing the pixel size by scaledDensity gives sp; 18 sp is the size at slider progress
        // 50, the starting value seen in SettingActivityTest.
        assertEquals(18f, tv.getTextSize() / content.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }

    @Test
    public void favouritesAreAddedOnceListedOpenedAndRemoved() {
        MainActivity main = AppDriver.openMain();
        ListView lv = firstResultFor(main, "一马当先");
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());
        // A second long press on the same idiom shows no new toast, so it is added only once.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        assertEquals(1, ShadowToast.shownToastCount());

        firstResultFor(main, "井底之蛙").performItemClick(null, 0, 0);
        ContentActivity content = AppDriver.next(main, ContentActivity.class);
        content.findViewById(R.id.btn_favorite).performClick();
        content.findViewById(R.id.btn_favorite).performClick();
        // The two clicks together raise the toast count by just one, from 1 to 2.
        assertEquals(2, ShadowToast.shownToastCount());

        main.findViewById(R.id.iv_favorite).performClick();
        FavoriteActivity favorites = AppDriver.next(main, FavoriteActivity.class);
        ListView list = favorites.findViewById(R.id.lv_favorite);
        AppDriver.settle(() -> list.getAdapter() != null);
        // Favourites are listed in the order they were added.
        assertEquals(Arrays.asList("一马当先", "井底之蛙"), shown(list));
        list.performItemClick(null, 1, 1);
        ContentActivity opened = AppDriver.next(favorites, ContentActivity.class);
        assertTrue(((TextView) opened.findViewById(R.id.tv_content)).getText().toString().startsWith("【成语】井底之蛙"));
        // A long press removes the favourite from the list at once, and reopening the screen shows
        // the removal was kept.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals("已移除收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("井底之蛙"), shown(list));

        main.findViewById(R.id.iv_favorite).performClick();
        FavoriteActivity reopened = AppDriver.next(main, FavoriteActivity.class);
        ListView again = reopened.findViewById(R.id.lv_favorite);
        AppDriver.settle(() -> again.getAdapter() != null);
        assertEquals(Arrays.asList("井底之蛙"), shown(again));
    }

    @Test
    public void editsAnIdiomAndHandsItBack() {
        MainActivity main = AppDriver.openMain();
        firstResultFor(main, "一马当先").performItemClick(null, 0, 0);
        ContentActivity content = AppDriver.next(main, ContentActivity.class);
        content.findViewById(R.id.btn_edit).performClick();
        EditActivity edit = AppDriver.next(content, EditActivity.class);
        EditText name = edit.findViewById(R.id.et_name);
        assertEquals("一马当先", name.getText().toString());
        int id = edit.cy.getId();

        // Each required field is blanked in turn, must give its own toast, and is restored before
        // the next, so that only one field fails at a time.
        String[][] required = {{"et_name", "【成语】不能为空"}, {"et_short_spell", "【简拼】不能为空"}, {"et_first_char", "【首字母】不能为空"}};
        for (String[] field : required) {
            EditText et = edit.findViewById(edit.getResources().getIdentifier(field[0], "id", edit.getPackageName()));
            String old = et.getText().toString();
            et.setText(" ");
            edit.findViewById(R.id.btn_save).performClick();
            assertEquals(field[1], ShadowToast.getTextOfLatestToast());
            et.setText(old);
        }
        // The failed saves left the stored example unchanged, still holding ~ where the name goes.
        assertEquals("冲锋号一响，连长~，冲上了山头。", DBManager.getInstance(edit).findById(id).getExample());

        ((EditText) edit.findViewById(R.id.et_example)).setText("賽跑時，他~。");
        ((EditText) edit.findViewById(R.id.et_short_spell)).setText("YMDX");
        // Saving turns traditional input into simplified and lower-cases the short spell: 賽跑時
        // becomes 赛跑时 and YMDX becomes ymdx.
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        CY saved = DBManager.getInstance(edit).findById(id);
        assertEquals("赛跑时，他~。", saved.getExample());
        assertEquals("ymdx", saved.getShortSpell());

        edit.findViewById(R.id.btn_back).performClick();
        // Leaving by btn_back after a save gives RESULT_OK, and delivering that result makes
        // content show the new example.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        AppDriver.returnResult(content, edit);
        assertTrue(((TextView) content.findViewById(R.id.tv_content)).getText().toString().contains("【示例】赛跑时，他一马当先。"));

        content.findViewById(R.id.btn_edit).performClick();
        EditActivity second = AppDriver.next(content, EditActivity.class);
        // Leaving by the back key gives RESULT_CANCELED instead.
        second.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(second.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).getResultCode());
    }

    @Test
    public void taiwanLocaleShowsTraditionalNames() {
        // The default locale is shared by the whole JVM, so it is restored in finally to keep
        // other tests unaffected.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.TAIWAN);
        try {
            MainActivity main = AppDriver.openMain();
            // Under Locale.TAIWAN a simplified query still matches, but names appear in
            // traditional form in search results, in favourites and in the edit box.
            assertEquals(Arrays.asList("一馬當先"), search(main, R.id.btn_free_mode, "一马当先"));
            ListView lv = main.findViewById(R.id.lv_search_result);
            lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
            main.findViewById(R.id.iv_favorite).performClick();
            FavoriteActivity favorites = AppDriver.next(main, FavoriteActivity.class);
            ListView list = favorites.findViewById(R.id.lv_favorite);
            AppDriver.settle(() -> list.getAdapter() != null);
            assertEquals(Arrays.asList("一馬當先"), shown(list));
            lv.performItemClick(null, 0, 0);
            ContentActivity content = AppDriver.next(main, ContentActivity.class);
            content.findViewById(R.id.btn_edit).performClick();
            EditActivity edit = AppDriver.next(content, EditActivity.class);
            assertEquals("一馬當先", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void unofficialSignatureWarnsAndOkClosesMain() {
        MainActivity main = AppDriver.openMain();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        String message = shadowOf(warning).getMessage().toString();
        assertTrue(message.startsWith("应用签名不一致，非官方版本"));
        // (?s) lets .* cross the newlines before the last line, which must be twenty uppercase hex
        // pairs separated by colons.
        assertTrue(message.matches("(?s).*\n([0-9A-F]{2}:){19}[0-9A-F]{2}"));
        // Pressing OK on the warning must finish main.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(10);
        assertTrue(main.isFinishing());
    }
}
