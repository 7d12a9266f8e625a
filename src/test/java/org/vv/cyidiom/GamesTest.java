/*
 * Plays the two games reached from the game dialog on MainActivity, and the list dialog that the
 * quiz uses. In the timed game, eight character buttons fill four answer slots against a 60-second
 * bar, with tips and a score. In the quiz, each of ten questions offers two pieces for a blank,
 * misses are collected, and the round ends in a dialog. The tests read the activities'
 * package-visible fields and set or read private ones with ReflectionHelpers.
 */
package org.vv.cyidiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * A quiz entry has the form word@positions,wrong piece@pinyin@meaning, with HTML in the last
     * two parts. Here 34 blanks the third and fourth characters, and 实图 is the wrong piece offered
     * against 识途.
     */
    private static final String RANGE = "老马识途@34,实图@<b>拼音：</b>lǎo mǎ shí tú<br/>@<b>解释：</b>老马认识走过的道路。";

    /** Opens entry (tv_game0 or tv_game1) of the game dialog on MainActivity. */
    private static <T extends Activity> T openGame(int entry, Class<T> type) {
        MainActivity main = AppDriver.openMain();
        main.findViewById(R.id.btn_game).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(entry).performClick();
        // Choosing an entry must close the game dialog before the activity is started.
        assertFalse(dialog.isShowing());
        return AppDriver.next(main, type);
    }

    private static TimeGameActivity openTimeGame() {
        TimeGameActivity game = openGame(R.id.tv_game0, TimeGameActivity.class);
        TextView meaning = game.findViewById(R.id.tv_meaning);
        // The idioms are loaded off the main thread. The round is ready once the meaning text is
        // filled.
        AppDriver.settle(() -> meaning.getText().length() > 0);
        return game;
    }

    /** Taps the shown button of character c. */
    private static void tap(TimeGameActivity game, char c) {
        for (SquareButton button : game.btns) {
            // Only visible buttons count, because a button is hidden once its character is used.
            // The first match is tapped.
            if (button.getVisibility() == View.VISIBLE && button.getText().charAt(0) == c) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + c);
    }

    private static int background(View view) {
        // The drawable resource id the background was made from. It tells the plain slot drawable
        // from the red one.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void timeGameRightAnswerScoresAndMovesOn() {
        TimeGameActivity game = openTimeGame();
        String word = game.list.get(0).getWord();
        assertEquals(game.list.get(0).getMeaning(), ((TextView) game.findViewById(R.id.tv_meaning)).getText().toString());
        StringBuilder letters = new StringBuilder();
        for (SquareButton button : game.btns) {
            letters.append(button.getText());
            // The theme's padding inside the small square would hide half of the character.
            assertEquals(0, button.getPaddingTop());
        }
        // The eight buttons must include every character of idiom 0, the answer, and of idiom 100.
        assertEquals(8, letters.length());
        for (char c : (word + game.list.get(100).getWord()).toCharArray()) {
            assertTrue(letters.indexOf(String.valueOf(c)) >= 0);
        }

        // second starts at 57, so the right answer shows as a rise to 60. Along with it, score
        // goes to 1 and tipCount from its starting 3 to 4.
        ReflectionHelpers.setField(game, "second", 57);
        for (char c : word.toCharArray()) {
            tap(game, c);
        }
        assertEquals(60, (int) ReflectionHelpers.getField(game, "second"));
        assertEquals(1, (int) ReflectionHelpers.getField(game, "score"));
        assertEquals(4, game.tipCount);
        Dialog tick = AppDriver.latestDialog();
        assertTrue(tick.isShowing());
        // The tick dialog shown for a right answer must close by itself once idiom 1 is loaded.
        AppDriver.settle(() -> game.current == 1);
        assertFalse(tick.isShowing());
        assertEquals(game.list.get(1).getMeaning(), ((TextView) game.findViewById(R.id.tv_meaning)).getText().toString());
    }

    @Test
    public void timeGameWrongAnswerTurnsRedAndSlotsGiveCharactersBack() {
        TimeGameActivity game = openTimeGame();
        String word = game.list.get(0).getWord();
        String other = game.list.get(100).getWord();
        // The four characters of idiom 100 fill every slot with a wrong answer: no score, and all
        // slots turn red.
        for (char c : other.toCharArray()) {
            tap(game, c);
        }
        assertEquals(0, (int) ReflectionHelpers.getField(game, "score"));
        for (TextView slot : game.tvs) {
            assertEquals(R.drawable.chat_red_edit, background(slot));
        }
        // Clicking a filled slot empties it and shows its button again, leaving three hidden. All
        // slots go back to the plain background.
        game.tvs[2].performClick();
        assertEquals("", game.tvs[2].getText().toString());
        assertEquals(R.drawable.chat_edit, background(game.tvs[0]));
        assertEquals(3, countHidden(game));

        // Tips fill the next empty slot with the right character, until none are left.
        game.tvs[0].performClick();
        game.tvs[1].performClick();
        game.tvs[3].performClick();
        // With all four slots emptied, three tips fill slots 0, 1 and 2 in order and use up the
        // three tips.
        for (int i = 0; i < 3; i++) {
            game.findViewById(R.id.btn_tip).performClick();
            assertEquals(word.charAt(i), game.tvs[i].getText().charAt(0));
        }
        // With no tips left, the button is disabled and the count reads 0.
        assertFalse(game.findViewById(R.id.btn_tip).isEnabled());
        assertEquals("0", ((TextView) game.findViewById(R.id.tv_tip_count)).getText().toString());
    }

    @Test
    public void timeGameTipWaitsForTheIdioms() {
        AppDriver.install();
        // Only create is run. The tip button stays off until the idiom list has loaded.
        TimeGameActivity game = Robolectric.buildActivity(TimeGameActivity.class).create().get();
        assertFalse(game.findViewById(R.id.btn_tip).isEnabled());
        AppDriver.settle(() -> game.findViewById(R.id.btn_tip).isEnabled());
    }

    private static int countHidden(TimeGameActivity game) {
        int hidden = 0;
        for (SquareButton button : game.btns) {
            hidden += button.getVisibility() == View.VISIBLE ? 0 : 1;
        }
        return hidden;
    }

    @Test
    public void timeGameTimeoutShowsAnswerThenNextRoundOrBack() throws Exception {
        TimeGameActivity game = openTimeGame();
        ProgressBar bar = game.findViewById(R.id.progressBar1);
        // The bar's maximum equals the 60 seconds a round starts with. From 30 the bar must count
        // down in step with second.
        assertEquals(60, bar.getMax());
        ReflectionHelpers.setField(game, "second", 30);
        AppDriver.settle(() -> bar.getProgress() < 30 && bar.getProgress() == (int) ReflectionHelpers.getField(game, "second"));
        // With no tips and one second left, the timeout dialog appears. It shows the answer and
        // the number of idioms completed, here 0.
        game.tipCount = 0;
        ReflectionHelpers.setField(game, "second", 1);
        AppDriver.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog timeout = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("答案：" + game.list.get(game.current).getWord() + "\n完成0个成语，继续努力！",
                ((TextView) timeout.findViewById(R.id.tv_message)).getText().toString());
        // Next level restores 60 seconds and three tips and enables the tip button again.
        timeout.findViewById(R.id.iv_next_level).performClick();
        AppDriver.settle(() -> (int) ReflectionHelpers.getField(game, "second") == 60 && game.tipCount == 3);
        assertTrue(game.findViewById(R.id.btn_tip).isEnabled());

        ReflectionHelpers.setField(game, "second", 1);
        // The wait is for a new timeout dialog, not the first one. Its back button finishes the
        // activity.
        AppDriver.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != timeout && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.iv_back).performClick();
        assertTrue(game.isFinishing());
    }

    /** Answers the question shown, rightly or wrongly. */
    private static void answer(CYCZActivity quiz, boolean right) {
        // rightPos 0 means btn_word1 holds the right piece. Thus right with rightPos 0 taps
        // btn_word1, wrong with rightPos 0 taps btn_word2, and right with rightPos 1 taps
        // btn_word2.
        int button = (quiz.rightPos == 0) == right ? R.id.btn_word1 : R.id.btn_word2;
        quiz.findViewById(button).performClick();
    }

    @Test
    public void quizRoundWithMissesListsThemAndContinues() {
        CYCZActivity quiz = openGame(R.id.tv_game1, CYCZActivity.class);
        // Entry 1 is replaced before it is shown, so that its two-character blank can be checked.
        assertEquals(10, quiz.cys.size());
        // A two-digit position blanks a range of two characters.
        quiz.cys.set(1, RANGE);
        String first = quiz.cys.get(0);
        assertTrue(((TextView) quiz.findViewById(R.id.tv_cy)).getText().toString().contains("__"));
        // Two wrong taps leave the first question in place and record it only once in cysWrong.
        answer(quiz, false);
        answer(quiz, false);
        assertEquals(List.of(first), quiz.cysWrong);
        answer(quiz, true);
        assertEquals("老马 ____ ", ((TextView) quiz.findViewById(R.id.tv_cy)).getText().toString());
        List<String> pieces = List.of(((TextView) quiz.findViewById(R.id.btn_word1)).getText().toString(),
                ((TextView) quiz.findViewById(R.id.btn_word2)).getText().toString());
        // The two buttons offer 识途 and 实图, in either order.
        assertTrue(pieces.containsAll(List.of("识途", "实图")));
        // Nine more right answers complete questions 1 to 9. That ends the round with the list of
        // the one miss.
        for (int i = 1; i < 10; i++) {
            answer(quiz, true);
        }
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        ListView missed = list.findViewById(R.id.lv);
        assertEquals(1, missed.getAdapter().getCount());
        // The list shows only the part before the first @.
        assertEquals(first.split("@")[0], missed.getAdapter().getItem(0));
        // Tapping an entry opens its details as plain text, starting with 拼音：.
        missed.performItemClick(null, 0, 0);
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(details).getMessage().toString().startsWith("拼音："));
        details.dismiss();
        // Go restarts the round at question 0 with the misses cleared.
        list.findViewById(R.id.tv_go).performClick();
        assertEquals(0, quiz.currentPos);
        assertTrue(quiz.cysWrong.isEmpty());

        // This round has one miss on the last question, followed by its right answer. The list
        // dialog then appears again, and its finish button closes the activity.
        for (int i = 0; i < 9; i++) {
            answer(quiz, true);
        }
        answer(quiz, false);
        answer(quiz, true);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_finish).performClick();
        AppDriver.idle(10);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void quizRoundWithoutMissesOffersContinueOrRest() {
        CYCZActivity quiz = openGame(R.id.tv_game1, CYCZActivity.class);
        // With no misses, the round ends in a dialog titled 测试结果 rather than the miss list.
        // Positive starts a new ten-question round, and negative finishes the activity.
        for (int i = 0; i < 10; i++) {
            answer(quiz, true);
        }
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("测试结果", shadowOf(result).getTitle().toString());
        result.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle(10);
        assertEquals(0, quiz.currentPos);
        assertEquals(10, quiz.cys.size());
        for (int i = 0; i < 10; i++) {
            answer(quiz, true);
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppDriver.idle(10);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void listDialogShowsEntriesAndCallsBack() {
        MainActivity main = AppDriver.openMain();
        List<String> calls = new ArrayList<>();
        CYCZListDialog.ICallback callback = new CYCZListDialog.ICallback() {
            public void finish() {
                calls.add("finish");
            }

            public void go() {
                calls.add("go");
            }
        };
        // The second entry blanks a single position, 2.
        String[] entries = {RANGE, "一帆风顺@2,凡@<b>拼音：</b>yī fān fēng shùn<br/>@<b>解释：</b>比喻非常顺利。"};
        CYCZListDialog dialog = new CYCZListDialog(main, R.style.theme_dialog, entries, callback);
        dialog.show();
        ListView lv = dialog.findViewById(R.id.lv);
        // Item 1 is the word part of the second entry.
        assertEquals("一帆风顺", lv.getAdapter().getItem(1));
        lv.performItemClick(null, 1, 1);
        // The details drop the <b> tags and put the pinyin and the meaning on separate lines. trim
        // removes the trailing whitespace.
        assertEquals("拼音：yī fān fēng shùn\n解释：比喻非常顺利。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().trim());
        dialog.findViewById(R.id.tv_go).performClick();
        // Each button closes its dialog and calls its callback, so the calls arrive as go, then
        // finish.
        assertFalse(dialog.isShowing());
        CYCZListDialog second = new CYCZListDialog(main, R.style.theme_dialog, entries, callback);
        second.show();
        second.findViewById(R.id.tv_finish).performClick();
        assertFalse(second.isShowing());
        assertEquals(List.of("go", "finish"), calls);
    }
}
