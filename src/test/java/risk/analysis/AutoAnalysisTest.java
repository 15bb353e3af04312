package risk.analysis;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import risk.analysis.dao.AutoAnalysisDao;
import risk.analysis.vo.PatternForm;
import risk.analysis.vo.ResultForm;
import risk.analysis.vo.SuccessForm;

/** 샘플 데이터(src/main/resources/sql/data.sql)를 적재한 MariaDB 에서 돈다. */
public class AutoAnalysisTest {
	/**
	 * Shared across tests and built once. Tests that need a fresh analyser or a failing
	 * construction create their own.
	 */
	private static AutoAnalysis autoAnalysis;
	private static AnalysisWord analysisWord;

	@BeforeAll
	public static void setUp() throws Exception {
		autoAnalysis = new AutoAnalysis();
		analysisWord = new AnalysisWord();
	}

	private static String words(ArrayList<ResultWord> list) {
		String str = "";
		// Dictionary words show their id in brackets and other words appear bare, e.g. "머리 방법". An
		// empty list gives "".
		for (ResultWord rw : list) str += (str.length() > 0 ? " " : "") + rw.getWord() + (rw.getWord_seq() > 0 ? "(" + rw.getWord_seq() + ")" : "");
		return str;
	}

	/** 분석 DB 에 SQL 을 돌리고, 결과 행이 있으면 첫 행의 둘째 값을 돌려준다. */
	static int sql(String query) throws Exception {
		// Opens its own connection, so a Threads_connected reading always counts this one
		// connection too.
		Connection conn = new AutoAnalysisDao().getDirectConn();
		try {
			Statement stmt = conn.createStatement();
			// DDL such as RENAME gives no result set, so 0 is returned.
			if (!stmt.execute(query)) return 0;
			ResultSet rs = stmt.getResultSet();
			// Assumes at least one row. SHOW STATUS puts the value in the second column.
			rs.next();
			return rs.getInt(2);
		} finally {
			conn.close();
		}
	}

	@Test
	public void patternAnalysisOfKoreanText() {
		// 영어 패턴만 있는 유형(30)이 있어도 한글 분석은 그 유형을 매칭 없음으로 본다
		SuccessForm sf = autoAnalysis.AutoAnalysis(" 곱슬머리관리");
		assertTrue(sf.isSuccess_type());
		assertEquals("24", sf.getResultIc_type());
		ResultForm rf = sf.getResultList().get(24).get(0);
		assertEquals(1, rf.getIc_code());
		assertEquals(1, rf.getCount());
		assertEquals(3, rf.getWeighted_point());
		assertEquals(2, rf.getTotalWordCnt());
		assertTrue(sf.getResultList().get(30).isEmpty());
	}

	@Test
	public void constructionFailsWhenIssueTypesCannotBeRead() throws Exception {
		// 이슈 유형을 못 읽으면 빈 결과로 성공하지 않고 만들 때 실패한다
		sql("RENAME TABLE ISSUE_CODE TO ISSUE_CODE_OFF");
		try {
			assertThrows(Exception.class, AutoAnalysis::new);
		} finally {
			sql("RENAME TABLE ISSUE_CODE_OFF TO ISSUE_CODE");
		}
	}

	@Test
	public void analysesShareDatabaseConnections() throws Exception {
		// 분석기를 여러 번 만들고 돌려도 DB 연결은 늘지 않는다
		int before = sql("SHOW STATUS LIKE 'Threads_connected'");
		for (int i = 0; i < 3; i++) new AutoAnalysis().AutoAnalysis(" 곱슬머리관리");
		// Both readings include the helper's own connection, so they are equal only when the
		// analysers opened nothing that stayed open.
		assertEquals(before, sql("SHOW STATUS LIKE 'Threads_connected'"));
	}

	@Test
	public void shorterResultOfPreviousWordGivesWayToLongerOne() throws Exception {
		// 앞 단어(냄새, 위치 2)의 결과가 지금 단어(딸기, 위치 3)의 "딸기 냄새" 에 포함되면 짧은 결과만 빠진다
		PatternMatching pm = new PatternMatching();
		pm.loadDictionary("KOR");
		// Key "0" holds dictionary words and key "1" holds the rest, as checked in
		// koreanAnalysisSplitsDictionaryWordsAndOthers.
		ArrayList<ResultWord> widList = analysisWord.korAnalysis("과자 맛 냄새 딸기", true).get("0");
		ArrayList<PatternForm> returnList = new ArrayList<PatternForm>();
		returnList.add(new PatternForm(5, "과자 맛", "4 3", "과자 맛", 11, 1, 2, 0));
		returnList.add(new PatternForm(99, "냄새", "5", "냄새", 11, 2, 1, 2));
		pm.patternMatching(6, widList, 3, "KOR", 11, 3, returnList);
		// The 냄새 entry is replaced by the longer result. "과자 맛" is not contained in it, so it
		// stays first.
		assertEquals(2, returnList.size());
		assertEquals("과자 맛", returnList.get(0).getWord_nm());
		assertEquals("딸기 냄새", returnList.get(1).getWord_nm());
	}

