/*
 * Keys handed back by encode are the same handles that load and remove take, and getAll returns
 * the records under those keys.
 */
package com.melmenex.common.tbwebview;

import java.util.AbstractMap;
import java.util.HashMap;

// Storage behind the Database API: records are stored under keys the store creates
public interface KeyValueStore
{
	// Stores a record and returns its key
	String encode(AbstractMap data);

	// All records by key
	HashMap getAll();

	HashMap load(String key);

	void remove(String key);
}
