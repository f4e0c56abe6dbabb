// Stand-in for the Spine runtime's EventData: the name of a timeline event.
package com.esotericsoftware.spine;

public class EventData {
	private final String name;

	public EventData(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
