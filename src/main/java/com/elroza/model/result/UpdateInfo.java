/*
 * Describes an available app update: version, title, content and download url, plus address and
 * renew strings that are only set. It does not extend BaseResponse, so it carries no error or
 * message of its own; UpdateResponse wraps it.
 */
package com.elroza.model.result;

public class UpdateInfo {
	private String version;
	private String address;
	private String title;
	private String content;
	private String downloadUrl;
	private String renew;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setRenew(String renew) {
		this.renew = renew;
	}
}
