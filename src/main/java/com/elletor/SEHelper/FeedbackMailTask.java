/*
 * Sends one feedback message as a Runnable, so it can run off the calling thread; the subject
 * joins the activity's app name and version, and the body is the text given at construction.
 */
package com.elletor.SEHelper;

import com.elletor.internal.mail.MailSender;

class FeedbackMailTask implements Runnable {
	final FeedbackActivity activity;
	private final MailSender mailSender;
	private final String content;

	FeedbackMailTask(FeedbackActivity activity,MailSender mailSender, String content) {
		this.activity = activity;
		this.mailSender = mailSender;
		this.content = content;
	}

	@Override
	public void run() {
		// Any exception from sending is only printed, so a failed send is not reported back to the
		// activity.
		try {
			String subject = "对" + activity.appName + activity.appVersion + "的反馈意见";
			mailSender.sendMail(subject, content, "feedback@mail.example", "feedback@mail.example");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
