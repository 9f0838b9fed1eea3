/*
 * Holds the seven values of one entry, set by the constructor and read back through getters. The
 * fields are package-private and not final, so code in the same package can change them later.
 */
package com.raldera.spellingbeepro;

public class MoreAppsModel {

	int id;
	String image;
	String title;
	String packagename;
	String api_key;
	String topic_name;
	String category;

	/**
	 * Stores each argument exactly as given, with no checks for null or format.
	 */
	public MoreAppsModel(int id, String image, String title,
			String packagename, String api_key, String topic_name, String category) {

		this.id = id;
		this.image = image;
		this.title = title;
		this.packagename = packagename;
		this.api_key = api_key;
		this.topic_name = topic_name;
		this.category = category;
		
	}

	public int getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getPackagename() {
		return packagename;
	}

	public String getApi_key() {
		return api_key;
	}

	public String getTopic_name() {
		return topic_name;
	}

	public String getCategory() {
		return category;
	}
}
