package com.bridanex.tombofthebrain;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
