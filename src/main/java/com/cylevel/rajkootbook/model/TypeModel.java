/*
 * Pairs a tid with a type string. Both start empty and are stored and returned exactly as given.
 */
package com.cylevel.rajkootbook.model;

public class TypeModel {

	private String tid = "";
	private String type = "";

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
