/*
 * Each constant's ordinal indexes MyAchieventData's totals, which are saved in ordinal order, so
 * reordering constants changes which saved total each one reads.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

/** What an achievement or task counts. */
public enum TargetType {
	GetGold, GetSilver, GetCopper, GetCalabash, RushTime, BiggerTime, MagnetTime, TreadMonster, InterceptMissiles, Squat, Jump, DoubleJump, HaveRole, HaveClothes, GetGameCOIN, GetDiamond, GetMount, GetPet, GetMaxRole, GetMaxMount, RunLength, SingleScore, PlunderedTreasure, GetBouns, StartTreasure;
}
