/*
 * Gives the app's screens one shared gateway to a local SQLite database of idiom records in table
 * tb_cy and categories in table catelog, reached through a DBHelper. Callers get the single
 * instance from getInstance, and may register a listener before connectDB, which waits until the
 * database is open and then notifies it. Writes go through the writable database with the record
 * id bound as a "?" argument. Most reads run a raw SELECT, copy each row's columns by name into a
 * new CY, close the cursor and return the list. The search methods differ mainly in the LIKE
 * pattern they build from the caller's text; closeDB releases the helper's connection.
 */
package org.vv.business;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.vv.vo.CY;
import org.vv.vo.Catelog;

public class DBManager
{
	private static final int FLAG_1 = 0x1001;
	private static final int FLAG_2 = 0x1002;
	private static final int FLAG_3 = 0x1003;
	private static final int FLAG_4 = 0x1004;
	/**
	 * Set by the constructor and replaced by connectDB; every read and write method asks this
	 * helper for its database, so they all use whichever helper was assigned last.
	 */
	private DBHelper helper;
	/**
	 * Static, so the same manager, and the helper built from the first Context it was given, lasts
	 * as long as the class stays loaded.
	 */
	private static DBManager instance;
	
	/**
	 * Callback that connectDB fires once the writable database reports itself open.
	 */
	public interface IDBManagerListener
	{
		public void dbOpened();
	}
	
	/**
	 * Holds one listener; a second call to the setter replaces the first. connectDB calls it
	 * without a null check, so it must be set before connectDB runs.
	 */
	private IDBManagerListener listener;
	public void setDBManagerListener(IDBManagerListener listener){
		this.listener =listener;
	}
	/**
	 * Private so that instances come only from getInstance.
	 */
	private DBManager(Context context){
		helper = new DBHelper(context);
	}
	
	
	/**
	 * Lazy creation: only the Context from the first call builds the helper, and later calls
	 * return that same object whatever Context they pass. For example, getInstance(a) followed by
	 * getInstance(b) gives two references to one manager whose helper was built from a.
	 */
	public static DBManager getInstance(Context context){
		if(instance==null){
			instance = new DBManager(context);
		}
		
		return instance;
	}
	
	/**
	 * Builds a fresh helper from the given context, replacing the one from the constructor, then
	 * opens it for writing and blocks the calling thread until the database is open.
	 * getWritableDatabase may create or upgrade the database first, so on first use this call can
	 * take noticeable time.
	 */
	public void connectDB(final Context context){
		helper = new DBHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		// Polls every 500 ms until isOpen is true; an interrupt is only printed, and the loop
		// keeps waiting instead of ending.
		while (!db.isOpen()) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Runs on the same thread that called connectDB, right after the wait loop ends.
		listener.dbOpened();
	}
	
	/**
	 * Forces the helper to open, and if needed create, the database ahead of time; the returned
	 * handle is not stored because the helper keeps its own open database for later calls.
	 */
	public void initDatabase(){
		helper.getReadableDatabase();
	}
	/**
	 * Description: 添加收藏数据
	 */
	public int addFavorite(CY cy) {
		// Marks one record as a favourite by setting is_favorite to 1 on the row whose id equals
		// cy.getId(); only the id is read from cy.
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("is_favorite", 1);
		// update returns the number of rows changed, so 0 means no row had that id.
		return db.update("tb_cy", values , "id=?", new String[]{String.valueOf(cy.getId())});
	}
	/**
	 * Description: 移除收藏数据
	 */
	public int removeFavorite(CY cy) {
		// Reverses addFavorite by writing 0 to is_favorite for the row with this id; the other
		// columns stay as they are.
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("is_favorite", 0);
		// Returns the count of rows updated; 0 when the id matches nothing.
		return db.update("tb_cy",values, "id=?", new String[]{String.valueOf(cy.getId())});
	}
	
