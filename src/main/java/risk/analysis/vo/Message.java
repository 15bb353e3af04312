/*
 * Holds one text message with its order, length, start and end positions, content, a relation
 * score and the keywords tied to it. With only the default constructor, every int starts at 0 and
 * the content and keyword list start null until their setters run.
 */
package risk.analysis.vo;

import java.util.ArrayList;

public class Message {
	private int msgOrder;			//문자순번 
	private int msgLen;			//문자길이 
	private int startPos;			//시작위치
	private int endPos;				//끝 위치 
	private String cntnt;				//문자 내용
	private int relationScore;		//연관 점수
	/**
	 * Package-private and null until setKeyList is called.
	 */
	ArrayList<KeywordVo> keyList;
	
	public int getRelationScore() {
		return relationScore;
	}
	public void setRelationScore(int relationScore) {
		this.relationScore = relationScore;
	}
	public ArrayList<KeywordVo> getKeyList() {
		return keyList;
	}
	public void setKeyList(ArrayList<KeywordVo> keyList) {
		this.keyList = keyList;
	}
	public String getCntnt() {
		return cntnt;
	}
	public void setCntnt(String cntnt) {
		this.cntnt = cntnt;
	}
	public int getMsgOrder() {
		return msgOrder;
	}
	public void setMsgOrder(int msgOrder) {
		this.msgOrder = msgOrder;
	}
	public int getMsgLen() {
		return msgLen;
	}
	public void setMsgLen(int msgLen) {
		this.msgLen = msgLen;
	}
	public int getStartPos() {
		return startPos;
	}
	public void setStartPos(int startPos) {
		this.startPos = startPos;
	}
	public int getEndPos() {
		return endPos;
	}
	public void setEndPos(int endPos) {
		this.endPos = endPos;
	}
	
	
}
