/*
 * Models a contact record that Gson reads from JSON, with each field filled from the key in its
 * annotation. Scalar keys map onto strings, ints, booleans and a double. Nested objects map onto
 * the static nested classes. The companies, notes, social-profile and tag objects each wrap a list
 * with the same DataEntity shape. Absent keys leave null, 0 or false, and Gson drops keys that
 * have no matching field.
 */
package com.talmetec.talmetec.model.intercom;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A plain bean with no checks or derived values. Gson sets fields by reflection, so a field can be
 * renamed safely only while its SerializedName key stays the same.
 */
public class IntercomUser {
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("browser")
    private String browser;
    @SerializedName("browser_language")
    private String browserLanguage;
    @SerializedName("browser_version")
    private String browserVersion;
    /**
     * An object wrapper, not a list; the entries sit in its data member. A JSON array sent under
     * companies instead of an object makes Gson's parse fail.
     */
    @SerializedName("companies")
    private CompaniesEntity companies;
    /**
     * Like every other field here whose key ends in _at, this is an int. A null or missing key
     * reads as 0, and a number beyond the int range fails the whole parse rather than just this
     * field.
     */
    @SerializedName("created_at")
    private int createdAt;
    /**
     * Null when custom_attributes is absent, so reading monthlySpend or the other members needs a
     * null check first.
     */
    @SerializedName("custom_attributes")
    private CustomAttributesEntity customAttributes;
    @SerializedName("email")
    private String email;
    @SerializedName("external_id")
    private String externalId;
    /**
     * A primitive boolean, so a false value cannot be told apart from a key that was absent or
     * null. The same holds for markedEmailAsSpam and unsubscribedFromEmails.
     */
    @SerializedName("has_hard_bounced")
    private boolean hasHardBounced;
    /**
     * Kept as a string, like externalId and workspaceId, so no numeric parsing applies to these
     * identifiers.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("last_contacted_at")
    private int lastContactedAt;
    @SerializedName("last_email_clicked_at")
    private int lastEmailClickedAt;
    @SerializedName("last_email_opened_at")
    private int lastEmailOpenedAt;
    @SerializedName("last_replied_at")
    private int lastRepliedAt;
    @SerializedName("last_seen_at")
    private int lastSeenAt;
    /**
     * Null when the key is absent, so callers must check it before reading city, country or
     * region.
     */
    @SerializedName("location")
    private LocationEntity location;
    @SerializedName("marked_email_as_spam")
    private boolean markedEmailAsSpam;
    @SerializedName("name")
    private String name;
    @SerializedName("notes")
    private NotesEntity notes;
    @SerializedName("os")
    private String os;
    /**
     * Held as an int, unlike the string identifiers above. A fractional or non-numeric owner_id
     * makes Gson's parse fail, and a missing one reads as 0.
     */
    @SerializedName("owner_id")
    private int ownerId;
    @SerializedName("phone")
    private String phone;
    @SerializedName("role")
    private String role;
    @SerializedName("signed_up_at")
    private int signedUpAt;
    /**
     * Unlike the companies, notes and tags wrappers, this one has only data and type, with no
     * has_more, total_count or url.
     */
    @SerializedName("social_profiles")
    private SocialProfilesEntity socialProfiles;
    @SerializedName("tags")
    private TagsEntity tags;
    @SerializedName("type")
    private String type;
    @SerializedName("unsubscribed_from_emails")
    private boolean unsubscribedFromEmails;
    @SerializedName("updated_at")
    private int updatedAt;
    @SerializedName("workspace_id")
    private String workspaceId;

    /**
     * Getters hand back the stored values and references as they are, without copying or computing
     * anything.
     */
    public String getAvatar() {
        return avatar;
    }

    public String getBrowser() {
        return browser;
    }

    public String getBrowserLanguage() {
        return browserLanguage;
    }

    public String getBrowserVersion() {
        return browserVersion;
    }

