package ca.jalvabex.android.im.api.model;

/**
 * The role of the logged-in IM user; roleId is the value the server knows it by (as in ClientType).
 */
public enum PersonRoleEnum {

    CUSTOMER(0),//客户端
    HORSE_MAN(1);//骑手端

    private final int roleId;

    PersonRoleEnum(int roleId) {
        this.roleId = roleId;
    }

    public int getRoleId() {
        return roleId;
    }
}
