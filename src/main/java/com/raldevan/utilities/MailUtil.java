/*
 * Sends the run's report file by SMTP. sendMail reads the login, server, port, subject, body and
 * recipients from the shared properties and passes them, with an empty socket factory class, to
 * execute. execute builds JavaMail settings with STARTTLS and authentication, composes an HTML
 * body part and a file attachment, adds each TO recipient, then connects and sends. Errors inside
 * execute are printed and returned as false instead of being thrown.
 */
package com.raldevan.utilities;

import com.raldevan.concrete.WebDriverBase;

import java.io.File;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class MailUtil extends WebDriverBase {

	public static void sendMail(String reportFilePath) throws Exception{
		// Mail_Recipients is a comma-separated list, one TO address each.
		String[] To = Property.getProperty("Mail_Recipients").split(",");
		// The empty string means no socket factory class is configured.
		execute(Property.getProperty("mail_loginUsername"), Property.getProperty("mail_loginPassword"), Property.getProperty("mail_serverIP"),
				Property.getProperty("mail_SMTPPortNo"), "",To, Property.getProperty("mail_Subject"),
				Property.getProperty("mail_text"), reportFilePath);
	}

	public static boolean execute(String userName, String passWord, String host,
			String port, String socketFactoryClass, String[] to,
			String subject, String text, String attachmentPath) {

		Properties props = new Properties();
		// JavaMail's SMTP settings: host, port, login, STARTTLS and socket factory.
		props.put("mail.smtp.user", userName);
		props.put("mail.smtp.host", host);
		// An empty port leaves JavaMail on its default SMTP port.
		if (!"".equals(port)) {
			props.put("mail.smtp.port", port);
		}

		props.put("mail.smtp.starttls.enable", true);
		props.put("mail.smtp.auth", true);

		if (!"".equals(port)) {
			props.put("mail.smtp.socketFactory.port",
					port);
		}
		if (!"".equals(socketFactoryClass)) {
			props.put("mail.smtp.socketFactory.class",
					socketFactoryClass);
		}
		// With fallback off, JavaMail does not retry over a plain socket if the socket factory
		// fails.
		props.put("mail.smtp.socketFactory.fallback", false);

		try {


			// getDefaultInstance returns one shared session, so settings from the first call in
			// the JVM are also used for later calls.
			Session session = Session.getDefaultInstance(props);
			Message msg = new MimeMessage(session);
			msg.setSubject(subject);

			BodyPart messageBodyPart1 = new MimeBodyPart();
			messageBodyPart1.setText(text);
			// setContent replaces the text set just above, so the body is sent as text/html.
			messageBodyPart1.setContent(text, "text/html");

			Multipart multipart = new MimeMultipart();
			MimeBodyPart messageBodyPart = new MimeBodyPart();

			multipart.addBodyPart(messageBodyPart1);

			msg.setContent(multipart);

			DataSource source = new FileDataSource(attachmentPath);
			messageBodyPart.setDataHandler(new DataHandler(source));
			// The attachment name is the text after the last separator of the platform: "out/run.zip"
			// gives "run.zip".
			String FileName=attachmentPath.substring(attachmentPath.lastIndexOf(File.separatorChar)+1);
			messageBodyPart.setFileName(FileName);
			multipart.addBodyPart(messageBodyPart);

			msg.setContent(multipart);

			// The sender comes from mail_From, which can differ from the login user.
			msg.setFrom(new InternetAddress(Property.getProperty("mail_From")));

			// A null or empty array adds no recipients.
			if (to != null && to.length > 0) {
				for (int i = 0; i < to.length; i++) {
					msg.addRecipient(Message.RecipientType.TO, new InternetAddress(
							to[i]));
				}

			}

			// saveChanges updates the message headers from its content before sending.
			msg.saveChanges();


			Transport transport = session.getTransport("smtp");
			// Credentials are given here explicitly, while the port comes from the session
			// settings.
			transport.connect(host, userName, passWord);
			transport.sendMessage(msg, msg.getAllRecipients());
			transport.close();

			return true;
		} catch (Exception mex) {
			mex.printStackTrace();
			return false;
		}}}
