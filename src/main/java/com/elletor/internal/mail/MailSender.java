/*
 * Sends plain-text mail over SMTP with a login. The static block adds JsseProvider once, when the
 * class loads. The constructor builds the session properties and passes itself as the
 * Authenticator, so the mail library calls getPasswordAuthentication back for the stored account
 * whenever the server asks for a login. sendMail then builds a message on that session and sends
 * it.
 */
package com.elletor.internal.mail;

import java.security.Security;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 邮件发送器，发送邮件到指定信箱
 * 
 */
public class MailSender extends Authenticator {
	private String username;// 登录账号
	private String password;// 登录密码
	private Session session;

	static {
		Security.addProvider(new JsseProvider()); // 支持 SSL 连接
	}

	/**
	 * 使用 SMTP 服务器地址、帐号、密码以及是否使用 SSL 协议等信息实例化一个发送器
	 * 
	 * @param mailhost
	 *            SMTP 服务器地址
	 * @param userName
	 *            帐号
	 * @param password
	 *            密码
	 * @param smtp_ssl
	 *            是否启用 SSL 连接
	 */
	public MailSender(String mailhost, String userName, String password, boolean smtp_ssl) {
		// 初始化参数
		this.username = userName;
		this.password = password;

		Properties props = new Properties();
		props.setProperty("mail.transport.protocol", "smtp");
		props.setProperty("mail.host", mailhost);
		props.put("mail.smtp.auth", "true");
		// SSL mode connects on port 465 through the platform SSL socket factory, with fallback off
		// so a failed SSL connection is not retried as a plain socket; otherwise plain SMTP goes
		// to port 25.
		if (smtp_ssl) {
			final String SSL_FACTORY = "javax.net.ssl.SSLSocketFactory";// 套节字层 SSL 安全连接
			props.put("mail.smtp.port", "465");
			props.put("mail.smtp.socketFactory.port", "465");
			props.put("mail.smtp.socketFactory.class", SSL_FACTORY);
			props.put("mail.smtp.socketFactory.fallback", "false");
		} else {
			props.put("mail.smtp.port", "25");
		}
		// With quitwait off, the transport closes without waiting for the server's reply to QUIT.
		props.setProperty("mail.smtp.quitwait", "false");
		// 创建邮件会话
		session = Session.getInstance(props, this);
	}

	/** 将指定的邮件发送到网络信箱 */
	public synchronized void sendMail(String subject, String body, String sender, String recipients) throws MessagingException {
		MimeMessage message = new MimeMessage(session);
		DataHandler handler = new DataHandler(new ByteArrayDataSource(body.getBytes(), "text/plain"));
		message.setSender(new InternetAddress(sender));
		message.setSubject(subject);
		message.setDataHandler(handler);
		message.setFrom(new InternetAddress(sender));

		if (recipients.indexOf(',') > 0) {
			message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
		} else
		{

			message.setRecipient(Message.RecipientType.TO, new InternetAddress(recipients));
		}

		Transport.send(message);
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(username, password);
	}

}
