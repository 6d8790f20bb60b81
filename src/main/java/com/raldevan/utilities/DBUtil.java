package com.raldevan.utilities;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Static JDBC helpers. Results are kept in shared static fields, so each call overwrites the
 * previous values.
 */
public abstract class DBUtil {
	
	
	public static boolean status;
	public static String Result;
	public static String[] queryVal;
	public static String[] StatusAndMethodname = new String[2];
	public static NodeList nodeList;
	static Connection conn;
	public static String methodName;
	
	/**
	 *  Method to Connect DataBase
	 */
	public static Connection connectDB(String driverName,String DBurl,String userName,String paswd){
		Connection conn = null;
		try {
			System.out.println("connecting to the DataBase driver.....");
			// A missing driver class is only logged, and the connection attempt still runs.
			Class.forName(driverName);
		} catch (ClassNotFoundException e) {
			System.out.println("Could not connect to DataBase Driver....."+e.getMessage());
			e.printStackTrace();
		}
		try {
			
			System.out.println("Connecting to a selected database...");
			conn = DriverManager.getConnection(DBurl,userName, paswd);
			System.out.println("Connected database successfully...");

		} catch (Exception e) {
			// On failure null is returned, so callers must check the connection before use.
			System.err.println("Could not connect to DataBase: " + e.getMessage());
		}
		return conn;

	}

	/**
	 * Method to select rows from the data base
	 * 
	 * @return values of the first column of every row
	 * @throws SQLException
	 * @throws JSONException 
	 * @throws ClassNotFoundException 
	 */
	public static String[] selectQuery(Connection conn, String query) throws SQLException, JSONException, ClassNotFoundException {
		ArrayList<String> results = new ArrayList<String>();
		// The query runs as written, with no parameters. Only column 1 is read, and no rows gives
		// an empty array.
		PreparedStatement ps = conn.prepareStatement(query);
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			results.add(rs.getString(1));
		}
		ps.close();

		return results.toArray(new String[results.size()]);

	}

	/**
	 * Runs a query prefix (ending with the opening quote of the compared value)
	 * with the value bound as a parameter.
	 */
	private static String[] selectQueryForValue(Connection conn, String queryPrefix, String value) throws SQLException {
		// Example: "SELECT id FROM t WHERE name = '" becomes "... name = ?". The value is bound,
		// so quotes in it need no escaping.
		String base = queryPrefix.endsWith("'") ? queryPrefix.substring(0, queryPrefix.length() - 1) : queryPrefix;
		ArrayList<String> results = new ArrayList<String>();
		PreparedStatement ps = conn.prepareStatement(base + "?");
		ps.setString(1, value);
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			results.add(rs.getString(1));
		}
		ps.close();
		return results.toArray(new String[results.size()]);
	}

	/**
	 * Method to insert Records to DataBase
	 * 
	 * @throws SQLException
	 */
	public static void insertQuery(Connection conn, String query) throws SQLException {
		Statement s;
		try {
			System.out.println("Inserting records into the table...");
			s = conn.createStatement();
			System.out.println("Records inserted sucessfully into the table...");
			int r = s.executeUpdate(query);
			System.out.println("Records"+r);
			s.close();
		} catch (Exception e) {
			System.err.println("Could not insert records into table..." + e.getMessage());
			throw e;
		}

	}
	public static String updateQuery(Connection conn, String query) {
		Statement s;
		// Returns the query text on success or the exception message on failure. Compare the
		// result with the query to detect an error.
		String updateResult = query;
		try {
			System.out.println("Updating records into the table...");
			s = conn.createStatement();
			System.out.println("Records updated sucessfully into the table...");
			int r = s.executeUpdate(query);
			System.out.println("Records"+r);
			s.close();
		} catch (Exception e) {
			System.err.println("Could not update records from the table..." + e.getMessage());
			updateResult = e.getMessage();
		}

		return updateResult;
	}

	/**
	 * Method to Verify Actual value from XML, with value from DB
	 * 
	 * @param nodeList
	 *            -- XML Nodelist which contains actual value
	 * @param verifyValue
	 *            -- XML Node name which needs to be verified
	 * @param sqlQuery
	 *            -- SQL query
	 * @return array holding the method name in slot 0 and the verdict in slot 1: "pass" when
	 *         every element's value has a row, "fail" otherwise or on an error
	 * @throws InterruptedException
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws SQLException
	 * @throws ReflectiveOperationException
	 * @throws JSONException 
	 */
	public static String[] DBVerify_RecordExist(Connection conn, NodeList nodeList, String verifyValue,
			String sqlQuery) throws InterruptedException, SAXException, IOException, ParserConfigurationException,
			SQLException, ReflectiveOperationException, JSONException {
		status = true;
		try {
			// Stack index 1 is the current method, so slot 0 becomes "DBVerify_RecordExist".
			methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
			StatusAndMethodname[0] = methodName;
			for (int temp = 0; temp < nodeList.getLength(); temp++) {
				Node nNode = nodeList.item(temp);
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					// Each element must contain a verifyValue child, and only the first is read.
					// If it is missing, the exception is printed, the loop stops and the verdict is "fail".
					String NodeVal = eElement.getElementsByTagName(verifyValue).item(0).getTextContent();
					System.out.println("Value : " + NodeVal);
					// After the loop, queryVal holds rows for the last element only.
					queryVal = selectQueryForValue(conn, sqlQuery, NodeVal);
					boolean recordExists = queryVal.length != 0;
					status = status && recordExists;
				}
			}

		} catch (Exception e) {
			status = false;
			e.printStackTrace();
		} finally {
			System.out.println("Done");
		}

		StatusAndMethodname[1] = status ? "pass" : "fail";
		return StatusAndMethodname;
	}
	public static void closeDBConnection(Connection connection){
		// A null connection, as connectDB returns on failure, is ignored.
		if(connection != null){
			
			try{
				connection.close();
				System.out.println("Database connection closed...");
			}catch (Exception e) {
				System.err.println("Could not close the Database connection..." + e.getMessage());
			}
		}
	}
	
}
