/*
 * Outcomes of gif.show: downloaded after a fresh fetch, ready when already cached, failed
 * otherwise.
 */
package com.telrano.gif_yns;

public interface gifStateCallback {
	void downloaded();

	void ready();

	void failed();
}
