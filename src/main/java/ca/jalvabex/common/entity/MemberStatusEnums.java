/*
 * Pairs each constant with an int; SHOW_MEMBER and NOT_SHOW_MEMBER reuse 1 and 0, so values don't
 * identify constants.
 */
package ca.jalvabex.common.entity;

public enum MemberStatusEnums {
    STATUS_ENUM_0(0),
    STATUS_ENUM_1(1),
    STATUS_ENUM_2(2),
    STATUS_ENUM_3(3),
    STATUS_ENUM_4(4),
    STATUS_ENUM_5(5),
    STATUS_ENUM_SHOW_MEMBER(1),
    STATUS_ENUM_NOT_SHOW_MEMBER(0);

    MemberStatusEnums(int value) {
        this.value = value;
    }

    public int value = 0;
}
