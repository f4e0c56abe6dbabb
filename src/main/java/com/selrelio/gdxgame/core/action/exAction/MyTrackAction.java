/*
 * Moves an actor toward a target's position at a fixed speed each frame. It goes either straight
 * along the line or, when a maximum angle is set, turns its heading by no more than that angle per
 * frame. Headings are measured clockwise, so dy is negated. For gold coins, the target point is
 * shifted by the map's run-over x and moved 30 down. The action ends when the scroll-adjusted
 * position is on the target or within 10 of it on both axes.
 */
package com.selrelio.gdxgame.core.action.exAction;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;

/**
 * 跟踪角色
 */
public class MyTrackAction extends Action {

    private boolean isGoldCoin;       //是否是金币
    private Actor target;             //需要跟踪的目标
    private float speed;              //跟踪速度
    private float curDegree;          //当前跟踪角度
    private float maxDegree = -1;     //最大跟踪角度,-1代表直线跟踪角度(line)

    /**
     * @param target       目标
     * @param speed        速度
     * @param curDegree    当前角度
     * @param maxDegree    最大角度
     * @param isGoldCoin   金币
     */
    public static MyTrackAction absorb(Actor target, float speed, float curDegree, float maxDegree, boolean isGoldCoin) {
        MyTrackAction track = Actions.action(MyTrackAction.class);
        track.target = target;
        track.speed = speed;
        track.curDegree = curDegree;
        track.maxDegree = maxDegree;
        track.isGoldCoin = isGoldCoin;
        return track;
    }

    public static MyTrackAction absorb(Actor target, float speed, boolean isGoldCoin) {
        MyTrackAction track = Actions.action(MyTrackAction.class);
        track.target = target;
        track.speed = speed;
        track.isGoldCoin = isGoldCoin;
        // The value is set explicitly because a pooled instance keeps its fields from its last
        // use, and -1 selects straight-line tracking in act.
        track.maxDegree = -1;
        return track;
    }

    @Override
    public boolean act(float delta) {
        // curX holds the actor's x minus the map scroll speed, and curY holds its y.
        float curX = actor.getX() - MyRank.playMap.getCurScorllSpeed(), curY = actor.getY();
        float targetX = target.getX(), targetY = target.getY();
        if (isGoldCoin) {
            targetX += MyRank.playMap.getRunOverX();
            targetY -= 30;
        }
        float distance = (float) Math.sqrt((curX - targetX) * (curX - targetX) + (curY - targetY) * (curY - targetY));
        // A zero distance would divide by zero in the acos below, so the action ends at once.
        if (distance == 0) {
            return true;
        }
        // acos yields 0..180 from the x share of the distance. For a target straight above, it
        // gives 90, which is flipped to 270 below, and dy = -speed*sin(270) then moves the actor
        // up.
        float degree = (float) (Math.acos((targetX - curX) / distance) * MathUtils.radiansToDegrees); // 根据原坐标和目标坐标算出角度,用三角函数

        if (targetY > curY) {
            degree = 360 - degree;
        }
        // The cap applies per frame, whatever the delta. For example, curDegree 10, target 350 and
        // maxDegree 5 give differ -20, which is capped to -5, so the heading becomes 5.
        if (maxDegree != -1) {
            float differ = degree - curDegree;              // 目标角度 - 当前角度
            differ = ((differ % 360) + 540) % 360 - 180;    // the shorter way round, -180..180
            if (Math.abs(differ) > maxDegree) {              // 差值超过最大角度
                differ = differ > 0 ? maxDegree : -maxDegree; // 差值为正取最大角度, 否则取负的最大角度
            }
            degree = differ + curDegree;
            curDegree = degree;
        }
        float dx = speed * MathUtils.cosDeg(degree) * delta;
        float dy = -speed * MathUtils.sinDeg(degree) * delta;
        actor.moveBy(dx, dy);

        // This is checked against the position before this frame's move.
        if (Math.abs(curX - targetX) <= 10 && Math.abs(curY - targetY) <= 10) {
            return true;
        }
        return false;
    }

}
