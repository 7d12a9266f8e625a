/*
 * Exercises DBManager on a Robolectric device. It covers a create, edit, favourite and remove
 * round trip, the pattern queries, upgrading an older cy.db, an upgrade that fails, and first-run
 * setup through DBHelper.initDB1. The seed data holds 70 idioms in four catelogs. Each test starts
 * from a new DBManager singleton and no database file, and the counts and the file check below
 * rely on both.
 */
package org.vv.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.vv.cyidiom.AppDriver;
import org.vv.vo.CY;
import org.vv.vo.Catelog;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    private Context context;
    private DBManager db;

    @Before
    public void setUp() {
        // AppDriver.install closes and clears the old singleton first, so getInstance builds a new
        // manager for this test.
        context = AppDriver.install();
        db = DBManager.getInstance(context);
    }

    /**
     * Maps results to their names so that lists can be compared in order.
     */
    private static List<String> names(List<CY> list) {
        return list.stream().map(CY::getName).collect(Collectors.toList());
    }

    @Test
    public void storesEditsFavouritesAndRemovesIdioms() {
        AtomicInteger opened = new AtomicInteger();
        // The listener counts open notifications. A single connectDB must fire it exactly once.
        db.setDBManagerListener(opened::incrementAndGet);
        db.connectDB(context);
        assertEquals(1, opened.get());

        CY cy = new CY(0, "画龙点睛", "huà lóng diǎn jīng", "hldj", "H", null, null, null, null, null, null,
                "比喻在关键处点明要旨。", null, "这一句是全文的~之笔。", null, 0);
        // createCY returns the new row id. An id above 70 shows the row came after the 70 seeded
        // ones.
        int id = (int) db.createCY(cy);
        assertTrue(id > 70);
        assertEquals("hldj", db.findById(id).getShortSpell());
        cy.setId(id);
        cy.setExplain("比喻写文章或讲话时，在关键处用几句话点明实质。");
        // The flag is set to 1 here, but after saveCY the stored row must still read 0; only
        // addFavorite changes it.
        cy.setIsFavorite(1);
        assertEquals(1, db.saveCY(cy));
        CY saved = db.findById(id);
        assertEquals(cy.getExplain(), saved.getExplain());
        assertEquals("saving leaves the favourite flag alone", 0, saved.getIsFavorite());

        assertEquals(1, db.addFavorite(saved));
        assertEquals(List.of("画龙点睛"), names(db.getAllFavorite()));
        assertEquals(1, db.removeFavorite(saved));
        assertTrue(db.getAllFavorite().isEmpty());

        assertEquals(1, db.removeCY(id));
        // Once the row is removed, findById still returns an object, only with a null name.
        // Removing it again affects zero rows.
        assertNull(db.findById(id).getName());
        assertEquals(0, db.removeCY(id));
        db.closeDB();
        // query must still work after closeDB and count the 70 seeded rows, so the added idiom
        // left nothing behind.
        assertEquals(70, db.query().size());
    }

    @Test
    public void queriesMatchTheirPatterns() {
        db.initDatabase();
        assertEquals(List.of("一马当先"), names(db.queryFromShortSpell("ymd")));
        // Lists are compared in order. The lowercase "m" finding nothing shows that the
        // first-letter lookup is case-sensitive.
        assertEquals(List.of("马到成功", "马不停蹄", "满面春风"), names(db.queryFromFirstChar("M")));
        assertTrue(db.queryFromFirstChar("m").isEmpty());
        assertTrue(names(db.queryByFirstWord("春")).stream().allMatch(n -> n.startsWith("春")));
        assertEquals(List.of("千军万马", "指鹿为马", "塞翁失马"), names(db.queryByFourthWord("马")));
        assertEquals(List.of("一马当先", "万马奔腾", "走马观花", "老马识途", "汗马功劳"), names(db.queryBySecondWord("马")));
        assertEquals(List.of("一技之长", "井底之蛙", "惊弓之鸟", "先见之明"), names(db.queryByThirdWord("之")));
        // Each _ is one free character, so 三_两_ fixes the first and third characters and matches
        // only 三三两两.
        assertEquals(List.of("三三两两"), names(db.queryByMoreWords("三_两_")));
        // query(text) must find exactly the names that contain the text anywhere.
        assertEquals(db.query().stream().filter(c -> c.getName().contains("风")).count(), db.query("风").size());

        List<Catelog> catelogs = db.getAllCatelogs();
        assertEquals(4, catelogs.size());
        int total = 0;
        for (Catelog catelog : catelogs) {
            List<CY> list = db.queryFromCatelog(catelog);
            assertFalse(catelog.getName(), list.isEmpty());
            total += list.size();
        }
        // Every catelog is non-empty, and the per-catelog lists add up to all 70 seeded rows.
        assertEquals(70, total);
    }

    @Test
    public void olderDatabaseIsUpgradedByReplayingTheScript() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("cy.db"), null);
        // A version-1 file with the full schema but only one bare row, without spell or catelogs.
        old.execSQL("CREATE TABLE tb_cy (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, spell TEXT, short_spell TEXT, first_char TEXT, synonym TEXT, antonym TEXT, allegorical TEXT, riddles TEXT, usage TEXT, english TEXT, explain TEXT, allusion TEXT, example TEXT, story TEXT, is_favorite INTEGER DEFAULT 0, catelog_id INTEGER)");
        old.execSQL("INSERT INTO tb_cy (id, name) VALUES (1, '一马当先')");
        old.setVersion(1);
        old.close();

        // Opening through DBManager runs the upgrade. The seed data is then present again: 70
        // rows, the spell of id 1 filled in, and four catelogs.
        assertEquals(70, db.query().size());
        assertEquals("yī mǎ dāng xiān", db.findById(1).getSpell());
        assertEquals(4, db.getAllCatelogs().size());
        // Replayed once more, as a reset does after creating, the script runs through again.
        CY edited = db.findById(1);
        edited.setSpell("?");
        db.saveCY(edited);
        DBHelper helper = new DBHelper(context);
        // Calling onUpgrade from 2 to 2 replays the script on the current data. The edited spell
        // is restored and no rows are duplicated.
        helper.onUpgrade(helper.getWritableDatabase(), 2, 2);
        helper.close();
        assertEquals(70, db.query().size());
        assertEquals("yī mǎ dāng xiān", db.findById(1).getSpell());
    }

    @Test
    public void upgradeThatFailsKeepsTheOldVersionAndSaysSo() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("cy.db"), null);
        // A tb_cy with only two columns makes the upgrade script fail.
        old.execSQL("CREATE TABLE tb_cy (id INTEGER PRIMARY KEY, name TEXT)");
        old.setVersion(1);
        old.close();

        // The failure must reach the caller as SQLException and leave the stored version at 1.
        assertThrows(SQLException.class, db::initDatabase);
        old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("cy.db"), null);
        assertEquals(1, old.getVersion());
        old.close();
    }

    @Test
    public void initDB1CreatesTheDatabaseOnce() {
        // Each test begins without cy.db. The second initDB1 call must keep the data the first one
        // created.
        assertFalse(context.getDatabasePath("cy.db").exists());
        new DBHelper(context).initDB1();
        assertTrue(context.getDatabasePath("cy.db").exists());
        new DBHelper(context).initDB1();
        assertEquals(70, db.query().size());
    }
}
