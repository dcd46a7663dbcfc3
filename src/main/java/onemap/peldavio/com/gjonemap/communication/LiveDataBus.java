/*
 * Routes messages between components by channel name: each name maps to one MutableLiveData made
 * on first use. post sets its value and observe2 attaches a lifecycle-bound observer to that same
 * object. One shared instance holds the map, so sender and receiver only need to agree on the
 * channel string.
 */
package onemap.peldavio.com.gjonemap.communication;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;

import tools.guojiao.com.gjtools.StringUtils;

import java.util.HashMap;

/**
 * @description: LiveDataBus
 */
public class LiveDataBus {
    private final HashMap<String, MutableLiveData<LiveDataMsg>> channels;

    /**
     * The JVM initializes this holder once, on the first getInstance call, so the bus is built
     * lazily without locking.
     */
    private static class InstanceHolder {
        private static final LiveDataBus INSTANCE = new LiveDataBus();
    }

    public static LiveDataBus getInstance() {
        return LiveDataBus.InstanceHolder.INSTANCE;
    }

    private MutableLiveData<LiveDataMsg> getChannel(String channelName) {
        if (!this.channels.containsKey(channelName)) {
            MutableLiveData<LiveDataMsg> liveData = new MutableLiveData<>();
            this.channels.put(channelName, liveData);
        }
        return this.channels.get(channelName);
    }

    private LiveDataBus() {
        this.channels = new HashMap<>();
    }

    public void post(String channel, LiveDataMsg msg) {
        if (!StringUtils.isEmpty(channel)&&msg!=null) {
            // setValue must run on the main thread, and an observer attached later still receives
            // this last value when it becomes active.
            LiveDataBus.this.getChannel(channel).setValue(msg);
        }
    }
    /**
     * Observe Message
     */
    public void observe2(String channel, LifecycleOwner owner, MessageObserver observer) {
        if (!StringUtils.isEmpty(channel)&&owner!=null&&observer!=null) {
            LiveDataBus.this.getChannel(channel).observe(owner, observer::onMessage);

        }
    }

    /**
     * Remove Channel
     */
    public void removeChannel(String channel) {
        if (StringUtils.isEmpty(channel)) return;
        // Observers already attached stay on the removed LiveData, and the next post or observe2
        // for this name creates a new one.
        channels.remove(channel);
    }
    /**
     * Message Observer
     */
    public interface MessageObserver {
        void onMessage(LiveDataMsg msg);
    }
}