	@Test
	public void koreanAnalysisSplitsDictionaryWordsAndOthers() throws Exception {
		HashMap<String, ArrayList<ResultWord>> map = analysisWord.korAnalysis(" 곱슬머리관리", true);
		assertEquals("곱슬머리(1) 관리(2)", words(map.get("0")));
		assertEquals("", words(map.get("1")));

		map = analysisWord.korAnalysis("머리 관리 방법", true);
		assertEquals("관리(2)", words(map.get("0")));
		assertEquals("머리 방법", words(map.get("1")));

		// sameCheck : 같은 사전 단어는 한 번만, false 면 나올 때마다
		assertEquals("딸기(6) 냄새(5)", words(analysisWord.korAnalysis("딸기 딸기 냄새", true).get("0")));
		assertEquals("딸기(6) 딸기(6) 냄새(5)", words(analysisWord.korAnalysis("딸기 딸기 냄새", false).get("0")));

		map = analysisWord.korAnalysis("", true);
		assertTrue(map.get("0").isEmpty() && map.get("1").isEmpty());
	}

	@Test
	public void phrasePatternIsCountedAndTakenOutBeforeAnalysis() {
		// "딸기우유" 구 패턴이 세어지고 지워지므로 "딸기 냄새" 일반 패턴은 매칭되지 않는다
		SuccessForm sf = autoAnalysis.AutoAnalysis("딸기우유! 냄새");
		assertEquals("11", sf.getResultIc_type());
		ArrayList<ResultForm> list = sf.getResultList().get(11);
		assertEquals(1, list.size());
		assertEquals(2, list.get(0).getIc_code());
		assertEquals(1, list.get(0).getCount());
		assertEquals(1, list.get(0).getTotalWordCnt());
	}

	@Test
	public void issueScoreAndSentiment() {
		// 관련도 10 이상, 키 1개, KBF(11) 매칭, 트렌드(9) 2건, 긍정 100%
		SuccessForm sf = autoAnalysis.AutoAnalysis("과자 맛이 좋고 맛있어요", 10, 1);
		assertEquals("9,11", sf.getResultIc_type());
		assertEquals("1,1,1,1,1", sf.getStrIssueScore());
		assertEquals(6, sf.getIssueScore());
		assertEquals(1, sf.getSentiment());

		// 긍정 1, 부정 1 : 50% 는 중립, 점수에서 빠진다
		sf = autoAnalysis.AutoAnalysis("맛있지만 단점이 있어요", 9, 2);
		assertEquals("0,0,0,1,0", sf.getStrIssueScore());
		assertEquals(2, sf.getIssueScore());
		assertEquals(3, sf.getSentiment());

		// 트렌드 매칭이 없으면 "0,0" 에 중립
		sf = autoAnalysis.AutoAnalysis(" 곱슬머리관리", 0, 1);
		assertEquals("0,1,0,0,0", sf.getStrIssueScore());
		assertEquals(2, sf.getIssueScore());
		assertEquals(3, sf.getSentiment());
	}

	@Test
	public void patternAnalysisOfEnglishText() throws Exception {
		String text = "Customers found a Product with serious defects in a class action";
		HashMap<String, ArrayList<ResultWord>> map = analysisWord.engAnalysis(text);
		// product 는 쓰인 그대로, defects 는 어간 defect 로 사전에 있다
		assertEquals("product(101) defect(102)", words(map.get("0")));
		// Words outside the dictionary come back lower-cased, e.g. "Customers" becomes
		// "customers".
		assertTrue(map.get("1").get(0).getWord().equals("customers"));

		// 한글 패턴만 있는 유형(24)이 있어도 영어 분석은 실패하지 않는다
		SuccessForm sf = autoAnalysis.patternMatching(text, true, "ENG");
		assertTrue(sf.isSuccess_type());
		assertEquals("30", sf.getResultIc_type());
		ResultForm rf = sf.getResultList().get(30).get(0);
		assertEquals(1, rf.getIc_code());
		// Matches from both pattern kinds add into one count.
		assertEquals(2, rf.getCount()); // 일반 패턴 1 + 구 패턴 "class action" 1
		assertTrue(sf.getResultList().get(24).isEmpty());
	}
}
