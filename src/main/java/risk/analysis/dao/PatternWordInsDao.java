/*
 * Reads pattern rows from a staging table, rewrites them, checks counts, copies rows into the live
 * topic dictionary and adds words to the word dictionary. Settings ending in _ana open the topic
 * connection, and the unsuffixed settings open the dictionary connection. The constructor opens
 * both connections and keeps them in fields for the object's lifetime. Staging and topic tables go
 * through conn, and ANA_DICTIONARY goes through dicconn. Each connection has its own pool, and
 * connClose must be called when work ends to release both connections and both pools.
 */
package risk.analysis.dao;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import org.apache.commons.dbcp.ConnectionFactory;
import org.apache.commons.dbcp.PoolableConnectionFactory;
import org.apache.commons.dbcp.PoolingDataSource;
import org.apache.commons.pool.ObjectPool;
import org.apache.commons.pool.impl.GenericObjectPool;

import risk.analysis.util.FileUtil;
import risk.analysis.vo.PatternForm;

public class PatternWordInsDao {

	private static String DB_PROPERTY_KOR	= "korean_analysis.properties";
	private static String DB_DBMS_KOR		= "";
	private static String DB_DRIVER_KOR		= "";
	private static String DB_URL_KOR		= "";
	private static String DB_USER_KOR		= "";
	private static String DB_PASS_KOR		= "";
	
	private static String DB_DBMS_DIC		= "";
	private static String DB_DRIVER_DIC		= "";
	private static String DB_URL_DIC		= "";
	private static String DB_USER_DIC		= "";
	private static String DB_PASS_DIC		= "";
	
