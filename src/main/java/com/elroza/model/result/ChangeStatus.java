/*
 * Reply envelope with one boolean status flag, false until set.
 */
package com.elroza.model.result;

public class ChangeStatus extends BaseResponse {
	private boolean status;

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}
}
