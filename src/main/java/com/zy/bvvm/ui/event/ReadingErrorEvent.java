package com.zy.bvvm.ui.event;

/**
 * 芯片上传失败; noNetRepeatFlag is true when the chip was already read while offline.
 */
public class ReadingErrorEvent {
    private final String msg;
    /**
     * True marks a chip already read while offline; msg is the text to show.
     */
    private final boolean noNetRepeatFlag;

    public ReadingErrorEvent(String msg, boolean noNetRepeatFlag) {
        this.msg = msg;
        this.noNetRepeatFlag = noNetRepeatFlag;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isNoNetRepeatFlag() {
        return noNetRepeatFlag;
    }
}
