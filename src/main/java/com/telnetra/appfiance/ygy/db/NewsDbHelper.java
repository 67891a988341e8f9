/*
 * Creates the SQLite database "newsdb.db", schema version 1, holding saved news in the newskeep
 * table. Each row has a unique newsid, so inserting the same id twice fails. On any version
 * upgrade the table is dropped and rebuilt, discarding every saved row.
 */
package com.telnetra.appfiance.ygy.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NewsDbHelper extends SQLiteOpenHelper {

	public NewsDbHelper(Context context) {
		super(context, "newsdb.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table newskeep"
				+ " ("
				+ "_id integer primary key AUTOINCREMENT," // 自增长主键
				+ " newsid text not null UNIQUE," // 资讯ID
				+ " author text not null," // 作者
				+ " newscontent text not null," // 内容
				+ " newstime text not null," // 时间
				+ " newstitle text not null," // title
				+ " type text not null"// 资讯类型
				+ " );"
		);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS newskeep");
		onCreate(db);
	}
}
