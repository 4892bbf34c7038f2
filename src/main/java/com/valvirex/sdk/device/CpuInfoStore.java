/*
 * Persists three CPU values (frequency, core count and name) in a private shared-preferences file,
 * with one getter and one setter per value. Each setter calls apply, so the new value is visible
 * to getters at once while the disk write finishes in the background. Values never set read back
 * as 0 for the two ints and as an empty string for the name.
 */
package com.valvirex.sdk.device;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores CPU information in shared preferences.
 */

public class CpuInfoStore {

    private SharedPreferences prefs;
    private String cpuFrequencyKey;
    private String cpuCoreCountKey;
    private String cpuNameKey;


    public CpuInfoStore(Context context) {
        cpuFrequencyKey = "cpu_frequency";
        cpuCoreCountKey = "cpu_core_count";
        cpuNameKey = "cpu_name";
        // Every instance opens the same named file, so separate instances read and overwrite the
        // same stored values.
        prefs = context.getSharedPreferences("VulturePreferences", Context.MODE_PRIVATE);

    }

    public int getCpuFrequency() {
        return prefs.getInt(cpuFrequencyKey, 0);
    }

    public int getCpuCoreCount() {
        return prefs.getInt(cpuCoreCountKey, 0);
    }

    public void setCpuFrequency(int frequency) {
        prefs.edit().putInt(cpuFrequencyKey, frequency).apply();
    }

    public void setCpuCoreCount(int count) {
        prefs.edit().putInt(cpuCoreCountKey, count).apply();
    }

    public void setCpuName(String name){
        prefs.edit().putString(cpuNameKey, name).apply();
    }

    public String getCpuName() {
        return prefs.getString(cpuNameKey, "");
    }



}
