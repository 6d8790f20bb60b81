/*
 * Exercises DBUtil against in-memory H2 databases. The first test creates, fills, reads and
 * updates a users table on one connection, then checks DBVerify_RecordExist, which takes login
 * elements and looks up each loginName child with the LOOKUP prefix. The check passes when every
 * name is found and fails when one is not. The second test shows how errors surface: connectDB
 * returns null for an unknown URL, updateQuery returns the database's message instead of the
 * query, and insertQuery throws SQLException.
 */
package com.raldevan.utilities;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNotEquals;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertThrows;
import static org.testng.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.SQLException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.testng.annotations.Test;
import org.w3c.dom.NodeList;

public class DBUtilTest {

	private static final String LOOKUP = "SELECT name FROM users WHERE name = '";

	/**
	 * Parses an XML string and returns its login elements in document order.
	 */
	private static NodeList logins(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getElementsByTagName("login");
	}

	@Test
	public void queriesAndRecordCheckOnOneConnection() throws Exception {
		// Each test names its own in-memory database, dbutil or errors, so neither sees the
		// other's table.
		Connection conn = DBUtil.connectDB("org.h2.Driver", "jdbc:h2:mem:dbutil", "sa", "");
		DBUtil.updateQuery(conn, "CREATE TABLE users (name VARCHAR(40))");
		DBUtil.insertQuery(conn, "INSERT INTO users VALUES ('alice'), ('bob')");
		assertEquals(DBUtil.selectQuery(conn, "SELECT name FROM users ORDER BY name"), new String[] { "alice", "bob" });
		// The doubled quote is SQL escaping, so the stored name becomes o'brien; on success
		// updateQuery returns the statement it was given.
		String update = "UPDATE users SET name = 'o''brien' WHERE name = 'bob'";
		assertEquals(DBUtil.updateQuery(conn, update), update);

		String[] verdict = DBUtil.DBVerify_RecordExist(conn,
				logins("<t><login><loginName>alice</loginName></login><login><loginName>o'brien</loginName></login></t>"),
				"loginName", LOOKUP);
		assertEquals(verdict, new String[] { "DBVerify_RecordExist", "pass" });
		// bob was renamed by the update, so the first record is not found and the verdict is fail
		// even though alice exists.
		verdict = DBUtil.DBVerify_RecordExist(conn,
				logins("<t><login><loginName>bob</loginName></login><login><loginName>alice</loginName></login></t>"),
				"loginName", LOOKUP);
		assertEquals(verdict[1], "fail");

		DBUtil.closeDBConnection(conn);
		assertTrue(conn.isClosed());
	}

	@Test
	public void errorsComeBackAsNullMessageOrFail() throws Exception {
		// The H2 driver class loads but the URL matches no driver, and connectDB reports this as
		// null rather than throwing.
		assertNull(DBUtil.connectDB("org.h2.Driver", "jdbc:nosuchdb:x", "sa", ""));

		Connection conn = DBUtil.connectDB("org.h2.Driver", "jdbc:h2:mem:errors", "sa", "");
		String bad = "UPDATE nosuchtable SET x = 1";
		String result = DBUtil.updateQuery(conn, bad);
		assertNotEquals(result, bad);
		// H2 upper-cases unquoted identifiers, so its error message names NOSUCHTABLE.
		assertTrue(result.contains("NOSUCHTABLE"), result);
		// Unlike updateQuery, insertQuery lets the SQLException through to the caller.
		assertThrows(SQLException.class, () -> DBUtil.insertQuery(conn, "INSERT INTO nosuchtable VALUES (1)"));
		// An element without the checked child stops the loop: the verdict is "fail"
		assertEquals(DBUtil.DBVerify_RecordExist(conn, logins("<t><login/></t>"), "loginName", LOOKUP)[1], "fail");
		DBUtil.closeDBConnection(conn);
	}
}
