/*
 * Prepares the app's SQLite file drivertest.db at startup. On first run initDatabase copies the
 * bundled asset into the databases directory and then adds the exam history and collection tables.
 * On later runs it calls mergeQuestionsFromAsset instead, which copies the asset to a .bak file,
 * adds its missing questions to the local Question_table and deletes the copy. Writes to the local
 * file go through fresh DriverTestDbHelper instances whose onCreate is empty, so the schema comes
 * from the copied file plus the two tables created here.
 */
package com.elletor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DriverTestDbHelper extends SQLiteOpenHelper {
	/**
	 * A higher value makes getWritableDatabase call onUpgrade, which here only prints the two
	 * versions.
	 */
	final static int VERSION = 2; // 当前数据库版本

	public DriverTestDbHelper(Context context) {
		super(context, "drivertest.db", null, VERSION);

	}

	/**
	 * 初始化数据库
	 */
	public static void initDatabase(Context context) {
		// Decides whether the two extra tables get created, and stays true only when the asset was
		// just copied.
		boolean isOK = true;
		try {
			// The file name must match the one given to the helper constructor, so that the helper
			// opens the copied file.
			String dSource = "/data/data/com.elletor.SEHelper/"
					+ "/databases/"; // 本地Android系统数据库路径
			String dbName = "drivertest.db";
			String databaseFilename = dSource + dbName;
			File dir = new File(dSource);
			File dbFile = new File(databaseFilename);

			if (!dir.exists())
				dir.mkdir();

			if (!dbFile.exists()) {
				/*
				 * 如果数据库不存在，则拷贝数据库文件
				 */
				try (InputStream is = context.getResources().getAssets()
						.open(dbName); // 需要保证数据库文件放在asset目录里
						FileOutputStream fos = new FileOutputStream(dbFile)) {

					// read returns -1 at end of stream, so the loop ends on any n <= 0.
					while (true) {
						int n;
						byte[] buffer = new byte[8192];
						if ((n = is.read(buffer)) > 0)
							fos.write(buffer, 0, n);
						else
							break;
					}
				} catch (IOException e) {
					// A partial copy is removed, so that a later start copies the asset again.
					dbFile.delete();
					throw e;
				}
			} else {
				// 如果存在则检查题库是否更新了
				isOK = false;
				mergeQuestionsFromAsset(context);
			}
		} catch (FileNotFoundException e) {
			Log.e("Database", "File not found");
			e.printStackTrace();
			isOK = false;
		} catch (IOException e) {
			Log.e("Database", "IO exception");
			e.printStackTrace();
			isOK = false;
		}

		// Also skipped when the copy throws; the next start, which copies again, creates them.
		if (isOK) {
			createExamHistoryTable(context);
			createCollectionTable(context);
		}
	}

	// 从asset里复制最新的考试题库，并将新增的考试题合并到本地已用的考试题库中
	private static void mergeQuestionsFromAsset(Context context) {
		String dSource = "/data/data/com.elletor.SEHelper/"
				+ "/databases/"; // 本地Android系统数据库路径
		String dbName = "drivertest.db"; // asset中数据库文件的名称
		// The .bak name keeps the asset copy apart from the live file that the helper opens.
		String databaseFilename = dSource + dbName + ".bak"; // asset数据库的临时拷贝路径
		File dir = new File(dSource);
		File dbFile = new File(databaseFilename);

		if (!dir.exists()) {
			return;
		}

		// Removes a partial copy left by an earlier failed run, since the early returns below
		// leave one behind.
		if (dbFile.exists()) {
			dbFile.delete();
		}

		try (InputStream is = context.getResources().getAssets()
					.open(dbName);
				FileOutputStream fos = new FileOutputStream(dbFile)) {

			while (true) {
				int n;
				byte[] buffer = new byte[8192];
				if ((n = is.read(buffer)) > 0)
					fos.write(buffer, 0, n);
				else
					break;
			}
		} catch (FileNotFoundException e) {
			Log.e("Database", "File not found");
			e.printStackTrace();
			return;
		} catch (IOException e) {
			Log.e("Database", "IO exception");
			e.printStackTrace();
			return;
		}

		// 查询本地现有中考模式准备的题库的数量
		Cursor cur;

		DriverTestDbHelper localHelper = new DriverTestDbHelper(context);
		SQLiteDatabase localDb = localHelper.getWritableDatabase();
		// Counts the local rows with ChapterID below 2, and the merge below runs only when there
		// are fewer than 360.
		cur = localDb.query("Question_table", new String[] { "ID" }, "ChapterID < 2",
				null, null, null, null);

		// 当本地中考准备题库不全时才执行合并，否则什么也不用干
		if (cur != null && cur.getCount() < 360) {
			cur.close();
			SQLiteDatabase assetDb = SQLiteDatabase.openDatabase(
					databaseFilename, null, SQLiteDatabase.OPEN_READONLY);
			// Only asset rows with ID above 898 are read. For example, ID 900 already present
			// locally is skipped, while an absent ID 905 is inserted with all 14 columns,
			// including the asset's DidNumber and ErrorNumber.
			cur = assetDb.query("Question_table", new String[] { "ID",
					"Question", "OptionA", "OptionB", "OptionC", "OptionD",
					"PhotoFile", "CorrectAnswer", "Detail", "ChapterID",
					"SubjectType", "DidNumber", "ErrorNumber", "ErrorAnswers" },
					"ID > " + 898, null, null, null, null);

			if (cur != null) {
				while (cur.moveToNext()) {
					// 用新表的ID在本地题库中查询，如果已存在就不再插入了
					int id = cur.getInt(cur.getColumnIndex("ID"));
					Cursor tmpCur = localDb.query("Question_table",
							new String[] { "ID" }, "ID = ?",
							new String[] { String.valueOf(id) }, null, null, null);
					// This lookup per ID is what keeps repeated startups from inserting
					// duplicates.
					if (tmpCur != null && tmpCur.getCount() >= 1) {
						tmpCur.close();
						continue;
					}
					if (tmpCur != null) {
						tmpCur.close();
					}

					ContentValues values = new ContentValues();
					values.put("ID", cur.getInt(cur.getColumnIndex("ID")));
					values.put("ChapterID",
							cur.getInt(cur.getColumnIndex("ChapterID")));
					values.put("Question",
							cur.getString(cur.getColumnIndex("Question")));
					values.put("SubjectType",
							cur.getInt(cur.getColumnIndex("SubjectType")));

					values.put("OptionA",
							cur.getString(cur.getColumnIndex("OptionA")));
					values.put("OptionB",
							cur.getString(cur.getColumnIndex("OptionB")));
					values.put("OptionC",
							cur.getString(cur.getColumnIndex("OptionC")));
					values.put("OptionD",
							cur.getString(cur.getColumnIndex("OptionD")));

					values.put("PhotoFile",
							cur.getString(cur.getColumnIndex("PhotoFile")));
					values.put("CorrectAnswer",
							cur.getString(cur.getColumnIndex("CorrectAnswer")));
					values.put("Detail",
							cur.getString(cur.getColumnIndex("Detail")));

					values.put("DidNumber",
							cur.getInt(cur.getColumnIndex("DidNumber")));
					values.put("ErrorNumber",
							cur.getInt(cur.getColumnIndex("ErrorNumber")));
					values.put("ErrorAnswers",
							cur.getString(cur.getColumnIndex("ErrorAnswers")));

					localDb.insert("Question_table", null, values);
				}
				cur.close();
			}
			assetDb.close();
		} else if (cur != null) {
			cur.close();
		}

		// The temporary file is deleted whether or not a merge ran.
		localDb.close();
		dbFile.delete();
	}

	/**
	 * 创建考试历史表。
	 */
	private static void createExamHistoryTable(Context context) {
		DriverTestDbHelper dthelper = new DriverTestDbHelper(context);
		SQLiteDatabase sqldb = dthelper.getWritableDatabase();
		String sql = "create table Exam_history_table"
				+ " (HistoryID integer primary key,"
				+ " HistoryDate text not null, HistoryDetail text not null,"
				+ " CorrectNum integer ," + "ErrorNum integer ,"
				+ "UndidNum integer);";
		// Only reached right after a fresh copy, because the statement fails if the table already
		// exists.
		sqldb.execSQL(sql);
		sqldb.close();
	}

	/**
	 * 创建题目收藏表。
	 */
	private static void createCollectionTable(Context context) {
		DriverTestDbHelper dthelper = new DriverTestDbHelper(context);
		SQLiteDatabase sqldb = dthelper.getWritableDatabase();
		String sql = "create table Collection_table"
				+ " (QuestionID integer primary key);";
		sqldb.execSQL(sql);
		sqldb.close();
	}

	/**
	 * Left empty because the schema comes from the copied asset. If the file is missing, the
	 * helper creates an empty database with no Question_table.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Existing tables are left unchanged, and the new version number is still recorded after
		// this returns.
		System.out.printf("old = %d, new = %d\n", oldVersion, newVersion);

	}
}
