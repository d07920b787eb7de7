/*
 * Summarises an exam by counting the correct entries in results and turning them into a percentage
 * score. A score of 90 or more shows a pass image with green text, and anything lower shows a fail
 * image with red text. The browse and next screens are ExamBrowseActivity and
 * ExamRedoErrorActivity.
 */
package com.elletor.SEHelper;

import android.widget.ImageView;
import android.widget.TextView;

import com.elletor.internal.core.BaseResultActivity;
import com.elletor.model.Question;

public class ExamResultActivity extends BaseResultActivity {

	@Override
	protected void onResultsReady() {
		ImageView iv = (ImageView) findViewById(R.id.test_result_image_Expression);
		TextView tvTotal = (TextView) findViewById(R.id.test_result_tvTotal);
		TextView tvRight = (TextView) findViewById(R.id.test_result_tvRight);
		TextView tvWrong = (TextView) findViewById(R.id.test_result_tvWrong);
		TextView tvC = (TextView) findViewById(R.id.test_result_conclusion_textview);

		int questionCount = results.size();
		int correctCount = 0;
		for (int i = 0; i < questionCount; i++) {
			Question record = (Question) results.get(i);
			if (record.isCorrect())
				correctCount++;
		}

		int wrongCount = questionCount - correctCount;
		// Integer division truncates: 89 correct of 99 gives 8900 / 99 = 89. results must not be
		// empty, since zero questions would make this divide by zero.
		int score = correctCount * 100 / questionCount;

		// 90 is the pass threshold, so a score of 89 shows testnopass in red.
		if (score >= 90) {
			iv.setImageResource(R.drawable.testpass);
			tvC.setTextColor(getResources().getColor(R.color.green));
		} else {
			iv.setImageResource(R.drawable.testnopass);
			tvC.setTextColor(getResources().getColor(R.color.red));
		}

		tvC.setText("成绩：" + score);
		tvTotal.setText(String.valueOf(questionCount));
		tvRight.setText(String.valueOf(correctCount));
		tvWrong.setText(String.valueOf(wrongCount));

	}

	@Override
	protected Class getBrowseActivityClass() {
		return ExamBrowseActivity.class;
	}

	@Override
	protected Class getNextActivityClass() {
		return ExamRedoErrorActivity.class;
	}

}
