/*
 * Stores saved articles in the newskeep table. The constructor only creates a NewsDbHelper; open
 * has to be called to get a writable database before insert, delete, exists or findAll. close
 * releases the database through the helper. Rows are looked up and deleted by the newsid column.
 */
package com.telnetra.appfiance.ygy.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telnetra.appfiance.ygy.data.QuoteRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏文章，存于 newskeep 表
 */
public class NewsKeepDao {

	private NewsDbHelper helper;
	/**
	 * Null until open(); every data method uses it directly.
	 */
	private SQLiteDatabase db;

	public NewsKeepDao(Context context) {
		helper = new NewsDbHelper(context);
	}

	public void open() {
		db = helper.getWritableDatabase();
	}

	public void close() {
		// Closing the helper closes the database that db refers to, so open has to be called again
		// before further use.
		helper.close();
	}

	public void insert(QuoteRecord record) {
		ContentValues values = new ContentValues();
		values.put("newsid", record.getNewsId());
		values.put("author", record.getAuthor());
		values.put("newscontent", record.getContent());
		values.put("newstime", record.getTime());
		values.put("newstitle", record.getTitle());
		values.put("type", record.getType());
		// No check for an existing newsid is made here; exists can be called first.
		db.insert("newskeep", null, values);
	}

	public void delete(String newsId) {
		db.delete("newskeep", "newsid=?", new String[] { newsId });
	}

	public boolean exists(String newsId) {
		Cursor cursor = db.query("newskeep", null, "newsid=?", new String[] { newsId }, null, null, null);
		// moveToFirst is true when at least one row matches, so duplicate ids still give true.
		boolean found = cursor.moveToFirst();
		cursor.close();
		return found;
	}

	public List findAll() {
		List list = new ArrayList();
		// Newest first by _id, reading only newsid and newstitle.
		Cursor cursor = db.query("newskeep", new String[] { "newsid", "newstitle" }, null, null, null, null, "_id desc");
		while (cursor.moveToNext()) {
			QuoteRecord record = new QuoteRecord();
			record.setNewsId(cursor.getString(0));
			record.setTitle(cursor.getString(1));
			list.add(record);
		}
		cursor.close();
		return list;
	}
}
