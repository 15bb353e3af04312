package risk.analysis.en;

/** <pre>
 * 영어 단어 하나의 분석 결과
 * stemResult 0 : 쓰인 그대로 사전에 있음, 1 : 어간이 사전에 있음, 2 : 사전에 없음
 * </pre> */
public class StemTokenStream {
	private int stemResult;
	private EnglishToken orgToken;
	private EnglishToken stemToken;
	private int position;
	private String top_text;

	public StemTokenStream(int stemResult, EnglishToken orgToken, EnglishToken stemToken, int position, String top_text) {
		this.stemResult = stemResult;
		this.orgToken = orgToken;
		this.stemToken = stemToken;
		this.position = position;
		this.top_text = top_text;
	}

	public int getStemResult() {
		return stemResult;
	}
	public EnglishToken getOrgToken() {
		return orgToken;
	}
	public EnglishToken getStemToken() {
		return stemToken;
	}
	public int getPosition() {
		return position;
	}
	public String getTop_text() {
		return top_text;
	}
}
