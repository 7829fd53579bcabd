/*
 * Pairs one MessageBean with a list of SuperRemindBean. Both getters return the stored references,
 * so edits made through them show here, and both read null until set.
 */
package com.valrira.mchelp.bean;

import java.util.List;

public class MessageMainData {
    private MessageBean messageDataBean;
    private List<SuperRemindBean> superRemindBean;
    
    public MessageBean getMessageDataBean() {
        return messageDataBean;
    }
    
    public void setMessageDataBean(MessageBean messageDataBean) {
        this.messageDataBean = messageDataBean;
    }
    
    public List<SuperRemindBean> getSuperRemindBean() {
        return superRemindBean;
    }
    
    public void setSuperRemindBean(List<SuperRemindBean> superRemindBean) {
        this.superRemindBean = superRemindBean;
    }
    
    
}
