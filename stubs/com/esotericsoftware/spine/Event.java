// Stand-in for the Spine runtime's Event: a timeline event, its time in its animation and its data.
package com.esotericsoftware.spine;

public class Event {
	private final float time;
	private final EventData data;

	public Event(float time, EventData data) {
		this.time = time;
		this.data = data;
	}

	public float getTime() {
		return time;
	}

	public EventData getData() {
		return data;
	}
}
