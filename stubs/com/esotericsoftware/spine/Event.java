// Stand-in for the Spine runtime's Event: a fired timeline event and its data.
package com.esotericsoftware.spine;

public class Event {
	private final EventData data;

	public Event(EventData data) {
		this.data = data;
	}

	public EventData getData() {
		return data;
	}
}
