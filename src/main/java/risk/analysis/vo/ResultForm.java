/*
 * Holds one result entry: risk type and level, an occurrence count, the pattern number as a
 * string, a weight, an auto option value and a total word count, all set through its constructors
 * and setters.
 */
package risk.analysis.vo;

public class ResultForm {
	private int ic_type;
	private int ic_code;
	private int count;
	/**
	 * A String here, unlike the int pat_seq in PatternForm, so copying between the two needs a
	 * conversion.
	 */
	private String pat_seq;
	private int weighted_point;
	private int ic_auto_option;
	private int totalWordCnt;
	
	public ResultForm(){}
	public ResultForm(int ic_type, int ic_code, int count, String pat_seq,
			int weighted_point) {
		super();
		this.ic_type = ic_type;
		this.ic_code = ic_code;
		this.count = count;
		this.pat_seq = pat_seq;
		this.weighted_point = weighted_point;
	}
	/**
	 * Puts ic_auto_option before weighted_point, while the five-argument constructor ends with
	 * weighted_point; check positions when switching constructors.
	 */
	public ResultForm(int ic_type, int ic_code, int count, String pat_seq,
			int ic_auto_option, int weighted_point, int totalWordCnt) {
		super();
		this.ic_type = ic_type;
		this.ic_code = ic_code;
		this.count = count;
		this.pat_seq = pat_seq;
		this.ic_auto_option = ic_auto_option;
		this.weighted_point = weighted_point;
		this.totalWordCnt = totalWordCnt;
	}

	/**
	 * Sets only type and auto option; counts and weight stay 0 and pat_seq null.
	 */
	public ResultForm(int ic_type, int ic_auto_option) {
		super();
		this.ic_type = ic_type;
		this.ic_auto_option = ic_auto_option;
	}
	public int getTotalWordCnt() {
		return totalWordCnt;
	}
	public void setTotalWordCnt(int totalWordCnt) {
		this.totalWordCnt = totalWordCnt;
	}
	public int getWeighted_point() {
		return weighted_point;
	}
	public void setWeighted_point(int weighted_point) {
		this.weighted_point = weighted_point;
	}
	public int getIc_auto_option() {
		return ic_auto_option;
	}
	public void setIc_auto_option(int ic_auto_option) {
		this.ic_auto_option = ic_auto_option;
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
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public String getPat_seq() {
		return pat_seq;
	}
	public void setPat_seq(String pat_seq) {
		this.pat_seq = pat_seq;
	}
	
	
}
