/*
 * Keeps a static registry of live activities so that finishAllExceptHome can close every
 * registered screen except the patient home drawer. Activities join with addActivity and leave
 * with removeActivity; any that never call removeActivity stay referenced in the list.
 */
package com.lanrano.aiimsgeneric.util;

import android.app.Activity;

import com.lanrano.aiimsgeneric.PatientLogin.PatientDrawerHomeActivity;

import java.util.ArrayList;

public abstract class ActivityCollector
{
    public static final ArrayList episodes;

    static
    {
        episodes = new ArrayList();
    }

    public static void addActivity(Activity activity)
    {
        // The contains check keeps each activity in the list at most once, however often it
        // registers.
        if(!episodes.contains(activity))
        {
            episodes.add(activity);
        }
    }

    public static void removeActivity(Activity activity)
    {
        episodes.remove(activity);
    }

    public static void finishAllExceptHome()
    {
        // The loop walks a snapshot, so any removeActivity call made while looping cannot change
        // the list being iterated.
        ArrayList copy = new ArrayList(episodes);
        for(Object obj:copy)
        {
            Activity activity = (Activity) obj;
            // The class must match exactly, so a subclass of the home activity is finished too;
            // activities already finishing are skipped.
            if(!activity.getClass().equals(PatientDrawerHomeActivity.class) && !activity.isFinishing())
                activity.finish();
        }
    }
}
