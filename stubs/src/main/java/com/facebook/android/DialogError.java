/*
 * Stand-in for the Facebook sign-in service's dialog error.
 */
package com.facebook.android;

public class DialogError extends Throwable {

	public DialogError(String message) {
		super(message);
	}
}
