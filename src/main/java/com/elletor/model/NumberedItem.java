package com.elletor.model;

/**
 * 描述数字项的基类，用于构建由数字项构成的列表
 * 
 */
public class NumberedItem {

	/** 数字项键 */
	public final int number;
	/** 日期 */
	public final String date;
	/** 详情 */
	public final String detail;
	/** 答对题数 */
	public final int correctCount;
	/** 答错题数 */
	public final int errorCount;
	/** 未做题数 */
	public final int undoneCount;

	/**
	 * 使用名称及编号创建分类
	 * 
	 * @param num
	 *            编号
	 * @param date
	 *            日期
	 * @param detail
	 *            详情
	 * @param correctCount
	 *            答对题数
	 * @param errorCount
	 *            答错题数
	 * @param undoneCount
	 *            未做题数
	 */
	public NumberedItem(int num, String date, String detail, int correctCount, int errorCount, int undoneCount) {
		this.number = num;
		this.date = date;
		this.detail = detail;
		this.correctCount = correctCount;
		this.errorCount = errorCount;
		this.undoneCount = undoneCount;
	}

	/** 获取由数字项名称及编号构成的简洁标签 */
	@Override
	public String toString() {
		// Joins number, date and detail with the separators shown: 2, "x", "y" gives "2、   x
		// y". A null detail prints as "null".
		return this.number + "、   " + this.date + "   " + this.detail;
	}

}
