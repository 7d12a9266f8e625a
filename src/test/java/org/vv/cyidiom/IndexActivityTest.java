/*
 * Drives IndexActivity from MainActivity under Robolectric and checks three things: each kind of
 * page hands a chosen idiom list back to main, leaving by back returns RESULT_CANCELED and leaves
 * main's list alone, and the bundled index and type data agree with the app. openIndex and choose
 * are used in that order. openIndex clicks btn_index in main and turns the pager to a page. choose
 * then taps a row on that page and delivers the result to main, returning what main's result list
 * shows afterwards through MainActivityTest.results. The last test reads type.xml and each asset
 * file it names, checking every idiom by id against DBManager and against the WordTypeUtils filter
 * for its pattern.
 */
package org.vv.cyidiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import org.vv.business.DBManager;
import org.vv.business.IndexData;
import org.vv.business.WordTypeUtils;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /**
     * Expected category names in the order of the p elements in type.xml; the last test compares
     * them by position, so this array must follow the file's order.
     */
    private static final String[] CATEGORIES = {"重叠成语", "特殊语法", "人物", "名著", "气候", "生肖", "动物", "植物", "名人", "季节", "山水", "心情", "时间"};

    /** Opens the index from MainActivity and shows the page at position. */
    private static IndexActivity openIndex(MainActivity main, int page) {
        main.findViewById(R.id.btn_index).performClick();
        IndexActivity index = AppDriver.next(main, IndexActivity.class);
        ViewPager pager = index.findViewById(R.id.pager);
        // Passing false jumps straight to the page without a smooth scroll; the idle that follows
        // gives the page time to be built before choose reads its view.
        pager.setCurrentItem(page, false);
        AppDriver.idle(10);
        return index;
    }

    /** Taps row of the list on the shown page once loaded, then hands the choice back to main. */
    private static List<String> choose(MainActivity main, IndexActivity index, int page, int row) {
        // Page 0 holds the letter grid gv_index and every other page holds the list lv_words, so
        // the id is chosen by page; the cast to AdapterView covers both.
        AdapterView<?> list = (AdapterView<?>) index.pagerAdapter.getItem(page).getView().findViewById(page == 0 ? R.id.gv_index : R.id.lv_words);
        // The row may not be loaded yet, so the tap waits until the adapter has more than row
        // items; tapping earlier would index past the end.
        AppDriver.settle(() -> list.getAdapter().getCount() > row);
        // The click is given the adapter's real row view, with row used as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // A choice must finish the index screen, otherwise no result would reach main.
        assertTrue(index.isFinishing());
        // returnResult runs inside results, so the names returned are main's list as rebuilt from
        // this choice.
        return MainActivityTest.results(main, () -> AppDriver.returnResult(main, index));
    }

    @Test
    public void eachKindOfPageHandsItsChoiceToMain() {
        MainActivity main = AppDriver.openMain();
        IndexActivity index = openIndex(main, 0);
        assertEquals("索引", index.pagerAdapter.getPageTitle(0));
        // Fifteen pages in all: the letter index at 0, the categories at 1, and further pages such
        // as 生肖 at 7.
        assertEquals(15, index.pagerAdapter.getCount());
        // The grid shows the letters with their labels; "M" is the 12th.
        TextView letter = index.pagerAdapter.getItem(0).getView().findViewById(R.id.gv_index).findViewById(R.id.tv_index);
        assertEquals("A", letter.getText().toString());
        // Row 11 is the twelfth letter, M, and choosing it yields these three idioms in this
        // order.
        assertEquals(Arrays.asList("马到成功", "马不停蹄", "满面春风"), choose(main, index, 0, 11));

        index = openIndex(main, 1);
        assertEquals("分类", index.pagerAdapter.getPageTitle(1));
        // The first category lists many idioms, so only a few members are pinned with containsAll.
        List<String> catelog = choose(main, index, 1, 0);
        assertTrue(catelog.containsAll(Arrays.asList("塞翁失马", "井底之蛙", "愚公移山")));

        index = openIndex(main, 7);
        assertEquals("生肖", index.pagerAdapter.getPageTitle(7));
        ListView types = index.pagerAdapter.getItem(7).getView().findViewById(R.id.lv_words);
        // The 生肖 page shows two type rows; its first row is 马, and choosing it gives five idioms
        // in a fixed order.
        AppDriver.settle(() -> types.getAdapter().getCount() == 2);
        assertEquals("马", ((TextView) types.getAdapter().getView(0, null, types)).getText().toString());
        assertEquals(Arrays.asList("马到成功", "老马识途", "一马当先", "万马奔腾", "指鹿为马"), choose(main, index, 7, 0));

        ListView results = main.findViewById(R.id.lv_search_result);
        // Position 2 of the list built from the 生肖 choice is 一马当先, which ContentActivity must show
        // first.
        results.performItemClick(null, 2, 2);
        ContentActivity content = AppDriver.next(main, ContentActivity.class);
        assertTrue(((TextView) content.findViewById(R.id.tv_content)).getText().toString().startsWith("【成语】一马当先\n【拼音】"));
    }

    @Test
    public void backReturnsNothingAndKeepsTheList() {
        MainActivity main = AppDriver.openMain();
        // Gives main a non-empty list and keeps its adapter object, so the final checks can tell
        // whether a cancelled index screen replaced it.
        List<String> before = MainActivityTest.search(main, R.id.btn_free_mode, "马");
        Object adapter = main.searchAdapter;
        IndexActivity index = openIndex(main, 0);
        // Both ways out are checked: the back button on page 0 and the back key on page 3 must
        // each finish with RESULT_CANCELED.
        index.findViewById(R.id.btn_back).performClick();
        assertTrue(index.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(index).getResultCode());
        AppDriver.returnResult(main, index);

        IndexActivity again = openIndex(main, 3);
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        AppDriver.returnResult(main, again);
        // Waits before checking, so that any search set off by the cancelled result would have had
        // time to swap the adapter.
        AppDriver.idle(100);
        // Reference equality: the very same adapter must remain, not merely an equal list.
        assertTrue(adapter == main.searchAdapter);
        assertEquals(before, MainActivityTest.shown(main.findViewById(R.id.lv_search_result)));
    }

    @Test
    public void indexDataFollowsMainAlphabet() {
        MainActivity main = AppDriver.openMain();
        List<Map<String, String>> index = IndexData.getIndex();
        // IndexData must give exactly one entry per letter of main.alphas, in the same order, and
        // each entry must have a non-empty name label.
        assertEquals(main.alphas.length, index.size());
        for (int i = 0; i < index.size(); i++) {
            assertEquals(main.alphas[i], index.get(i).get("index"));
            assertFalse(index.get(i).get("name").isEmpty());
        }
    }

    @Test
    public void typeListsMatchTheCategoriesTheDatabaseAndTheirPatterns() throws Exception {
        // The database comes from the installed app's context; findById resolves the id written on
        // each asset line.
        DBManager db = DBManager.getInstance(AppDriver.install());
        NodeList categories = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(getClass().getClassLoader().getResourceAsStream("org/vv/data/type.xml"))
                .getDocumentElement().getElementsByTagName("p");
        assertEquals(CATEGORIES.length, categories.getLength());
        WordTypeUtils utils = WordTypeUtils.getInstance();
        for (int c = 0; c < CATEGORIES.length; c++) {
            Element category = (Element) categories.item(c);
            assertEquals(CATEGORIES[c], category.getAttribute("n"));
            NodeList types = category.getElementsByTagName("s");
            assertTrue(types.getLength() > 0);
            for (int t = 0; t < types.getLength(); t++) {
                Element type = (Element) types.item(t);
                List<String> names = new ArrayList<>();
                // Path is cy/ plus the category's z attribute plus the type's i attribute plus
                // .txt; each line splits on @, so a line 一马当先@1 gives name 一马当先 and id 1.
                String path = "cy/" + category.getAttribute("z") + "/" + type.getAttribute("i") + ".txt";
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                        RuntimeEnvironment.getApplication().getAssets().open(path), StandardCharsets.UTF_8))) {
                    for (String line; (line = reader.readLine()) != null; ) {
                        String[] row = line.split("@");
                        // The path is used as the assertion message so that a failing file is
                        // named in the report.
                        assertEquals(path, row[0], db.findById(Integer.parseInt(row[1])).getName());
                        names.add(row[0]);
                    }
                }
                // Every type file must list at least two idioms.
                assertTrue(path, names.size() >= 2);
                String pattern = type.getAttribute("n");
                // The filters act on the list passed in; working on a copy lets the original names
                // be compared with what the filter kept, so equality means every listed idiom fits
                // the pattern.
                List<String> kept = new ArrayList<>(names);
                switch (pattern) {
                    case "AABB": utils.getWordTypeAABB(kept); break;
                    case "ABAB": utils.getWordTypeABAB(kept); break;
                    case "AABC": utils.getWordTypeAABC(kept); break;
                    case "ABCC": utils.getWordTypeABCC(kept); break;
                    case "反义ABCD": utils.getWordTypeABCD(kept); break;
                    // Patterns without a matching filter skip the check: continue moves to the
                    // next type and bypasses the comparison below.
                    default: continue;
                }
                assertEquals(pattern, names, kept);
            }
        }
    }
}
