/*
 * Serializable event that carries a data content id and its new modify data, as two mutable
 * strings set together by the constructor and changeable later through setters.
 */
package ca.jalvabex.android.im.business.event;

import java.io.Serializable;

/**
 * common words modify event
 */
public class CommonWordsModifyEvent implements Serializable {
    private String dataContentId;
    private String modifyData;
    public CommonWordsModifyEvent(String dataContentId,String modifyData){
        this.dataContentId = dataContentId;
        this.modifyData = modifyData;
    }
    public String getDataContentId() {
        return dataContentId;
    }
    public void setDataContentId(String dataContentId) {
        this.dataContentId = dataContentId;
    }
    public String getModifyData() {
        return modifyData;
    }
    public void setModifyData(String modifyData) {
        this.modifyData = modifyData;
    }
}
