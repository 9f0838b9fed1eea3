/*
 * Plain holder for one word entry, with a getter and a setter for each field. Nothing validates
 * values, so a null image or spell passed to the constructor or to a setter is stored and returned
 * as null.
 */
package com.raldera.spellingbeepro;

/**
 * One entry: an id, a cid, an image reference and a spelling. The constructor overwrites the empty
 * defaults with whatever is passed, including null.
 */
public class WordModel {
	private int id;
	private int cid;
	private String Image = "";
	private String Spell = "";

	public WordModel(int id, int cid, String Image, String Spell) {
		this.id = id;
		this.cid = cid;
		this.Image = Image;
		this.Spell = Spell;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		this.Image = image;
	}

	public String getSpell() {
		return Spell;
	}

	public void setSpell(String spell) {
		this.Spell = spell;
	}
}
