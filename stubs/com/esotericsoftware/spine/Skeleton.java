// Stand-in for the Spine runtime's Skeleton. There is no skeleton data: findBone gives a bone
// (made on first request) that sits at the skeleton's position.
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.ObjectMap;

public class Skeleton {
	private final ObjectMap<String, Bone> bones = new ObjectMap<String, Bone>();
	private float x, y;

	public Bone findBone(String boneName) {
		Bone bone = bones.get(boneName);
		if (bone == null) {
			bone = new Bone(this);
			bones.put(boneName, bone);
		}
		return bone;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
