/*
 * Supplies new JDBC connections to a DBCP pool, using the stored driver class name, URL, user and
 * password. Every createConnection call opens a separate connection.
 */
package risk.analysis.dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.commons.dbcp.ConnectionFactory;

/** 설정의 driver, url, user, pass 로 커넥션 풀에 새 DB 커넥션을 만들어 준다. */
public class DBConnFactory implements ConnectionFactory {
	private String driver;
	private String url;
	private String user;
	private String pass;

	public DBConnFactory(String driver, String url, String user, String pass) {
		this.driver = driver;
		this.url = url;
		this.user = user;
		this.pass = pass;
	}

	public Connection createConnection() throws SQLException {
		try {
			// Loads the driver class on every call so DriverManager can find it. A missing class
			// is rethrown as an SQLException with message "02".
			Class.forName(driver);
		} catch (ClassNotFoundException e) {
			throw new SQLException("02", e);
		}
		return DriverManager.getConnection(url, user, pass);
	}
}
