/*
 * Holds one menu entry: icon and title resource ids plus the class to open, which may be null, all
 * assigned in the constructor.
 */
package com.elletor.SEHelper;

class MainMenuItem {
	final SEHelperActivity activity;
	int iconRes;
	int titleRes;
	Class targetClass;

	/**
	 * @param iconRes
	 *            图标资源
	 * @param titleRes
	 *            标题资源
	 */
	public MainMenuItem(SEHelperActivity activity, int iconRes, int titleRes, Class targetClass) {
		this.activity = activity;
		this.iconRes = iconRes;
		this.titleRes = titleRes;
		this.targetClass = targetClass;
	}
}
