/*
 * Keeps two shared instances, each with its own prefix; each is created on first request and then
 * reused.
 */
package com.telnetra.appfiance.ygy.network;

import java.util.Hashtable;

public class StatManager
{
	private static StatManager yaoidInstance;
	private static StatManager wmInstance;

	private static Hashtable cache = new Hashtable();
	private String prefix;

	private StatManager(String prefix)
	{
		this.prefix = prefix;
	}

	public static StatManager getYaoidTag()
	{
		if(yaoidInstance == null) yaoidInstance = new StatManager("@yaoid@ ");
		return yaoidInstance;
	}

	public static StatManager getWmTag()
	{
		if(wmInstance == null) wmInstance = new StatManager("-wm-");
		return wmInstance;
	}

	public void write(Object obj){
	}

}
