/*
 * Declares URL_LOGIN as a shared string constant that other classes read by the interface name.
 */
package com.telnero.madaniinamat.Sync;

public interface AppConfig {

	public static  final String URL_LOGIN = "";
}
