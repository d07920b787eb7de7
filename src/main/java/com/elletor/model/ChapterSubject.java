package com.elletor.model;

/**
 * 描述试题章节特征，用于构建章节列表
 * 
 */
public class ChapterSubject extends SubjectBase {

	/**
	 * 使用指定名称及编号创建特征对象
	 * 
	 * @param number
	 *            章号
	 * @param title
	 *            名称
	 */
	public ChapterSubject(int number, String title) {
		super(number, title);
	}

	/** 获取由章节名称及编号构成的简洁标签 */
	@Override
	public String getLabel() {
		// A negative number falls back to the title; number 3 gives "第3章".
		return this.number < 0 ? this.title : ("第" + this.number + "章");
	}
}
