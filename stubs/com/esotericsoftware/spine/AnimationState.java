// Stand-in for the Spine runtime's AnimationState (old 2.x-style API). There is no skeleton data:
// every animation lasts ANIMATION_DURATION seconds, and tracks, queues and listener callbacks
// advance with time as the runtime's do. Timeline events come from the plain table
// assets/spine/events.txt (lines "skeleton animation time eventName", '#' comments): an event
// fires when its animation's time passes the listed time (each loop for a looping track).
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.IOException;

public class AnimationState {
	/** How long every animation lasts, in seconds. */
	public static final float ANIMATION_DURATION = 1f;

	private final Array<TrackEntry> tracks = new Array<TrackEntry>();
	private final Array<AnimationStateAdapter> listeners = new Array<AnimationStateAdapter>();
	private float timeScale = 1;

	/** Events of every listed animation, keyed "skeleton animation"; read once from the table. */
	private static ObjectMap<String, Array<Event>> table;

	private final String skeletonName;

	/** A state for the named skeleton, whose animations fire the events the table lists for it. */
	public AnimationState(String skeletonName) {
		this.skeletonName = skeletonName;
	}

	private static ObjectMap<String, Array<Event>> table() {
		if (table == null) {
			String text;
			try {
				text = StreamUtils.copyStreamToString(AnimationState.class.getResourceAsStream("/spine/events.txt"), 256, "UTF-8");
			} catch (IOException e) {
				throw new GdxRuntimeException(e);
			}
			table = new ObjectMap<String, Array<Event>>();
			for (String line : text.split("\r?\n")) {
				if (line.trim().isEmpty() || line.startsWith("#")) continue;
				String[] cells = line.trim().split("\\s+");
				String key = cells[0] + " " + cells[1];
				if (!table.containsKey(key)) table.put(key, new Array<Event>());
				table.get(key).add(new Event(Float.parseFloat(cells[2]), new EventData(cells[3])));
			}
		}
		return table;
	}

	private TrackEntry newEntry(String animationName, boolean loop) {
		return new TrackEntry(animationName, loop, table().get(skeletonName + " " + animationName));
	}

	public TrackEntry getCurrent(int trackIndex) {
		return trackIndex < tracks.size ? tracks.get(trackIndex) : null;
	}

	/** Plays the animation on the track now; the entry it replaces, and its queue, end. */
	public TrackEntry setAnimation(int trackIndex, String animationName, boolean loop) {
		TrackEntry entry = newEntry(animationName, loop);
		setCurrent(trackIndex, entry);
		return entry;
	}

	/**
	 * Queues the animation after the last one on the track. A delay of 0 or less starts it when the
	 * previous animation's duration has run (plus the delay); an empty track plays it at once.
	 */
	public TrackEntry addAnimation(int trackIndex, String animationName, boolean loop, float delay) {
		TrackEntry last = getCurrent(trackIndex);
		if (last == null) {
			return setAnimation(trackIndex, animationName, loop);
		}
		while (last.next != null) {
			last = last.next;
		}
		TrackEntry entry = newEntry(animationName, loop);
		entry.delay = delay <= 0 ? delay + ANIMATION_DURATION : delay;
		last.next = entry;
		return entry;
	}

	public void addListener(AnimationStateAdapter listener) {
		listeners.add(listener);
	}

	public void setTimeScale(float timeScale) {
		this.timeScale = timeScale;
	}

	/** Advances every track by delta seconds, switching to queued entries and firing callbacks. */
	public void update(float delta) {
		delta *= timeScale;
		for (int i = 0; i < tracks.size; i++) {
			TrackEntry current = tracks.get(i);
			if (current == null) {
				continue;
			}
			float lastTime = current.time;
			current.time += delta;
			fireEvents(i, current, lastTime, current.time);
			float end = ANIMATION_DURATION;
			if (current.loop) {
				int count = (int) (current.time / end);
				if (count > (int) (lastTime / end)) {
					fireComplete(i, count);
				}
			} else if (lastTime < end && current.time >= end) {
				fireComplete(i, 1);
				if (current.next == null && !current.ended) {
					fireEnd(i, current);
				}
			}
			TrackEntry next = current.next;
			if (next != null && tracks.get(i) == current && current.time >= next.delay) {
				next.time = current.time - next.delay;
				setCurrent(i, next);
			}
		}
	}

	private void setCurrent(int trackIndex, TrackEntry entry) {
		while (tracks.size <= trackIndex) {
			tracks.add(null);
		}
		TrackEntry old = tracks.get(trackIndex);
		tracks.set(trackIndex, entry);
		if (old != null && !old.ended) {
			fireEnd(trackIndex, old);
		}
	}

	/** Fires the entry's events whose times (in every loop, for a looping entry) fall in (from, to]. */
	private void fireEvents(int trackIndex, TrackEntry entry, float from, float to) {
		if (entry.events == null) {
			return;
		}
		int lastLoop = entry.loop ? (int) (to / ANIMATION_DURATION) : 0;
		for (int loop = entry.loop ? (int) (from / ANIMATION_DURATION) : 0; loop <= lastLoop; loop++) {
			for (int e = 0; e < entry.events.size; e++) {
				Event event = entry.events.get(e);
				float time = loop * ANIMATION_DURATION + event.getTime();
				if (time > from && time <= to) {
					for (AnimationStateAdapter listener : listeners.toArray(AnimationStateAdapter.class)) {
						listener.event(trackIndex, event);
					}
				}
			}
		}
	}

	private void fireComplete(int trackIndex, int loopCount) {
		for (AnimationStateAdapter listener : listeners.toArray(AnimationStateAdapter.class)) {
			listener.complete(trackIndex, loopCount);
		}
	}

	private void fireEnd(int trackIndex, TrackEntry entry) {
		entry.ended = true;
		for (AnimationStateAdapter listener : listeners.toArray(AnimationStateAdapter.class)) {
			listener.end(trackIndex);
		}
	}

	public static abstract class AnimationStateAdapter {
		/** The track's animation was replaced, or a non-looping one ran to its end. */
		public void end(int trackIndex) {
		}

		/** The track's animation reached its end (each loop for a looping one). */
		public void complete(int trackIndex, int loopCount) {
		}

		/** The track's animation passed the time of one of its timeline events. */
		public void event(int trackIndex, Event event) {
		}
	}

	public static class TrackEntry {
		final String animationName;
		final boolean loop;
		final Array<Event> events;
		float time, delay;
		boolean ended;
		TrackEntry next;

		TrackEntry(String animationName, boolean loop, Array<Event> events) {
			this.animationName = animationName;
			this.loop = loop;
			this.events = events;
		}

		/** True once the entry has played for its animation's duration. */
		public boolean isComplete() {
			return time >= ANIMATION_DURATION;
		}
	}
}
