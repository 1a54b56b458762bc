/*
 * Callback bound to one topic list. Each received object is cast to Topic and passed together with
 * that list to HomeViewModel.access$6300. of and create both return a new instance holding the
 * given list.
 */
package com.gallazo.app.android.ui.main.me;

import com.gallazo.app.android.network.model.Topic;

import java.util.ArrayList;

final class TopicAdder implements b.b.b.q {
    private final ArrayList topics;
    
    private TopicAdder(ArrayList list) {
        super();
        topics = list;
    }
    
    public static b.b.b.q of(ArrayList list) {
        
        return new TopicAdder(list);
    }
    
    private static b.b.b.q create(ArrayList list) {
        
        return new TopicAdder(list);
    }
    
    @Override
    public void a(Object topic) {
        HomeViewModel.access$6300(topics, (Topic) topic);
    }
}
