package com.elroza.model.result;

import java.io.Serializable;

/**
 * The envelope of every reply: "error" and "msg". A reply succeeds when error is "0".
 */
public class BaseResponse implements Serializable {
	private String error;
	private String msg;

	public boolean isSuccess() {
		return "0".equals(error);
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMessage() {
		return msg;
	}

	public void setMessage(String msg) {
		this.msg = msg;
	}
}
