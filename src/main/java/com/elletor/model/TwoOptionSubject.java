package com.elletor.model;

/**
 * 描述二项选择题试题特征，用于构建各种列表
 * 
 */
public class TwoOptionSubject extends Question {

	/** 选项A */
	public final String optionA;
	/** 选项B */
	public final String optionB;

	/**
	 * 从指定的数据范围创建试题
	 * 
	 * @param id
	 *            题号
	 * @param chapterId
	 *            章号
	 * @param text
	 *            问题
	 * @param a
	 *            选项A
	 * @param b
	 *            选项B
	 * @param imagePath
	 *            图片路径
	 * @param answer
	 *            答案
	 * @param explanation
	 *            答案解释
	 * @param attemptCnt
	 *            作答次数
	 * @param wrongCnt
	 *            出错次数
	 * @param history
	 *            历史记录
	 */
    public TwoOptionSubject(int id, int chapterId, String text, String a, String b, String imagePath, String answer, String explanation, int attemptCnt, int wrongCnt, String history) {
		// The parent trims the answer, so a null answer fails before the options are set.
		super(id, chapterId, text, imagePath, answer, explanation, attemptCnt, wrongCnt, history);

		this.optionA = a;
		this.optionB = b;
	}
}
