package com.talrotec.app.livedata;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide event bus: one channel per key, created on first use. An observer hears the values
 * set after it subscribed (a value set while its owner is stopped arrives when it starts again),
 * never one set before: a screen opened later must not act on an old event, such as the row
 * position of an earlier "DeleteDevice" or an earlier "DeletePhotoAlbum".
 */
public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    /**
     * cls is not checked: one key must always be used with one type.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> cls) {
        if (!bus.containsKey(key)) {
            bus.put(key, new SingleLiveDataBus.SingleLiveData<>());
        }
        return (MutableLiveData<T>) bus.get(key);
    }
}
