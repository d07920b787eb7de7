package com.elletor.model;

/**
 * This class describes a question type, for constructing the subject lists.
 * 
 */
public class QuestionTypeSubject extends SubjectBase {

    /**
	 * 根据指定的题目类型创建题型
	 * 
	 * @param type
	 *            题目类型
	 */
    public QuestionTypeSubject(int type) {
		// The title is null until the switch sets it. A type not listed, such as 5, keeps a null
		// title and label.
		super(type, null);
		switch (type) {
		case 1:
			this.title = "单选题";
			break;
		case 2:
			this.title = "多选题";
			break;
		case 3:
			this.title = "判断题";
			break;
		case 4:
			this.title = "不定项选择题";
			break;
		case 10:
			this.title = "注解题";
			break;
		case 11:
			this.title = "未做题";
			break;
		case 21:
			this.title = "图片题";
			break;
		case 22:
			this.title = "文字题";
			break;
		}
	}

	/** 返回题型名称 */
	@Override
	public String getLabel() {
		return this.title;
	}
}
