/*
 * Carries one core word with the sentence order numbers of its subject, object, relative-clause
 * and modifier parts, a proximity length and a conversation type code. Besides plain getters and
 * setters, an instance can hold a nested list of further KeywordVo objects, so one keyword can
 * group others.
 */
package risk.analysis.vo;

import java.util.ArrayList;

public class KeywordVo {
	private int k_seq;      //고유일련번호
	private int k_xp;       //주어부 문장 순번
	private int k_yp;       //목적부 문장 순번
	private int k_zp;		//관계절 문장 순번
	private int k_op;       //수식부 문장 순번
	private String k_value; //핵심단어
	private int k_near_len;	//근접길이 
	private String typecodes;	//대화유형코드
	/**
	 * Package-private and filled by no constructor, so it stays null until setKeyList is called;
	 * check for null before iterating.
	 */
	ArrayList<KeywordVo> keyList;
	
	/**
	 * Leaves every int at 0 and both strings null; k_seq is set by no constructor and changes only
	 * through setK_seq.
	 */
	public KeywordVo() {
		super();
	}
	/**
	 * Sets only the subject and object positions and the type code; the word, the other two
	 * positions and the proximity length stay null or 0.
	 */
	public KeywordVo(int k_xp, int k_yp, String typecodes) {
		super();
		this.k_xp = k_xp;
		this.k_yp = k_yp;
		this.typecodes = typecodes;
	}
	
	public KeywordVo(int k_xp, int k_yp, String k_value, String typecodes) {
		super();
		this.k_xp = k_xp;
		this.k_yp = k_yp;
		this.k_value = k_value;
		this.typecodes = typecodes;
	}
	public KeywordVo(int k_xp, int k_yp, int k_zp, int k_op, String k_value,
			int k_near_len, String typecodes) {
		super();
		this.k_xp = k_xp;
		this.k_yp = k_yp;
		this.k_zp = k_zp;
		this.k_op = k_op;
		this.k_value = k_value;
		this.k_near_len = k_near_len;
		this.typecodes = typecodes;
	}

	public ArrayList<KeywordVo> getKeyList() {
		return keyList;
	}
	public void setKeyList(ArrayList<KeywordVo> keyList) {
		this.keyList = keyList;
	}
	public int getK_zp() {
		return k_zp;
	}
	public void setK_zp(int k_zp) {
		this.k_zp = k_zp;
	}
	public int getK_seq() {
		return k_seq;
	}
	public void setK_seq(int k_seq) {
		this.k_seq = k_seq;
	}
	public int getK_xp() {
		return k_xp;
	}
	public void setK_xp(int k_xp) {
		this.k_xp = k_xp;
	}
	public int getK_yp() {
		return k_yp;
	}
	public void setK_yp(int k_yp) {
		this.k_yp = k_yp;
	}
	public int getK_op() {
		return k_op;
	}
	public void setK_op(int k_op) {
		this.k_op = k_op;
	}
	public String getK_value() {
		return k_value;
	}
	public void setK_value(String k_value) {
		this.k_value = k_value;
	}
	public int getK_near_len() {
		return k_near_len;
	}
	public void setK_near_len(int k_near_len) {
		this.k_near_len = k_near_len;
	}
	public String getTypecodes() {
		return typecodes;
	}
	public void setTypecodes(String typecodes) {
		this.typecodes = typecodes;
	}
	
	
}
