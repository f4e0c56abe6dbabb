package com.selrelio.gdxgame.core.code;

import com.selrelio.gdxgame.gameLogic.data.game.MyData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Activation codes for gifts. A code is valid for gift i when its SHA-256 digest is
 * ISSUED_DIGESTS[i]; only digests are kept, so codes cannot be read back from the game. No code
 * has been issued for this build, so every code is refused. Redeemed gifts are remembered in
 * the save (record 0).
 */
public class GSecretUtil {
	/** Hex SHA-256 digests of the issued codes, by gift index. None are issued. */
	private static final String[] ISSUED_DIGESTS = {};

	/** The gift index the code unlocks, or -1 when it is not a valid code. */
	public static int checkNum(String code) {
		String digest = sha256(code.trim());
		for (int i = 0; i < ISSUED_DIGESTS.length; i++) {
			if (ISSUED_DIGESTS[i].equals(digest)) return i;
		}
		return -1;
	}

	public static boolean isGiftGet(int index) {
		return MyData.gameData.getGiftGet()[index];
	}

	public static void setGiftGet(int index) {
		MyData.gameData.getGiftGet()[index] = true;
	}

	private static String sha256(String text) {
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : hash) hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