	/**
	 * Topic-database connection, opened once in the constructor and shared by every staging and
	 * topic-table method. Those methods close only their own statements and result sets, never
	 * this connection.
	 */
	Connection conn 		= null;
	/**
	 * Word-dictionary connection, used by getDictionaryWordMap, getWordCnt and dicIns.
	 */
	Connection dicconn 		= null;
	ObjectPool topicPool 	= null;	// 이 DAO 의 커넥션 풀 : connClose 에서 커넥션과 함께 닫는다
	ObjectPool dicPool 		= null;
	/**
	 * Loads the settings and then opens both connections. An open failure is printed, not
	 * rethrown, so the object is still built with conn or dicconn left null, and any method that
	 * uses the null field then throws.
	 */
	public PatternWordInsDao(){
		
		Properties props  = null;
		
		try {
			props = this.loadProperties(props, DB_PROPERTY_KOR);
		} catch (Exception e) {
		}
		
		DB_DBMS_KOR		= props.getProperty("dbms_ana");
		DB_DRIVER_KOR	= props.getProperty("driver_ana");
		DB_URL_KOR		= props.getProperty("url_ana");
		DB_USER_KOR		= props.getProperty("user_ana");
		DB_PASS_KOR		= props.getProperty("pass_ana");
		
		// The dictionary database reads the same keys without the _ana suffix.
		DB_DBMS_DIC		= props.getProperty("dbms");
		DB_DRIVER_DIC	= props.getProperty("driver");
		DB_URL_DIC		= props.getProperty("url");
		DB_USER_DIC		= props.getProperty("user");
		DB_PASS_DIC		= props.getProperty("pass");
		
		try {
			// The topic connection opens first. Both calls share one try, so if it fails the
			// dictionary connection is never attempted.
			conn = this.getTopicConn();
			dicconn = this.getDicConn();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Returns every row of ANA_TOPIC_DICTIONARY_TEMP, with no filter on USE_YN, type or language,
	 * as twelve-field PatternForm objects.
	 */
	public ArrayList<PatternForm> getIcTypePatternList() throws Exception {
		ArrayList<PatternForm> patternList 	= new ArrayList<PatternForm>();

		Statement stmt 		= null;
		String query		= "";
		ResultSet rs 		= null;

		try {
			stmt = conn.createStatement();
			query = " SELECT  PAT_SEQ, WORD_NM, PATTERN_WORD, PATTERN, PAT_DATE, USE_YN, IC_TYPE, IC_CODE, GRAM, WEIGHTED_POINT, GU_YN, DESCRIPTION  FROM ANA_TOPIC_DICTIONARY_TEMP  ";
			rs = stmt.executeQuery(query);
			while (rs.next()){
				PatternForm pf = new PatternForm(rs.getInt(1), rs.getString(2), rs.getString(3), rs.getString(4), 
						rs.getString(5), rs.getString(6), rs.getInt(7), rs.getInt(8), rs.getInt(9), rs.getInt(10), rs.getString(11), rs.getString(12));
				patternList.add(pf);
			}
		
		} catch (Exception e) {
			throw new Exception("02", e);
		} finally {
			if (rs != null) {try { rs.close(); rs = null;} catch (Exception se) {}rs = null; }
			if (stmt != null) {try {stmt.close(); stmt = null; 	} catch (Exception se) {}stmt = null;	}

		}
		return patternList;
	}
	
	/**
	 * Reads the staging word list through the topic connection, not dicconn, in ascending seq
	 * order, as two-field PatternForm objects.
	 */
	public ArrayList<PatternForm> getDicWordList() throws Exception {
		ArrayList<PatternForm> patternList 	= new ArrayList<PatternForm>();

		Statement stmt 		= null;
		String query		= "";
		ResultSet rs 		= null;

		try {
			stmt = conn.createStatement();
			query = " SELECT  seq, WORD_NM  FROM ANA_TOPIC_DICTIONARY_TEMP_WORD ORDER BY seq ASC ";
			rs = stmt.executeQuery(query);
			while (rs.next()){
				PatternForm pf = new PatternForm(rs.getInt(1), rs.getString(2));
				patternList.add(pf);
			}
		
		} catch (Exception e) {
			throw new Exception("02", e);
		} finally {
			if (rs != null) {try { rs.close(); rs = null;} catch (Exception se) {}rs = null; }
			if (stmt != null) {try {stmt.close(); stmt = null; 	} catch (Exception se) {}stmt = null;	}

		}
		return patternList;
	}
	
	/**
	 * Maps each active word of language lan_cd to its WORD_SEQ.
	 */
	public HashMap<String, Integer> getDictionaryWordMap(String lan_cd) throws Exception {
		HashMap<String, Integer> wordMap 	= new HashMap<String, Integer>();

		PreparedStatement stmt 		= null;
		String query		= "";
		ResultSet rs 		= null;

		try {
			query = " SELECT  WORD_SEQ, WORD_NM  FROM ANA_DICTIONARY WHERE USE_YN = 'Y' AND LAN_CD = ? ORDER BY WORD_SEQ ASC ";
			stmt = dicconn.prepareStatement(query);
			stmt.setString(1, lan_cd);
			rs = stmt.executeQuery();
			while (rs.next()){
				// Rows arrive in ascending WORD_SEQ and putIfAbsent keeps the first, so a repeated
				// word keeps its smallest sequence. For example, rows (3, "apple") and (7,
				// "apple") give apple -> 3.
				wordMap.putIfAbsent(rs.getString(2), rs.getInt(1));
			}
		
		} catch (Exception e) {
			throw new Exception("02", e);
		} finally {
			if (rs != null) {try { rs.close(); rs = null;} catch (Exception se) {}rs = null; }
			if (stmt != null) {try {stmt.close(); stmt = null; 	} catch (Exception se) {}stmt = null;	}

		}
		return wordMap;
	}
	
	/**
	 * Rewrites one staging row by PAT_SEQ, and gu_yn must not be null. When gu_yn is "y" in either
	 * case, PATTERN_WORD becomes word_nm, PATTERN becomes empty and GRAM counts the words of
	 * word_nm. Otherwise PATTERN_WORD and PATTERN take the given values and GRAM counts the words
	 * of pattern. A PAT_SEQ that matches no row updates nothing and raises no error.
	 */
	public void patternUpdate(int pat_seq, String pattern_word, String pattern, String gu_yn, String word_nm) throws Exception {

		PreparedStatement stmt 		= null;
		String query		= "";

		try {
			if(gu_yn.toLowerCase().equals("y")) {
				query = new StringBuilder()
					.append(" UPDATE ANA_TOPIC_DICTIONARY_TEMP  SET PATTERN_WORD = ?")
					.append(" , PATTERN = '', GRAM = ").append(word_nm.split(" ").length)
					.append(" WHERE PAT_SEQ = ").append(pat_seq).toString();
				stmt = conn.prepareStatement(query);
				stmt.setString(1, word_nm);
			}else {
				query = new StringBuilder()
						.append(" UPDATE ANA_TOPIC_DICTIONARY_TEMP  SET PATTERN_WORD = ?")
						.append(" , PATTERN = ?").append(", GRAM = ").append(pattern.split(" ").length)
						.append(" WHERE PAT_SEQ = ").append(pat_seq).toString();
				stmt = conn.prepareStatement(query);
				stmt.setString(1, pattern_word);
				stmt.setString(2, pattern);
			}
			

			
			stmt.executeUpdate();
		
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("02", e);
		} finally {
			if (stmt != null) {try {stmt.close(); stmt = null; 	} catch (Exception se) {}stmt = null;	}

		}
	}
	

	
	/**
	 * Counts ANA_DICTIONARY rows whose word_nm equals the argument, across all languages and
	 * USE_YN values. A result of 0 means the word is absent.
	 */
	public int getWordCnt(String word_nm) throws Exception {
		int cnt = 0;

		PreparedStatement stmt 		= null;
		String query		= "";
		ResultSet rs 		= null;

		try {
			query = new StringBuilder()
			.append(" SELECT  count(*) as cnt  FROM ANA_DICTIONARY where word_nm = ?")
			.toString();
			stmt = dicconn.prepareStatement(query);
			stmt.setString(1, word_nm);
			rs = stmt.executeQuery();
			if(rs.next()) {
				cnt = rs.getInt(1);
			}

			
		} catch (Exception e) {
			throw new Exception("02", e);
		} finally {
			if (rs != null) {try { rs.close(); rs = null;} catch (Exception se) {}rs = null; }
			if (stmt != null) {try {stmt.close(); stmt = null; 	} catch (Exception se) {}stmt = null;	}

		}
		return cnt;
	}
	
	/**
	 * Counts live ANA_TOPIC_DICTIONARY rows with the same pattern word, ic_type and ic_code as f.
	 * The two ints are appended to the SQL, while the pattern word is bound as a parameter.
	 */
	public int getPatternCnt(PatternForm f) throws Exception {
		int cnt = 0;

		PreparedStatement stmt 		= null;
		String query		= "";
		ResultSet rs 		= null;

		try {
			query = new StringBuilder()
			.append(" SELECT  count(*) as cnt  FROM ANA_TOPIC_DICTIONARY where pattern_word = ?").append(" AND ic_type = ")
			.append(f.getIc_type()).append(" AND ic_code = ").append(f.getIc_code())
			.toString();
			stmt = conn.prepareStatement(query);
			stmt.setString(1, f.getPattern_word());
			rs = stmt.executeQuery();
			if(rs.next()) {
				cnt = rs.getInt(1);
			}

			
		} catch (Exception e) {
			throw new Exception("02", e);
		} finally {
			if (rs != null) {try { rs.close(); rs = null;} catch (Exception se) {}rs = null; }
			if (stmt != null) {try {stmt.close(); stmt = null; 	} catch (Exception se) {}stmt = null;	}

		}
		return cnt;
	}
	
	/**
	 * Adds word_nm to ANA_DICTIONARY with fixed values for the other columns: the FEATURES
	 * literal, use_yn 'Y', lan_cd '1', sym_nm 0, and 'system' as both creator and modifier. Both
	 * timestamps come from the database's NOW(). The word is also printed to standard output
	 * before the insert.
	 */
	public void dicIns(String word_nm) throws Exception {

		PreparedStatement stmt 		= null;
		String query		= "";

		try {
			System.out.println(word_nm);
			query = new StringBuilder()
					.append("insert into ANA_DICTIONARY( word_nm, FEATURES, use_yn, lan_cd, sym_nm, rgn_id, RGN_DTM, mdfy_id, mdfy_dtm)")
					.append("values"
							+ "                          ( ?").append(", '100000000X', 'Y',    '1',      0, 'system', NOW(), 'system', NOW())").toString();
			stmt = dicconn.prepareStatement(query);
			stmt.setString(1, word_nm);
			      
			stmt.executeUpdate();
		
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("02", e);
		} finally {
			if (stmt != null) {try {stmt.close(); stmt = null; 	} catch (Exception se) {}stmt = null;	}

		}
	}
	
	/**
	 * Copies the staging row with the given PAT_SEQ into ANA_TOPIC_DICTIONARY in one INSERT ...
	 * SELECT. PAT_SEQ is left out of the column list, so the copy does not carry the staging key.
	 * If no row matches, nothing is inserted. Calling this twice with the same PAT_SEQ inserts the
	 * row twice.
	 */
	public void patternInsert(int pat_seq) throws Exception {

		Statement stmt 		= null;
		String query		= "";
		try {
			stmt = conn.createStatement();
			query = new StringBuilder()
					.append(" INSERT INTO ANA_TOPIC_DICTIONARY (WORD_NM, PATTERN_WORD, PATTERN, PAT_DATE, USE_YN, IC_TYPE, IC_CODE, GRAM, WEIGHTED_POINT, GU_YN, DESCRIPTION, LANGUAGE)  SELECT WORD_NM, PATTERN_WORD, PATTERN, PAT_DATE, USE_YN, IC_TYPE, IC_CODE, GRAM, WEIGHTED_POINT, GU_YN, DESCRIPTION, LANGUAGE FROM ANA_TOPIC_DICTIONARY_TEMP WHERE PAT_SEQ = ")
					.append(pat_seq).toString();

			stmt.executeUpdate(query);
		
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("02", e);
		} finally {
			if (stmt != null) {try {stmt.close(); stmt = null; 	} catch (Exception se) {}stmt = null;	}

		}
	}
	
	/**
	 * Closes both connections first, which hands them back to their pools, and then closes the
	 * pools. Each step catches its own exception, so one failure does not stop the remaining
	 * steps.
	 */
	public void connClose() {
		if(conn != null)
			try {conn.close();} catch (Exception e) {}
		if(dicconn != null)
			try {dicconn.close();} catch (Exception e) {}
		if(topicPool != null)
			try {topicPool.close();} catch (Exception e) {}
		if(dicPool != null)
			try {dicPool.close();} catch (Exception e) {}
	}
	
	/**
	 * Each call builds a new pool from the dictionary settings, stores it in dicPool for
	 * connClose, and borrows one connection. A second call replaces dicPool, so connClose then
	 * reaches only the newest pool. Pool limits, the read-only default and the mysql handling
	 * match AutoAnalysisDao.getDirectConn. Only the pool and the returned connection outlive the
	 * call.
	 */
	public Connection getDicConn() throws Exception {
		Connection conn = null;
		ObjectPool objectPool = null;
		PoolingDataSource pds = null;
		
		dicPool = objectPool = new GenericObjectPool(null, 5, GenericObjectPool.WHEN_EXHAUSTED_BLOCK, 2000, 10, 0, false, false, 10000, 5, 30 * 60 * 1000, true);
		ConnectionFactory conFactory = new DBConnFactory(DB_DRIVER_DIC, DB_URL_DIC, DB_USER_DIC, DB_PASS_DIC);
		PoolableConnectionFactory poolFactory = new PoolableConnectionFactory(conFactory, objectPool, null, null, true, true);
		poolFactory.setDefaultAutoCommit(true);
		// MySql일 경우만 사용
		if(DB_DBMS_DIC.equals("mysql")) {
			poolFactory.setValidationQuery("select 1");
			poolFactory.setDefaultReadOnly(false);
		}
		
		pds = new PoolingDataSource(objectPool);
		conn = pds.getConnection();
		
		// MySql일 경우만 사용
		if(DB_DBMS_DIC.equals("mysql"))
			conn.setReadOnly(false);

		return conn;
	}
	/**
	 * Works like getDicConn but uses the _KOR settings and stores its pool in topicPool.
	 */
	public Connection getTopicConn() throws Exception {
		Connection conn = null;
		ObjectPool objectPool = null;
		PoolingDataSource pds = null;
		
		topicPool = objectPool = new GenericObjectPool(null, 5, GenericObjectPool.WHEN_EXHAUSTED_BLOCK, 2000, 10, 0, false, false, 10000, 5, 30 * 60 * 1000, true);
		ConnectionFactory conFactory = new DBConnFactory(DB_DRIVER_KOR, DB_URL_KOR, DB_USER_KOR, DB_PASS_KOR);
		PoolableConnectionFactory poolFactory = new PoolableConnectionFactory(conFactory, objectPool, null, null, true, true);
		poolFactory.setDefaultAutoCommit(true);
		// MySql일 경우만 사용
		if(DB_DBMS_KOR.equals("mysql")) {
			poolFactory.setValidationQuery("select 1");
			poolFactory.setDefaultReadOnly(false);
		}
		
		pds = new PoolingDataSource(objectPool);
		conn = pds.getConnection();
		
		// MySql일 경우만 사용
		if(DB_DBMS_KOR.equals("mysql"))
			conn.setReadOnly(false);

		return conn;
	}
	
	/**
	 * Uses the same lookup as AutoAnalysisDao.loadProperties: a class-loader file first, then the
	 * running jar, with def as the defaults layer when it is not null.
	 */
	public Properties loadProperties(Properties def, String db_property) throws Exception {
		Properties properties = new Properties();
		
		if (def != null) {
			properties = new Properties(def);
		}
		
		File file = null;
		try {
			file = FileUtil.getClassLoaderFile(db_property);
			if (file != null) {
				properties.load(new FileInputStream(file));
				return properties;
			}
			
			byte[] in = FileUtil.readByteFromCurrentJar(db_property);
			properties.load(new ByteArrayInputStream(in));
			
			return properties;
		} catch (Exception e) {
			 throw new Exception("Failure while trying to load properties file " + (file != null ? file.getPath() : db_property), e);
		}
	}
	
}
