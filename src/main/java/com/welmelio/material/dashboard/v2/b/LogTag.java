package com.welmelio.material.dashboard.v2.b;

/** The dashboard's log tag */
public class LogTag {

    public static String getTag() {
        return "MaterialDashboard";
    }
}
