package com.lorlelio.driver3.model;

import io.agora.rtm.RtmMessage;

/**
 * One row of the chat. A bean with a null account and message is a date line; cacheFile is the
 * image URL of a photo message.
 */
public class MessageBean {
    private final String account;
    private final RtmMessage message;
    private final long time;
    private String cacheFile;
    private boolean showDataTime;

    public MessageBean(String account, RtmMessage message, Long time) {
        this.account = account;
        this.message = message;
        this.time = time;
    }

    public String getAccount() {
        return account;
    }

    public RtmMessage getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    public String getCacheFile() {
        return cacheFile;
    }

    public void setCacheFile(String cacheFile) {
        this.cacheFile = cacheFile;
    }

    public boolean isShowDataTime() {
        return showDataTime;
    }

    public void setShowDataTime(boolean showDataTime) {
        this.showDataTime = showDataTime;
    }
}
