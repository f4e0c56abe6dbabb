// Stand-in for the Spine runtime's AnimationState (old 2.x-style API). There is no skeleton data:
// every animation lasts ANIMATION_DURATION seconds, and tracks, queues and listener callbacks
// advance with time as the runtime's do. No timeline events are fired (no data holds any).
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

public class AnimationState {
	/** How long every animation lasts, in seconds. */
	public static final float ANIMATION_DURATION = 1f;

	private final Array<TrackEntry> tracks = new Array<TrackEntry>();
	private final Array<AnimationStateAdapter> listeners = new Array<AnimationStateAdapter>();
	private float timeScale = 1;

	public TrackEntry getCurrent(int trackIndex) {
		return trackIndex < tracks.size ? tracks.get(trackIndex) : null;
	}

	/** Plays the animation on the track now; the entry it replaces, and its queue, end. */
	public TrackEntry setAnimation(int trackIndex, String animationName, boolean loop) {
		TrackEntry entry = new TrackEntry(animationName, loop);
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
		TrackEntry entry = new TrackEntry(animationName, loop);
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

		public void event(int trackIndex, Event event) {
		}
	}

	public static class TrackEntry {
		final String animationName;
		final boolean loop;
		float time, delay;
		boolean ended;
		TrackEntry next;

		TrackEntry(String animationName, boolean loop) {
			this.animationName = animationName;
			this.loop = loop;
		}

		/** True once the entry has played for its animation's duration. */
		public boolean isComplete() {
			return time >= ANIMATION_DURATION;
		}
	}
}
