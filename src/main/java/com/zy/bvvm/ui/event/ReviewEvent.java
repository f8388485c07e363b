package com.zy.bvvm.ui.event;

/**
 * 审核完成: type 1 reloads the alarm list, 2 the risk list.
 */
public class ReviewEvent {
    /**
     * This is a public mutable field. Set it to 1 or 2 as described in the class comment.
     */
    public int type;

    public ReviewEvent(int type) {
        this.type = type;
    }
}
