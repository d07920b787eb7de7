package com.elletor.SEHelper;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.elletor.config.AppFlags;
import com.elletor.internal.core.BaseNothingActivity;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseNothingActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 准备智能组卷方式列表
		List<String> list = new ArrayList<String>();
		// The list order is the stored index. AppFlags.questionOrder selects position 0 to 3 here, so
		// reordering these entries changes the meaning of saved values.
		list.add("未做优先");
		list.add("错题优先");
		list.add("随机出题");
		list.add("顺序出题");
		// 填充组卷方式下拉列表框
		Spinner spinner = (Spinner) findViewById(R.id.spinner1);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		// AppFlags.questionOrder must lie between 0 and 3 to match the four entries above.
		spinner.setSelection(AppFlags.questionOrder);
		// 绑定下拉列表框的事件
		spinner.setOnItemSelectedListener(new SettingsModeSelectedListener(
				this));

		// 准备自动校验列表
		List<String> list2 = new ArrayList<String>();
		list2.add("是");
		list2.add("否");
		// 填充自动校验下拉列表框
		Spinner spinner2 = (Spinner) findViewById(R.id.spinner2);
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list2);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner2.setAdapter(adapter2);
		// Position 0 ("是") means on; this must stay in step with the listener that writes
		// AppFlags.autoCheck.
		spinner2.setSelection(AppFlags.autoCheck ? 0 : 1);
		// 绑定下拉列表框的事件
		spinner2.setOnItemSelectedListener(new SettingsToggleSelectedListener(
				this));

		// 准备自动翻页列表
		List<String> list3 = new ArrayList<String>();
		list3.add("自动翻页");
		list3.add("手工翻页");
		// 填充翻页方式下拉列表框
		Spinner spinner3 = (Spinner) findViewById(R.id.spinner3);
		ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list3);
		adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner3.setAdapter(adapter3);
		// Position 0 is automatic page turning, matching SettingsSpinnerListener, which sets
		// the flag only for position 0.
		spinner3.setSelection(AppFlags.autoNextPage ? 0 : 1);
		// 绑定下拉列表框的事件
		spinner3.setOnItemSelectedListener(new SettingsSpinnerListener(this));
	}

	/**
	 * 获取窗口标题
	 */
	@Override
	protected String getScreenTitle() {
		return this.getResources().getString(R.string.software_settings);
	}

	/**
	 * 获取窗口布局ID
	 * 
	 * @return
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.settings;
	}
}
