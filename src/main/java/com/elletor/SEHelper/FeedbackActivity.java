/*
 * Collects feedback text and optional contact details and sends them with MailSender on a
 * background thread. submitFeedback first checks for a Wi-Fi or mobile connection and shows an
 * error dialog when there is none. Otherwise it rejects blank content with a toast, builds the
 * message and starts FeedbackMailTask on a new thread. It then shows a thank-you dialog straight
 * away without waiting for the send to finish.
 */
package com.elletor.SEHelper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elletor.internal.core.BaseNothingActivity;
import com.elletor.internal.mail.MailSender;

public class FeedbackActivity extends BaseNothingActivity
{

   private EditText contentInput;
   private EditText contactInput;
   private Button submitButton;

   final void submitFeedback()
   {
      if (isNetworkAvailable())
      {
         String content = contentInput.getText().toString();
         // trim makes whitespace-only input count as empty; contact details are not checked and
         // may be empty.
         if (content.trim().length() == 0)
         {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
         }

         // The two parts are joined with CRLF, so content "ok" and contact "123" give one line
         // ending in "ok" and a second ending in "123".
         String cont = "反馈内容: " + content + "\r\n联系方式: " + contactInput.getText().toString();

         MailSender sender = new MailSender("smtp.qq.com", "feedback@mail.example", "YOUR_MAIL_PASSWORD", false);
         // Sending runs off the main thread, since Android does not allow network work on the UI
         // thread. The dialog below appears whether or not the send later succeeds.
         new Thread(new FeedbackMailTask(this, sender, cont)).start();

         AlertDialog dialog = new AlertDialog.Builder(this).create();
         dialog.setTitle("谢谢您");
         dialog.setIcon(R.drawable.ic_launcher);
         dialog.setMessage("我们已收到您提的宝贵意见，感谢您的支持。");
         dialog.setButton(DialogInterface.BUTTON_POSITIVE, "关闭",new FeedbackCloseListener(this));
         dialog.show();
      }
      else
      {
         AlertDialog dialog = new AlertDialog.Builder(this).create();
         dialog.setTitle("通知");
         dialog.setIcon(R.drawable.ic_launcher);
         dialog.setMessage("网络错误，无法反馈，请检查您的网络设置！");
         dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定" ,new FeedbackDismissListener(this));
         dialog.show();
      }
   }

   /**
    * A connection that is still being set up counts as available. getNetworkInfo can return null
    * on a device without that network type, hence the null checks.
    */
   private boolean isNetworkAvailable()
   {
      ConnectivityManager conMan = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
      NetworkInfo wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      boolean isWiFiOn = wifi != null && wifi.isConnectedOrConnecting();
      NetworkInfo gprs = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
      boolean isGPRSOn = gprs != null && gprs.isConnectedOrConnecting();
      return isWiFiOn || isGPRSOn;
   }

   @Override
   protected int getLayoutId()
   {
      return R.layout.feedback;
   }

   @Override
   protected String getScreenTitle()
   {
      return getResources().getString(R.string.feedback_title);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      TextView nameVersionTV = (TextView) findViewById(R.id.AppNameVersion_Provider);
      
      // appName and appVersion come from the base class and are joined with no separator between
      // them.
      nameVersionTV.setText(appName + appVersion + "  " + getResources().getString(R.string.provider));
      
      contentInput = (EditText) findViewById(R.id.feedback_content_editview);
      contactInput = (EditText) findViewById(R.id.feedback_TelContent_editview);
      submitButton = (Button) findViewById(R.id.feedback_btnSumbit);
      submitButton.setOnClickListener(new FeedbackClickListener(this));
   }

   
}
