/*
 * Reply envelope wrapping one UpdateInfo, which stays null until setUpdateInfo is called.
 */
package com.elroza.model.result;

public class UpdateResponse extends BaseResponse {
	private UpdateInfo updateInfo;

	public UpdateInfo getUpdateInfo() {
		return updateInfo;
	}

	public void setUpdateInfo(UpdateInfo updateInfo) {
		this.updateInfo = updateInfo;
	}
}