    public CompaniesEntity getCompanies() {
        return companies;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public CustomAttributesEntity getCustomAttributes() {
        return customAttributes;
    }

    public String getEmail() {
        return email;
    }

    public String getExternalId() {
        return externalId;
    }

    public boolean getHasHardBounced() {
        return hasHardBounced;
    }

    public String getId() {
        return id;
    }

    public int getLastContactedAt() {
        return lastContactedAt;
    }

    public int getLastEmailClickedAt() {
        return lastEmailClickedAt;
    }

    public int getLastEmailOpenedAt() {
        return lastEmailOpenedAt;
    }

    public int getLastRepliedAt() {
        return lastRepliedAt;
    }

    public int getLastSeenAt() {
        return lastSeenAt;
    }

    public LocationEntity getLocation() {
        return location;
    }

    public boolean getMarkedEmailAsSpam() {
        return markedEmailAsSpam;
    }

    public String getName() {
        return name;
    }

    public NotesEntity getNotes() {
        return notes;
    }

    public String getOs() {
        return os;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getPhone() {
        return phone;
    }

    public String getRole() {
        return role;
    }

    public int getSignedUpAt() {
        return signedUpAt;
    }

    public SocialProfilesEntity getSocialProfiles() {
        return socialProfiles;
    }

    public TagsEntity getTags() {
        return tags;
    }

    public String getType() {
        return type;
    }

    public boolean getUnsubscribedFromEmails() {
        return unsubscribedFromEmails;
    }

    public int getUpdatedAt() {
        return updatedAt;
    }

    public String getWorkspaceId() {
        return workspaceId;
    }

    /**
     * Setters store without any check; a null argument clears a reference field, the same state an
     * absent key leaves after parsing.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public void setBrowserLanguage(String browserLanguage) {
        this.browserLanguage = browserLanguage;
    }

    public void setBrowserVersion(String browserVersion) {
        this.browserVersion = browserVersion;
    }

    public void setCompanies(CompaniesEntity companies) {
        this.companies = companies;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomAttributes(CustomAttributesEntity customAttributes) {
        this.customAttributes = customAttributes;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setHasHardBounced(boolean hasHardBounced) {
        this.hasHardBounced = hasHardBounced;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastContactedAt(int lastContactedAt) {
        this.lastContactedAt = lastContactedAt;
    }

    public void setLastEmailClickedAt(int lastEmailClickedAt) {
        this.lastEmailClickedAt = lastEmailClickedAt;
    }

    public void setLastEmailOpenedAt(int lastEmailOpenedAt) {
        this.lastEmailOpenedAt = lastEmailOpenedAt;
    }

    public void setLastRepliedAt(int lastRepliedAt) {
        this.lastRepliedAt = lastRepliedAt;
    }

    public void setLastSeenAt(int lastSeenAt) {
        this.lastSeenAt = lastSeenAt;
    }

    public void setLocation(LocationEntity location) {
        this.location = location;
    }

    public void setMarkedEmailAsSpam(boolean markedEmailAsSpam) {
        this.markedEmailAsSpam = markedEmailAsSpam;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(NotesEntity notes) {
        this.notes = notes;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSignedUpAt(int signedUpAt) {
        this.signedUpAt = signedUpAt;
    }

    public void setSocialProfiles(SocialProfilesEntity socialProfiles) {
        this.socialProfiles = socialProfiles;
    }

    public void setTags(TagsEntity tags) {
        this.tags = tags;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnsubscribedFromEmails(boolean unsubscribedFromEmails) {
        this.unsubscribedFromEmails = unsubscribedFromEmails;
    }

    public void setUpdatedAt(int updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
    }

    /**
     * Declared static, so Gson can build it on its own without an enclosing IntercomUser instance;
     * the other nested classes follow the same rule.
     */
    public static class SocialProfilesEntity {
        @SerializedName("data")
        private List<DataEntity> data;
        @SerializedName("type")
        private String type;

        /**
         * Returns the same list object Gson built, not a copy, so a caller's edits change this
         * wrapper's contents.
         */
        public List<DataEntity> getData() {
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * All four values are kept as the strings sent, with no lookup or normalisation.
     */
    public static class LocationEntity {
        @SerializedName("city")
        private String city;
        @SerializedName("country")
        private String country;
        @SerializedName("region")
        private String region;
        @SerializedName("type")
        private String type;

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getRegion() {
            return region;
        }

        public String getType() {
            return type;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Maps only these three custom keys, and Gson drops any other key inside custom_attributes.
     * Reading a new attribute means adding a field with its own SerializedName here.
     */
    public static class CustomAttributesEntity {
        /**
         * A double, so both an integer such as 40 and a decimal such as 40.5 parse; a missing key
         * reads as 0.0.
         */
        @SerializedName("monthly_spend")
        private double monthlySpend;
        @SerializedName("paid_subscriber")
        private boolean paidSubscriber;
        /**
         * An int, so a fractional team_mates value such as 2.5 fails the parse instead of being
         * rounded.
         */
        @SerializedName("team_mates")
        private int teamMates;

        public double getMonthlySpend() {
            return monthlySpend;
        }

        public boolean getPaidSubscriber() {
            return paidSubscriber;
        }

        public int getTeamMates() {
            return teamMates;
        }

        public void setMonthlySpend(double monthlySpend) {
            this.monthlySpend = monthlySpend;
        }

        public void setPaidSubscriber(boolean paidSubscriber) {
            this.paidSubscriber = paidSubscriber;
        }

        public void setTeamMates(int teamMates) {
            this.teamMates = teamMates;
        }

    }

    /**
     * totalCount and hasMore are stored as sent and never checked against data; nothing in this
     * class fetches further entries from url.
     */
    public static class TagsEntity {
        /**
         * Null, not an empty list, when the JSON omits data; an empty JSON array gives an empty
         * list.
         */
        @SerializedName("data")
        private List<DataEntity> data;
        @SerializedName("has_more")
        private boolean hasMore;
        @SerializedName("total_count")
        private int totalCount;
        @SerializedName("type")
        private String type;
        @SerializedName("url")
        private String url;

        public List<DataEntity> getData() {
            return data;
        }

        public boolean getHasMore() {
            return hasMore;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The single entry shape shared by all four list wrappers, so a tag, a note, a company or a
     * social profile each exposes only id, name, type and url. Other keys inside an entry are
     * dropped.
     */
    public static class DataEntity {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("type")
        private String type;
        @SerializedName("url")
        private String url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Has the same members as TagsEntity and CompaniesEntity, but the three are separate types. A
     * change made to one is not carried over to the others.
     */
    public static class NotesEntity {
        @SerializedName("data")
        private List<DataEntity> data;
        @SerializedName("has_more")
        private boolean hasMore;
        @SerializedName("total_count")
        private int totalCount;
        @SerializedName("type")
        private String type;
        @SerializedName("url")
        private String url;

        public List<DataEntity> getData() {
            return data;
        }

        public boolean getHasMore() {
            return hasMore;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * Reads the same paging fields as the tags and notes wrappers, and its entries also parse as
     * DataEntity, so company-specific keys are not kept.
     */
    public static class CompaniesEntity {
        @SerializedName("data")
        private List<DataEntity> data;
        @SerializedName("has_more")
        private boolean hasMore;
        @SerializedName("total_count")
        private int totalCount;
        @SerializedName("type")
        private String type;
        @SerializedName("url")
        private String url;

        public List<DataEntity> getData() {
            return data;
        }

        public boolean getHasMore() {
            return hasMore;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
