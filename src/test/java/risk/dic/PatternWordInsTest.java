/*
 * Runs the registration steps in a fixed order against sample pending rows, because each step
 * reads what the step before it wrote. dictionaryIns adds words, patternAns turns pending pattern
 * text into patterns of dictionary sequence numbers, and patternIns stores them. Steps that are
 * checked for duplicates run twice, and a final full analysis confirms that the stored patterns
 * match.
 */
package risk.dic;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import risk.analysis.AutoAnalysis;
import risk.analysis.dao.PatternWordInsDao;
import risk.analysis.vo.PatternForm;
import risk.analysis.vo.SuccessForm;

/** 샘플 등록 대기 행으로 dictionaryIns, patternAns, patternIns 를 차례로 돌린다. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class PatternWordInsTest {

	/**
	 * Keys the pending patterns by word_nm, so a later pattern with the same words overwrites an
	 * earlier one.
	 */
	private static HashMap<String, PatternForm> tempPatterns(PatternWordInsDao dao) throws Exception {
		HashMap<String, PatternForm> map = new HashMap<String, PatternForm>();
		for (PatternForm f : dao.getIcTypePatternList()) map.put(f.getWord_nm(), f);
		return map;
	}

	@Test
	@Order(1)
	public void dictionaryIns() throws Exception {
		new PatternWordIns().dictionaryIns();
		// The second run must add nothing, which each word count of 1 then confirms.
		new PatternWordIns().dictionaryIns();
		PatternWordInsDao dao = new PatternWordInsDao();
		assertEquals(1, dao.getWordCnt("두피"));
		assertEquals(1, dao.getWordCnt("각질"));
		assertEquals(1, dao.getWordCnt("관리"));
		dao.connClose();
	}

	@Test
	@Order(2)
	public void patternAns() throws Exception {
		new PatternWordIns().patternAns();
		PatternWordInsDao dao = new PatternWordInsDao();
		// The sequence of 두피 is read back because patternAns assigns it, while 관리 already has
		// sequence 2.
		int dupi = dao.getDictionaryWordMap("1").get("두피");
		HashMap<String, PatternForm> map = tempPatterns(dao);
		dao.connClose();

		PatternForm f = map.get("두피 관리");
		assertEquals("두피 관리", f.getPattern_word());
		assertEquals(dupi + " 2", f.getPattern());
		assertEquals(2, f.getGram());

		f = map.get("각질 케어"); // 구 패턴
		assertEquals("각질 케어", f.getPattern_word());
		// A phrase pattern keeps an empty sequence pattern and is matched on its words.
		assertEquals("", f.getPattern());
	}

	@Test
	@Order(3)
	public void patternIns() throws Exception {
		new PatternWordIns().patternIns();
		// Rerunning must leave each stored pattern counted once.
		new PatternWordIns().patternIns();
		PatternWordInsDao dao = new PatternWordInsDao();
		for (PatternForm f : tempPatterns(dao).values()) assertEquals(1, dao.getPatternCnt(f));
		dao.connClose();

		SuccessForm sf = new AutoAnalysis().AutoAnalysis("두피 관리 방법과 각질 케어");
		assertEquals("24", sf.getResultIc_type());
		assertEquals(2, sf.getResultList().get(24).get(0).getIc_code());
		// The count of 2 is the general pattern 두피 관리 plus the phrase pattern 각질 케어, both under
		// code 2 of type 24.
		assertEquals(2, sf.getResultList().get(24).get(0).getCount());
	}
}
