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
	/** 状态 */
	public int state;
	/** 标记次序 */
	public int mark;
	/** 标记 */
	public int flags;
	/** 排序键 */
	public int sortKey;

	/**
	 * 使用名称及编号创建分类
	 * 
	 * @param number
	 *            编号
	 * @param title
	 *            名称
	 */
	public SubjectBase(int number, String title) {
		// Only number is final; title, state, mark, flags and sortKey start at zero and stay
		// changeable by callers.
		this.number = number;
		this.title = title;
		this.state = 0;
		this.mark = 0;
		this.flags = 0;
		this.sortKey = 0;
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
