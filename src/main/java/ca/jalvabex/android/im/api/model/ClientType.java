/*
 * Client variants, each with a role id, a description and its own clientType number. Role ids
 * group the variants: CUSTOMER and CB share 0, HORSE_MAN and SPEED_UP share 1, and SHOP is 2. The
 * clientType values are 0, 3, 4, 6 and 5.
 */
package ca.jalvabex.android.im.api.model;

public enum ClientType {

    CUSTOMER(0, "客户端", 0),//客户端
    CB(0, "客户端", 3),//cb客户端
    HORSE_MAN(1, "骑手端", 4),//骑手端
    SPEED_UP(1, "SPEED_UP骑手端", 6),//SPEED_UP 骑手端
    SHOP(2, "商家", 5);//商家

    private int roleId;
    private String des;
    private int clientType;

    ClientType(int roleId, String des, int clientType) {
        this.roleId = roleId;
        this.des = des;
        this.clientType = clientType;
    }

    public int getClientType() {
        return clientType;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getDes() {
        return des;
    }


}
