package risk.analysis;

public class ResultWord {
	private int word_seq;		// 사전 단어 고유번호
	private String word;		// 단어
	private char type;			// 품사 첫 글자
	private int position;		// 위치
	private String top_text;	// 단어가 나온 어절

	public ResultWord(int word_seq, String word, char type, int position, String top_text) {
		this.word_seq = word_seq;
		this.word = word;
		this.type = type;
		this.position = position;
		this.top_text = top_text;
	}

	public ResultWord(String word) {
		this.word = word;
	}

	public int getWord_seq() {
		return word_seq;
	}
	public String getWord() {
		return word;
	}
}
