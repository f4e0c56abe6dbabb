package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.*;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.*;
import com.badlogic.gdx.graphics.g2d.*;
import com.badlogic.gdx.scenes.scene2d.*;
import com.badlogic.gdx.scenes.scene2d.utils.*;
import com.esotericsoftware.spine.*;
import com.esotericsoftware.spine.AnimationState.*;
import java.io.*;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Comparator;
import com.selrelio.gdxgame.*;
import com.selrelio.gdxgame.core.actor.*;
import com.selrelio.gdxgame.core.animation.*;
import com.selrelio.gdxgame.core.assets.*;
import com.selrelio.gdxgame.core.charging.*;
import com.selrelio.gdxgame.core.code.*;
import com.selrelio.gdxgame.core.exSprite.particle.*;
import com.selrelio.gdxgame.core.spine.*;
import com.selrelio.gdxgame.core.tools.*;
import com.selrelio.gdxgame.core.util.*;
import com.selrelio.gdxgame.gameLogic.*;
import com.selrelio.gdxgame.gameLogic.data.record.*;
import com.selrelio.gdxgame.gameLogic.message.*;
import com.selrelio.gdxgame.gameLogic.playScene.*;
import com.selrelio.gdxgame.gameLogic.ui.group.*;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.*;
import com.selrelio.gdxgame.gameLogic.ui.screen.*;
import com.selrelio.gdxgame.gameLogic.ui.utils.*;

