/*
 * Steers an actor along a curve toward the centre of a target actor. Each frame the heading angle
 * turns toward the line to the target by up to the turn rate times delta, and then the actor moves
 * along that heading. The action ends when the actor's x and y are within 10 of the target centre.
 */
package com.selrelio.gdxgame.core.action.exAction;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.tools.GTools;

public class MyCurveTracerAction extends Action{
	
	private Actor target;
	private float speed;
	private float angle;
	private float palstance;
	
	/**
	 * 
	 * @param speed
	 * @param angle
	 * @param palstance 每秒旋转的角度
	 * @param target
	 */
	public static MyCurveTracerAction absorb(Actor target, float speed, float angle, float palstance) {
		MyCurveTracerAction cta = Actions.action(MyCurveTracerAction.class);
		cta.target = target;
		cta.speed = speed;
		cta.angle = angle;
		cta.palstance = palstance;
		return cta;
	}
	
	/**
	 * 根据玩家与目标所成角度定义差值
	 */
	private static float getAngleSpeed(float differenceAngle, float palstance) {
		// Once the gap is at most a quarter of this frame's turn, the turn slows to that quarter.
		// For example, a frame turn of 8 with a gap of 1.5 turns by 2.
		return differenceAngle <= palstance / 4 ? palstance / 4 : palstance;
	}
	
	/**
	 * 计算叉积,用来判断玩家相对于目标的方位,角度值的正负
	 */
	private static byte getCrossProduct(float x1, float y1, float x2, float y2) {
		float result = x1 * y2 - y1 * x2;
		// The sign is inverted. A positive cross product gives -1, which makes the heading turn by
		// a positive amount below.
		return (byte) (result == 0 ? 0 : result > 0 ? -1 : 1);
	}
	
	/**
	 * 计算两个角度的差值
	 */
	private static float getDifferenceAngle(float curAngle, float lineAngle) {
		// Adding 3600 moves negative angles down to -3600 into 0..360 before the gap is taken. For
		// example, -30 and 350 become 330 and 350, a gap of 20. The values are not wrapped across
		// 0, so 350 and 10 give 340.
		return Math.abs(Math.abs((curAngle + 3600) % 360) - Math.abs((3600 + lineAngle) % 360));
	}
	
	@Override
	public boolean act(float delta) {
		float curX = actor.getX();
		float curY = actor.getY();
		float targetCenterX = target.getX() + target.getWidth() / 2;
		float targetCenterY = target.getY() + target.getHeight() / 2;
		float lineAngle = GTools.getLineAngle(curX, curY, targetCenterX, targetCenterY);
		int cross = getCrossProduct(MathUtils.cosDeg(angle), MathUtils.sinDeg(angle), targetCenterX - curX, targetCenterY - curY);
		// temp is 1 only when the target lies counterclockwise of the heading, which turns the
		// angle up. Otherwise, including straight ahead or straight behind, the angle turns down.
		int temp = cross != -1 ? 0 : 1;
		// The turn rate, in degrees per second, is scaled to this frame.
		float palstance = this.palstance * delta;
		
		float differenceAngle = getDifferenceAngle(angle, lineAngle);
		
		float angleSpeed = getAngleSpeed(differenceAngle, palstance);
		
		float tempAngle = temp == 0 ? -angleSpeed : angleSpeed;
		
		angle += tempAngle;
		// The heading snaps onto the line once it is within one frame's turn, so it stops swinging
		// past the line.
		if(differenceAngle <= palstance) {
			angle = lineAngle;
		}
		float distanceToTarget = (float) Math.sqrt((curX - targetCenterX) * (curX - targetCenterX) +
				(curY - targetCenterY) * (curY - targetCenterY));
		// The step is clamped to the remaining distance, so a fast actor does not pass the target
		// centre in one frame.
		float moveDis = Math.min(speed * delta, distanceToTarget);
		float dx = MathUtils.cosDeg(angle) * moveDis;
		float dy = MathUtils.sinDeg(angle) * moveDis;
		actor.moveBy(dx, dy);
		// Finishes within 10 of the target centre on both axes.
		return Math.abs(actor.getX() - target.getX() - target.getWidth() / 2) <= 10
				&& Math.abs(actor.getY() - target.getY() - target.getHeight() / 2) <= 10 ? true : false;
	}
}
