package com.elletor.model;

/**
 * 描述数字项的基类，用于构建由数字项构成的列表
 * 
 */
public class NumberedItem {

	/** 数字项键 */
	public final int number;
	/** 数字项名称 */
	public final String name;
	/** 数字项副名称 */
	public final String subtitle;
	/** 数字项级别 */
	public final int level;
	/** 数字项层级 */
	public final int rank;
	/** 数字项代码 */
	public final int code;

	/**
	 * 使用名称及编号创建分类
	 * 
	 * @param num
	 *            编号
	 * @param name
	 *            名称
	 * @param name2
	 *            副名称
	 * @param lv
	 *            级别
	 * @param rank
	 *            层级
	 * @param code
	 *            代码
	 */
	public NumberedItem(int num, String name, String name2, int lv, int rank, int code) {
		this.number = num;
		this.name = name;
		this.subtitle = name2;
		this.level = lv;
		this.rank = rank;
		this.code = code;
	}

	/** 获取由数字项名称及编号构成的简洁标签 */
	@Override
	public String toString() {
		// Joins number, name and subtitle with the separators shown: 2, "x", "y" gives "2、   x
		// y". A null subtitle prints as "null".
		return this.number + "、   " + this.name + "   " + this.subtitle;
	}

}
