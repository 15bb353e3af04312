/*
 * Holds one English word with its dictionary number. EnglishAnalyzer uses 0 when the word itself
 * is absent from the dictionary.
 */
package risk.analysis.en;

/** 영어 단어와 사전 고유번호 */
public class EnglishToken {
	private int wordNo;
	private String orgWord;

	public EnglishToken(int wordNo, String orgWord) {
		this.wordNo = wordNo;
		this.orgWord = orgWord;
	}

	public int getWordNo() {
		return wordNo;
	}
	public String getOrgWord() {
		return orgWord;
	}
}
