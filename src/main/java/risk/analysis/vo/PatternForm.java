/*
 * Describes one pattern row: a word, its space-separated word combination and word-number
 * combination, risk type and level, n-gram setting, weight and flags. It also has working fields
 * (count, total word size, word and list positions) that no column comment covers. Each
 * constructor fills a different subset, and whatever it does not set stays 0 or null, so callers
 * must know which constructor built an object before relying on a field.
 */
package risk.analysis.vo;

public class PatternForm {
	private int pat_seq;             // 고유번호
	private String word_nm;         // 단어명
	private String pattern_word;	// 단어조합
	private String pattern;        // 단어고유번호 조합
	private String pat_date;        // 조합날짜 (작업날짜 저장)
	private String use_yn;          // 사용여부
	private int ic_type;           // 위험코드
	private int ic_code;           // 위험수준
	private int gram;              // Ngram 분리 후 패턴적용 예약어 (1:한글자, 2:두글자, 3:3 글자)
	private int weighted_point;    // 가중치
	private String gu_yn;           // 등급여부
	private String description;     // 설명
	
	/**
	 * count is set to 1 only by the eight-argument constructor; totalWordsize and list_pos change
	 * only through their setters.
	 */
	private int count;
	private int totalWordsize;
	private int word_pos;
	private int list_pos;
	
	
	public PatternForm() {
		super();
	}
	/**
	 * Sets only risk type, risk level and pattern number; the word strings stay null.
	 */
	public PatternForm(int ic_type, int ic_code, int count, int pat_seq) {
		super();
		this.ic_type = ic_type;
		this.ic_code = ic_code;
		this.pat_seq = pat_seq;
	}
	public PatternForm(int pat_seq, String word_nm) {
		super();
		this.pat_seq = pat_seq;
		this.word_nm = word_nm;
	}
	/**
	 * Full row constructor; its string order is pattern_word before pattern, the reverse of the
	 * eight-argument constructor, so moving a call between the two silently swaps those strings.
	 */
	public PatternForm(int pat_seq, String word_nm, String pattern_word, String pattern,
			String pat_date, String use_yn, int ic_type, int ic_code,
			int gram, int weighted_point, String gu_yn, String description) {
		super();
		this.pat_seq = pat_seq;
		this.word_nm = word_nm;
		this.pattern_word = pattern_word;
		this.pattern = pattern;
		this.pat_date = pat_date;
		this.use_yn = use_yn;
		this.ic_type = ic_type;
		this.ic_code = ic_code;
		this.gram = gram;
		this.weighted_point = weighted_point;
		this.gu_yn = gu_yn;
		this.description = description;
	}
	
	/**
	 * Starts count at 1, so each new object already stands for one occurrence, and stores word_pos
	 * as given; gram, pat_date, use_yn, gu_yn and description stay unset.
	 */
	public PatternForm(int pat_seq, String word_nm, String pattern, String pattern_word,
			int ic_type, int ic_code, int weighted_point,int word_pos) {
		super();
		this.pat_seq = pat_seq;
		this.word_nm = word_nm;
		this.pattern= pattern;
		this.ic_type = ic_type;
		this.ic_code = ic_code;
		this.count = 1;
		this.weighted_point = weighted_point;
		this.word_pos = word_pos;
		this.pattern_word = pattern_word;
	}
	public int getList_pos() {
		return list_pos;
	}
	public void setList_pos(int list_pos) {
		this.list_pos = list_pos;
	}
	public int getWord_pos() {
		return word_pos;
	}
	public void setWord_pos(int word_pos) {
		this.word_pos = word_pos;
	}
	public int getTotalWordsize() {
		return totalWordsize;
	}
	public void setTotalWordsize(int totalWordsize) {
		this.totalWordsize = totalWordsize;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getPat_seq() {
		return pat_seq;
	}
	public void setPat_seq(int pat_seq) {
		this.pat_seq = pat_seq;
	}
	public String getWord_nm() {
		return word_nm;
	}
	public void setWord_nm(String word_nm) {
		this.word_nm = word_nm;
	}
	
	public String getPattern_word() {
		return pattern_word;
	}
	public void setPattern_word(String pattern_word) {
		this.pattern_word = pattern_word;
	}
	public String getPattern() {
		return pattern;
	}
	public void setPattern(String pattern) {
		this.pattern = pattern;
	}
	public String getPat_date() {
		return pat_date;
	}
	public void setPat_date(String pat_date) {
		this.pat_date = pat_date;
	}
	public String getUse_yn() {
		return use_yn;
	}
	public void setUse_yn(String use_yn) {
		this.use_yn = use_yn;
	}
	public int getIc_type() {
		return ic_type;
	}
	public void setIc_type(int ic_type) {
		this.ic_type = ic_type;
	}
	public int getIc_code() {
		return ic_code;
	}
	public void setIc_code(int ic_code) {
		this.ic_code = ic_code;
	}
	public int getGram() {
		return gram;
	}
	public void setGram(int gram) {
		this.gram = gram;
	}
	public int getWeighted_point() {
		return weighted_point;
	}
	public void setWeighted_point(int weighted_point) {
		this.weighted_point = weighted_point;
	}
	public String getGu_yn() {
		return gu_yn;
	}
	public void setGu_yn(String gu_yn) {
		this.gu_yn = gu_yn;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	
	
}
