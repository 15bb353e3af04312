/*
 * Runs the two message parsers against the sample database. A key string of "type,code" pairs
 * joined by colons picks which dictionary keywords count, and each returned message carries its
 * order, content, length, relation score and the keys found in it. Further tests check that empty
 * keys, or text with no usable message, give error code 03, and that neither parser can be built
 * while the KEYWORD table is renamed away.
 */
package risk.analysis;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import risk.analysis.vo.KeywordVo;
import risk.analysis.vo.Message;
import risk.analysis.vo.SuccessMessageForm;

/** 샘플 데이터의 키워드 (24,2) 향, (9,5) 포카칩, (9,1) 새우깡/버터와플 */
public class TextParserTest {

	@Test
	public void messagesWithKeywordsAndRelationScore() throws Exception {
		String text = "RT @sample_user: [RT\u2665]\n사진이 왜이렇게 크지.... 선물받았습니다~\n 아직 안써봤는데 냄새 맡으니까 약간 딸기우유? 뭔가 마이쮸 딸기 냄새 같은 향이 나네요 !";
		// The three-argument overload is handed the analyser to use; the two-argument calls below
		// run without one.
		SuccessMessageForm sf = new TextParser().textParser(text, "24,2", new AutoAnalysis());
		assertTrue(sf.isSuccess_type());
		assertEquals(1, sf.getMessageList().size());
		Message m = sf.getMessageList().get(0);
		assertEquals(1, m.getMsgOrder());
		assertTrue(m.getCntnt().contains("마이쮸 딸기 냄새"));
		// The message length is the length of its stored content, not of the whole input text.
		assertEquals(m.getCntnt().length(), m.getMsgLen());
		// 유형 11 : 패턴 결과 1건 / 사전 단어 4개(선물, 냄새, 딸기, 향)
		assertEquals(25, m.getRelationScore());
		// The first key comes from the type-11 pattern result, not from the requested keyword 향
		// (24,2).
		KeywordVo k = m.getKeyList().get(0);
		assertEquals("딸기 냄새", k.getK_value());
		assertEquals("11,2", k.getTypecodes());
	}

	@Test
	public void keywordWordsMustStandNearEachOther() throws Exception {
		// 첫 메세지는 딸기와 냄새가 5 글자보다 멀다 : "향" 도 없으므로 키가 없다
		String text = "딸기는 오늘 아침 시장에서 샀는데 냄새\n마이쮸 딸기 냄새 나요";
		SuccessMessageForm sf = new TextParser().textParser(text, "24,2");
		assertTrue(sf.isSuccess_type());
		assertEquals(1, sf.getMessageList().size());
		assertEquals("마이쮸 딸기 냄새 나요", sf.getMessageList().get(0).getCntnt());
		// The message is kept but still scores 0, so finding a key does not by itself give a
		// relation score.
		assertEquals(0, sf.getMessageList().get(0).getRelationScore());
	}

	@Test
	public void emptyKeysOrTextIsError03() throws Exception {
		// An empty key string is reported through the result's error code, not by an exception.
		SuccessMessageForm sf = new TextParser().textParser("포카칩 맛있어요", "");
		assertFalse(sf.isSuccess_type());
		assertEquals("03", sf.getError_code());

		// The same code comes back from the Loreal parser when no line of the text holds the
		// requested key.
		sf = new TextParserLoreal().textParser("ab\n \n c", "9,5", new AutoAnalysis());
		assertFalse(sf.isSuccess_type());
		assertEquals("03", sf.getError_code());
	}

	@Test
	public void constructionFailsWhenKeywordsCannotBeRead() throws Exception {
		// 키워드를 못 읽으면 키워드 목록 없이 만들어지지 않는다
		AutoAnalysisTest.sql("RENAME TABLE KEYWORD TO KEYWORD_OFF");
		// The finally block restores the table even if an assertion fails, so later tests that
		// read KEYWORD still work.
		try {
			assertThrows(Exception.class, TextParser::new);
			assertThrows(Exception.class, TextParserLoreal::new);
		} finally {
			AutoAnalysisTest.sql("RENAME TABLE KEYWORD_OFF TO KEYWORD");
		}
	}

	@Test
	public void lorealMergesMessagesIntoParagraphs() throws Exception {
		String text = "포카칩 맛있어요\n포카칩 또 먹었어요\n그냥 일기\n새우깡이랑 포카칩\n새우깡 최고";
		SuccessMessageForm sf = new TextParserLoreal().textParser(text, "9,5:9,1", new AutoAnalysis());
		assertTrue(sf.isSuccess_type());
		assertEquals(3, sf.getMessageList().size());
		// 같은 키의 이웃 메세지와 키 없는 메세지는 한 단락으로
		assertEquals("포카칩 맛있어요\n포카칩 또 먹었어요\n그냥 일기", sf.getMessageList().get(0).getCntnt());
		// This line holds both keys, so it stays a paragraph of its own and lists two keys.
		assertEquals("새우깡이랑 포카칩", sf.getMessageList().get(1).getCntnt());
		assertEquals(2, sf.getMessageList().get(1).getKeyList().size());
		assertEquals("새우깡 최고", sf.getMessageList().get(2).getCntnt());
		// Message order counts the merged paragraphs, so the third paragraph is 3.
		assertEquals(3, sf.getMessageList().get(2).getMsgOrder());
		assertTrue(sf.getMessageList().get(0).getRelationScore() > 0);
	}
}
