/*
 * Main menu screen: it restores the exercise settings from private preferences, fills a grid menu
 * whose clicks open other screens or a share chooser, and starts a background thread. The question
 * store lives in a static field that other screens read through getDataHelper. On resume, a
 * non-cancelable progress dialog appears while initLock is still 0. Two back presses reach
 * finish(), which releases the store and the shared question list and writes the settings back.
 */
package com.elletor.SEHelper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;
import android.widget.Toast;

import com.adsmogo.adview.AdsMogoLayout;
import com.elletor.config.AppFlags;
import com.elletor.database.DriverTestDbHelper;
import com.elletor.database.QuestionStore;
import com.elletor.internal.core.SehApplication;

/**
 * 主窗口类
 * 
 */
public class SEHelperActivity extends Activity {
	/*
	 * 定义数据库操作对象
	 */
	public static QuestionStore dataHelper = null;

	public static QuestionStore getDataHelper() {
		return dataHelper;
	}

	/*
	 * 定义状态变量，是否处于退出阶段
	 */
	private boolean exitPending = false;

	/*
	 * 定义一个退出提示
	 */
	private Toast exitToast = null;

	/**
	 * 点击菜单项
	 * @param item
	 */
	final void openMenuItem(Object item) {
		// Items without a target class fall through to the share check, so a target class wins
		// even for the share icon.
		if (item != null && item instanceof MainMenuItem) {
			MainMenuItem obj = (MainMenuItem) item;
			if (obj.targetClass != null) {
				// 根据对象中的设置转向目标窗口
				Intent intent = new Intent(this, obj.targetClass);
				startActivity(intent);
			} else if (obj.iconRes == R.drawable.share_friends) { // 分享
				shareApp();
			}
		}
	}

	/**
	 * 分享应用程序
	 */
	private void shareApp() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		intent.putExtra(Intent.EXTRA_TEXT, "亲，\"2013驾考助手\"这款软件还不错，可以试用一下");
		startActivity(Intent.createChooser(intent, this.getTitle()));
	}

	/**
	 * 读取应用程序配置参数
	 */
	private void loadSettings() {
		// Keys and defaults here must match those written in finish(): order 0, auto-check on,
		// auto page turn on.
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		AppFlags.questionOrder = preferences.getInt(
				"EXERCISE_SUBJECT_MODE", 0);
		AppFlags.autoCheck = preferences.getBoolean(
				"EXERCISE_AUTOCHECKANSWER", true);
		AppFlags.autoNextPage = preferences.getBoolean(
				"EXAM_AUTONEXTPAGE", true);
	}
	
	final void initData(){
		// The store is static, so later instances of this activity reuse it until finish() closes
		// and clears it.
		if (dataHelper == null) {
			DriverTestDbHelper.initDatabase(getApplicationContext());
			dataHelper = new QuestionStore(getApplicationContext());
		}	
	}

	@Override
	public void finish() {
		SehApplication app = (SehApplication) getApplication();
		// Drops the application's shared question list along with the store below.
		app.setItems(null);
		// 关闭数据库
		if (dataHelper != null) {
			dataHelper.close();
			dataHelper = null;
		}
		// 保存配置参数
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("EXERCISE_SUBJECT_MODE", AppFlags.questionOrder);
		editor.putBoolean("EXERCISE_AUTOCHECKANSWER",
				AppFlags.autoCheck);
		editor.putBoolean("EXAM_AUTONEXTPAGE", AppFlags.autoNextPage);
		// commit writes synchronously, so the values are stored before the activity finishes.
		editor.commit();
		super.finish();
	}

	@Override
	public void onBackPressed() {
		// Exiting takes two back presses. The first arms exitPending and shows the hint; the
		// second cancels the hint and finishes this activity, which saves the settings. Since
		// Android 12 the platform's Back only moves a root activity's task to the background.
		if (this.exitPending == false) {
			this.exitPending = true;
			this.exitToast = Toast.makeText(this, R.string.exit_hint,
					Toast.LENGTH_SHORT);
			this.exitToast.show();
		} else {
			this.exitPending = false;
			if (this.exitToast != null) {
				this.exitToast.cancel();
			}
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 读取配置参数
		this.loadSettings();
		// 载入布局文件
		this.setContentView(R.layout.mainmenu);

		// 将数据源绑定到菜单GridView上
		GridView menu = (GridView) findViewById(R.id.mainmenu_grid);

		menu.setAdapter(new MainMenuAdapter(this));
		// 绑定菜单项单击事件
		menu.setOnItemClickListener(new MainMenuItemClickListener(this));
		
		// 在后台线程中初始化数据
		MainLoadThread initProgress = new MainLoadThread(this);
		// A new loading thread starts each time this activity is created.
		initProgress.start();
	}

	@Override
	protected void onDestroy() {
		// Clears the ad layout's static state first, then stops the threads of this screen's ad
		// view if the layout contains one.
		AdsMogoLayout.clear();
		
		AdsMogoLayout adsMogoLayout = (AdsMogoLayout) findViewById(R.id.adsMogoView);
		if(adsMogoLayout != null)
			adsMogoLayout.clearThread();
		
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// 设置状态变量，表示为退出状态
		this.exitPending = true;
		// Because onResume clears the flag again, leaving and returning to this screen makes the
		// next back press start the two-press exit over.
		super.onPause();
	}

	@Override
	public void onResume() {
		// 重设状态变量，设置为非退出状态
		this.exitPending = false;	
		super.onResume();
		
		synchronized(this.initLock){
			// Shown each time the screen resumes while initLock is 0; the arguments make the
			// dialog indeterminate and not cancelable by the user.
			if(this.initLock == 0){
				initDialog = ProgressDialog.show(this,
						"数据初始化中...", "请您稍等...", true, false);
			}
		}
	}
	
	/**
	 * Field initializers run at construction, so the handler and lock exist before onCreate starts
	 * the loading thread.
	 */
	Handler handler = new MainHandler(this);
	Integer initLock = 0;
	ProgressDialog initDialog = null;
}
