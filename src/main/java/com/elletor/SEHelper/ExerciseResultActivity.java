/*
 * Summarises a practice session by relabelling the result table and counting answered and correct
 * questions in results. The score is correct answers as a percentage of answered ones. A score of
 * 90 or more shows a pass image with green text, and anything lower shows a fail image with red
 * text. The browse and next screens are ExerciseBrowseActivity and ExerciseRedoErrorActivity.
 */
package com.elletor.SEHelper;

import android.widget.ImageView;
import android.widget.TextView;

import com.elletor.internal.core.BaseResultActivity;
import com.elletor.model.Question;

public class ExerciseResultActivity extends BaseResultActivity
{
   @Override
   protected void onResultsReady()
   {
      TextView tvTestTotal = (TextView) findViewById(R.id.test_result_table_Textview1);
      TextView tvTestAnswered = (TextView) findViewById(R.id.test_result_table_Textview2);
      TextView tvTestRight = (TextView) findViewById(R.id.test_result_table_Textview3);
      // The table labels are set here because this screen shows total, answered and correct counts
      // rather than the layout's own headings.
      tvTestTotal.setText(R.string.test_result_table_Total_string);
      tvTestAnswered.setText(R.string.test_result_table_Answered_string);
      tvTestRight.setText(R.string.test_result_table_Right_string);
      
      ImageView iv = (ImageView) findViewById(R.id.test_result_image_Expression);
      TextView tvTotal = (TextView) findViewById(R.id.test_result_tvTotal);
      TextView tvRight = (TextView) findViewById(R.id.test_result_tvRight);
      TextView tvWrong = (TextView) findViewById(R.id.test_result_tvWrong);
      TextView tvC = (TextView) findViewById(R.id.test_result_conclusion_textview);

      int questionCount = results.size();
      int answeredCount = 0;
      int correctCount = 0;
      // Correct answers are counted only among answered questions.
      for (int i = 0; i < questionCount; i++)
      {
         Question record = (Question) results.get(i);
         if (record.isAnswered())
         {
            answeredCount++;
            if (record.isCorrect()) correctCount++;
         }
      }

      // The score is over answered questions only: 9 correct of 10 answered, out of 50 in total,
      // gives 90. At least one question must be answered, since an answeredCount of zero would
      // divide by zero.
      int score = correctCount * 100 / answeredCount;

      if (score >= 90)
      {
         iv.setImageResource(R.drawable.testpass);
         tvC.setTextColor(getResources().getColor(R.color.green));
      }
      else
      {
         iv.setImageResource(R.drawable.testnopass);
         tvC.setTextColor(getResources().getColor(R.color.red));
      }

      tvC.setText("成绩：" + score);
      tvTotal.setText(String.valueOf(questionCount));
      // tvRight and tvWrong receive the answered and correct counts, matching the relabelled table
      // above rather than their ids.
      tvRight.setText(String.valueOf(answeredCount));
      tvWrong.setText(String.valueOf(correctCount));
   }

   @Override
   protected Class getNextActivityClass()
   {
      return ExerciseRedoErrorActivity.class;
   }

   @Override
   protected Class getBrowseActivityClass()
   {
      return ExerciseBrowseActivity.class;
   }
}
