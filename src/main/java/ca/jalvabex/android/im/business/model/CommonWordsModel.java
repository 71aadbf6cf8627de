/*
 * Serializable holder for two lists of common words entries, a general list and a per-user list,
 * each filled through setters. Every entry is a CommonWordsDTO, whose useSet int uses the numbers
 * defined by the UserSetWords enum.
 */
package ca.jalvabex.android.im.business.model;

import java.io.Serializable;
import java.util.List;

/**
 * Common words data model
 */
public class CommonWordsModel implements Serializable{
    /**
     * Null until setCommonWords is called, since the no-arg constructor leaves both lists unset.
     */
    private List<CommonWordsDTO> commonWords;
    /**
     * Kept apart from commonWords; this class never merges the two lists.
     */
    private List<CommonWordsDTO> userCommonWords;

    public CommonWordsModel() {

    }

    public List<CommonWordsDTO> getCommonWords() {
        return commonWords;
    }

    public void setCommonWords(List<CommonWordsDTO> commonWords) {
        this.commonWords = commonWords;
    }

    public List<CommonWordsDTO> getUserCommonWords() {
        return userCommonWords;
    }

    public void setUserCommonWords(List<CommonWordsDTO> userCommonWords) {
        this.userCommonWords = userCommonWords;
    }
    public static class CommonWordsDTO implements Serializable{
        private String bizId;   //common words id
        /**
         * Boxed Integer, so it may be null when no user type was set, and unboxing it without a
         * check would throw.
         */
        private Integer userType;//user type
        private Integer type;//common words type
        private String commonWords;  //content
        private String updatedAt;    //update time
        /**
         * Plain int, not the enum, so any number can be stored here; it starts as OTHER's id 1 and
         * becomes 0 only when setUseSet(UserSetWords.USER.getId()) is called.
         */
        private int useSet = UserSetWords.OTHER.getId();  //is user setting words USER = 0; OTHER = 1;

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public int getUseSet() {
            return useSet;
        }

        public void setUseSet(int useSet) {
            this.useSet = useSet;
        }

        public String getBizId() {
            return bizId;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public Integer getUserType() {
            return userType;
        }

        public void setUserType(Integer userType) {
            this.userType = userType;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getCommonWords() {
            return commonWords;
        }

        public void setCommonWords(String commonWords) {
            this.commonWords = commonWords;
        }
    }

    /**
     * Maps the two states to the ints stored in CommonWordsDTO.useSet: USER gives 0 and OTHER
     * gives 1, read back with getId().
     */
    public enum UserSetWords {
        USER(0),
        OTHER(1);

        private int id;

        UserSetWords(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
    }