public class MyGameData {
    public boolean isIndianaTeach() { return false; // TODO gap
    }
    public void addGold(int p0) { // TODO gap
    }
    public void addRoleFrag(int p0) { // TODO gap
    }
    public void addDiamond(int p0) { // TODO gap
    }
    public void setIndianaTeach(boolean p0) { // TODO gap
    }
    public void setGetHDLB(boolean p0) { // TODO gap
    }
    public void addItemRelays(int p0) { // TODO gap
    }
    public void addItemShield(int p0) { // TODO gap
    }
    public void addItemDeathFly(int p0) { // TODO gap
    }
    public void addItemOpenFly(int p0) { // TODO gap
    }
    public boolean[] getMountPurchased() { return null; // TODO gap
    }
    public boolean[] getRolePurchased() { return null; // TODO gap
    }
    public void addReviveNum() { // TODO gap
    }
    public void setBuyWeek(boolean p0) { // TODO gap
    }
    public void setWeekTime(int p0) { // TODO gap
    }
    public void setBuyMonth(boolean p0) { // TODO gap
    }
    public void setMonthTime(int p0) { // TODO gap
    }
    public void addPower(int p0) { // TODO gap
    }
    public void addItemRelay(int p0) { // TODO gap
    }
    public ArrayList<Integer> getMagicHave() { return null; // TODO gap
    }
    public int getMagicSize() { return 0; // TODO gap
    }
    public int getMountSelectId() { return 0; // TODO gap
    }
    public boolean isFluency() { return false; // TODO gap
    }
    public void addDiamonds(int p0) { // TODO gap
    }
    public int getItem_shield() { return 0; // TODO gap
    }
    public void addItemShields(int p0) { // TODO gap
    }
    public int getItem_openfly() { return 0; // TODO gap
    }
    public void addItemOpenFlys(int p0) { // TODO gap
    }
    public void addItemDeathFlys(int p0) { // TODO gap
    }
    public void setPlayerHeadId(int p0) { // TODO gap
    }
    public void setPlayerName(String p0) { // TODO gap
    }
    public int[] getFragmentHave() { return null; // TODO gap
    }
    public int[] getMagicSelect() { return null; // TODO gap
    }
    public int getPetSelectId() { return 0; // TODO gap
    }
    public ArrayList<Integer> getPetHave() { return null; // TODO gap
    }
    public void setPetSelectId(int p0) { // TODO gap
    }
    public int getLuckDrawTimes() { return 0; // TODO gap
    }
    public int getGold() { return 0; // TODO gap
    }
    public void addGolds(int p0) { // TODO gap
    }
    public int getDiamond() { return 0; // TODO gap
    }
    public int getPetSize() { return 0; // TODO gap
    }
    public void addMountLevs(int p0, int p1) { // TODO gap
    }
    public int[] getMountLev() { return null; // TODO gap
    }
    public int[] getRoleAdvance() { return null; // TODO gap
    }
    public int getRoleFrag() { return 0; // TODO gap
    }
    public void addRoleAdvances(int p0) { // TODO gap
    }
    public void addRoleFrags(int p0) { // TODO gap
    }
    public void addPets(int p0) { // TODO gap
    }
    public boolean isMusic() { return false; // TODO gap
    }
    public boolean isSound() { return false; // TODO gap
    }
    public boolean isShowButton() { return false; // TODO gap
    }
    public boolean isOperation() { return false; // TODO gap
    }
    public void setMusic(boolean p0) { // TODO gap
    }
    public void setSound(boolean p0) { // TODO gap
    }
    public void setShowButton(boolean p0) { // TODO gap
    }
    public void setFluency(boolean p0) { // TODO gap
    }
    public void setOperation(boolean p0) { // TODO gap
    }
    public void setMountPurchased(int p0, boolean p1) { // TODO gap
    }
    public void setMountSelectId(int p0) { // TODO gap
    }
    public int[] getRoleLev() { return null; // TODO gap
    }
    public void addRoleLevs(int p0, int p1) { // TODO gap
    }
    public void addPowers(int p0) { // TODO gap
    }
    public int getRoleSelectId() { return 0; // TODO gap
    }
    public boolean[] getRoleDressed() { return null; // TODO gap
    }
    public int getItem_relay() { return 0; // TODO gap
    }
    public int getItem_deathFly() { return 0; // TODO gap
    }
    public int getMaxScore() { return 0; // TODO gap
    }
    public int[] getRankOpen() { return null; // TODO gap
    }
    public int[] getRankStar() { return null; // TODO gap
    }
    public int[] getInfernoOpen() { return null; // TODO gap
    }
    public int[] getInfernoStar() { return null; // TODO gap
    }
    public int getMainQusetFinishNum() { return 0; // TODO gap
    }
    public boolean[] getRoleBuyDressed() { return null; // TODO gap
    }
    public void setRoleBuyDressed(int p0, boolean p1) { // TODO gap
    }
    public void setRoleDressed(int p0, boolean p1) { // TODO gap
    }
    public void setRolePurchased(int p0, boolean p1) { // TODO gap
    }
    public void setRoleSelectId(int p0) { // TODO gap
    }
    public int[] getFontShujia() { return null; // TODO gap
    }
    public int getFontReward() { return 0; // TODO gap
    }
    public int getPower() { return 0; // TODO gap
    }
    public int getBossEndLessBallNum() { return 0; // TODO gap
    }
    public void setDailyShowTurntable(int p0) { // TODO gap
    }
    public void setMoonFreeTurntable(int p0) { // TODO gap
    }
    public boolean isUpdataJCHD() { return false; // TODO gap
    }
    public int getSpendRMB() { return 0; // TODO gap
    }
    public int getMoonFreeTurntable() { return 0; // TODO gap
    }
    public int getMoonTurntable() { return 0; // TODO gap
    }
    public boolean[] getXiaoMihuodong() { return null; // TODO gap
    }
    public void setGetFreebirth(boolean p0) { // TODO gap
    }
    public int getReviveNum() { return 0; // TODO gap
    }
    public boolean isGetFreeLB() { return false; // TODO gap
    }
    public boolean isGetTYLB() { return false; // TODO gap
    }
    public boolean[] getFanliGet() { return null; // TODO gap
    }
    public int[] getRankScore() { return null; // TODO gap
    }
    public int getPlayerHeadId() { return 0; // TODO gap
    }
    public String getPlayerName() { return null; // TODO gap
    }
    public boolean isCRJJ() { return false; // TODO gap
    }
    public void setCRJJ(boolean p0) { // TODO gap
    }
    public boolean isGetHDLB() { return false; // TODO gap
    }
    public void setGetFreeLB(boolean p0) { // TODO gap
    }
    public void setGetTYLB(boolean p0) { // TODO gap
    }
    public boolean isBuyWeek() { return false; // TODO gap
    }
    public boolean isWeekGet() { return false; // TODO gap
    }
    public boolean isBuyMonth() { return false; // TODO gap
    }
    public boolean isMonthGet() { return false; // TODO gap
    }
    public void setMonthGet(boolean p0) { // TODO gap
    }
    public void setWeekGet(boolean p0) { // TODO gap
    }
    public void setFirstlandingDay(int p0) { // TODO gap
    }
    public void setFirstlandingMounth(int p0) { // TODO gap
    }
    public void setFirstlandingYear(int p0) { // TODO gap
    }
    public int getLandingDays() { return 0; // TODO gap
    }
    public boolean isShow2Vma() { return false; // TODO gap
    }
    public void setShow2Vma(boolean p0) { // TODO gap
    }
    public int[] getBigRankOpen() { return null; // TODO gap
    }
    public int getFirstlandingYear() { return 0; // TODO gap
    }
    public int getFirstlandingMounth() { return 0; // TODO gap
    }
    public int getFirstlandingDay() { return 0; // TODO gap
    }
    public int getMonthTime() { return 0; // TODO gap
    }
    public int getWeekTime() { return 0; // TODO gap
    }
    public void setLuckDrawTimes(int p0) { // TODO gap
    }
    public void setLookVideoStall(int p0) { // TODO gap
    }
    public int[] getBigInfernoOpen() { return null; // TODO gap
    }
    public boolean[] getInfernoBXopen() { return null; // TODO gap
    }
    public void addSpendRMBs(int p0) { // TODO gap
    }
    public void addMoonTurntable(int p0) { // TODO gap
    }
    public void setMagicSize(int p0) { // TODO gap
    }
    public void setPetSize(int p0) { // TODO gap
    }
    public void setMainQusetFinishNum(int p0) { // TODO gap
    }
    public void setFontReward(int p0) { // TODO gap
    }
    public void setMoonTurntable(int p0) { // TODO gap
    }
}
