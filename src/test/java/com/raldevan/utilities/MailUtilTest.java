package com.raldevan.utilities;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.raldevan.concrete.WebDriverBase;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.testng.annotations.Test;

public class MailUtilTest {

	@Test
	public void sendMailDeliversTheZipToEveryRecipient() throws Exception {
		// One server for all mail tests: Session.getDefaultInstance keeps the first call's settings
		GreenMail greenMail = new GreenMail(new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		greenMail.start();
		try {
			// This user and password match mail_loginUsername and mail_loginPassword below, so the
			// SMTP login succeeds.
			greenMail.setUser("qa@localhost", "qa", "secret");
			Properties mail = WebDriverBase.Property;
			mail.setProperty("mail_serverIP", "127.0.0.1");
			mail.setProperty("mail_SMTPPortNo", "3025");
			mail.setProperty("mail_loginUsername", "qa");
			mail.setProperty("mail_loginPassword", "secret");
			mail.setProperty("mail_From", "qa@localhost");
			mail.setProperty("Mail_Recipients", "a@example.com,b@example.com");
			mail.setProperty("mail_Subject", "Regression results");
			mail.setProperty("mail_text", "<p>Results attached</p>");
			File zip = new File("target", "results.zip");
			// Four bytes starting with PK are enough, since only the attachment's name is checked
			// and not its contents.
			Files.write(zip.toPath(), new byte[] { 'P', 'K', 5, 6 });

			MailUtil.sendMail(zip.getPath());

			MimeMessage[] received = greenMail.getReceivedMessages();
			assertEquals(received.length, 2);
			MimeMessage message = received[0];
			assertEquals(message.getRecipients(Message.RecipientType.TO),
					InternetAddress.parse("a@example.com,b@example.com"));
			assertEquals(message.getFrom()[0], new InternetAddress("qa@localhost"));
			assertEquals(message.getSubject(), "Regression results");
			// The body must be multipart, with the HTML text as part 0 and the attachment, named
			// by the file's base name, as part 1.
			Multipart parts = (Multipart) message.getContent();
			assertTrue(parts.getBodyPart(0).isMimeType("text/html"));
			assertEquals(parts.getBodyPart(0).getContent(), "<p>Results attached</p>");
			assertEquals(parts.getBodyPart(1).getFileName(), "results.zip");
		} finally {
			// Stopping in finally frees port 3025 even when an assertion fails.
			greenMail.stop();
		}
	}
}
