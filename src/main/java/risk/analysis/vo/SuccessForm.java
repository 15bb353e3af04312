/*
 * Collects the outcome of one analysis call: a success flag with error code and message, the
 * resulting risk type as a string, an issue score kept both as int and as string, a sentiment
 * value, and ResultForm lists grouped by an integer key. With no constructor, the flag starts
 * false, the numbers 0 and the strings and map null until set.
 */
package risk.analysis.vo;

import java.util.ArrayList;
import java.util.HashMap;

public class SuccessForm {
	private boolean success_type;
	private String error_code;
	private String error_message;
	private String resultIc_type;
	private int issueScore;
	private HashMap<Integer, ArrayList<ResultForm>> resultList;
	/**
	 * Set independently of issueScore; nothing in this class keeps the two in step.
	 */
	private String strIssueScore;
	private int sentiment;
	public int getSentiment() {
		return sentiment;
	}
	public void setSentiment(int sentiment) {
		this.sentiment = sentiment;
	}
	public String getStrIssueScore() {
		return strIssueScore;
	}
	public void setStrIssueScore(String strIssueScore) {
		this.strIssueScore = strIssueScore;
	}
	public int getIssueScore() {
		return issueScore;
	}
	public void setIssueScore(int issueScore) {
		this.issueScore = issueScore;
	}
	public boolean isSuccess_type() {
		return success_type;
	}
	public void setSuccess_type(boolean success_type) {
		this.success_type = success_type;
	}
	public String getError_code() {
		return error_code;
	}
	public void setError_code(String error_code) {
		this.error_code = error_code;
	}
	public String getError_message() {
		return error_message;
	}
	public void setError_message(String error_message) {
		this.error_message = error_message;
	}
	public String getResultIc_type() {
		return resultIc_type;
	}
	public void setResultIc_type(String resultIc_type) {
		this.resultIc_type = resultIc_type;
	}
	public HashMap<Integer, ArrayList<ResultForm>> getResultList() {
		return resultList;
	}
	public void setResultList(HashMap<Integer, ArrayList<ResultForm>> resultList) {
		this.resultList = resultList;
	}
}
