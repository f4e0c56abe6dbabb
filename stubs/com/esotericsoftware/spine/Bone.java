// Stand-in for the Spine runtime's Bone. There is no skeleton data, so every bone sits at its
// skeleton's position, which the owning actor keeps at its own.
package com.esotericsoftware.spine;

public class Bone {
	private final Skeleton skeleton;

	Bone(Skeleton skeleton) {
		this.skeleton = skeleton;
	}

	public float getWorldX() {
		return skeleton.getX();
	}

	public float getWorldY() {
		return skeleton.getY();
	}
}
