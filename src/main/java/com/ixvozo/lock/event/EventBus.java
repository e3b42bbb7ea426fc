/*
 * Keeps a registry of Otto buses keyed by tag and hands out one shared bus per tag. Buses from the
 * registry are EventBusProxy instances. When a proxy's enforcer is MAIN, it reposts each event
 * through the application's UI handler, so subscribers run on that handler's thread. registerApp
 * must be called before posting on a MAIN bus, because the proxy reads the static application
 * field.
 */
package com.ixvozo.lock.event;

import com.ixvozo.lock.LockApp;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.HashMap;
import java.util.Map;

public class EventBus extends Bus {
    private static LockApp application;
    public static void registerApp(LockApp app){
        application = app;
    }

    public EventBus(){
        super(ThreadEnforcer.ANY);
    }

    public EventBus(ThreadEnforcer type){
        super(type);
    }
    private static Map<String,EventBus> map = new HashMap<String, EventBus>();
    public synchronized static EventBus getEventBus(String tag){
        EventBus bus = map.get(tag);
        if(bus == null){
            bus = new EventBusProxy();
            map.put(tag, bus);
        }
        return bus;
    }

    /**
     * The enforcer applies only when the tag is new. An existing bus keeps the type it was created
     * with.
     */
    public synchronized static EventBus getEventBus(String tag,ThreadEnforcer type){
        EventBus bus = map.get(tag);
        if(bus == null){
            bus = new EventBusProxy(type);
            map.put(tag, bus);
        }
        return bus;
    }

    static class EventBusProxy extends EventBus{
        private ThreadEnforcer type;
        /**
         * This path records ANY, which matches the enforcer the superclass receives through
         * EventBus().
         */
        public EventBusProxy(){
            type = ThreadEnforcer.ANY;
        }
        public EventBusProxy(ThreadEnforcer type){
            super(type);
            this.type = type;
        }

        public ThreadEnforcer getType() {
            return type;
        }

        public void setType(ThreadEnforcer type) {
            this.type = type;
        }

        @Override
        public void post(final Object obj) {
            if(type == ThreadEnforcer.MAIN){
                application.getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        EventBusProxy.super.post(obj);
                    }
                });
            }else{
                super.post(obj);
            }
        }
    }

}
