package com.talrotec.app.livedata;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Event bus for one-shot events (logout, socket state, AI trips). It is not sticky: an observer
 * only receives values set after it was added, never the one already held. LiveDataBus's channels
 * work the same way.
 */
public class SingleLiveDataBus {
    private static final SingleLiveDataBus INSTANCE = new SingleLiveDataBus();
    private final Map<String, SingleLiveData<Object>> bus = new HashMap<>();

    private SingleLiveDataBus() {
    }

    public static SingleLiveDataBus get() {
        return INSTANCE;
    }

    /**
     * cls is not checked: one key must always be used with one type.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> cls) {
        if (!bus.containsKey(key)) {
            bus.put(key, new SingleLiveData<>());
        }
        return (MutableLiveData<T>) (MutableLiveData<?>) bus.get(key);
    }

    /**
     * Counts the values set; each observer remembers the count at the time it was added and lets
     * through only values with a higher count. Each posted value ends in its own setValue on the
     * main thread, in the order posted (LiveData's postValue keeps only the last pending one).
     */
    static class SingleLiveData<T> extends MutableLiveData<T> {
        private int version = 0;

        @Override
        public void postValue(T value) {
            new Handler(Looper.getMainLooper()).post(() -> setValue(value));
        }

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, new VersionObserver<>(this, observer, version));
        }

        private static class VersionObserver<T> implements Observer<T> {
            private final SingleLiveData<?> liveData;
            private final Observer<? super T> observer;
            private final int startVersion;

            VersionObserver(SingleLiveData<?> liveData, Observer<? super T> observer, int startVersion) {
                this.liveData = liveData;
                this.observer = observer;
                this.startVersion = startVersion;
            }

            @Override
            public void onChanged(@Nullable T t) {
                if (liveData.version > startVersion) {
                    observer.onChanged(t);
                }
            }
        }
    }
}
