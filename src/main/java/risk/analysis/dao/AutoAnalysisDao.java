/*
 * Reads analysis settings from a properties file, then loads issue-type codes, keyword rows and
 * per-type patterns from the analysis database. The constructor fills the static connection
 * settings and table names and also writes trendCode and kbfCode into AutoAnalysis, so an instance
 * must exist before any query runs. Each query method borrows a connection from one shared pool
 * through getDirectConn, wraps any failure in an Exception with message "02", and returns the
 * connection to the pool in its finally block.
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

import risk.analysis.AutoAnalysis;
import risk.analysis.util.FileUtil;
import risk.analysis.vo.KeywordVo;
import risk.analysis.vo.PatternForm;
import risk.analysis.vo.ResultForm;

public class AutoAnalysisDao {

	private static String DB_PROPERTY_KOR	= "korean_analysis.properties";
	private static String DB_DBMS_KOR		= "";
	private static String DB_DRIVER_KOR		= "";
	private static String DB_URL_KOR		= "";
	private static String DB_USER_KOR		= "";
	private static String DB_PASS_KOR		= "";
	private static String DB_TABLE_NAME		= "";
	private static String DB_CODE_TABLE_NAME= ""; 
	private static PoolingDataSource pds	= null;	// 분석 DB 커넥션 풀 : 처음 한 번 만들어 모든 조회가 함께 쓴다
	
	/**
	 * Every new instance reloads the file and overwrites the static settings. The pool in pds is
	 * built only once, so settings changed after the first getDirectConn call never reach it.
	 */
	public AutoAnalysisDao(){
		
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
		// A missing or empty property falls back to the built-in value, so a blank pat_table_name
		// gives ANA_PATTERN_V2. The same rule gives ISSUE_CODE, 9 and 11 below.
		DB_TABLE_NAME   = (props.getProperty("pat_table_name") != null && !props.getProperty("pat_table_name").equals("") ? props.getProperty("pat_table_name") : "ANA_PATTERN_V2");
		DB_CODE_TABLE_NAME   = (props.getProperty("code_table_name") != null && !props.getProperty("code_table_name").equals("") ? props.getProperty("code_table_name") : "ISSUE_CODE"); 
		// Integer.parseInt throws NumberFormatException for a non-numeric value, and that
		// exception leaves the constructor. These are static fields of AutoAnalysis, so each new
		// instance overwrites them.
		AutoAnalysis.trendCode = (props.getProperty("trend_code") != null && !props.getProperty("trend_code").equals("") ? Integer.parseInt(props.getProperty("trend_code")) : 9);
		AutoAnalysis.kbfCode = (props.getProperty("kbf_code") != null && !props.getProperty("kbf_code").equals("") ? Integer.parseInt(props.getProperty("kbf_code")) : 11);
	}
	
	/**
	 * Returns one ResultForm(IC_TYPE, IC_AUTO_OPTION) for each code row with IC_AUTO_USE and
	 * IC_USEYN equal to 'Y' and IC_CODE equal to 0. Only types with at least one USE_YN = 'Y' row
	 * in the pattern table are kept. An empty list means no type qualifies.
	 */
	public ArrayList<ResultForm> getIcTypeList() throws Exception {
		ArrayList<ResultForm> icTypeList 	= new ArrayList<ResultForm>();
		Connection conn		= null;
		Statement stmt 		= null;
		String query		= "";
		ResultSet rs 		= null;

		try {
			conn = this.getDirectConn();
			stmt = conn.createStatement();
			// The table names are concatenated into the SQL because JDBC parameters cannot stand
			// for identifiers. The correlated subquery counts active patterns per type as CNT, and
			// the outer WHERE drops any type whose CNT is 0.
			query = new StringBuilder()
				.append(" SELECT IC_TYPE, IC_AUTO_OPTION  FROM(  SELECT IC_TYPE, IC_AUTO_OPTION, (SELECT COUNT(*) FROM ").append(DB_TABLE_NAME)
				.append(" WHERE USE_YN = 'Y' AND ic_type =A.IC_TYPE ) AS CNT ")
				.append(" FROM ").append(DB_CODE_TABLE_NAME).append(" A  ")	       
				.append(" WHERE IC_AUTO_USE = 'Y' AND IC_USEYN = 'Y' AND IC_CODE = 0 ")
				.append(" )B WHERE CNT > 0 ")
				.toString();	
			
			rs = stmt.executeQuery(query);
			while (rs.next()){
				icTypeList.add(new ResultForm(rs.getInt(1), rs.getInt(2)));
			}
			

			
		} catch (Exception e) {
			// Any failure, including one while opening the connection, is rethrown with message
			// "02" and the original exception as its cause.
			throw new Exception("02", e);
		} finally {
			if (rs != null) {try { rs.close(); rs = null;} catch (Exception se) {}rs = null; }
			if (stmt != null) {try {stmt.close(); stmt = null; 	} catch (Exception se) {}stmt = null;	}
			if (conn != null)   {try {conn.close();} catch (Exception se) {} 	}
		}
		return icTypeList;
	}
	
	/**
	 * Pairs each KEYWORD row with K_TYPE 2 (A) with the KEYWORD rows that share its K_XP and K_YP
	 * and have K_ZP 0 and K_YP above 0 (C). The database function FN_TYPECODES turns C's IC_TYPE
	 * and IC_CODE into TYPECODES, and pairs where it returns NULL are dropped. An A row that
	 * matches several C rows appears once per match.
	 */
	public ArrayList<KeywordVo> getKeyWordList() throws Exception {
		ArrayList<KeywordVo> keyList 	= new ArrayList<KeywordVo>();
		Connection conn		= null;
		Statement stmt 		= null;
		String query		= "";
		ResultSet rs 		= null;

		try {
			conn = this.getDirectConn();
			stmt = conn.createStatement();
			
			query = " SELECT A.K_XP, A.K_YP, A.K_ZP, A.K_OP, A.K_VALUE, A.K_NEAR_LEN    "
				  + ", A.TYPECODES\t\t\t  "
				  + "FROM("
				  + "   SELECT A.K_XP, A.K_YP, A.K_ZP, A.K_OP, A.K_VALUE, A.K_NEAR_LEN     "
				  + ", FN_TYPECODES(C.IC_TYPE, C.IC_CODE) AS TYPECODES\t\t\t\t\t\t\t\t\t\t\t\t  "
				  + "FROM "
				  + "(SELECT K_SEQ, K_XP, K_YP, K_ZP, K_OP, K_VALUE, K_NEAR_LEN FROM KEYWORD WHERE K_TYPE = 2 ) A "
				  + "    , (SELECT K_XP, K_YP, IC_TYPE, IC_CODE FROM KEYWORD WHERE  K_ZP = 0 AND K_YP > 0) C  "
				  + "WHERE A.K_XP = C.K_XP   "
				  + "AND A.K_YP = C.K_YP  "
				  + ")A  "
				  + "WHERE TYPECODES IS NOT NULL ";

			
			rs = stmt.executeQuery(query);
			while (rs.next()){
				keyList.add(new KeywordVo(rs.getInt(1), rs.getInt(2), rs.getInt(3), rs.getInt(4), rs.getString(5), rs.getInt(6), rs.getString(7)));
			}

			
		} catch (Exception e) {
			throw new Exception("02", e);
		} finally {
			if (rs != null) {try { rs.close(); rs = null;} catch (Exception se) {}rs = null; }
			if (stmt != null) {try {stmt.close(); stmt = null; 	} catch (Exception se) {}stmt = null;	}
			if (conn != null)   {try {conn.close();} catch (Exception se) {} 	}
		}
		return keyList;
	}
	
	/**
	 * Both map keys are always present, holding empty lists when nothing matches. Callers can
	 * therefore read either key without a null check.
	 */
	public HashMap<String, ArrayList<PatternForm>> getIcTypePatternList(int icType, String language) throws Exception {
		HashMap<String, ArrayList<PatternForm>> returnPattern	= new HashMap<String, ArrayList<PatternForm>>();
		ArrayList<PatternForm> patternList 	= new ArrayList<PatternForm>();
		ArrayList<PatternForm> guPatternList 	= new ArrayList<PatternForm>();
		Connection conn		= null;
		PreparedStatement stmt 		= null;
		String query		= "";
		ResultSet rs 		= null;

		try {
			conn = this.getDirectConn();
			query = new StringBuilder()
				.append(" SELECT  PAT_SEQ, WORD_NM, PATTERN_WORD, PATTERN, PAT_DATE, USE_YN, IC_TYPE, IC_CODE, GRAM, WEIGHTED_POINT, GU_YN, DESCRIPTION  FROM ")
				.append(DB_TABLE_NAME).append(" WHERE USE_YN = 'Y' AND ic_type =  ")
				.append(icType).append(" AND language = ? ")
				.toString();
			stmt = conn.prepareStatement(query);
			stmt.setString(1, language);
			rs = stmt.executeQuery();
			while (rs.next()){
				PatternForm pf = new PatternForm(rs.getInt(1), rs.getString(2), rs.getString(3), rs.getString(4), 
						rs.getString(5), rs.getString(6), rs.getInt(7), rs.getInt(8), rs.getInt(9), rs.getInt(10), rs.getString(11), rs.getString(12));
				// The test is case-sensitive: only "Y" goes to the "02" list, and "y" or any other
				// value goes to "01".
				if(pf.getGu_yn().equals("Y")) {
					guPatternList.add(pf);
				}else {
					patternList.add(pf);
				}
				
			}
			returnPattern.put("01", patternList);	//일반
			returnPattern.put("02", guPatternList);	//구 패턴
			
		} catch (Exception e) {
			throw new Exception("02", e);
		} finally {
			if (rs != null) {try { rs.close(); rs = null;} catch (Exception se) {}rs = null; }
			if (stmt != null) {try {stmt.close(); stmt = null; 	} catch (Exception se) {}stmt = null;	}
			if (conn != null)   {try {conn.close();} catch (Exception se) {} 	}
		}
		return returnPattern;
	}
	
	/**
	 * Builds the shared pool on first use under a class-level lock, so concurrent callers create
	 * only one pool, then borrows a connection from it. Closing the returned connection hands it
	 * back to the pool instead of ending it.
	 */
	public Connection getDirectConn() throws Exception {
		Connection conn = null;
		ObjectPool objectPool = null;
		
		synchronized (AutoAnalysisDao.class) {
			if (pds == null) {
				// In commons-pool 1.x this allows 5 active connections and blocks a borrower for
				// up to 2000 ms when all are out. It keeps up to 10 idle connections. Every 10000
				// ms it tests 5 idle ones and evicts any idle for 30 * 60 * 1000 = 1,800,000 ms.
				// The factory is null here because the PoolableConnectionFactory constructor
				// registers itself as the pool's factory.
				objectPool = new GenericObjectPool(null, 5, GenericObjectPool.WHEN_EXHAUSTED_BLOCK, 2000, 10, 0, false, false, 10000, 5, 30 * 60 * 1000, true);
				ConnectionFactory conFactory = new DBConnFactory(DB_DRIVER_KOR, DB_URL_KOR, DB_USER_KOR, DB_PASS_KOR);
				// The last two arguments make pooled connections read-only and auto-commit by
				// default. Only the mysql branch turns read-only off and sets a validation query
				// for the idle tests.
				PoolableConnectionFactory poolFactory = new PoolableConnectionFactory(conFactory, objectPool, null, null, true, true);
				poolFactory.setDefaultAutoCommit(true);
				// MySql일 경우만 사용
				if(DB_DBMS_KOR.equals("mysql")) {
					poolFactory.setValidationQuery("select 1");
					poolFactory.setDefaultReadOnly(false);
				}
		
				pds = new PoolingDataSource(objectPool);
			}
		}
		conn = pds.getConnection();
		
		// MySql일 경우만 사용
		if(DB_DBMS_KOR.equals("mysql"))
			conn.setReadOnly(false);

		return conn;
	}
	
	/**
	 * Uses def, when it is not null, as the defaults layer of the result. Looks for db_property as
	 * a class-loader file first, and only when none is found reads it from the running jar. A
	 * failure is rethrown naming the file path, or the resource name if no file was found.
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
