/*
 * Wraps the "Pref" shared preferences file for player settings: shuffle, repeat mode, the music
 * overlay's last position and a full-screen ad flag. Each getter returns a fixed default when its
 * key has never been written, such as false for shuffle and true for the ad flag.
 */
package com.torletro.alan_walker.db.youtube;

import android.content.Context;
import android.content.SharedPreferences;

public class TS_DBPreferences
{

    private SharedPreferences mTS_Prefs;

    public TS_DBPreferences(Context context)
    {
        mTS_Prefs = context.getSharedPreferences("Pref", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    public boolean getShuffleVal_Function()
    {
        return mTS_Prefs.getBoolean("shuffleVal", false);
    }

    public int getRepeatVal_Function()
    {
        return mTS_Prefs.getInt("RepeatVal", 0);
    }

    public int getMusicOverlayPosX_Function()
    {
        return mTS_Prefs.getInt("xPos",0);
    }

    public int getMusicOverlayPosY_Function()
    {
        return mTS_Prefs.getInt("yPos",0);
    }

    public void setMusicOverlayPos_Function(int x, int y)
    {
        // Two separate edits, each applied on its own, so the x and y positions are not written as
        // one change.
        mTS_Prefs.edit().putInt("xPos", x).apply();
        mTS_Prefs.edit().putInt("yPos", y).apply();
    }

    public boolean getFullAdVal_Function()
    {
        return mTS_Prefs.getBoolean("fullAdVal", true);
    }

    public void setFullAdVal_Function(boolean val)
    {
        mTS_Prefs.edit().putBoolean("fullAdVal", val).apply();
    }

}