	/**
	 * Deletes by id and returns how many rows were removed, which is 0 when no row has that id.
	 */
	public int removeCY(int cyId) {
		SQLiteDatabase db = helper.getWritableDatabase();
		return db.delete("tb_cy", "id=?", new String[]{String.valueOf(cyId)});
	}
	/**
	 * Description: 添加成语
	 */
	public long createCY(CY cy) {
		// Copies every text field and the favourite flag from cy into a new row; cy's id is not
		// put, so the id stored is not taken from the object.
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("name", cy.getName());
		values.put("spell", cy.getSpell());
		values.put("short_spell", cy.getShortSpell());
		values.put("first_char", cy.getFirstChar());
		values.put("synonym", cy.getSynonym());
		values.put("antonym", cy.getAntonym());
		values.put("allegorical", cy.getAllegorical());
		values.put("riddles", cy.getRiddles());
		values.put("usage", cy.getUsage());
		values.put("english", cy.getEnglish());
		values.put("explain", cy.getExplain());
		values.put("allusion", cy.getAllusion());
		values.put("example", cy.getExample());
		values.put("story", cy.getStory());
		values.put("is_favorite", cy.getIsFavorite());
		// insert returns the new row's id, or -1 when the insert fails; the null second argument
		// is the nullColumnHack, which is not needed here because values is never empty.
		return db.insert("tb_cy",null, values);

	}
	
