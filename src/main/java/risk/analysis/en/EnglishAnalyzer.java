/*
 * Matches English text against the language "2" dictionary, which the constructor loads once
 * before closing its DAO connection. doAnalysis splits the input into letter and digit runs,
 * lowercases each run and Porter-stems it. Each run becomes result 0 (the word is in the
 * dictionary), 1 (only the stem is) or 2 (neither).
 */
package risk.analysis.en;

import java.util.ArrayList;
import java.util.HashMap;

import org.tartarus.snowball.ext.PorterStemmer;

import risk.analysis.dao.PatternWordInsDao;

/** 영어 분석 : 단어를 소문자로 나누고, 사전(ANA_DICTIONARY, LAN_CD '2')에 없으면 Porter 어간으로 찾는다. */
public class EnglishAnalyzer {
	private HashMap<String, Integer> wordMap = null;	// 단어명, 단어 고유번호

	public EnglishAnalyzer() throws Exception {
		PatternWordInsDao dao = new PatternWordInsDao();
		try {
			this.wordMap = dao.getDictionaryWordMap("2");
		} catch (Exception e) {
			throw new Exception("02", e);
		} finally {
			dao.connClose();
		}
	}

	public ArrayList<StemTokenStream> doAnalysis(String str) throws Exception {
		ArrayList<StemTokenStream> stemList = new ArrayList<StemTokenStream>();
		PorterStemmer stemmer = new PorterStemmer();
		int position = 0;
		// Leading separators produce an empty first element, which the next line skips without
		// advancing position.
		for (String top_text : str.split("[^\\p{L}\\p{N}]+")) {
			if (top_text.length() == 0) continue;
			String word = top_text.toLowerCase();
			stemmer.setCurrent(word);
			stemmer.stem();
			String stem = stemmer.getCurrent();
			// The exact lowercase word is checked first, so it wins over the stem. For example,
			// "Running" with only "run" in the dictionary gives result 1.
			Integer wordNo = this.wordMap.get(word), stemNo = this.wordMap.get(stem);

			if (wordNo != null) {
				stemList.add(new StemTokenStream(0, new EnglishToken(wordNo, word), null, position, top_text));
			} else if (stemNo != null) {
				// A word number of 0 marks an original word that is not in the dictionary.
				stemList.add(new StemTokenStream(1, new EnglishToken(0, word), new EnglishToken(stemNo, stem), position, top_text));
			} else {
				stemList.add(new StemTokenStream(2, new EnglishToken(0, word), null, position, top_text));
			}
			position++;
		}
		return stemList;
	}
}
