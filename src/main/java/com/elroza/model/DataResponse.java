/*
 * Wraps a Lesson under BaseResponse. data starts as a new Lesson and has no setter, so getData
 * never returns null.
 */
package com.elroza.model;

import com.elroza.model.result.BaseResponse;

public class DataResponse extends BaseResponse {
	private Lesson data = new Lesson();

	public Lesson getData() {
		return data;
	}
}
