/*
 * Base for a question screen. The constructor inflates the layout that a subclass names, loads the
 * question's optional image from assets, and then calls the subclass's bindViews. Because
 * getLayoutId and bindViews run inside this constructor, subclass overrides execute before the
 * subclass's own constructor body and field initializers. The activity, subject and root view are
 * shared with subclasses through protected fields, and recycle frees the decoded image when the
 * owner calls it.
 */
package com.elletor.internal.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elletor.SEHelper.R;
import com.elletor.model.Question;
import com.elletor.internal.core.BaseTestActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * 用于生成试题界面的基类，将特定的试题数据生成相应的用户界面
 * 
 */
public abstract class SubjectView {
    /** 试题宿主活动 */
    protected BaseTestActivity mActivity;
    /** 试题 */
    protected Question mSubject;
    /** 视图 */
    protected View view;
    /** 显示试题图片 */
    private Bitmap image;

    /**
     * 使用相应的参数创建界面
     * 
     * @param activity
     *            角界面活动宿主
     * @param subject
     *            已初始化的试题
     * @throws NullPointerException
     *             参数为空值
     */
    public SubjectView(BaseTestActivity activity, Question subject) {
        mActivity = activity;
        mSubject = subject;
        // 从排版创建视图
        view = mActivity.getLayoutInflater().inflate(getLayoutId(), null);
        // 检查图片
        if (mSubject.imagePath != null && mSubject.imagePath.length() > 0) {
            // 有效图片文件名，尝试读入
            ImageView imgView = (ImageView) view.findViewById(R.id.subject_view_question_img);
            ViewGroup.LayoutParams params = imgView.getLayoutParams();
            DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
            // 图片高度至少占90
            float heightDp;
            // The image box height in dp steps with the screen height in pixels: above 1200 gives
            // 130, above 1000 gives 112, above 900 gives 102, and anything else gives 90.
            if (metrics.heightPixels > 1200) { // 分析显示分辨率
                heightDp = 130;
            } else if (metrics.heightPixels > 1000) {
                heightDp = 112;
            } else if (metrics.heightPixels > 900) {
                heightDp = 102;
            } else {
                heightDp = 90;
            }

            // Converting dp to pixels rounds to nearest: 112 dp at density 2.0 gives 224 + 0.5,
            // which is cast down to 224 px.
            params.height = (int) (heightDp * metrics.density + 0.5F);
            imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The file is looked up as photo/question/<imagePath>.jpg in the assets; on
            // IOException the trace is printed, no bitmap is set, and the box keeps its enlarged
            // height.
            try (InputStream in = mActivity.getResources().getAssets().open("photo/question/" + mSubject.imagePath + ".jpg")) {
                // decodeStream returns null for data it cannot decode, which leaves image null.
                image = BitmapFactory.decodeStream(in);
                imgView.setImageBitmap(image);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 初始化控件
        bindViews();
    }

	/** 获取界面根视图 */
    public View getView() {
        return view;
    }

	/** 获取试题子类型的视图布局 */
    protected abstract int getLayoutId();

	/** 设置问题文字 */
    public void setQuestionText(String text) {
        TextView txtView = (TextView) view.findViewById(R.id.subject_view_question_txt);
        txtView.setText(text);
    }

	/** 根据请求的视图状态设置注释视图状态，并在注释控件上显示注释信息 */
    protected void showExplanation(boolean visible) {
        // Both branches act only when the subject has a non-empty explanation, and the null checks
        // allow for a layout that has no explanation container.
        if (visible) {
            // 检查注释字符串是否为空
            if ((mSubject.explanation != null) && (mSubject.explanation.length() > 0)) {
                View explanation = view.findViewById(R.id.subject_view_explanation);
                if (explanation != null) {
                    explanation.setVisibility(View.VISIBLE);
                    TextView exp = (TextView) view.findViewById(R.id.subject_view_explanation_content);
                    exp.setText(mSubject.explanation);
                }
            }
        } else {
            // 检查注释字符串是否为空
            if ((mSubject.explanation != null) && (mSubject.explanation.length() > 0)) {
                View expView = view.findViewById(R.id.subject_view_explanation);
                if (expView != null) {
                    expView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
	 * 初始化与试题类型相关的控件
	 */
    protected abstract void bindViews();

    /**
	 * 检查用户是否做了任何响应
	 * 
	 * @return {@code true} 如果用户已选择答案，{@code false} 未做选择，在特定的试题类型中有效
	 */
    public abstract boolean isAnswered();

    /**
	 * 重新设置界面属性
	 */
    public abstract void refresh();

    /**
	 * 获取与界面相关联的试题
	 * 
	 * @return 已初始化的试题
	 */
    public Question getSubject() {
        return mSubject;
    }

    /** 释放试题图片 */
    public void recycle() {
        // The null check makes repeated calls harmless; only the first call recycles the bitmap.
        if (this.image != null) {
            this.image.recycle();
            this.image = null;
        }
    }
}
