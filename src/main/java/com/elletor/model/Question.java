package com.elletor.model;

/**
 * 描述试题特征，用于库导航及构建各种列表
 * 
 */
public abstract class Question {

	/** 题号 */
	public final int id;
	/** 章号 */
	public final int chapterId;
	/** 题目 */
	public final String text;
	/** 图片文件名 */
	public final String imagePath;
	/** 答案 */
	public final String answer;
	/** 注解 */
	public final String explanation;

	/** 作答次数 */
	public int attemptCount;
	/** 出错次数 */
	public int wrongCount;
	/** 回答记录 */
	public String historyRecord;
	/** 用户所选答案 */
	public String userAnswer;

	/** 用户是否选择了答案 */
	private boolean answered;
	/** 所选答案是否正确 */
	private boolean correct;

	/**
	 * 从指定的数据创建试题
	 * 
	 * @param id
	 *            题号
	 * @param chapterId
	 *            章号
	 * @param text
	 *            题目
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
	public Question(int id, int chapterId, String text, String imagePath,
			String answer, String explanation, int attemptCount, int wrongCount,
			String history) {
		this.id = id;
		this.chapterId = chapterId;
		this.text = text;
		this.imagePath = imagePath;
		// The answer is trimmed so that it compares with the trimmed user answer regardless of
		// surrounding spaces. A null answer throws here.
		this.answer = answer.trim();
		this.explanation = explanation;
		this.attemptCount = attemptCount;
		this.wrongCount = wrongCount;
		this.historyRecord = history;

		// Starts unanswered with an empty user answer, so updateHistory changes nothing until
		// submitAnswer is called.
		this.userAnswer = "";
		this.answered = false;
		this.correct = false;
	}

	/**
	 * 保存用户的回答，并检查回答是否正确
	 */
	public void submitAnswer(String answer) {
		// 保存用户所选择的答案
		this.userAnswer = answer.trim();
		// 检查用户是否选择了一个答案
		if (this.userAnswer == null || this.userAnswer.length() <= 0) {
			this.answered = false;
		} else {
			this.answered = true;
		}

		// 检查答案是否正确
		if (this.answered && this.userAnswer.equals(this.answer)) {
			this.correct = true;
		} else {
			this.correct = false;
		}
	}

	/**
	 * 檢查試題是否已回答
	 * 
	 * @return {@code true} 試題已回答
	 */
	public boolean isAnswered() {
		return this.answered;
	}

	/**
	 * 檢查試題回答是否正確
	 * 
	 * @return {@code true} 試題回答正確
	 */
	public boolean isCorrect() {
		return this.correct;
	}

	/**
	 * 更新回答历史，自动计算作答次数及出错次数
	 */
	public void updateHistory() {
		// A correct answer counts one attempt and drops the oldest wrong entry. For "B:C" this
		// leaves "C", and for "B" it leaves null.
		if (this.correct) { // 回答正确，只更新计数，清除最早的历史记录
			this.attemptCount++;
			// 检查记录是否为空
			if (this.historyRecord != null) {
				// 查找第一个分隔符的位置，如果没找到则表示只有一条记录
				int dot = this.historyRecord.indexOf(':');
				if (dot < 0) {
					// 只有一条记录，清空记录
					this.historyRecord = null;
				} else {
					// 截掉第一条记录
					this.historyRecord = this.historyRecord
							.substring(dot + 1);
				}
			}
		} else { // 回答错误，更新次数及错误记录，使用冒号分隔多条记录
			// An empty user answer leaves the counts and history untouched. Otherwise the wrong
			// answer is appended: "B:C" plus "D" gives "B:C:D".
			if (this.userAnswer.length() > 0) {
				this.attemptCount++;
				this.wrongCount++;
				// 检查历史记录是否为空
				if (this.historyRecord == null
						|| this.historyRecord.trim().length() == 0) {
					// Null or blank history is replaced rather than appended to, so the record
					// never starts with a colon.
					this.historyRecord = this.userAnswer;
				} else {
					this.historyRecord += ":" + this.userAnswer;
				}
			}
		}
	}

	/**
	 * 处理记录中记录的数量
	 * 
	 * @return 可变错题记录个数
	 */
	public int countRecords() {
		// Counts colon-separated entries: null gives 0, "B" gives 1, "B:C:D" gives 3. Any non-null
		// string counts at least 1.
		int counter;
		String src;

		if (this.historyRecord != null) {
			// 已经存在至少一个历史记录，计数初始化为1，开始计数
			counter = 1;
			src = this.historyRecord;
			int sc = src.indexOf(':');
			while (sc != -1) {
				counter++;
				src = src.substring(sc + 1);
				sc = src.indexOf(':');
			}
		} else {
			counter = 0;
		}
		return counter;
	}
}
