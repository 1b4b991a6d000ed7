/*
 * Keeps one MutableLiveData per string key in a single process-wide instance. A channel is created
 * on its first request, and every later caller with the same key gets the same object.
 */
package com.talrotec.app.livedata;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class LiveDataManager {
    public static LiveDataManager liveDataManager = new LiveDataManager();
    private Map<String, MutableLiveData<Object>> map = new HashMap();

    private LiveDataManager() {
    }

    public static LiveDataManager getInstance() {
        return liveDataManager;
    }

    /**
     * cls is never read and only fixes T. The cast is unchecked, so two callers can ask for one
     * key with different types and receive the same object.
     */
    public <T> MutableLiveData<T> with(String str, Class<T> cls) {
        if (!this.map.containsKey(str)) {
            this.map.put(str, new MutableLiveData<>());
        }
        return (MutableLiveData<T>) this.map.get(str);
    }
}
