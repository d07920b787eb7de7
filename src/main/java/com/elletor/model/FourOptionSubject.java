package com.elletor.model;

/**
 * 描述四项选择题试题特征，用于构建各种列表
 * 
 */
public class FourOptionSubject extends TwoOptionSubject {

	/** 选项C */
	public final String optionC;
	/** 选项D */
	public final String optionD;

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
	 * @param c
	 *            选项C
	 * @param d
	 *            选项D
	 * @param imagePath
	 *            图片路径
	 * @param answer
	 *            答案
	 * @param explanation
	 *            答案解释
	 * @param attemptCount
	 *            作答次数
	 * @param wrongCount
	 *            出错次数
	 * @param history
	 *            历史记录
	 */
	public FourOptionSubject(int id, int chapterId, String text, String a, String b,
			String c, String d, String imagePath, String answer,
			String explanation, int attemptCount, int wrongCount, String history) {
		// The parent stores options A and B, the answer, the counters and the history. This class
		// adds only options C and D, fixed after construction.
		super(id, chapterId, text, a, b, imagePath, answer, explanation,
				attemptCount, wrongCount, history);

		this.optionC = c;
		this.optionD = d;
	}
}
