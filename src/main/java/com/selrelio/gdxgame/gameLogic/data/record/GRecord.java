package com.selrelio.gdxgame.gameLogic.data.record;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Saved records in the game's local storage, one file per record number ("record0.dat"...).
 * Record 0 holds MyData.gameData, 1 MyData.achieventData and 3 MyData.teach.
 */
public class GRecord {

	private static FileHandle file(int id) {
		return Gdx.files.local("record" + id + ".dat");
	}

	/** Writes the record through its RecordWriter, replacing the saved one. */
	public static void writeRecord(int id, Object record) {
		DataOutputStream out = new DataOutputStream(new BufferedOutputStream(file(id).write(false)));
		try {
			((RecordWriter) record).write(out);
		} catch (IOException e) {
			throw new GdxRuntimeException("Cannot write record " + id, e);
		} finally {
			StreamUtils.closeQuietly(out);
		}
	}

	/**
	 * Fills the reader from the saved record. Returns false when there is none or it cannot be
	 * read; the reader may then be partly filled.
	 */
	public static boolean readRecord(int id, RecordReader reader) {
		FileHandle file = file(id);
		if (!file.exists()) return false;
		DataInputStream in = new DataInputStream(new BufferedInputStream(file.read()));
		try {
			reader.read(in);
			return true;
		} catch (IOException | RuntimeException e) {
			return false;
		} finally {
			StreamUtils.closeQuietly(in);
		}
	}

	public static interface RecordReader {
		void read(DataInputStream in) throws IOException;
	}

	public static interface RecordWriter {
		void write(DataOutputStream out) throws IOException;
	}
}