	/**
	 * Overwrites the stored text fields of the row whose id equals cy.getId(). is_favorite is left
	 * out on purpose, so saving an edited record keeps its current favourite state.
	 */
	public int saveCY(CY cy) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("name", cy.getName());
		values.put("spell", cy.getSpell());
		values.put("short_spell", cy.getShortSpell());
		values.put("first_char", cy.getFirstChar());
		values.put("synonym", cy.getSynonym());
		values.put("antonym", cy.getAntonym());
		values.put("allegorical", cy.getAllegorical());
		values.put("riddles", cy.getRiddles());
		values.put("usage", cy.getUsage());
		values.put("english", cy.getEnglish());
		values.put("explain", cy.getExplain());
		values.put("allusion", cy.getAllusion());
		values.put("example", cy.getExample());
		values.put("story", cy.getStory());
		// Returns the number of rows updated; 0 means cy's id matched no row and nothing was
		// saved.
		return db.update("tb_cy",values, "id=?", new String[]{String.valueOf(cy.getId())});
	}
	/**
	 * Description: 查询成语
	 */
	public CY findById(int id) {
		// Looks up one record by id. When no row matches, it still returns a new, unfilled CY
		// rather than null, so callers must check its fields to tell "not found" apart from a real
		// result.
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM tb_cy WHERE id = ?", new String[]{String.valueOf(id)});
		CY cy = new CY ();
		// moveToNext is called once, so if several rows shared an id only the first would be
		// copied.
		if (cursor.moveToNext()) {
			cy.setId(cursor.getInt(cursor.getColumnIndex("id")));
			cy.setAllegorical(cursor.getString(cursor.getColumnIndex("allegorical")));
			cy.setAllusion(cursor.getString(cursor.getColumnIndex("allusion")));
			cy.setAntonym(cursor.getString(cursor.getColumnIndex("antonym")));
			cy.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
			cy.setExample(cursor.getString(cursor.getColumnIndex("example")));
			cy.setExplain(cursor.getString(cursor.getColumnIndex("explain")));
			cy.setFirstChar(cursor.getString(cursor.getColumnIndex("first_char")));
			cy.setName(cursor.getString(cursor.getColumnIndex("name")));
			cy.setRiddles(cursor.getString(cursor.getColumnIndex("riddles")));
			cy.setShortSpell(cursor.getString(cursor.getColumnIndex("short_spell")));
			cy.setSpell(cursor.getString(cursor.getColumnIndex("spell")));
			cy.setStory(cursor.getString(cursor.getColumnIndex("story")));
			cy.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
			cy.setUsage(cursor.getString(cursor.getColumnIndex("usage")));
			cy.setIsFavorite(cursor.getInt(cursor.getColumnIndex("is_favorite")));
		}
		cursor.close();
		return cy;
	}
	/**
	 * Description: 按简拼查询成语
	 */
	public List<CY> queryFromShortSpell(String shortSpell) {
		// Prefix search on the short_spell column: the input gets a trailing "%", so "ab" becomes
		// the pattern "ab%" and matches any short spell starting with ab. A "%" or "_" inside the
		// input also acts as a wildcard, and SQLite's LIKE ignores case for ASCII letters.
		SQLiteDatabase db = helper.getReadableDatabase();
		List<CY> list = new ArrayList<CY>();
		Cursor cursor = db.rawQuery("SELECT * FROM tb_cy WHERE short_spell like ?", new String[]{shortSpell+"%"});
		while (cursor.moveToNext()) {
			CY cy = new CY ();
			cy.setId(cursor.getInt(cursor.getColumnIndex("id")));
			cy.setAllegorical(cursor.getString(cursor.getColumnIndex("allegorical")));
			cy.setAllusion(cursor.getString(cursor.getColumnIndex("allusion")));
			cy.setAntonym(cursor.getString(cursor.getColumnIndex("antonym")));
			cy.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
			cy.setExample(cursor.getString(cursor.getColumnIndex("example")));
			cy.setExplain(cursor.getString(cursor.getColumnIndex("explain")));
			cy.setFirstChar(cursor.getString(cursor.getColumnIndex("first_char")));
			cy.setName(cursor.getString(cursor.getColumnIndex("name")));
			cy.setRiddles(cursor.getString(cursor.getColumnIndex("riddles")));
			cy.setShortSpell(cursor.getString(cursor.getColumnIndex("short_spell")));
			cy.setSpell(cursor.getString(cursor.getColumnIndex("spell")));
			cy.setStory(cursor.getString(cursor.getColumnIndex("story")));
			cy.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
			cy.setUsage(cursor.getString(cursor.getColumnIndex("usage")));
			cy.setIsFavorite(cursor.getInt(cursor.getColumnIndex("is_favorite")));
			list.add(cy);
		} 
		cursor.close();
		return list;
	}
	
	/**
	 * Description: 查询所有收藏的成语
	 */
	public List<CY> getAllFavorite() {
		// Returns every record whose is_favorite equals 1, the value addFavorite writes; rows
		// holding 0 or any other value are left out.
		SQLiteDatabase db = helper.getReadableDatabase();
		List<CY>list = new ArrayList<CY>();
		Cursor cursor = db.rawQuery("SELECT * FROM tb_cy WHERE is_favorite=1", null);
		while (cursor.moveToNext()) {
			CY cy = new CY ();
			cy.setId(cursor.getInt(cursor.getColumnIndex("id")));
			cy.setAllegorical(cursor.getString(cursor.getColumnIndex("allegorical")));
			cy.setAllusion(cursor.getString(cursor.getColumnIndex("allusion")));
			cy.setAntonym(cursor.getString(cursor.getColumnIndex("antonym")));
			cy.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
			cy.setExample(cursor.getString(cursor.getColumnIndex("example")));
			cy.setExplain(cursor.getString(cursor.getColumnIndex("explain")));
			cy.setFirstChar(cursor.getString(cursor.getColumnIndex("first_char")));
			cy.setName(cursor.getString(cursor.getColumnIndex("name")));
			cy.setRiddles(cursor.getString(cursor.getColumnIndex("riddles")));
			cy.setShortSpell(cursor.getString(cursor.getColumnIndex("short_spell")));
			cy.setSpell(cursor.getString(cursor.getColumnIndex("spell")));
			cy.setStory(cursor.getString(cursor.getColumnIndex("story")));
			cy.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
			cy.setUsage(cursor.getString(cursor.getColumnIndex("usage")));
			cy.setIsFavorite(cursor.getInt(cursor.getColumnIndex("is_favorite")));
			list.add(cy);
		}
		cursor.close();
		return list;
	}
	
	
	/**
	 * Description: 首字母查询成语
	 */
	public List<CY> queryFromFirstChar(String firstChar) {
		// Exact match on first_char with no wildcards, so the argument must equal the stored value
		// exactly.
		SQLiteDatabase db = helper.getReadableDatabase();
		List<CY> list = new ArrayList<CY>();
		Cursor cursor = db.rawQuery("SELECT * FROM tb_cy WHERE first_char=?", new String[]{firstChar});
		while (cursor.moveToNext()) {
			CY cy = new CY ();
			cy.setId(cursor.getInt(cursor.getColumnIndex("id")));
			cy.setAllegorical(cursor.getString(cursor.getColumnIndex("allegorical")));
			cy.setAllusion(cursor.getString(cursor.getColumnIndex("allusion")));
			cy.setAntonym(cursor.getString(cursor.getColumnIndex("antonym")));
			cy.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
			cy.setExample(cursor.getString(cursor.getColumnIndex("example")));
			cy.setExplain(cursor.getString(cursor.getColumnIndex("explain")));
			cy.setFirstChar(cursor.getString(cursor.getColumnIndex("first_char")));
			cy.setName(cursor.getString(cursor.getColumnIndex("name")));
			cy.setRiddles(cursor.getString(cursor.getColumnIndex("riddles")));
			cy.setShortSpell(cursor.getString(cursor.getColumnIndex("short_spell")));
			cy.setSpell(cursor.getString(cursor.getColumnIndex("spell")));
			cy.setStory(cursor.getString(cursor.getColumnIndex("story")));
			cy.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
			cy.setUsage(cursor.getString(cursor.getColumnIndex("usage")));
			cy.setIsFavorite(cursor.getInt(cursor.getColumnIndex("is_favorite")));
			list.add(cy);
		}
		cursor.close();
		return list;
	}
	
	
	/**
	 * 根据种类查询
	 * @param catelog
	 */
	public List<CY> queryFromCatelog(Catelog catelog){
		// Matches rows whose catelog_id equals the category's id; the id is turned into a string
		// and bound as the query argument.
		SQLiteDatabase db = helper.getReadableDatabase();
		List<CY> list = new ArrayList<CY>();
		Cursor cursor = db.rawQuery("SELECT * FROM tb_cy WHERE catelog_id=?", new String[]{catelog.getId()+""});
		while (cursor.moveToNext()) {
			CY cy = new CY ();
			cy.setId(cursor.getInt(cursor.getColumnIndex("id")));
			cy.setAllegorical(cursor.getString(cursor.getColumnIndex("allegorical")));
			cy.setAllusion(cursor.getString(cursor.getColumnIndex("allusion")));
			cy.setAntonym(cursor.getString(cursor.getColumnIndex("antonym")));
			cy.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
			cy.setExample(cursor.getString(cursor.getColumnIndex("example")));
			cy.setExplain(cursor.getString(cursor.getColumnIndex("explain")));
			cy.setFirstChar(cursor.getString(cursor.getColumnIndex("first_char")));
			cy.setName(cursor.getString(cursor.getColumnIndex("name")));
			cy.setRiddles(cursor.getString(cursor.getColumnIndex("riddles")));
			cy.setShortSpell(cursor.getString(cursor.getColumnIndex("short_spell")));
			cy.setSpell(cursor.getString(cursor.getColumnIndex("spell")));
			cy.setStory(cursor.getString(cursor.getColumnIndex("story")));
			cy.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
			cy.setUsage(cursor.getString(cursor.getColumnIndex("usage")));
			cy.setIsFavorite(cursor.getInt(cursor.getColumnIndex("is_favorite")));
			list.add(cy);
		}
		cursor.close();
		return list;
	}
	
	
	
	/**
	 * Reads every row of catelog into Catelog objects built from their id and name; returns an
	 * empty list when the table has no rows.
	 */
	public ArrayList<Catelog> getAllCatelogs(){
		SQLiteDatabase db = helper.getReadableDatabase();
		ArrayList<Catelog> list = new ArrayList<Catelog>();
		Cursor cursor = db.rawQuery("SELECT * FROM catelog", null);
		while(cursor.moveToNext()){
			int id = cursor.getInt(cursor.getColumnIndex("id"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			list.add(new Catelog(id, name));
		}
		cursor.close();
		return list;
	}
	
	
	/**
	 * The pattern is "_" + word + "%", where "_" matches exactly one character. For word "ab" the
	 * pattern "_ab%" matches names whose text from the second character on begins with ab, such as
	 * "xaby".
	 */
	public List<CY> queryBySecondWord(String word) {
		SQLiteDatabase db = helper.getReadableDatabase();
		List<CY> list = new ArrayList<CY>();
		Cursor cursor = db.rawQuery("SELECT * FROM tb_cy WHERE name like ?", new String[]{"_"+ word+"%"});
		while (cursor.moveToNext()) {
			CY cy = new CY ();
			cy.setId(cursor.getInt(cursor.getColumnIndex("id")));
			cy.setAllegorical(cursor.getString(cursor.getColumnIndex("allegorical")));
			cy.setAllusion(cursor.getString(cursor.getColumnIndex("allusion")));
			cy.setAntonym(cursor.getString(cursor.getColumnIndex("antonym")));
			cy.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
			cy.setExample(cursor.getString(cursor.getColumnIndex("example")));
			cy.setExplain(cursor.getString(cursor.getColumnIndex("explain")));
			cy.setFirstChar(cursor.getString(cursor.getColumnIndex("first_char")));
			cy.setName(cursor.getString(cursor.getColumnIndex("name")));
			cy.setRiddles(cursor.getString(cursor.getColumnIndex("riddles")));
			cy.setShortSpell(cursor.getString(cursor.getColumnIndex("short_spell")));
			cy.setSpell(cursor.getString(cursor.getColumnIndex("spell")));
			cy.setStory(cursor.getString(cursor.getColumnIndex("story")));
			cy.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
			cy.setUsage(cursor.getString(cursor.getColumnIndex("usage")));
			cy.setIsFavorite(cursor.getInt(cursor.getColumnIndex("is_favorite")));
			list.add(cy);
		}
		cursor.close();
		return list;
	}
	
	/**
	 * The pattern is "%" + word, which matches names that end with word; for a four-character name
	 * and a one-character word, that is the fourth character.
	 */
	public List<CY> queryByFourthWord(String word) {
		SQLiteDatabase db = helper.getReadableDatabase();
		List<CY> list = new ArrayList<CY>();
		Cursor cursor = db.rawQuery("SELECT * FROM tb_cy WHERE name like ?", new String[]{"%"+word});
		while (cursor.moveToNext()) {
			CY cy = new CY ();
			cy.setId(cursor.getInt(cursor.getColumnIndex("id")));
			cy.setAllegorical(cursor.getString(cursor.getColumnIndex("allegorical")));
			cy.setAllusion(cursor.getString(cursor.getColumnIndex("allusion")));
			cy.setAntonym(cursor.getString(cursor.getColumnIndex("antonym")));
			cy.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
			cy.setExample(cursor.getString(cursor.getColumnIndex("example")));
			cy.setExplain(cursor.getString(cursor.getColumnIndex("explain")));
			cy.setFirstChar(cursor.getString(cursor.getColumnIndex("first_char")));
			cy.setName(cursor.getString(cursor.getColumnIndex("name")));
			cy.setRiddles(cursor.getString(cursor.getColumnIndex("riddles")));
			cy.setShortSpell(cursor.getString(cursor.getColumnIndex("short_spell")));
			cy.setSpell(cursor.getString(cursor.getColumnIndex("spell")));
			cy.setStory(cursor.getString(cursor.getColumnIndex("story")));
			cy.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
			cy.setUsage(cursor.getString(cursor.getColumnIndex("usage")));
			cy.setIsFavorite(cursor.getInt(cursor.getColumnIndex("is_favorite")));
			list.add(cy);
		}
		cursor.close();
		return list;
	}
	/**
	 * Passes the caller's string to LIKE unchanged, so the caller supplies the wildcards; "a_c%"
	 * finds names starting with a, any one character, then c, while a string without wildcards
	 * acts as an exact match, apart from ASCII case.
	 */
	public List<CY> queryByMoreWords(String words) {
		SQLiteDatabase db = helper.getReadableDatabase();
		List<CY> list = new ArrayList<CY>();
		Cursor cursor = db.rawQuery("SELECT * FROM tb_cy WHERE name like ?", new String[]{words});
		while (cursor.moveToNext()) {
			CY cy = new CY ();
			cy.setId(cursor.getInt(cursor.getColumnIndex("id")));
			cy.setAllegorical(cursor.getString(cursor.getColumnIndex("allegorical")));
			cy.setAllusion(cursor.getString(cursor.getColumnIndex("allusion")));
			cy.setAntonym(cursor.getString(cursor.getColumnIndex("antonym")));
			cy.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
			cy.setExample(cursor.getString(cursor.getColumnIndex("example")));
			cy.setExplain(cursor.getString(cursor.getColumnIndex("explain")));
			cy.setFirstChar(cursor.getString(cursor.getColumnIndex("first_char")));
			cy.setName(cursor.getString(cursor.getColumnIndex("name")));
			cy.setRiddles(cursor.getString(cursor.getColumnIndex("riddles")));
			cy.setShortSpell(cursor.getString(cursor.getColumnIndex("short_spell")));
			cy.setSpell(cursor.getString(cursor.getColumnIndex("spell")));
			cy.setStory(cursor.getString(cursor.getColumnIndex("story")));
			cy.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
			cy.setUsage(cursor.getString(cursor.getColumnIndex("usage")));
			cy.setIsFavorite(cursor.getInt(cursor.getColumnIndex("is_favorite")));
			list.add(cy);
		}
		cursor.close();
		return list;
	}
	
	
	
	/**
	 * Two "_" wildcards skip exactly two characters, so for word "c" the pattern "__c%" matches
	 * names whose third character is c.
	 */
	public List<CY> queryByThirdWord(String word) {
		SQLiteDatabase db = helper.getReadableDatabase();
		List<CY> list = new ArrayList<CY>();
		Cursor cursor = db.rawQuery("SELECT * FROM tb_cy WHERE name like ?", new String[]{"__"+ word+"%"});
		while (cursor.moveToNext()) {
			CY cy = new CY ();
			cy.setId(cursor.getInt(cursor.getColumnIndex("id")));
			cy.setAllegorical(cursor.getString(cursor.getColumnIndex("allegorical")));
			cy.setAllusion(cursor.getString(cursor.getColumnIndex("allusion")));
			cy.setAntonym(cursor.getString(cursor.getColumnIndex("antonym")));
			cy.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
			cy.setExample(cursor.getString(cursor.getColumnIndex("example")));
			cy.setExplain(cursor.getString(cursor.getColumnIndex("explain")));
			cy.setFirstChar(cursor.getString(cursor.getColumnIndex("first_char")));
			cy.setName(cursor.getString(cursor.getColumnIndex("name")));
			cy.setRiddles(cursor.getString(cursor.getColumnIndex("riddles")));
			cy.setShortSpell(cursor.getString(cursor.getColumnIndex("short_spell")));
			cy.setSpell(cursor.getString(cursor.getColumnIndex("spell")));
			cy.setStory(cursor.getString(cursor.getColumnIndex("story")));
			cy.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
			cy.setUsage(cursor.getString(cursor.getColumnIndex("usage")));
			cy.setIsFavorite(cursor.getInt(cursor.getColumnIndex("is_favorite")));
			list.add(cy);
		}
		cursor.close();
		return list;
	}
	

	/**
	 * 根据首字查询成语（模糊查询）
	 * @param word
	 */
	public List<CY> queryByFirstWord(String word) {
		// Prefix match on name: word + "%" finds names that start with word, so a one-character
		// word returns idioms starting with that character.
		SQLiteDatabase db = helper.getReadableDatabase();
		List<CY> list = new ArrayList<CY>();
		Cursor cursor = db.rawQuery("SELECT * FROM tb_cy WHERE name like ?", new String[]{word+"%"});
		while (cursor.moveToNext()) {
			CY cy = new CY ();
			cy.setId(cursor.getInt(cursor.getColumnIndex("id")));
			cy.setAllegorical(cursor.getString(cursor.getColumnIndex("allegorical")));
			cy.setAllusion(cursor.getString(cursor.getColumnIndex("allusion")));
			cy.setAntonym(cursor.getString(cursor.getColumnIndex("antonym")));
			cy.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
			cy.setExample(cursor.getString(cursor.getColumnIndex("example")));
			cy.setExplain(cursor.getString(cursor.getColumnIndex("explain")));
			cy.setFirstChar(cursor.getString(cursor.getColumnIndex("first_char")));
			cy.setName(cursor.getString(cursor.getColumnIndex("name")));
			cy.setRiddles(cursor.getString(cursor.getColumnIndex("riddles")));
			cy.setShortSpell(cursor.getString(cursor.getColumnIndex("short_spell")));
			cy.setSpell(cursor.getString(cursor.getColumnIndex("spell")));
			cy.setStory(cursor.getString(cursor.getColumnIndex("story")));
			cy.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
			cy.setUsage(cursor.getString(cursor.getColumnIndex("usage")));
			cy.setIsFavorite(cursor.getInt(cursor.getColumnIndex("is_favorite")));
			list.add(cy);
		}
		cursor.close();
		return list;
	}
	
	/**
	 * 根据成语特征查询（模糊查询）
	 * @param keyword
	 */
	public List<CY> query(String keyword) {
		// Substring match: "%" + keyword + "%" finds names containing keyword anywhere, for
		// example keyword "b" matches "abc" and "b".
		SQLiteDatabase db = helper.getReadableDatabase();
		List<CY> list = new ArrayList<CY>();
		Cursor cursor = db.rawQuery("SELECT * FROM tb_cy WHERE name like ?", new String[]{"%"+keyword+"%"});
		while (cursor.moveToNext()) {
			CY cy = new CY ();
			cy.setId(cursor.getInt(cursor.getColumnIndex("id")));
			cy.setAllegorical(cursor.getString(cursor.getColumnIndex("allegorical")));
			cy.setAllusion(cursor.getString(cursor.getColumnIndex("allusion")));
			cy.setAntonym(cursor.getString(cursor.getColumnIndex("antonym")));
			cy.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
			cy.setExample(cursor.getString(cursor.getColumnIndex("example")));
			cy.setExplain(cursor.getString(cursor.getColumnIndex("explain")));
			cy.setFirstChar(cursor.getString(cursor.getColumnIndex("first_char")));
			cy.setName(cursor.getString(cursor.getColumnIndex("name")));
			cy.setRiddles(cursor.getString(cursor.getColumnIndex("riddles")));
			cy.setShortSpell(cursor.getString(cursor.getColumnIndex("short_spell")));
			cy.setSpell(cursor.getString(cursor.getColumnIndex("spell")));
			cy.setStory(cursor.getString(cursor.getColumnIndex("story")));
			cy.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
			cy.setUsage(cursor.getString(cursor.getColumnIndex("usage")));
			cy.setIsFavorite(cursor.getInt(cursor.getColumnIndex("is_favorite")));
			list.add(cy);
		}
		cursor.close();
		return list;
	}
	/**
	 * Description: 查询所有成语
	 */
	public List<CY> query() {
		// Loads every row of tb_cy into memory in one pass; memory use grows with the size of the
		// table.
		SQLiteDatabase db = helper.getReadableDatabase();
		List<CY> list = new ArrayList<CY>();
		Cursor cursor = db.rawQuery("SELECT * FROM tb_cy", null);
		while (cursor.moveToNext()) {

			CY cy = new CY ();
			cy.setId(cursor.getInt(cursor.getColumnIndex("id")));
			cy.setAllegorical(cursor.getString(cursor.getColumnIndex("allegorical")));
			cy.setAllusion(cursor.getString(cursor.getColumnIndex("allusion")));
			cy.setAntonym(cursor.getString(cursor.getColumnIndex("antonym")));
			cy.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
			cy.setExample(cursor.getString(cursor.getColumnIndex("example")));
			cy.setExplain(cursor.getString(cursor.getColumnIndex("explain")));
			cy.setFirstChar(cursor.getString(cursor.getColumnIndex("first_char")));
			cy.setName(cursor.getString(cursor.getColumnIndex("name")));
			cy.setRiddles(cursor.getString(cursor.getColumnIndex("riddles")));
			cy.setShortSpell(cursor.getString(cursor.getColumnIndex("short_spell")));
			cy.setSpell(cursor.getString(cursor.getColumnIndex("spell")));
			cy.setStory(cursor.getString(cursor.getColumnIndex("story")));
			cy.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
			cy.setUsage(cursor.getString(cursor.getColumnIndex("usage")));
			cy.setIsFavorite(cursor.getInt(cursor.getColumnIndex("is_favorite")));
			list.add(cy);

		} 
		cursor.close();
		return list;
	}
	
	/**
	 * Description: 查询所有四字成语的名称
	 */
	private List<String> getAllNames() {
		// Reads only the name column and keeps the names that are exactly four characters long,
		// counted as Java chars; a name of three or five characters is dropped.
		SQLiteDatabase db = helper.getReadableDatabase();
		List<String> list = new ArrayList<String>();
		Cursor cursor = db.rawQuery("SELECT name FROM tb_cy", null);
		while (cursor.moveToNext()) {
			String name = cursor.getString(cursor.getColumnIndex("name"));
			if(name.length()==4){
				list.add(name);
			}
		} 
		cursor.close();
		return list;
	}
	
	/**
	 * Description: 查询成语
	 */
	public List<CY> getDragon(String keyword) {
		// The SQL string is fixed and no arguments are bound, so the rows returned do not depend
		// on keyword.
		SQLiteDatabase db = helper.getReadableDatabase();
		List<CY> list = new ArrayList<CY>();
		Cursor cursor = db.rawQuery("SELECT * FROM tb_cy WHERE name like ''", null);
		while (cursor.moveToNext()) {
			CY cy = new CY ();
			cy.setId(cursor.getInt(cursor.getColumnIndex("id")));
			cy.setAllegorical(cursor.getString(cursor.getColumnIndex("allegorical")));
			cy.setAllusion(cursor.getString(cursor.getColumnIndex("allusion")));
			cy.setAntonym(cursor.getString(cursor.getColumnIndex("antonym")));
			cy.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
			cy.setExample(cursor.getString(cursor.getColumnIndex("example")));
			cy.setExplain(cursor.getString(cursor.getColumnIndex("explain")));
			cy.setFirstChar(cursor.getString(cursor.getColumnIndex("first_char")));
			cy.setName(cursor.getString(cursor.getColumnIndex("name")));
			cy.setRiddles(cursor.getString(cursor.getColumnIndex("riddles")));
			cy.setShortSpell(cursor.getString(cursor.getColumnIndex("short_spell")));
			cy.setSpell(cursor.getString(cursor.getColumnIndex("spell")));
			cy.setStory(cursor.getString(cursor.getColumnIndex("story")));
			cy.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
			cy.setUsage(cursor.getString(cursor.getColumnIndex("usage")));
			cy.setIsFavorite(cursor.getInt(cursor.getColumnIndex("is_favorite")));
			list.add(cy);
		}
		cursor.close();
		return list;
	}
	
	
	
	
	/**
	 * 关闭数据库连接
	 */
	public void closeDB(){
		// Closes the database the helper has open; a later read or write asks the helper for a
		// database again, which reopens it.
		helper.close(); 
	}
}
