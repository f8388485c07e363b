package com.zy.bvvm.other;

import com.zy.bvvm.MyEventBusIndex;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Installs the generated subscriber index and registers only classes that have @Subscribe methods.
 */
public final class EventBusManager {

    /**
     * Call once before the first EventBus.getDefault() (MyApplication.onCreate).
     */
    public static void init() {
        try {
            // installDefaultEventBus throws if the default bus already exists. Catching that makes
            // repeated init calls harmless.
            EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // The default bus already exists (the application was created before in this process).
        }
    }

    public static void register(Object subscriber) {
        // EventBus.register throws for a class without @Subscribe methods and for a second
        // registration of the same object. Both checks prevent that.
        if (hasSubscriber(subscriber.getClass()) && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private static boolean hasSubscriber(Class<?> clazz) {
        // The scan stops at the first android.* superclass, so @Subscribe methods declared above
        // it are not seen.
        for (Class<?> c = clazz; c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Listed in MyEventBusIndex; nothing posts this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusManager manager) {
    }
}
