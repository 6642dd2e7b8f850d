package com.urbanairship.push;

import java.util.UUID;

/**
 * Stand-in for the push-notification service's client, which can't be had here. Once push is
 * enabled it hands out one id for the app's run, as the service's registration would.
 */
public class PushManager {

	private static final PushManager SHARED = new PushManager();
	private static boolean enabled;
	private final String apid = UUID.randomUUID().toString();

	public static void enablePush() {
		enabled = true;
	}

	public static PushManager shared() {
		return SHARED;
	}

	/** The push id, or null while push is not enabled. */
	public String getAPID() {
		return enabled ? apid : null;
	}
}
