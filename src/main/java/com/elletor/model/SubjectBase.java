package com.elletor.model;

/**
 * 描述试题特征的基类，用于构建各种分类列表
 * 
 */
public abstract class SubjectBase {

	/** 类型编号 */
	public final int number;
	/** 名称 */
	public String title;
	/** 题数 */
	public int questionCount;
	/** 已做题数 */
	public int doneCount;
	/** 作答次数 */
	public int answerCount;
	/** 出错次数 */
	public int wrongCount;

	/**
	 * 使用名称及编号创建分类
	 * 
	 * @param number
	 *            编号
	 * @param title
	 *            名称
	 */
	public SubjectBase(int number, String title) {
		// Only number is final; title is given, and the four counters start at zero and stay
		// changeable by callers.
		this.number = number;
		this.title = title;
		this.questionCount = 0;
		this.doneCount = 0;
		this.answerCount = 0;
		this.wrongCount = 0;
	}

	/**
	 * 获取由类型名称及编号构成的简洁标签
	 * 
	 * @return 名称及编号构成的简洁标签
	 */
	abstract public String getLabel();

	/** 返回名称 */
	@Override
	public String toString() {
		return this.title;
	}
}
