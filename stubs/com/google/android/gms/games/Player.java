// Stand-in for Google Play Games' Player, which no registry here serves as a jar: the signed-in player.
package com.google.android.gms.games;

public class Player {
	private final String displayName;

	Player(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
}
