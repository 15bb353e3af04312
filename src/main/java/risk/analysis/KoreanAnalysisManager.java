/*
 * Looks up Korean text against the language "1" dictionary using the nori tokenizer. The
 * constructor loads a map from dictionary word to sequence number and builds a user dictionary
 * from those words, so each dictionary word is kept as one token. The constructor must finish
 * before doAnalysis is called. doAnalysis gives each call its own tokenizer and only reads the two
 * fields. It sorts the tokens into dictionary hits under key "0" and unknown words under key "1".
 */
package risk.analysis;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.ko.KoreanTokenizer;
import org.apache.lucene.analysis.ko.dict.UserDictionary;
import org.apache.lucene.analysis.ko.tokenattributes.PartOfSpeechAttribute;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.analysis.tokenattributes.OffsetAttribute;

import risk.analysis.dao.PatternWordInsDao;

/** <pre>
 * 한글 형태소 분석 (Lucene nori KoreanTokenizer)
 * 분석 사전(ANA_DICTIONARY, LAN_CD '1')의 단어를 사용자 사전에 넣어 사전 단어가 한 형태소로 나오게 한다.
 * </pre> */
public class KoreanAnalysisManager {
	private HashMap<String, Integer> wordMap = null;	// 단어명, 단어 고유번호
	/**
	 * Built once from the wordMap keys and passed to every tokenizer created in doAnalysis.
	 */
	private UserDictionary userDictionary = null;

	public KoreanAnalysisManager() throws Exception {
		PatternWordInsDao dao = new PatternWordInsDao();
		try {
			this.wordMap = dao.getDictionaryWordMap("1");
			StringBuilder words = new StringBuilder();
			for (String word : this.wordMap.keySet()) {
				// Keys that contain whitespace, and the empty key, are skipped, so each line of
				// the user dictionary holds exactly one token.
				if (word.matches("\\S+")) words.append(word).append("\n"); // 사용자 사전 한 줄에 한 단어
			}
			this.userDictionary = UserDictionary.open(new StringReader(words.toString()));
		} catch (Exception e) {
			// Any load or build failure is rethrown with message "02" and the original cause
			// attached.
			throw new Exception("02", e);
		} finally {
			// The DAO connection is closed whether the load succeeds or fails.
			dao.connClose();
		}
	}

	/** <pre>
	 * "0" : 사전에 있는 형태소 (sameCheck 이면 같은 단어는 한 번만)
	 * "1" : 사전에 없는 형태소
	 * </pre> */
	public HashMap<String, ArrayList<ResultWord>> doAnalysis(String str, boolean sameCheck) throws Exception {
		HashMap<String, ArrayList<ResultWord>> map = new HashMap<String, ArrayList<ResultWord>>();
		ArrayList<ResultWord> widList = new ArrayList<ResultWord>();
		ArrayList<ResultWord> wndList = new ArrayList<ResultWord>();

		// The last argument is false, so unknown-word unigrams are not emitted. A new tokenizer
		// per call keeps token state from leaking between calls.
		KoreanTokenizer tokenizer = new KoreanTokenizer(TokenStream.DEFAULT_TOKEN_ATTRIBUTE_FACTORY, this.userDictionary, KoreanTokenizer.DEFAULT_DECOMPOUND, false);
		try {
			CharTermAttribute term = tokenizer.addAttribute(CharTermAttribute.class);
			OffsetAttribute offset = tokenizer.addAttribute(OffsetAttribute.class);
			PartOfSpeechAttribute pos = tokenizer.addAttribute(PartOfSpeechAttribute.class);
			tokenizer.setReader(new StringReader(str));
			// reset must follow setReader and come before the first incrementToken, or the
			// tokenizer refuses to stream.
			tokenizer.reset();

			// Counts every emitted token, including unknown words and skipped duplicates. For
			// tokens A(known), B(unknown), C(known), C gets position 2.
			int position = 0;
			while (tokenizer.incrementToken()) {
				String word = term.toString();
				Integer word_seq = this.wordMap.get(word);
				if (word_seq == null) {
					wndList.add(new ResultWord(word));
				} else if (!(sameCheck && this.containsWord(widList, word_seq))) {
					// The type is the first letter of the left part-of-speech enum name, and the
					// chunk is taken from the token's start offset in the original string.
					widList.add(new ResultWord(word_seq, word, pos.getLeftPOS().name().charAt(0), position, this.topText(str, offset.startOffset())));
				}
				position++;
			}
			tokenizer.end();
		} catch (Exception e) {
			// Tokenizing failures are rethrown as "01". The finally block still closes the
			// tokenizer.
			throw new Exception("01", e);
		} finally {
			tokenizer.close();
		}

		// Both keys are always present, even when a list is empty.
		map.put("0", widList);
		map.put("1", wndList);
		return map;
	}

	/**
	 * A linear scan that matches on sequence number, not text, so sameCheck costs O(n) per token.
	 */
	private boolean containsWord(ArrayList<ResultWord> widList, int word_seq) {
		for (ResultWord rw : widList) {
			if (rw.getWord_seq() == word_seq) return true;
		}
		return false;
	}

	/** 형태소가 나온 어절 (공백으로 나뉜 덩어리) */
	private String topText(String str, int startOffset) {
		// Walks outward from the offset to the nearest whitespace on each side. For "ab cd ef" at
		// offset 4, start becomes 3 and end becomes 5, giving "cd".
		int start = startOffset, end = startOffset;
		while (start > 0 && !Character.isWhitespace(str.charAt(start - 1))) start--;
		while (end < str.length() && !Character.isWhitespace(str.charAt(end))) end++;
		return str.substring(start, end);
	}
}
