/*
 * A mutable result form holding a success flag, an error code and message, and a list of Message
 * objects. Until a setter runs, the flag is false and the other fields are null.
 */
package risk.analysis.vo;

import java.util.ArrayList;

public class SuccessMessageForm {
	private boolean success_type;
	private String error_code;
	private String error_message;
	/**
	 * The setter stores the caller's list reference as is, and the getter returns that same list.
	 */
	private ArrayList<Message> messageList;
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
	public ArrayList<Message> getMessageList() {
		return messageList;
	}
	public void setMessageList(ArrayList<Message> messageList) {
		this.messageList = messageList;
	}
}
