/*
 * Holds the publisher's name and e-mail address exactly as given to the constructor and returns
 * them unchanged; nothing here checks or alters either value.
 */
package com.velverex.app;

/**
 * The publisher's name and e-mail address from AppProperties; either may be null.
 */
public class StoreLinks {

	private String developerName;
	private String developerEmail;

	public StoreLinks(String developerName, String developerEmail) {
		this.developerName = developerName;
		this.developerEmail = developerEmail;
	}

	public String getDeveloperName() {
		return developerName;
	}

	public String getDeveloperEmail() {
		return developerEmail;
	}
}
